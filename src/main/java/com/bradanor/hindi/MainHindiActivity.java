/*
 * Shows a three-column grid of nine message categories, each with its own image, plus rate,
 * more-apps and share actions in the options menu. The category names and images are kept in two
 * lists that CategoryRecyclerAdapter receives together, so entry i of one matches entry i of the
 * other.
 */
package com.bradanor.hindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.adapter.CategoryRecyclerAdapter;
import com.entity.RecyclerViewMargin;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradanor.lovesmsmessage.R;

import java.util.ArrayList;

public class MainHindiActivity extends AppCompatActivity {


    /**
     * Category titles in display order; each position lines up with the same position in listimg.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Drawable ids for the tiles, in the same order as list; adding a category means adding to
     * both lists at the same position.
     */
    ArrayList<Integer> listimg = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainhindi);
        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home, which
        // closes the screen.
        getSupportActionBar().setTitle("Hindi Sms");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdView adView1 = findViewById(R.id.adViewnn);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        list.add("Love Messages");
        list.add("Rose Day");
        list.add("Valentine Day");
        list.add("Romantic Messages");
        list.add("Flirt Messages");
        list.add("Kiss Messages");
        list.add("Miss u Messages");
        list.add("Love Quotes");
        list.add("Sad Messages");
        listimg.add(R.drawable.loveb);
        listimg.add(R.drawable.rosedaya);
        listimg.add(R.drawable.valentinea);
        listimg.add(R.drawable.romantica);
        listimg.add(R.drawable.flirta);
        listimg.add(R.drawable.kissa);
        listimg.add(R.drawable.missua);
        listimg.add(R.drawable.quotesa);
        listimg.add(R.drawable.sada);
        RecyclerView listpreparation = findViewById(R.id.listpreparationmain);
        // Three columns, so the nine categories fill three full rows.
        listpreparation.setLayoutManager(new GridLayoutManager(this, 3));
        listpreparation.addItemDecoration(new RecyclerViewMargin(7, 1));
        // The adapter receives both lists along with fixed arguments; it is built once here, and
        // the lists are not changed afterwards.
        listpreparation.setAdapter(new CategoryRecyclerAdapter(MainHindiActivity.this, list, 0, 0, "english",0, listimg));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;
        switch (item.getItemId()) {
            // The rate and more-apps items open store pages through ACTION_VIEW and let the system
            // choose which app handles them.
            case R.id.action_rate:
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage"));
                startActivity(i);
                break;
            case R.id.action_moreapp:
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=example_developer"));
                startActivity(i);
                break;
            // Both share items send the same subject and body through a chooser; the body includes
            // the store link.
            case R.id.action_share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Sms Messages 2023");
                String shareBody = "Hi I have downloaded Love Sms Messages 2023 app \nIt is a best app for read and share Messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage";
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;
            case R.id.action_share2:
                Intent sharingIntent2 = new Intent(Intent.ACTION_SEND);
                sharingIntent2.setType("text/plain");
                sharingIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sharingIntent2.putExtra(Intent.EXTRA_SUBJECT, "Love Sms Messages 2023");
                String shareBody2 = "Hi I have downloaded Love Sms Messages 2023 app \nIt is a best app for read and share Messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage";
                sharingIntent2.putExtra(android.content.Intent.EXTRA_TEXT, shareBody2);
                startActivity(Intent.createChooser(sharingIntent2, "Share via"));
                break;
            // The up arrow closes this screen rather than starting a parent activity.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Handled cases also fall through to the superclass, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

}
