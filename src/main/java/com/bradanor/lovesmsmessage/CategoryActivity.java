/*
 * Shows the English message categories as a three-column grid. onCreate loads the ad banner and
 * reads the saved colors. It finds the list panel, description panel and share icon, then creates
 * and opens the database. Finally it fills two lists, ten titles and ten drawables, and gives both
 * to EnglishCategoryRecyclerAdapter. onBackPressed uses flag to decide whether back returns from
 * the description panel to the list or leaves the screen. The database handler opened in onCreate
 * lives until onDestroy closes it.
 */
package com.bradanor.lovesmsmessage;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.EnglishCategoryRecyclerAdapter;
import com.database.DatabaseHandler;
import com.entity.CategoryEntity;
import com.entity.RecyclerViewMargin;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class CategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondactivity);
        AdView mAdView = findViewById(R.id.adViewnn);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        getSupportActionBar().setTitle("English Sms");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both colors read as 0 when the keys have not been saved.
        SharedPreferences sharedpref = getSharedPreferences("colors", MODE_PRIVATE);
        textcolor = sharedpref.getInt("text", 0);
        backcolor = sharedpref.getInt("background", 0);
        // rmlist and rmdescription are the two panels that onBackPressed switches between.
        rmlist = findViewById(R.id.rmlist);
        rmdescription = findViewById(R.id.rmdescription);
        txtdesc = findViewById(R.id.txtdesc);


        imgdescshare = findViewById(R.id.imgdescshare);

        // The handler is created and opened here and closed in onDestroy, so it is open for as
        // long as the activity exists.
        try {
            databaseHandler = new DatabaseHandler(this);
            databaseHandler.createdatabase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            databaseHandler.opendatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        // Shares the description at index position of listentity. Each "|" is replaced by the
        // platform line separator, so "a|b" is sent as two lines.
        imgdescshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                share.putExtra(Intent.EXTRA_SUBJECT, "Share Content");
                String data = listentity.get(position).getDescription();
                data = data.replace("|", System.getProperty("line.separator"));
                share.putExtra(Intent.EXTRA_TEXT, data);

                startActivity(Intent.createChooser(share, "Share Description via"));
            }
        });

        list.add("Love Messages");
        list.add("Rose Day");
        list.add("Valentine Day");
        list.add("Romantic Messages");
        list.add("Flirt Messages");
        list.add("Kiss Messages");
        list.add("Miss u Messages");
        list.add("Love Quotes");
        list.add("Ascii Love Sms");
        list.add("Sad Messages");

        // Each value is a drawable resource id, and these are the integers the adapter receives.
        listimg.add(R.drawable.loveb);
        listimg.add(R.drawable.rosedaya);
        listimg.add(R.drawable.valentinea);
        listimg.add(R.drawable.romantica);
        listimg.add(R.drawable.flirta);
        listimg.add(R.drawable.kissa);
        listimg.add(R.drawable.missua);
        listimg.add(R.drawable.quotesa);
        listimg.add(R.drawable.ascii);
        listimg.add(R.drawable.sada);

        RecyclerView recycleview = findViewById(R.id.listpreparationmain);

        // The 3 sets the column count, so ten categories fill three full rows plus one item in a
        // fourth row.
        GridLayoutManager myLayoutManager = new GridLayoutManager(CategoryActivity.this, 3);
        RecyclerViewMargin decoration = new RecyclerViewMargin(7, 1);
        recycleview.addItemDecoration(decoration);
        recycleview.setLayoutManager(myLayoutManager);
        // The adapter gets both lists of ten entries each.
        EnglishCategoryRecyclerAdapter myAdapter = new EnglishCategoryRecyclerAdapter(CategoryActivity.this, list, listimg);

        recycleview.setAdapter(myAdapter);
    }

    @Override
    protected void onDestroy() {
        // The handler is closed before the superclass teardown, mirroring the way it was opened
        // during onCreate.
        databaseHandler.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When flag is 1, back swaps the description panel for the list and resets flag to 0, so
        // the next back press leaves. Any value other than 0 or 1 makes back do nothing.
        if (flag == 1) {
            flag = 0;
            rmlist.setVisibility(View.VISIBLE);
            rmdescription.setVisibility(View.GONE);
        } else if (flag == 0) {

            // Calls the superclass back handling and then finish, so the activity ends along this
            // path.
            CategoryActivity.super.onBackPressed();
            finish();
        }

    }

    /**
     * Both hold 0 when no color was saved in the "colors" preferences.
     */
    private int textcolor, backcolor;

    Animation zoomin;
    Animation zoomout;
    private LinearLayout linearthirdk, linearfourthk, lineardialogapp1, lineardialogapp2;
    /**
     * Starts at 0, so the first back press leaves the screen.
     */
    private int flag = 0;
    private ImageView imagethirdk, imagefourthk, imgdescshare;
    private RelativeLayout rmdescription, rmlist;
    private ListView listViewsec;
    private TextView txtdesc;
    private ArrayList<ShowDataEntity> listentity;
    /**
     * The index into listentity that the share icon reads. It defaults to 0.
     */
    private int position;
    LinearLayout linearLayout1fgd;
    LinearLayout linearhghhjhj;
    ImageView imagefirst;
    ImageView imagesecond;
    /**
     * Holds 22 titles. The id array below also holds 22 entries, so any index valid in one is
     * valid in the other.
     */
    private String name[] =
            {"Bhastrika",
                    "Yoga for Obesity",
                    "Pranayam",
                    "Diabetes(Madhumeh Ke Liye)",
                    "Daily Yoga Aasans-Monday",
                    "Daily Yoga Aasans-Tuesday",
                    "Daily Yoga Aasans-Wednesday ",
                    "Daily Yoga Aasans-Thursday",
                    "Daily Yoga Aasans-Friday ",
                    "Daily Yoga Aasans-Saturday",
                    "Daily Yoga Aasans-Sunday",
                    "Yoga for Skin Diseases",
                    "Cure Pimples",
                    "Cure for all Eye Problems",
                    "Asans for back pain, sciatica and other backaches ",
                    "Increase Sperm Count In Men ",
                    "Kapalbhati Pranayam",
                    "Anuloma Viloma Pranayama",
                    "Natural Methods to cure Cholesterol",
                    "Yoga for Restful Sleep",
                    "Yoga for the Youth",
                    "Yoga for Jaundice & Hepatitis"};
    /**
     * The trailing comma after the last string is legal Java and adds no empty element.
     */
    String[] id = {"6Vtu0o2O9X8",
            "lM6Yu1Q6u8k",

            "1e77exc7ukI",

            "tYTBsdnIUg8",

            "oOtjFcOqF2g",
            "7bAFINed5hU",

            "ldwzziinHe0",

            "sh3Y-nMAdY4",

            "-Wxya-kffPg",
            "2TkEmUn92tY",
            "K9dmMGqzOho",
            "Xu-4_q-kDYY",
            "GhqtyaVvs-s",
            "gs-x4tNIGbw",
            "osR7qn6a28Q",
            "dNlFH1NpLdc",
            "6ZwgFiQuZME",
            "NxbylqGXtpU",
            "r--9agE1u-k",
            "Im1IxH45URc",
            "UzYnJu18VG0",
            "_SMsNZyLeOc",};
    DatabaseHandler databaseHandler;
    Dialog dialog;

    /**
     * Two lists of category entities that start empty.
     */
    ArrayList<CategoryEntity> catlistentity = new ArrayList<CategoryEntity>();
    ArrayList<CategoryEntity> catlistentitysec = new ArrayList<CategoryEntity>();
    ArrayList<Integer> listimg = new ArrayList<Integer>();
    /**
     * Grid titles, filled in onCreate in the same order as listimg.
     */
    ArrayList<String> list = new ArrayList<>();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same menu handling as the Hindi sub-category screen. Home finishes the activity, and the
        // other items launch share or view intents.
        switch (item.getItemId()) {
            case android.R.id.home:
                // back button
                this.finish();
                break;
            case R.id.action_share:
                // share button
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Sms Messages 2023");
                String data = "Hi I have downloaded Love Sms Messages 2023 app \nIt is a best app for read and share Messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage";
                sendIntent.putExtra(Intent.EXTRA_TEXT, data);
                startActivity(Intent.createChooser(sendIntent, "Share via"));
                break;

            case R.id.action_share2:
                // share button
                Intent sendIntent2 = new Intent();
                sendIntent2.setAction(Intent.ACTION_SEND);
                sendIntent2.setType("text/plain");
                sendIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent2.putExtra(Intent.EXTRA_SUBJECT, "Love Sms Messages 2023");
                String data2 = "Hi I have downloaded Love Sms Messages 2023 app \nIt is a best app for read and share Messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage";
                sendIntent2.putExtra(Intent.EXTRA_TEXT, data2);
                startActivity(Intent.createChooser(sendIntent2, "Share via"));
                break;

            case R.id.action_rate:
                // rate button
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage"));
                startActivity(i1);
                break;

            case R.id.action_moreapp:
                // more app button
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=exampledeveloper"));
                startActivity(i);
                break;
        }
        // Handled items still fall through to the superclass and return its result.
        return super.onOptionsItemSelected(item);
    }
}
