/*
 * Tests the message list for one category: loading behind a progress dialog, the search box, the
 * row buttons and where a row tap leads. Each screen is opened with the category number, title and
 * image as extras. The rows are compared with what Screens.category reads straight from the
 * database copy, so the list must keep the query's order. Tests that need an extra row add it with
 * addMessage before the screen is built, because the list is read only while the screen is being
 * built.
 */
package com.bradanor.lovesmsmessage;

import static com.bradanor.lovesmsmessage.Screens.addMessage;
import static com.bradanor.lovesmsmessage.Screens.category;
import static com.bradanor.lovesmsmessage.Screens.clipboard;
import static com.bradanor.lovesmsmessage.Screens.shared;
import static com.bradanor.lovesmsmessage.Screens.sharedText;
import static com.bradanor.lovesmsmessage.Screens.started;
import static com.bradanor.lovesmsmessage.Screens.text;
import static com.bradanor.lovesmsmessage.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.bradanor.hindi.SmsHindiDetail;
import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest {

    /**
     * The text holds both the token the screen strips and the words "Read more", so one row can
     * show the stripping and the cut that the text buttons make.
     */
    private static final String ADDED = "Roses sms4smile for you Read more of them later";

    /**
     * setup() runs the screen to resumed, but the rows arrive from a worker thread, so this waits
     * until the list has laid out a child.
     */
    private SubCategoryActivity open(int position, String name) throws Exception {
        Intent intent = new Intent().putExtra("position", position).putExtra("name", name)
                .putExtra("img", R.drawable.rosedaya);
        SubCategoryActivity screen = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        waitFor(() -> list(screen).getChildCount() > 0);
        return screen;
    }

    private static ListView list(SubCategoryActivity screen) {
        return screen.findViewById(R.id.listsubcatbjhb);
    }

    /**
     * Asking the adapter for a new view works for any index, including rows the ListView has not
     * laid out, such as index 3 in a short test window.
     */
    private static View row(SubCategoryActivity screen, int index) {
        ListView list = list(screen);
        return list.getAdapter().getView(index, null, list);
    }

    @Test
    public void showsLoadingThenARowPerMessageOfTheCategory() throws Exception {
        Intent intent = new Intent().putExtra("position", 2).putExtra("name", "Rose Day")
                .putExtra("img", R.drawable.rosedaya);
        SubCategoryActivity screen = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        // The dialog is taken right after setup, before any waiting, while it is still the latest
        // dialog shown.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading..", shadowOf(loading).getMessage().toString());
        // A set adapter marks the end of the load, and by then the dialog must already be closed.
        waitFor(() -> list(screen).getAdapter() != null);
        assertFalse(loading.isShowing());

        assertEquals("Rose Day", screen.getSupportActionBar().getTitle());
        ArrayList<ShowDataEntity> messages = category(2);
        // The asset copy has three messages in category 2, which the search test below counts on
        // as well.
        assertEquals(3, list(screen).getAdapter().getCount());
        for (int i = 0; i < messages.size(); i++) {
            View row = row(screen, i);
            assertEquals(messages.get(i).getDescription(), text(row.findViewById(R.id.subcat_textVsecitemnew)));
            assertNotNull(((ImageView) row.findViewById(R.id.subcat_imageView1)).getDrawable());
        }
    }

    @Test
    public void searchFiltersCaseInsensitivelyAndClearingRestores() throws Exception {
        SubCategoryActivity screen = open(2, "Rose Day");
        EditText search = screen.findViewById(R.id.edttxt_conslayout);
        // Upper case input that matches exactly one message, the first one, shows that the filter
        // ignores case.
        search.setText("BRIGHT");
        assertEquals(1, list(screen).getAdapter().getCount());
        assertEquals(category(2).get(0).getDescription(),
                text(row(screen, 0).findViewById(R.id.subcat_textVsecitemnew)));
        search.setText("no message says this");
        assertEquals(0, list(screen).getAdapter().getCount());
        // An empty query has to bring back all three rows, not just the rows of the last filter.
        search.setText("");
        assertEquals(3, list(screen).getAdapter().getCount());
    }

    @Test
    public void rowActionsSendTheMessageWithoutTheWatermark() throws Exception {
        // Id 100 comes after the asset's ids, and rows follow id order, so the added message
        // becomes row index 3.
        addMessage(100, 2, ADDED);
        SubCategoryActivity screen = open(2, "Rose Day");
        View row = row(screen, 3);
        // Removing the token leaves the spaces on both sides of it, hence the double space after
        // "Roses".
        String clean = "Roses  for you Read more of them later";
        assertEquals(clean, text(row.findViewById(R.id.subcat_textVsecitemnew)));
        assertEquals(View.GONE, row.findViewById(R.id.imgbtn_stsub_fav).getVisibility());

        row.findViewById(R.id.imgbtn_stsub_share).performClick();
        assertEquals(clean, sharedText(screen));

        row.findViewById(R.id.imgbtn_stsub_sms).performClick();
        Intent sms = started(screen);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals(clean, sms.getStringExtra("sms_body"));

        row.findViewById(R.id.imgbtn_stsub_copy).performClick();
        assertEquals(clean, clipboard());
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());

        // With no such package installed, the tap only shows a toast, and null from started()
        // means no intent was started.
        row.findViewById(R.id.imgbtn_stsub_whatsapp).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(started(screen));
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Once the shadow package manager holds the package, the same tap starts a chooser whose
        // inner intent names that package.
        shadowOf(screen.getPackageManager()).installPackage(whatsapp);
        row.findViewById(R.id.imgbtn_stsub_whatsapp).performClick();
        Intent toWhatsapp = shared(screen);
        assertEquals("com.whatsapp", toWhatsapp.getPackage());
        assertEquals(clean, toWhatsapp.getStringExtra(Intent.EXTRA_TEXT));

        // The two text buttons send what stands before "Read more", watermark and all.
        row.findViewById(R.id.button32eng).performClick();
        // The cut keeps the space that stood before "Read more".
        assertEquals("Roses sms4smile for you ", sharedText(screen));
        row.findViewById(R.id.button31eng).performClick();
        assertEquals("Roses sms4smile for you ", clipboard());
    }

    @Test
    public void rowOfCategoryOneOpensDetailActivityAndOthersTheDetailPager() throws Exception {
        // In category 1 a tap opens DetailActivity with the row index (2) as "pos" and the
        // category (1) as "positiontable".
        SubCategoryActivity first = open(1, "Love Messages");
        row(first, 2).findViewById(R.id.subcat_layout_11_rowitemlayout).performClick();
        Intent detail = started(first);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("pos", -1));
        assertEquals(1, detail.getIntExtra("positiontable", -1));

        // Other categories open the pager instead, which also gets the title and the whole list of
        // rows.
        SubCategoryActivity other = open(4, "Romantic Messages");
        row(other, 1).findViewById(R.id.subcat_layout_11_rowitemlayout).performClick();
        Intent pager = started(other);
        assertEquals(SmsHindiDetail.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("pos", -1));
        assertEquals(4, pager.getIntExtra("positiontable", -1));
        assertEquals("Romantic Messages", pager.getStringExtra("name"));
        ArrayList<ShowDataEntity> sent = pager.getParcelableArrayListExtra("sentitynew");
        assertEquals(3, sent.size());
        assertEquals(category(4).get(1).getDescription(), sent.get(1).getDescription());
        // A positive id shows that the id still holds after the list travels through the intent as
        // parcelables.
        assertTrue(sent.get(1).getId() > 0);
    }
}
