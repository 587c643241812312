/*
 * Checks every getter and saver pair of MySharedPreference against a fresh activity context. It
 * first reads all seventeen getters before anything is saved and compares each with its default: 2
 * for backgrounds and headers, 13 for text size, white for three text colours and the text
 * background, black for the text colour, 18 for the detail size, 1 for menu types and 0 for the
 * last choice. It then saves a different value through each saver, reads each one back, and
 * finally counts the keys in the MyDtsPref file.
 */
package com.bradanor.hindi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MySharedPreferenceTest {

    @Test
    public void eachGetterGivesItsDefaultUntilItsSaveAndThenTheSavedValue() {
        // Built but not set up, since only a context is needed for shared preferences. Robolectric
        // gives each test a fresh application, so the file starts empty and the defaults show.
        Activity a = Robolectric.buildActivity(Activity.class).get();
        // Colours are compared as the int that Color.parseColor yields, so the colour getters must
        // return packed ARGB ints.
        int white = Color.parseColor("#ffffff");
        assertEquals(2, MySharedPreference.getBackgroundJokes(a));
        assertEquals(2, MySharedPreference.getBackgroundShayari(a));
        assertEquals(2, MySharedPreference.getBackgroundStatus(a));
        assertEquals(2, MySharedPreference.getHeaderJokes(a));
        assertEquals(2, MySharedPreference.getHeaderStatus(a));
        assertEquals(2, MySharedPreference.getHeaderShayari(a));
        assertEquals(13, MySharedPreference.getTextSize(a));
        assertEquals(white, MySharedPreference.getTextColorJokes(a));
        assertEquals(white, MySharedPreference.getTextColorShayari(a));
        assertEquals(white, MySharedPreference.getTextColorStatus(a));
        assertEquals(white, MySharedPreference.getTextBackground(a));
        assertEquals(Color.parseColor("#000000"), MySharedPreference.getTextColor(a));
        assertEquals(18f, MySharedPreference.getTextSizeDetail(a), 0);
        assertEquals(1, MySharedPreference.getMenuTypeShayari(a));
        assertEquals(1, MySharedPreference.getMenuTypeJokes(a));
        assertEquals(1, MySharedPreference.getMenuTypeStatus(a));
        assertEquals(0, MySharedPreference.getjokesShayariStatus(a));

        // Distinct values, so that a getter reading another pair's key fails.
        MySharedPreference.SaveBackgroundJokes(a, 101);
        MySharedPreference.SaveBackgroundShayari(a, 102);
        MySharedPreference.SaveBackgroundStatus(a, 103);
        MySharedPreference.SaveHeaderJokes(a, 104);
        MySharedPreference.SaveHeaderStatus(a, 105);
        MySharedPreference.SaveHeaderShayari(a, 106);
        MySharedPreference.SaveTextSize(a, 107);
        MySharedPreference.SaveTextColorJokes(a, 108);
        MySharedPreference.SaveTextColorShayari(a, 109);
        MySharedPreference.SaveTextColorStatus(a, 110);
        MySharedPreference.SaveTextBackground(a, 111);
        MySharedPreference.SaveTextColor(a, 112);
        // The detail size is a float, so 11.5 shows that no rounding to int happens on either save
        // or read.
        MySharedPreference.SaveTextSizeDetail(a, 11.5f);
        MySharedPreference.SaveMenuTypeShayari(a, 114);
        MySharedPreference.SaveMenuTypeJokes(a, 115);
        MySharedPreference.SaveMenuTypeStatus(a, 116);
        MySharedPreference.SavejokesShayariStatus(a, 117);

        assertEquals(101, MySharedPreference.getBackgroundJokes(a));
        assertEquals(102, MySharedPreference.getBackgroundShayari(a));
        assertEquals(103, MySharedPreference.getBackgroundStatus(a));
        assertEquals(104, MySharedPreference.getHeaderJokes(a));
        assertEquals(105, MySharedPreference.getHeaderStatus(a));
        assertEquals(106, MySharedPreference.getHeaderShayari(a));
        assertEquals(107, MySharedPreference.getTextSize(a));
        assertEquals(108, MySharedPreference.getTextColorJokes(a));
        assertEquals(109, MySharedPreference.getTextColorShayari(a));
        assertEquals(110, MySharedPreference.getTextColorStatus(a));
        assertEquals(111, MySharedPreference.getTextBackground(a));
        assertEquals(112, MySharedPreference.getTextColor(a));
        assertEquals(11.5f, MySharedPreference.getTextSizeDetail(a), 0);
        assertEquals(114, MySharedPreference.getMenuTypeShayari(a));
        assertEquals(115, MySharedPreference.getMenuTypeJokes(a));
        assertEquals(116, MySharedPreference.getMenuTypeStatus(a));
        assertEquals(117, MySharedPreference.getjokesShayariStatus(a));
        // Seventeen keys after seventeen saves means each saver writes a key of its own. If two
        // savers shared a key the count would drop, and any stray extra key would raise it.
        assertEquals(17, a.getSharedPreferences("MyDtsPref", Activity.MODE_PRIVATE).getAll().size());
    }
}
