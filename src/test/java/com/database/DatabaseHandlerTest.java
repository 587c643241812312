/*
 * Checks the database helper against the copy of the bundled database: queries by category and
 * favourite flags that have to outlast a second create. Each handler is opened in the same order
 * the app needs, createdatabase then opendatabase.
 */
package com.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.entity.ShowDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private DatabaseHandler open() throws Exception {
        DatabaseHandler handler = new DatabaseHandler(context);
        handler.createdatabase();
        handler.opendatabase();
        return handler;
    }

    @Test
    public void getSmsMessageGivesOneCategoryInIdOrder() throws Exception {
        // Category 7 has three rows in the asset, each starting with favourite "0".
        ArrayList<ShowDataEntity> messages = open().getSmsMessage(7);
        assertEquals(3, messages.size());
        for (int i = 0; i < messages.size(); i++) {
            assertEquals("7", messages.get(i).getCategory());
            assertEquals("0", messages.get(i).getFavourite());
            // Each id must be larger than the one before it, so rows come in rising id order.
            assertTrue(i == 0 || messages.get(i - 1).getId() < messages.get(i).getId());
        }
        assertEquals("Missing you", messages.get(0).getContent());
        assertEquals("Asha", messages.get(0).getAuthorname());
        // A category with no rows gives an empty list, not an error.
        assertTrue(open().getSmsMessage(11).isEmpty());
    }

    @Test
    public void theCopyIsMadeOnceAndKeepsItsFavouritesAcrossALaterCreate() throws Exception {
        // Robolectric gives each test a new app data folder, so no copy exists yet.
        assertFalse(context.getDatabasePath("sms.sqlite").exists());
        DatabaseHandler first = open();
        assertTrue(context.getDatabasePath("sms.sqlite").exists());
        int id = first.getSmsMessage(3).get(1).getId();
        first.addfavvalue(id, 3);

        // If a second create copied the asset again, the "1" written above would be lost.
        DatabaseHandler second = open();
        assertEquals("1", second.getSmsMessage(3).get(1).getFavourite());
        // Only the marked row changes; its neighbour stays at "0".
        assertEquals("0", second.getSmsMessage(3).get(0).getFavourite());
        second.removefavvalue(id, 3);
        // A third handler sees the removal, so removefavvalue also writes to the copy on disk.
        assertEquals("0", open().getSmsMessage(3).get(1).getFavourite());
    }
}
