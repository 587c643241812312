package com.bradanor.lovesmsmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bradanor.hindi.DetailBigActivity;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.stone.card.library.CardSlidePanel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests share: waiting for the loads that run off the UI thread, reading what a
 * tap started, and the rows of the app's own database.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper until condition holds; the lists load on a worker thread. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent inside the chooser that the last tap started. */
    public static Intent shared(Activity activity) {
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    public static String sharedText(Activity activity) {
        return shared(activity).getStringExtra(Intent.EXTRA_TEXT);
    }

    public static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    public static ArrayList<ShowDataEntity> category(int category) throws Exception {
        DatabaseHandler handler = new DatabaseHandler(RuntimeEnvironment.getApplication());
        handler.createdatabase();
        handler.opendatabase();
        return handler.getSmsMessage(category);
    }

    /** Adds a message to the app's database copy, as a later edition of the asset could hold. */
    public static void addMessage(int id, int category, String description) throws Exception {
        category(category);
        Context context = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("category", category);
        values.put("content", "Added " + id);
        values.put("description", description);
        values.put("authorname", "Tester");
        values.put("favourite", "0");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath("sms.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.insertOrThrow("sms", null, values);
        }
    }

    /** A horizontal fling or drag of dx pixels across view at height y, from its middle. */
    public static void swipe(View view, float dx, float y) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /**
     * The card stack of either card screen, whose emoji lists are start and end and whose "pos"
     * extra is pos: each card, swiped away in turn, shows its message in the emoji pair of its
     * number.
     */
    public static void checkCardStack(Activity screen, List<String> start, List<String> end, int pos,
                                      String name, List<ShowDataEntity> messages) throws Exception {
        CardSlidePanel panel = screen.findViewById(R.id.image_slide_panel);
        waitFor(() -> panel.getChildCount() > 0 && panel.getChildAt(0).getWidth() > 0);
        for (int number = 1; number <= messages.size(); number++) {
            View card = panel.getChildAt(0);
            int pair = (number + pos) % 14;
            String shown = start.get(pair) + messages.get(number - 1).getDescription().split("Read more")[0] + end.get(pair);
            assertEquals(shown, text(card.findViewById(R.id.card_image_view)));
            assertEquals(name, text(card.findViewById(R.id.card_user_name)));
            assertEquals(String.valueOf(number), text(card.findViewById(R.id.card_pic_num)));
            if (number == 1) {
                card.findViewById(R.id.card_like).performClick();
                assertEquals(shown, clipboard());
                assertEquals("Copy", ShadowToast.getTextOfLatestToast());
                card.findViewById(R.id.card_share).performClick();
                assertEquals(shown, sharedText(screen));
                card.findViewById(R.id.card_detailv).performClick();
                Intent large = started(screen);
                assertEquals(new ComponentName(screen, DetailBigActivity.class), large.getComponent());
                assertEquals(shown, large.getStringExtra("desc"));
            }
            assertFalse(screen.isFinishing());
            swipe(panel, -panel.getWidth() * 0.4f, panel.getHeight() / 2f);
            waitFor(() -> panel.getChildCount() == 0 || panel.getChildAt(0).getWidth() > 0);
        }
        assertEquals("Shayari End in This Category", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
