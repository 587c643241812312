/*
 * Shows one message at a time: a header and a body in a bundled Hindi font, with previous and next
 * arrows and a share icon. onCreate reads the starting index pos, loads the messages for the
 * "positiontable" category and wires the arrows and share icon. All three read listentity at pos.
 * It then renders the entry at pos. Each arrow moves pos by one and undoes the move if it leaves
 * the list, so after the first render pos stays between 0 and size minus 1. The database is opened
 * in onCreate and closed in onDestroy.
 */
package com.bradanor.lovesmsmessage;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class DetailActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);
        AdView mAdView = findViewById(R.id.adViewnn);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        pos = getIntent().getIntExtra("pos", 0);
        SharedPreferences sharedpref = getSharedPreferences("colors", MODE_PRIVATE);
        textcolor = sharedpref.getInt("text", 0);
        backcolor = sharedpref.getInt("background", 0);
        txtdesc = findViewById(R.id.txtdescdt);
        txtdesheader = findViewById(R.id.txtdesheader);

        imgdescshare = findViewById(R.id.imageViewsharedt);
        imageViewprev = findViewById(R.id.imageViewprev);
        imageViewright = findViewById(R.id.imageViewright);
        scrollView1dett = findViewById(R.id.scrollView1dett);
        // createFromAsset loads the font file from the APK assets. The font is applied only to the
        // header and body views.
        Typeface type = Typeface.createFromAsset(getAssets(), "hindi.ttf");
        txtdesc.setTypeface(type);
        txtdesheader.setTypeface(type);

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
        // The list adapter sends the category as "positiontable".
        listentity = databaseHandler.getSmsMessage(getIntent().getIntExtra("positiontable", 0));

        // Increments first and checks afterwards. With four messages and pos 3, pos becomes 4,
        // fails the check and is set back to 3, so the screen stays on the last message.
        imageViewright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos++;
                if (pos < listentity.size()) {
                    String data = listentity.get(pos).getDescription();
                    data = data.replace("|", System.getProperty("line.separator"));
                    txtdesc.setText("" + data);
                    txtdesheader.setText("" + listentity.get(pos).getContent());

                    // Scrolls back to the top so each new message starts at its first line.
                    scrollView1dett.fullScroll(ScrollView.FOCUS_UP);
                } else {
                    pos--;
                }
            }
        });

        // The mirror of the next arrow: at pos 0 it goes to -1 and is set back to 0, so the first
        // message stays shown.
        imageViewprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos--;
                if (pos >= 0) {
                    String data = listentity.get(pos).getDescription();
                    data = data.replace("|", System.getProperty("line.separator"));
                    txtdesc.setText("" + data);
                    txtdesheader.setText("" + listentity.get(pos).getContent());

                    scrollView1dett.fullScroll(ScrollView.FOCUS_UP);
                } else {
                    pos++;
                }
            }
        });


        // Reads pos when tapped, so it always shares the message on screen.
        imgdescshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                share.putExtra(Intent.EXTRA_SUBJECT, "Share Content");
                // Each "|" in the stored description becomes a line break, matching what the body
                // view shows.
                String data = listentity.get(pos).getDescription();
                data = data.replace("|", System.getProperty("line.separator"));
                share.putExtra(Intent.EXTRA_TEXT, data);

                startActivity(Intent.createChooser(share, "Share Description via"));
            }
        });

        // The initial render uses the same "|" to line-separator conversion as the arrows.
        String data = listentity.get(pos).getDescription();
        data = data.replace("|", System.getProperty("line.separator"));
        txtdesc.setText("" + data);
        txtdesheader.setText("" + listentity.get(pos).getContent());


    }

    @Override
    protected void onDestroy() {
        // Closes the handler opened in onCreate before the superclass teardown.
        databaseHandler.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private int textcolor, backcolor;

    Animation zoomin;
    Animation zoomout;
    private LinearLayout linearthirdk, lineardialogapp1, lineardialogapp2;
    private int flag = 0;
    private ImageView imagethirdk, imagefourthk, imgdescshare;
    private RelativeLayout rmdescription, rmlist;
    private ListView listViewsec;
    private TextView txtdesc;
    private ArrayList<ShowDataEntity> listentity;
    private int position;
    LinearLayout linearLayout1fgd;
    LinearLayout linearhghhjhj;
    private LinearLayout linearfourthk;
    DatabaseHandler databaseHandler;
    Dialog dialog;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Replaces the icon of the settings item after the menu is inflated.
        MenuItem m = menu.findItem(R.id.action_settings);
        m.setIcon(R.drawable.ic_action_good);
        return true;
    }

    TextView txtdesheader;
    ScrollView scrollView1dett;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_settings is handled. It opens a store page through ACTION_VIEW, and every
        // item then falls through to the superclass.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            i1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.aimt.fayde"));
            startActivity(i1);
        }

        return super.onOptionsItemSelected(item);
    }

    ImageView imageViewprev, imageViewright, imageViewshare;
    /**
     * Starts at 0 but is overwritten in onCreate from the "pos" extra.
     */
    int pos = 0;
}
