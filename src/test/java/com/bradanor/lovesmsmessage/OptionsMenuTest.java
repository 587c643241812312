/*
 * Checks that five screens, the two category grids, the two category lists and the Hindi pager,
 * each build a four-item options menu and handle it the same way. For every screen, both share
 * items send text ending in the store address, rate opens that address, more apps opens a
 * developer page, and the home item finishes the activity. Each screen gets the extras it needs to
 * open: position for the English list, pos for the Hindi ones, and a message list for the pager.
 */
package com.bradanor.lovesmsmessage;

import static com.bradanor.lovesmsmessage.Screens.category;
import static com.bradanor.lovesmsmessage.Screens.shared;
import static com.bradanor.lovesmsmessage.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import com.bradanor.hindi.MainHindiActivity;
import com.bradanor.hindi.SmsHindiDetail;
import com.bradanor.hindi.SubCatHindiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    /**
     * Share text must end with this address, and the rate item must open exactly this address.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage";

    @Test
    public void everyListAndDetailMenuSharesRatesShowsMoreAppsAndGoesUp() throws Exception {
        Intent english = new Intent().putExtra("position", 1).putExtra("name", "Love Messages");
        Intent hindi = new Intent().putExtra("pos", 0).putExtra("name", "Love Messages");
        // Copies the Hindi extras and adds the message list that the pager reads.
        Intent detail = new Intent(hindi).putParcelableArrayListExtra("sentitynew", category(2));
        check(Robolectric.buildActivity(CategoryActivity.class).setup().get());
        check(Robolectric.buildActivity(SubCategoryActivity.class, english).setup().get());
        check(Robolectric.buildActivity(MainHindiActivity.class).setup().get());
        check(Robolectric.buildActivity(SubCatHindiActivity.class, hindi).setup().get());
        check(Robolectric.buildActivity(SmsHindiDetail.class, detail).setup().get());
    }

    private static void check(Activity screen) {
        ShadowActivity shadow = shadowOf(screen);
        // RoboMenu gives onCreateOptionsMenu a menu that the test can count. clickMenuItem then
        // dispatches each selection to the activity.
        Menu menu = new RoboMenu(screen);
        assertTrue(screen.onCreateOptionsMenu(menu));
        assertEquals(4, menu.size());
        for (int item : new int[]{R.id.action_share, R.id.action_share2}) {
            shadow.clickMenuItem(item);
            Intent share = shared(screen);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        }
        shadow.clickMenuItem(R.id.action_rate);
        Intent rate = started(screen);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
        shadow.clickMenuItem(R.id.action_moreapp);
        Intent more = started(screen);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        // Checked before the home click, so that finishing is shown to come from the up item
        // rather than from an earlier action. The class name in the assertion message tells which
        // screen failed.
        assertFalse(screen.isFinishing());
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
    }
}
