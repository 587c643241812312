/*
 * Shows the SMS messages of one category as a stack of swipeable cards, one message per card, each
 * wrapped in a decorative prefix and suffix. onCreate fills the decoration lists and reads the
 * category position and name from the Intent. It then opens the database and starts Loaddata,
 * whose background step fills listentitysecond. Its UI-thread step calls initView, which wires the
 * card panel, converts the rows into dataList and refreshes the panel. Each card's buttons rebuild
 * the same decorated text to copy it, open it in DetailBigActivity or share it.
 */
package com.bradanor.lovesmsmessage;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradanor.hindi.CardDataItem;
import com.bradanor.hindi.DetailBigActivity;
import com.stone.card.library.CardAdapter;
import com.stone.card.library.CardSlidePanel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DetailCardEnglishActivity extends AppCompatActivity {
    DatabaseHandler databaseHandler;
    ProgressDialog progress_dialog;
    /**
     * Holds the rows returned by the last database query; listentitysecond is what the cards are
     * built from.
     */
    ArrayList<ShowDataEntity> listentity;
    ListView listpreparation, listsubcat;
    int textsize, pos, textcolor, flagtype, backcolor,height,width;
    private LinearLayout linearLayout;
    private Bundle bundle;
    String name;
    int image;
    int flafgtype = 0;
    /**
     * Accumulates query rows on the background thread; read by prepareDataList only after
     * onPostExecute, so the AsyncTask ordering makes the writes visible.
     */
    ArrayList<ShowDataEntity> listentitysecond = new ArrayList<>();
    /**
     * Prefix strings placed before a message; entry i pairs with end_str entry i through the same
     * index computed in bindData, so both lists must stay at least 14 long.
     */
    ArrayList<String> start_str = new ArrayList<>();
    ArrayList<String> end_str = new ArrayList<>();

    private DrawerLayout drawerLayout;

    private ActionBarDrawerToggle drawerToggle;

   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_card_hindi);
        // Plays the entry transition; finish() below plays the matching exit transition.
        overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
      /*Colors used for card backgrounds*/
        androidColors = getResources().getIntArray(R.array.androidcolors);

        //Banner Ad View
        AdView bannerAd_card_detail = findViewById(R.id.adViewnn_dt_sh);
        // The banner request is sent before any card data exists, so the ad loads independently of
        // the database work.
        AdRequest a_r = new AdRequest.Builder().build();
        bannerAd_card_detail.loadAd(a_r);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
         height = displaymetrics.heightPixels;
         width = displaymetrics.widthPixels;
        // Filled before Loaddata starts, so every bindData call finds the list complete.
        start_str.add("\ud83c\udf37\ud83c\udf40\ud83c\udf3a\ud83e\udd40\ud83c\udf3b\ud83c\udf34\ud83c\udf39\ud83c\udf39\n");
        start_str.add("\ud83d\ude0a\ud83d\ude0d\ud83d\ude18\u2764\ufe0f\ufe0f\ud83d\udc6b\ud83d\ude0a\ud83d\ude0e\n");
        start_str.add("\ud83c\udf39\ud83c\udf37\ud83c\udf79\ud83c\udf54\ud83c\udf5f\ud83c\udf7f\ud83c\udf70\ud83c\udf82\ud83c\udf37\ud83c\udf39\n");
        start_str.add("\ud83e\udd40\ud83c\udf39\ud83c\udf37\ud83c\udf1e\u2618\ud83c\udf05\ud83c\udf32\ud83c\udf34\ud83c\udf3c\n");
        start_str.add("\ud83c\udfdc\ud83c\udf37\u2618\ud83d\udc4d\ud83d\udc4d\ud83d\udc49\ud83d\udeb4\u26f7\ud83c\udf39\ud83c\udf3a\n");
        start_str.add("\ud83c\udf39\ud83c\udf39\ud83d\udc9c\ud83d\udc9a\u2764\ufe0f\ufe0f\ud83d\udc96\ud83d\ude0d\ud83c\udf3a\ud83c\udf39\ud83c\udf37\n");
        start_str.add("\ud83c\udf39\ud83c\udf39\ud83d\ude25\ud83d\ude30\ud83d\ude15\ud83d\ude10\ud83d\ude33\ud83d\ude1e\ud83c\udf39\ud83c\udf37\n");
        start_str.add("\ud83c\udf3a\ud83e\udd40\ud83c\udf2e\ud83e\uddc0\ud83c\udf79\ud83d\ude00\ud83c\udf37\u2618\ud83c\udf1e\ud83c\udf3a\ud83e\udd40\n");
        start_str.add("\ud83d\ude00\ud83d\ude02\ud83d\ude1c\ud83d\ude1d\ud83e\udd40\ud83c\udf39\u2618\ud83c\udf37\ud83c\udf3a\ud83d\ude03\n");
        start_str.add("\ud83c\udf39\ud83c\udf3b\ud83d\udc4d\u270a\u270b\ud83d\udc50\ud83c\udfe9\ud83c\udfeb\ud83c\udf39\ud83e\udd40\n");
        start_str.add("\ud83c\udf39\ud83c\udf3b\ud83c\udfe9\u2764\ufe0f\ufe0f\ud83d\udc93\ud83d\ude0d\u2764\ufe0f\ufe0f\ud83d\udc93\ud83d\ude0d\ud83c\udf39\ud83e\udd40\n");
        start_str.add("\ud83c\udf40\ud83c\udf3b\ud83d\ude13\ud83d\ude25\ud83d\ude30\ud83d\ude22\ud83d\ude2d\ud83d\ude2a\ud83c\udf40\ud83c\udf3b\n");
        start_str.add("\ud83c\udf37\u2618\ud83c\udf2e\ud83c\udf3a\ud83c\udf39\u270c\ufe0f\u2604\ud83c\udfdc\ud83c\udf3c\n");
        start_str.add("\ud83c\udf3a\ud83e\udd40\ud83c\udf77\ud83c\udf78\ud83c\udf7b\ud83c\udf5f\ud83c\udf62\ud83c\udf77\ud83c\udf41\ud83c\udf3a\ud83c\udf3c\n");
        start_str.add("\ud83c\udf3c\ud83c\udf37\ud83c\udf39\ud83c\udf77\ud83d\ude1f\ud83c\udf7b\ud83c\udf77\ud83c\udf41\ud83c\udf3a\ud83c\udf3c\n");

        // Each suffix starts with a newline so the decoration sits on its own line below the
        // message, mirroring the trailing newline of each prefix.
        end_str.add("\n\ud83c\udf3a\ud83e\udd40\ud83c\udf3b\ud83c\udf34\ud83c\udf39\ud83c\udf37\ud83c\udf40\ud83c\udf3b");
        end_str.add("\n\ud83d\ude0a\ud83d\ude0d\ud83d\ude18\u2764\ufe0f\ufe0f\ud83d\udc6b\ud83d\ude0a\ud83d\ude0e");
        end_str.add("\n\ud83e\udd40\ud83c\udf39\ud83c\udf37\ud83c\udf1e\u2618\ud83c\udf05\ud83c\udf32\ud83c\udf34\ud83c\udf3c");
        end_str.add("\n\ud83c\udf39\ud83c\udf39\ud83d\ude25\ud83d\ude30\ud83d\ude15\ud83d\ude10\ud83d\ude33\ud83d\ude1e\ud83c\udf39\ud83c\udf37");
        end_str.add("\n\ud83c\udfdc\ud83c\udf37\u2618\ud83d\udc4d\ud83d\udc4d\ud83d\udc49\ud83d\udeb4\u26f7\ud83c\udf39\ud83c\udf3a");
        end_str.add("\n\ud83c\udf37\u2618\ud83c\udf2e\ud83c\udf3a\ud83c\udf39\u270c\ufe0f\u2604\ud83c\udfdc\ud83c\udf3c");
        end_str.add("\n\ud83c\udf39\ud83c\udf39\ud83d\udc9c\ud83d\udc9a\u2764\ufe0f\ufe0f\ud83d\udc96\ud83d\ude0d\ud83c\udf3a\ud83c\udf39\ud83c\udf37");
        end_str.add("\n\ud83c\udf3a\ud83e\udd40\ud83c\udf2e\ud83e\uddc0\ud83c\udf79\ud83d\ude00\ud83c\udf37\u2618\ud83c\udf1e\ud83c\udf3a\ud83e\udd40");
        end_str.add("\n\ud83c\udf39\ud83c\udf3b\ud83d\udc4d\u270a\u270b\ud83d\udc50\ud83c\udfe9\ud83c\udfeb\ud83c\udf39\ud83e\udd40");
        end_str.add("\n\ud83c\udf39\ud83c\udf3b\ud83c\udfe9\u2764\ufe0f\ufe0f\ud83d\udc93\ud83d\ude0d\u2764\ufe0f\ufe0f\ud83d\udc93\ud83d\ude0d\ud83c\udf39\ud83e\udd40");
        end_str.add("\n\ud83c\udf40\ud83c\udf3b\ud83d\ude13\ud83d\ude25\ud83d\ude30\ud83d\ude22\ud83d\ude2d\ud83d\ude2a\ud83c\udf40\ud83c\udf3b");
        end_str.add("\n\ud83c\udf3a\ud83e\udd40\ud83c\udf77\ud83c\udf78\ud83c\udf7b\ud83c\udf5f\ud83c\udf62\ud83c\udf77\ud83c\udf41\ud83c\udf3a\ud83c\udf3c");
        end_str.add("\n\ud83c\udf39\ud83d\ude02\ud83d\ude1c\ud83d\ude1d\ud83e\udd40\ud83c\udf39\u2618\ud83c\udf37\ud83c\udf3a\ud83d\ude03\ud83d\ude00");
        end_str.add("\n\ud83c\udf3c\ud83c\udf37\ud83c\udf39\ud83c\udf77\ud83d\ude1f\ud83c\udf7b\ud83c\udf77\ud83c\udf41\ud83c\udf3a\ud83c\udf3c");
        end_str.add("\n\ud83c\udf39\ud83c\udf37\ud83c\udf79\ud83c\udf54\ud83c\udf5f");

        /*------------------- Category position and name from the caller----------------------------------------*/

        Intent intent = getIntent();
        // Category position used both as the database query key and as an offset in the decoration
        // index; it defaults to 0 when the caller sets no "pos" extra.
        pos = intent.getIntExtra("pos", 0);
        name = intent.getStringExtra("name");

        /*---------------------------------------------------------------------------------------*/
        setTitle("");

        /* --------Initialization database-----------------*/
        InitDatabase();
        /*-------------------------------------------------*/

        /* ---------------------------------Load messages from the Sqlite database and show them as cards-----------------------------------*/

        new Loaddata().execute();

        /* ----------------------------------------------------------------------------------------------------------------*/

    }

    /**
     * Kept as a field so the same listener instance stays attached to the panel.
     */
    private CardSlidePanel.CardSwitchListener cardSwitchListener;

    /**
     * Runs on the UI thread from onPostExecute, after listentitysecond is filled; it must run only
     * once, because prepareDataList appends to dataList without clearing it.
     */
    private void initView() {



        final CardSlidePanel slidePanel = this.findViewById(R.id.image_slide_panel);

        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {

            @Override
            public void onShow(int index) {
            }

            @Override
            public void onCardVanish(int index, int type) {
                // Closes the screen once the last card has been swiped away; with n cards the last
                // index is n - 1.
                if (index == dataList.size() - 1) {
                    Toast.makeText(getApplicationContext(),"Shayari End in This Category",Toast.LENGTH_LONG).show();
                    finish();
                }
                int prize_image_num = index % 5;
            }
        };

        // Set before the adapter so that no swipe can happen without the listener attached.
        slidePanel.setCardSwitchListener(cardSwitchListener);

        slidePanel.setAdapter(new CardAdapter() {

            @Override
            public int getLayoutId() {
                return R.layout.card_item;
            }

            @Override
            public int getCount() {
                return dataList.size();
            }

            // Reuses the ViewHolder stored in the view's tag, so the findViewById lookups run only
            // the first time a recycled card view is bound.
            @Override
            public void bindView(View view, int index) {
                Object tag = view.getTag();
                ViewHolder viewHolder = null;
                if (null != tag) {
                    viewHolder = (ViewHolder) tag;
                } else {
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                }
                CardDataItem itemData = dataList.get(index);
                viewHolder.bindData(itemData);
            }

            @Override
            public Object getItem(int index) {
                return dataList.get(index);
            }

            @Override
            public Rect obtainDraggableArea(View view) {
                View dragView = view.findViewById(R.id.card_item_content);
                View topView = view.findViewById(R.id.card_top_layout);
                View bottomView = view.findViewById(R.id.card_bottom_layout);
                // The drag area is the card's bounds inset by the paddings of the content and top
                // layouts; for example, left 0 with paddings 10 and 5 gives 15, and right 400
                // gives 385.
                int left = view.getLeft() + dragView.getPaddingLeft() + topView.getPaddingLeft();
                int right = view.getRight()
                        - dragView.getPaddingRight()
                        - topView.getPaddingRight();
                int top = view.getTop() + dragView.getPaddingTop() + topView.getPaddingTop();
                // The bottom edge uses the bottom layout's padding instead of the top layout's, so
                // each edge is inset by the layout that sits against it.
                int bottom = view.getBottom()
                        - dragView.getPaddingBottom()
                        - bottomView.getPaddingBottom();
                return new Rect(left, top, right, bottom);
            }


        });


        // Created on the UI thread, so the posted Runnable also runs there, where adapter
        // notifications are allowed.
        final Handler handler = new Handler();


        // dataList is filled only after setAdapter, so the panel may first have read a count of 0;
        // the delayed notify below makes it read the count again.
        prepareDataList();

        // After 500 ms the panel rebinds its cards from the now-filled dataList.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                slidePanel.getAdapter().notifyDataSetChanged();
            }
        }, 500);
    }

    /**
     * Card background colours from R.array.androidcolors; bindData needs at least one entry, since
     * Random.nextInt throws on a bound of 0.
     */
    int[] androidColors;
    /**
     * Caches one card's child views; despite their names, the TextView imageView carries the
     * message text and the ImageView likeNumTv works as the copy button.
     */
    class ViewHolder {
        ImageView likeNumTv;
        TextView userNameTv;
        TextView imageNumTv;
        TextView imageView;
        View maskView;
        ImageView card_share;
        ImageView card_detailv;


        public ViewHolder(View view) {

            imageView = view.findViewById(R.id.card_image_view);
            maskView = view.findViewById(R.id.maskView);
            userNameTv = view.findViewById(R.id.card_user_name);
            imageNumTv = view.findViewById(R.id.card_pic_num);
            likeNumTv = view.findViewById(R.id.card_like);
            card_share = view.findViewById(R.id.card_share);
            View top = view.findViewById(R.id.card_top_layout);
            card_detailv =  view.findViewById(R.id.card_detailv);

            top.requestLayout();
        }

        public void bindData(final CardDataItem itemData) {



            // A new colour is drawn on every bind, so a card rebound after the delayed notify can
            // change colour.
            int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];

            imageView.setBackgroundColor(randomAndroidColor);

            // Emoji decoration is picked from the first 14 entries
            int sta = (itemData.imageNum+pos) % 14;
            // The index pairs prefix and suffix; for imageNum 3 in category 12, (3 + 12) % 14 = 1
            // selects entry 1 of both lists.
            String start = start_str.get(sta);

            String des = itemData.description;
            // Keeps only the text before the first "Read more"; "Hi Read more x" becomes "Hi ",
            // and a description without the marker is kept whole.
            String[] des_com = des.split("Read more");
            des = des_com[0];

            String end = end_str.get(sta);

            // The shown text is prefix, trimmed message and suffix, the same string the three
            // buttons below rebuild.
            imageView.setText(start + des + end);

            userNameTv.setText(name+"");
            imageNumTv.setText(itemData.imageNum + "");

            // Each listener recomputes the text from itemData instead of reading the TextView, so
            // it always matches the card it was bound with.
            likeNumTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Same index rule as in bindData, which keeps the copied text identical to the
                    // text shown.
                    int stas = (itemData.imageNum+pos) % 14;
                    String starts = start_str.get(stas);

                    String des = itemData.description;
                    String[] des_coms = des.split("Read more");
                    des = des_coms[0];

                    String ends = end_str.get(stas);

                    copyToClipboard(starts + des + ends);
                    Toast.makeText(DetailCardEnglishActivity.this, "Copy", Toast.LENGTH_LONG).show();

                }
            });

            // Opens the full message in its own screen; the decorated text travels in the "desc"
            // extra.
            card_detailv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int stat = (itemData.imageNum+pos) % 14;
                    String startt = start_str.get(stat);

                    String des = itemData.description;
                    String[] des_comt = des.split("Read more");
                    des = des_comt[0];

                    String endt = end_str.get(stat);

                    // DetailBigActivity reads the text from the Intent, so nothing else is shared
                    // between the two screens.
                    Intent intent_show = new Intent(DetailCardEnglishActivity.this, DetailBigActivity.class);
                    intent_show.putExtra("desc", startt + des + endt);
                    startActivity(intent_show);

                }
            });

            // Sends the decorated text as plain text through the system chooser, so the user picks
            // the app that receives it.
            card_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int stats = (itemData.imageNum+pos) % 14;
                    String starts = start_str.get(stats);

                    String des = itemData.description;
                    String[] des_comtt = des.split("Read more");
                    des = des_comtt[0];

                    String ends = end_str.get(stats);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET removes the receiving activity from this
                    // task when the task is reset.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, starts + des + ends);
                    startActivity(Intent.createChooser(intent, "Share via"));

                }
            });

        }

    }


    /**
     * Card models backing the adapter; getCount, getItem and bindView all read this list, so it
     * must be filled before the panel's delayed refresh.
     */
    private List<CardDataItem> dataList = new ArrayList<>();

    /**
     * Converts each database row into a CardDataItem holding its category and description, in the
     * order the query returned them.
     */
    private void prepareDataList() {

        int length = listentitysecond.size();
        int x = 0;

        while (x < length) {
            CardDataItem card = new CardDataItem();
            card.content = listentitysecond.get(x).getCategory();
            card.description = listentitysecond.get(x).getDescription();
            // x is incremented before it is stored, so imageNum is 1-based: three rows give
            // imageNum 1, 2 and 3.
            x++;

            card.imageNum = x;
            dataList.add(card);
        }
    }

    /* --------------Load messages from the Sqlite database and show them as cards--------------*/
    class Loaddata extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the UI thread so the SQLite query does not block rendering; the empty return
         * value only signals completion.
         */
        @Override
        protected String doInBackground(String... aurl) {
            getDatebyCategorywise();

            return null;

        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);
            // onPostExecute runs on the UI thread, which is why view setup is deferred to this
            // point.
            initView();

        }
    }
    /* ----------------------------------------------------------------------------------------------------------------*/


    /* -------------------------------------get Date fron sqlite database by category wise------------------------------------------*/
    public void getDatebyCategorywise() {
        // Requires InitDatabase to have run first; onCreate calls it before starting Loaddata.
        listentity = databaseHandler.getSmsMessage(pos);


        // Rows are appended, so a second call would duplicate every card.
        listentitysecond.addAll(listentity);


    }

    /* ----------------------------------------------------------------------------------------------------------------*/

    /* ----------------------Initialization database-------------------------------------------------------------------*/

    private void InitDatabase() {
        // Must run before Loaddata, because doInBackground uses this handler.
        databaseHandler = new DatabaseHandler(this);

        try {

            databaseHandler.createdatabase();

        } catch (IOException ioe) {
            // A failure to create the database becomes an Error, which ends onCreate instead of
            // showing an empty panel.
            throw new Error("Unable to create database");
        }


        try {

            // A failure to open the database is rethrown unchanged to the caller of InitDatabase.
            databaseHandler.opendatabase();

        } catch (SQLException sqle) {

            throw sqle;
        }






    }

    /* ----------------------------------------------------------------------------------------------------------------*/

    public void copyToClipboard(String text) {
        try {
            // Before Honeycomb only the text-based android.text.ClipboardManager exists, so the
            // branch picks the clipboard API by SDK level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // "Copy" is the clip's label, and the clip replaces whatever was on the primary
                // clipboard before.
                ClipData clip = ClipData.newPlainText("Copy",
                        text);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {

        }
    }


    //finish an activity
    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one after the last card, plays the slide-out pair that
        // mirrors the entry animation set in onCreate.
        overridePendingTransition(R.anim.slide_from_left,
                R.anim.slide_to_right);
    }


}
