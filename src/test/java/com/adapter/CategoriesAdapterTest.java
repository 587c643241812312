/*
 * Checks CategoriesAdapter on its own inside a bare Activity. Given two names and two drawables it
 * reports two rows and puts the name at each position into that row's view. A tap on the row cover
 * starts SubCatHindiActivity with that position and name as extras. The constructor's zero and
 * "english" arguments are passed as they stand and are not asserted on.
 */
package com.adapter;

import static com.bradanor.lovesmsmessage.Screens.started;
import static com.bradanor.lovesmsmessage.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.bradanor.hindi.SubCatHindiActivity;
import com.bradanor.lovesmsmessage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoriesAdapterTest {

    @Test
    public void rowsShowTheNamesAndATapOpensTheHindiList() {
        Activity host = Robolectric.setupActivity(Activity.class);
        ArrayList<String> names = new ArrayList<>(Arrays.asList("Love Messages", "Rose Day"));
        ArrayList<Integer> images = new ArrayList<>(Arrays.asList(R.drawable.loveb, R.drawable.rosedaya));
        CategoriesAdapter adapter = new CategoriesAdapter(host, names, 0, 0, "english", 0, images);
        assertEquals(2, adapter.getCount());

        // Position 1 is used so that a pos extra of 1 proves the tapped index is passed on, rather
        // than a fixed first row.
        View row = adapter.getView(1, null, new FrameLayout(host));
        assertEquals("Rose Day", text(row.findViewById(R.id.txtttmainitemmhindi)));
        row.findViewById(R.id.ln_maincover).performClick();
        Intent open = started(host);
        assertEquals(SubCatHindiActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("pos", -1));
        assertEquals("Rose Day", open.getStringExtra("name"));
    }
}
