/*
 * Covers two Hindi detail screens. The first test opens SubCatHindiActivity for tile 5, waits
 * until its list has an adapter, and taps the change-screen text. It checks that
 * DetailCardActivity is started with the same pos, then builds that card screen from the started
 * intent and hands it to checkCardStack with the rows of category 6. The second test checks that
 * DetailBigActivity shows its desc extra in txt_big unchanged.
 */
package com.bradanor.hindi;

import static com.bradanor.lovesmsmessage.Screens.category;
import static com.bradanor.lovesmsmessage.Screens.checkCardStack;
import static com.bradanor.lovesmsmessage.Screens.started;
import static com.bradanor.lovesmsmessage.Screens.text;
import static com.bradanor.lovesmsmessage.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.bradanor.lovesmsmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailCardActivityTest {

    @Test
    public void theHindiListsCardViewShowsTheSameCategoryAsCards() throws Exception {
        Intent intent = new Intent().putExtra("pos", 5).putExtra("name", "Kiss Messages");
        SubCatHindiActivity list = Robolectric.buildActivity(SubCatHindiActivity.class, intent).setup().get();
        waitFor(() -> ((ListView) list.findViewById(R.id.listpreparation)).getAdapter() != null);
        list.findViewById(R.id.txt_one_changescreen).performClick();
        Intent cards = started(list);
        assertEquals(DetailCardActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals(5, cards.getIntExtra("pos", -1));

        DetailCardActivity screen = Robolectric.buildActivity(DetailCardActivity.class, cards).setup().get();
        // Tiles count from 0 and categories from 1, so pos 5 is checked against category(6) while
        // 5 is still the index passed to the stack.
        checkCardStack(screen, screen.start_str, screen.end_str, 5, "Kiss Messages", category(6));
    }

    @Test
    public void detailBigShowsTheTextItIsHanded() {
        Intent intent = new Intent().putExtra("desc", "A card's text");
        DetailBigActivity screen = Robolectric.buildActivity(DetailBigActivity.class, intent).setup().get();
        assertEquals("A card's text", text(screen, R.id.txt_big));
    }
}
