/*
 * Shows the messages of one category as a list. onCreate reads the position, title and image from
 * the launching intent, loads the ad banner and wires a tap target that opens DetailCardActivity.
 * It then opens the database and starts Loaddata. Loaddata shows a progress dialog that cannot be
 * cancelled, runs the query on a background thread, then hides the dialog and binds the list on
 * the UI thread. InitDatabase has to run before Loaddata starts, because the background query
 * reads databaseHandler. The options menu offers back, two identical share actions, a rating page
 * and a developer page.
 */
package com.bradanor.hindi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.SubCategoriesAdapter;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradanor.lovesmsmessage.R;

import java.io.IOException;
import java.util.ArrayList;

public class SubCatHindiActivity extends AppCompatActivity {


    TextView btn, btn3, btn5, btn7, btn10, btn4, btn6, btn8, btn9, btnA, btnB, btnC, btnSetting, btnshare, btnReport, btnRateus, btnother, btnf;
    ListView listsubcat, listpreparation;


    SubCategoriesAdapter adp;
    TextView txt_one_changescreen;
    int flagtype, textcolor, backcolor, img, textsize;
    int flafgtype = 0;
    /**
     * Replaced as a whole by getDatebyCategorywise on the background thread. It is read only in
     * onPostExecute, which AsyncTask runs after doInBackground returns.
     */
    ArrayList<ShowDataEntity> listentity = new ArrayList<ShowDataEntity>();
    /**
     * Gets a copy of each loaded list through addAll and is never cleared, so a second run of
     * Loaddata would append the same messages again.
     */
    ArrayList<ShowDataEntity> listentitysecond = new ArrayList<ShowDataEntity>();
    int pos;
    String name;
    int image;

    DatabaseHandler databaseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listactivityhindi);
        AdView mAdView = findViewById(R.id.adViewnn);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        listpreparation = findViewById(R.id.listpreparation);
        Intent in = getIntent();
        // A missing "pos" extra falls back to 0. It is forwarded to DetailCardActivity as it is,
        // and getSmsMessage gets the category id one above it.
        pos = in.getIntExtra("pos", 0);
        name = in.getStringExtra("name");
        // Falls back to 0 when the extra is missing. The value is handed to the adapter and is not
        // forwarded on tap.
        image = in.getIntExtra("img", 0);
        txt_one_changescreen = findViewById(R.id.txt_one_changescreen);
        txt_one_changescreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only pos and name go to the next screen, so that screen has to work out its
                // content from those two values.
                Intent intent = new Intent(SubCatHindiActivity.this, DetailCardActivity.class);
                intent.putExtra("pos", pos);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        getSupportActionBar().setTitle("" + name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must come before execute, because doInBackground calls databaseHandler straight away.
        InitDatabase();
        new Loaddata().execute();
    }

    ProgressDialog progress_dialog;

    /**
     * On API 11 and above the dialog uses the Holo light theme. Because it cannot be cancelled, it
     * stays up until hideProgDialog runs. Each call drops the reference to any earlier dialog.
     */
    private void showProgDialog() {
        progress_dialog = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            progress_dialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            progress_dialog = new ProgressDialog(this);
        }
        progress_dialog.setMessage("Loading..");
        progress_dialog.setCancelable(false);
        progress_dialog.show();
    }

    /**
     * The null check covers a call before any dialog was made, and the isShowing check skips a
     * dialog that is already closed.
     */
    private void hideProgDialog() {
        if (progress_dialog != null) {
            if (progress_dialog.isShowing()) {
                progress_dialog.dismiss();
            }
        }
    }


    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
     * thread, so only the query happens off the UI thread.
     */
    class Loaddata extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            getDatebyCategorywise();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            hideProgDialog();
            // The adapter is built only after the query finishes, so it receives the filled list.
            // Each run creates a new adapter.
            adp = new SubCategoriesAdapter(SubCatHindiActivity.this, listentity, 0, 0, "english", 0, image, name);
            listpreparation.setAdapter(adp);
        }
    }

    /**
     * Runs on the worker thread, so it must not touch views. The category passed is pos plus one:
     * for example, pos 0 queries category 1 and pos 4 queries category 5.
     */
    public void getDatebyCategorywise() {
        listentity = databaseHandler.getSmsMessage(pos + 1);
        listentitysecond.addAll(listentity);

    }


    /**
     * An IOException while creating the database becomes an Error that stops the activity. A
     * SQLException from opening it is rethrown unchanged.
     */
    private void InitDatabase() {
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
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case breaks and then falls through to the superclass call, so handled items still
        // return whatever the superclass returns.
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

            // Builds exactly the same share intent as action_share.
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
        return super.onOptionsItemSelected(item);
    }
}
