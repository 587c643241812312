/*
 * Drives the splash screen under Robolectric: it checks the two language labels, that each
 * tappable area starts the expected screen or view intent, and that every resume picks the
 * promoted name from name_list. started() takes the next intent from the activity's queue of
 * started intents, so each check must come right after its own click, in the same order.
 */
package com.bradanor.lovesmsmessage;

import static com.bradanor.lovesmsmessage.Screens.started;
import static com.bradanor.lovesmsmessage.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradanor.hindi.MainHindiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void entriesImageAndPromotionOpenTheirScreensAndLinks() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // These labels come from the inflated layout, so renaming them in resources breaks this
        // test.
        assertEquals("English", text(splash, R.id.txtonn_eng));
        assertEquals("Hindi", text(splash, R.id.txtonn_hindi));

        splash.findViewById(R.id.rl_english1).performClick();
        assertEquals(CategoryActivity.class.getName(), started(splash).getComponent().getClassName());
        splash.findViewById(R.id.rl_hindi1).performClick();
        assertEquals(MainHindiActivity.class.getName(), started(splash).getComponent().getClassName());

        splash.findViewById(R.id.imageView_sms).performClick();
        Intent store = started(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.fantasy.smsmessages", store.getDataString());

        // The promoted name is random, so it is read from the screen first and then used to find
        // the link that the tap should open.
        String promoted = text(splash, R.id.txt_freedwnl);
        splash.findViewById(R.id.rlttttt).performClick();
        Intent link = started(splash);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link is found at the index of the shown name in name_list, so links_list and
        // name_list must stay parallel: entry 3 of one belongs to entry 3 of the other.
        assertEquals(splash.links_list.get(splash.name_list.indexOf(promoted)), link.getDataString());
    }

    @Test
    public void everyResumeDrawsOneOfTheSevenNamesAndAllOfThemComeUp() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Set<String> shown = new HashSet<>();
        // Each pause and resume redraws the name; 300 rounds give a name left out by chance almost
        // no room to go unseen among seven.
        for (int i = 0; i < 300; i++) {
            controller.pause().resume();
            shown.add(text(splash, R.id.txt_freedwnl));
        }
        // Comparing whole sets checks both ways: no shown name is outside name_list, and no name
        // in it is left out; the count of 7 then also fails if name_list holds a duplicate.
        assertEquals(new HashSet<>(splash.name_list), shown);
        assertEquals(7, shown.size());
    }
}
