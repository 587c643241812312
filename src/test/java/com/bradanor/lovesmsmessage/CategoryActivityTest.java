/*
 * Checks the English category grid: its title, the up arrow in the action bar, three columns and
 * ten tiles. Tapping tile 2 starts SubCategoryActivity with position 3, because this screen passes
 * a 1-based position where the Hindi grid passes a 0-based pos. The tile's name and drawable go
 * with it. A back press finishes the screen.
 */
package com.bradanor.lovesmsmessage;

import static com.bradanor.lovesmsmessage.Screens.started;
import static com.bradanor.lovesmsmessage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void gridOfTenCategoriesOpensTheTappedOneWithItsOneBasedPosition() {
        CategoryActivity screen = Robolectric.setupActivity(CategoryActivity.class);
        // Runs queued main-looper work so that the grid is laid out and findViewByPosition can
        // find tile 2.
        shadowOf(Looper.getMainLooper()).idle();
        ActionBar bar = screen.getSupportActionBar();
        assertEquals("English Sms", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        RecyclerView grid = screen.findViewById(R.id.listpreparationmain);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(10, grid.getAdapter().getItemCount());

        View tile = grid.getLayoutManager().findViewByPosition(2);
        assertEquals("Valentine Day", text(tile.findViewById(R.id.txtttmainitemmhindi)));
        assertNotNull(((ImageView) tile.findViewById(R.id.imageView1_catlisthindi)).getDrawable());
        tile.findViewById(R.id.ln_maincover).performClick();
        Intent open = started(screen);
        assertEquals(SubCategoryActivity.class.getName(), open.getComponent().getClassName());
        // Tile 2 gives position 3 because the English screens count categories from 1. The extra
        // is read with a default of 0, which is never a valid 1-based value.
        assertEquals(3, open.getIntExtra("position", 0));
        assertEquals("Valentine Day", open.getStringExtra("name"));
        assertEquals(R.drawable.valentinea, open.getIntExtra("img", 0));

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
