/*
 * Opens the English list for category 6, waits until it has an adapter, taps the card-view switch
 * and checks that DetailCardEnglishActivity is started with pos 6. The started intent then builds
 * the card screen, and checkCardStack compares that screen with the rows of category(6) under its
 * title.
 */
package com.bradanor.lovesmsmessage;

import static com.bradanor.lovesmsmessage.Screens.category;
import static com.bradanor.lovesmsmessage.Screens.checkCardStack;
import static com.bradanor.lovesmsmessage.Screens.started;
import static com.bradanor.lovesmsmessage.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailCardEnglishActivityTest {

    @Test
    public void theListsCardViewShowsItsCategoryAsCards() throws Exception {
        Intent intent = new Intent().putExtra("position", 6).putExtra("name", "Kiss Messages");
        SubCategoryActivity list = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        waitFor(() -> ((ListView) list.findViewById(R.id.listsubcatbjhb)).getAdapter() != null);
        list.findViewById(R.id.txt_one_changescreen2).performClick();
        Intent cards = started(list);
        assertEquals(DetailCardEnglishActivity.class.getName(), cards.getComponent().getClassName());
        // The English list passes its 1-based position on unchanged, so pos equals the category
        // number here. The Hindi screens instead pass pos 5 for category 6.
        assertEquals(6, cards.getIntExtra("pos", 0));

        DetailCardEnglishActivity screen = Robolectric.buildActivity(DetailCardEnglishActivity.class, cards).setup().get();
        checkCardStack(screen, screen.start_str, screen.end_str, 6, "Kiss Messages", category(6));
    }
}
