/*
 * Opens the Hindi main grid and checks its title and that it has nine tiles. Tapping tile 1 must
 * start SubCatHindiActivity with the tile's 0-based index, its name and its drawable id as the
 * pos, name and img extras.
 */
package com.bradanor.hindi;

import static com.bradanor.lovesmsmessage.Screens.started;
import static com.bradanor.lovesmsmessage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradanor.lovesmsmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainHindiActivityTest {

    @Test
    public void gridOfNineCategoriesOpensTheTappedOneWithItsIndex() {
        MainHindiActivity screen = Robolectric.setupActivity(MainHindiActivity.class);
        // findViewByPosition returns only children that have been laid out, so queued main-looper
        // work runs first; without it the tile could be null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hindi Sms", screen.getSupportActionBar().getTitle());

        RecyclerView grid = screen.findViewById(R.id.listpreparationmain);
        assertEquals(9, grid.getAdapter().getItemCount());
        View tile = grid.getLayoutManager().findViewByPosition(1);
        assertEquals("Rose Day", text(tile.findViewById(R.id.txtttmainitemmhindi)));
        tile.findViewById(R.id.ln_maincover).performClick();
        Intent open = started(screen);
        assertEquals(SubCatHindiActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("pos", -1));
        assertEquals("Rose Day", open.getStringExtra("name"));
        assertEquals(R.drawable.rosedaya, open.getIntExtra("img", 0));
    }
}
