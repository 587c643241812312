/*
 * Drives SmsHindiDetail, the Hindi pager, with the rows of category 6 passed in as a parcelable
 * list. One test pages with buttons and horizontal flings, checking the counter, text and author
 * at both ends; it also shares and copies the last message and toggles the star, reading the
 * favourite back through category(6). Another checks that the star follows the favourite of
 * whichever message is shown. The last opens the more popup, picks the largest of five text sizes
 * and toggles the popup, then checks that a new screen opens at that size.
 */
package com.bradanor.hindi;

import static com.bradanor.lovesmsmessage.Screens.category;
import static com.bradanor.lovesmsmessage.Screens.clipboard;
import static com.bradanor.lovesmsmessage.Screens.sharedText;
import static com.bradanor.lovesmsmessage.Screens.swipe;
import static com.bradanor.lovesmsmessage.Screens.text;
import static com.bradanor.lovesmsmessage.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradanor.lovesmsmessage.R;
import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SmsHindiDetailTest {

    /**
     * Builds the intent that the screen reads: the whole list, the index to show first, a title
     * and positiontable.
     */
    private static SmsHindiDetail open(ArrayList<ShowDataEntity> messages, int pos) {
        Intent intent = new Intent().putParcelableArrayListExtra("sentitynew", messages)
                .putExtra("pos", pos).putExtra("name", "Kiss Messages").putExtra("positiontable", 6);
        return Robolectric.buildActivity(SmsHindiDetail.class, intent).setup().get();
    }

    /** A fling below the message text, whose scroll view keeps the touches that start on it. */
    private static void fling(View cover, float dx) {
        // The y coordinate sits 5 pixels above the bottom edge of the cover, below the text. dx is
        // the horizontal travel and is negative for a leftward fling.
        swipe(cover, dx, cover.getHeight() - 5);
    }

    private static void assertShows(SmsHindiDetail screen, String counter, ShowDataEntity message) {
        assertEquals(counter, text(screen, R.id.txt_counter));
        // The text view shows only what comes before the first "Read more", so the expected text
        // is cut there. A description without that marker is compared whole.
        assertEquals(message.getDescription().split("Read more")[0], text(screen, R.id.txt_story_detail));
        assertEquals(message.getAuthorname(), text(screen, R.id.txtauthordetail));
    }

    @Test
    public void pagesBetweenTheEndsSharesCopiesAndStoresTheFavourite() throws Exception {
        ArrayList<ShowDataEntity> messages = category(6);
        SmsHindiDetail screen = open(messages, 1);
        // The counter is 1-based, so index 1 of three messages shows 2/3.
        assertShows(screen, "2/3", messages.get(1));

        View next = screen.findViewById(R.id.button161);
        View previous = screen.findViewById(R.id.button151);
        View cover = screen.findViewById(R.id.sms_main_cover);
        next.performClick();
        assertShows(screen, "3/3", messages.get(2));
        screen.findViewById(R.id.button16).performClick();
        assertEquals("Happy Kiss Day, my dear.|", sharedText(screen));
        screen.findViewById(R.id.button15).performClick();
        assertEquals("Happy Kiss Day, my dear.|", clipboard());
        // At the last message, both a next click and a leftward fling leave 3/3 showing, so paging
        // stops at the end rather than wrapping. A rightward fling goes back one.
        next.performClick();
        fling(cover, -300);
        assertShows(screen, "3/3", messages.get(2));
        fling(cover, 300);
        assertShows(screen, "2/3", messages.get(1));
        // From 2/3 the first previous click reaches 1/3. The second click and the rightward fling
        // then find the start and stay put, while a leftward fling moves on to 2/3.
        previous.performClick();
        previous.performClick();
        fling(cover, 300);
        assertShows(screen, "1/3", messages.get(0));
        fling(cover, -300);
        assertShows(screen, "2/3", messages.get(1));

        // On message 2 one click stores "1" and shows star_pressed, and a second click stores "0"
        // and the plain star. Each check calls category(6) afresh rather than reading the messages
        // list handed to the screen.
        ImageButton star = screen.findViewById(R.id.imgbtn_st_fav);
        star.performClick();
        assertEquals(R.drawable.star_pressed, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("1", category(6).get(1).getFavourite());
        star.performClick();
        assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("0", category(6).get(1).getFavourite());
    }

    @Test
    public void starShowsTheFavouriteOfTheMessageShown() throws Exception {
        ArrayList<ShowDataEntity> messages = category(6);
        // Only the copy that travels in the intent is marked, before it is parcelled.
        messages.get(0).setFavourite("1");
        SmsHindiDetail screen = open(messages, 0);
        ImageButton star = screen.findViewById(R.id.imgbtn_st_fav);
        assertEquals(R.drawable.star_pressed, shadowOf(star.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.button161).performClick();
        assertEquals(R.drawable.star, shadowOf(star.getDrawable()).getCreatedFromResId());
        View cover = screen.findViewById(R.id.sms_main_cover);
        fling(cover, 300);
        assertEquals(R.drawable.star_pressed, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void morePopupSetsTheTextSizeAndKeepsItForTheNextOpening() throws Exception {
        ArrayList<ShowDataEntity> messages = category(6);
        SmsHindiDetail screen = open(messages, 0);
        TextView story = screen.findViewById(R.id.txt_story_detail);
        // The size in sp is the pixel size divided by scaledDensity. It starts at 16.
        assertEquals(16, story.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity, 0.01);

        screen.findViewById(R.id.txtmoree).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView sizes = (ListView) popup.getContentView();
        // The popup's list fills its rows after layout, so the test waits for all five before
        // reading the last one.
        waitFor(() -> sizes.getChildCount() == 5);
        assertEquals("Large", text(sizes.getChildAt(4)));
        sizes.performItemClick(sizes.getChildAt(4), 4, 4);
        assertFalse(popup.isShowing());
        assertEquals(TypedValue.COMPLEX_UNIT_SP, story.getTextSizeUnit());
        // Choosing the fifth row, Large, dismisses the popup and sets the story text to 19 sp.
        assertEquals(19, story.getTextSize() / screen.getResources().getDisplayMetrics().scaledDensity, 0.01);

        // The more button toggles the same popup: one click shows it again and the next hides it.
        screen.findViewById(R.id.txtmoree).performClick();
        assertTrue(popup.isShowing());
        screen.findViewById(R.id.txtmoree).performClick();
        assertFalse(popup.isShowing());

        // A second screen built afterwards starts at the chosen size, so the choice outlives the
        // activity that made it.
        TextView reopened = open(messages, 0).findViewById(R.id.txt_story_detail);
        assertEquals(story.getTextSize(), reopened.getTextSize(), 0.01);
    }
}
