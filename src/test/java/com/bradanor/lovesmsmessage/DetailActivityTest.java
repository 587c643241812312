/*
 * Opens the English DetailActivity as the English list would for the second row of category 1. It
 * checks that the screen shows a message's content as the header and its description with each |
 * turned into a line break. The next and previous arrows step through the category and stop at
 * either end, share sends the displayed text, and the settings menu item opens a store page.
 */
package com.bradanor.lovesmsmessage;

import static com.bradanor.lovesmsmessage.Screens.category;
import static com.bradanor.lovesmsmessage.Screens.sharedText;
import static com.bradanor.lovesmsmessage.Screens.started;
import static com.bradanor.lovesmsmessage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private static void assertShows(DetailActivity screen, ShowDataEntity message) {
        assertEquals(message.getContent(), text(screen, R.id.txtdesheader));
        assertEquals(message.getDescription().replace("|", System.lineSeparator()), text(screen, R.id.txtdescdt));
    }

    @Test
    public void showsTheCategoryMessageAndStepsBetweenItsEnds() throws Exception {
        // What the English list sends for a row of category 1.
        Intent intent = new Intent().putExtra("name", "Love Messages").putExtra("pos", 1).putExtra("positiontable", 1);
        DetailActivity screen = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ArrayList<ShowDataEntity> messages = category(1);
        // pos 1 shows the message at index 1, and positiontable 1 matches the rows of category(1).
        assertShows(screen, messages.get(1));

        screen.findViewById(R.id.imageViewright).performClick();
        assertShows(screen, messages.get(2));
        // At index 2 a further next click keeps index 2 showing, so stepping stops there.
        screen.findViewById(R.id.imageViewright).performClick();
        assertShows(screen, messages.get(2));
        screen.findViewById(R.id.imageViewsharedt).performClick();
        assertEquals(messages.get(2).getDescription().replace("|", System.lineSeparator()), sharedText(screen));

        // Three previous clicks from index 2 would run past index 0 if stepping did not stop
        // there. The next click then landing on index 1 confirms that 0 was the floor.
        for (int i = 0; i < 3; i++) {
            screen.findViewById(R.id.imageViewprev).performClick();
        }
        assertShows(screen, messages.get(0));
        screen.findViewById(R.id.imageViewright).performClick();
        assertShows(screen, messages.get(1));

        // The item with id action_settings starts a view intent for a store page, not a settings
        // screen.
        shadowOf(screen).clickMenuItem(R.id.action_settings);
        Intent store = started(screen);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.aimt.fayde", store.getDataString());
    }
}
