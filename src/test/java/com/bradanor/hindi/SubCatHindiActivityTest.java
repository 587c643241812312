/*
 * Opens the Hindi category list for tile 5 and checks its title and that it shows one row per
 * message of category 6, each with its description. It also checks the row actions: share sends
 * the message text, and copy puts it on the clipboard with a "Copy" toast. A tap on the row cover
 * starts SmsHindiDetail with the row index, the name, positiontable 0 and the whole message list.
 */
package com.bradanor.hindi;

import static com.bradanor.lovesmsmessage.Screens.category;
import static com.bradanor.lovesmsmessage.Screens.clipboard;
import static com.bradanor.lovesmsmessage.Screens.sharedText;
import static com.bradanor.lovesmsmessage.Screens.started;
import static com.bradanor.lovesmsmessage.Screens.text;
import static com.bradanor.lovesmsmessage.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bradanor.lovesmsmessage.R;
import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SubCatHindiActivityTest {

    @Test
    public void listsTheTilesCategoryAndItsRowsShareCopyAndOpenThePager() throws Exception {
        Intent intent = new Intent().putExtra("pos", 5).putExtra("name", "Kiss Messages")
                .putExtra("img", R.drawable.kissa);
        SubCatHindiActivity screen = Robolectric.buildActivity(SubCatHindiActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listpreparation);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Kiss Messages", screen.getSupportActionBar().getTitle());

        // Tile 5 is category 6, the one that its card stack shows.
        ArrayList<ShowDataEntity> messages = category(6);
        assertEquals(messages.size(), list.getAdapter().getCount());
        // getView is called directly, so row 2 does not have to be on screen.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(messages.get(2).getDescription(), text(row.findViewById(R.id.txtttmainitemm)));

        row.findViewById(R.id.button32).performClick();
        // The shared and copied text keeps the | separator of the stored description, whereas the
        // English detail screen turns it into a line break.
        assertEquals("Happy Kiss Day, my dear.|", sharedText(screen));
        row.findViewById(R.id.button31).performClick();
        assertEquals("Happy Kiss Day, my dear.|", clipboard());
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.ln_maincover).performClick();
        Intent pager = started(screen);
        assertEquals(SmsHindiDetail.class.getName(), pager.getComponent().getClassName());
        assertEquals(2, pager.getIntExtra("pos", -1));
        assertEquals("Kiss Messages", pager.getStringExtra("name"));
        assertEquals(0, pager.getIntExtra("positiontable", -1));
        ArrayList<ShowDataEntity> sent = pager.getParcelableArrayListExtra("sentitynew");
        // Matching ids at index 2 show that the list arrives in the adapter's row order, so pos 2
        // points at the tapped message.
        assertEquals(messages.get(2).getId(), sent.get(2).getId());
    }
}
