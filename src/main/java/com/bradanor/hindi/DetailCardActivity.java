/*
 * Shows the messages of one category as a stack of swipeable cards, each message wrapped in a pair
 * of emoji lines and given a random background color. onCreate fills the emoji lists, reads the
 * category index and title from the intent, opens the database and starts Loaddata. Loaddata's
 * background step queries the messages for pos + 1, and its UI-thread step calls initView, which
 * attaches the card adapter, copies the rows into dataList and refreshes the panel. Each card
 * offers copy, full-view and share actions, and swiping away the last card closes the screen.
 */
package com.bradanor.hindi;

import android.app.ProgressDialog;
import android.content.ClipData;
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
import com.bradanor.lovesmsmessage.R;
import com.stone.card.library.CardAdapter;
import com.stone.card.library.CardSlidePanel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DetailCardActivity extends AppCompatActivity {

    ListView listpreparation;
    private Bundle bundle;
    /**
     * Category index from the "pos" extra, defaulting to 0; it selects the database rows (pos + 1)
     * and also offsets which emoji pair decorates each card.
     */
    int pos = 0;
    ProgressDialog progress_dialog;
    DatabaseHandler databaseHandler;
    ArrayList<ShowDataEntity> listentity;
    ListView listsubcat;
    int flagtype;
    private LinearLayout linearLayout;
    String name;
    int flafgtype=0;
    private CardSlidePanel.CardSwitchListener cardSwitchListener;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Filled on the background thread; prepareDataList reads it only after Loaddata has finished,
     * so it is complete by the time initView runs.
     */
    ArrayList<ShowDataEntity> listentitysecond = new ArrayList<>();
    /**
     * Emoji lines placed before each message, paired by index with end_str; bindData picks the
     * index with a modulo of 14.
     */
    ArrayList<String> start_str = new ArrayList<>();
    ArrayList<String> end_str = new ArrayList<>();
    int textcolor;
    int textsize;
    int backcolor;
    /**
     * Card models for the slide panel; getCount and getItem read this list directly, so it must
     * hold the items before the delayed refresh runs.
     */
    private List<CardDataItem> dataList = new ArrayList<>();
    int image;
    int width;
    int height;
    /**
     * Colors read from resources in onCreate; bindData picks one at random, so an empty array
     * would make nextInt throw.
     */
    int[] androidColors = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_card_hindi);
        overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
        androidColors = getResources().getIntArray(R.array.androidcolors);
        AdView adView2 = findViewById(R.id.adViewnn_dt_sh);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        start_str.add("🌷🍀🌺🥀🌻🌴🌹🌹\n");
        start_str.add("😊😍😘❤️️👫😊😎\n");
        start_str.add("🌹🌷🍹🍔🍟🍿🍰🎂🌷🌹\n");
        start_str.add("🥀🌹🌷🌞☘🌅🌲🌴🌼\n");
        start_str.add("🏜🌷☘👍👍👉🚴⛷🌹🌺\n");
        start_str.add("🌹🌹💜💚❤️️💖😍🌺🌹🌷\n");
        start_str.add("🌹🌹😥😰😕😐😳😞🌹🌷\n");
        start_str.add("🌺🥀🌮🧀🍹😀🌷☘🌞🌺🥀\n");
        start_str.add("😀😂😜😝🥀🌹☘🌷🌺😃\n");
        start_str.add("🌹🌻👍✊✋👐🏩🏫🌹🥀\n");
        start_str.add("🌹🌻🏩❤️️💓😍❤️️💓😍🌹🥀\n");
        start_str.add("🍀🌻😓😥😰😢😭😪🍀🌻\n");
        start_str.add("🌷☘🌮🌺🌹✌️☄🏜🌼\n");
        start_str.add("🌺🥀🍷🍸🍻🍟🍢🍷🍁🌺🌼\n");
        start_str.add("🌼🌷🌹🍷😟🍻🍷🍁🌺🌼\n");
        end_str.add("\n🌺🥀🌻🌴🌹🌷🍀🌻");
        end_str.add("\n😊😍😘❤️️👫😊😎");
        end_str.add("\n🥀🌹🌷🌞☘🌅🌲🌴🌼");
        end_str.add("\n🌹🌹😥😰😕😐😳😞🌹🌷");
        end_str.add("\n🏜🌷☘👍👍👉🚴⛷🌹🌺");
        end_str.add("\n🌷☘🌮🌺🌹✌️☄🏜🌼");
        end_str.add("\n🌹🌹💜💚❤️️💖😍🌺🌹🌷");
        end_str.add("\n🌺🥀🌮🧀🍹😀🌷☘🌞🌺🥀");
        end_str.add("\n🌹🌻👍✊✋👐🏩🏫🌹🥀");
        end_str.add("\n🌹🌻🏩❤️️💓😍❤️️💓😍🌹🥀");
        end_str.add("\n🍀🌻😓😥😰😢😭😪🍀🌻");
        end_str.add("\n🌺🥀🍷🍸🍻🍟🍢🍷🍁🌺🌼");
        end_str.add("\n🌹😂😜😝🥀🌹☘🌷🌺😃😀");
        end_str.add("\n🌼🌷🌹🍷😟🍻🍷🍁🌺🌼");
        end_str.add("\n🌹🌷🍹🍔🍟");
        Intent bundles = getIntent();
        pos = bundles.getIntExtra("pos", 0);
        // Used as the title on every card; if the extra is absent the value is null and the card
        // shows "null", because it is concatenated with an empty string.
        name = bundles.getStringExtra("name");
        setTitle("");
        // The database must be created and opened here, before Loaddata queries it on its worker
        // thread.
        InitDatabase();
        new Loaddata().execute();
    }

    private void initView() {
        final CardSlidePanel mCardSlidePanel = findViewById(R.id.image_slide_panel);
        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onShow(int index) { }
            @Override
            public void onCardVanish(int index, int type) {
                // The index is the position of the card that vanished; when it equals the last
                // position every card has been swiped and the screen closes. With three cards this
                // fires when index 2 vanishes.
                if (index == dataList.size() - 1) {
                    Toast.makeText(getApplicationContext(), "Shayari End in This Category", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        };
        mCardSlidePanel.setCardSwitchListener(cardSwitchListener);
        mCardSlidePanel.setAdapter(new CardAdapter() {
            @Override
            public int getLayoutId() {
                return R.layout.card_item;
            }
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public void bindView(View view, int index) {
                Object tag = view.getTag();
                // The panel recycles card views, so the holder is cached in the view's tag and
                // built only on the first bind.
                ViewHolder viewHolder = null;
                if (null != tag) {
                    viewHolder = (ViewHolder) tag;
                } else {
                    viewHolder = new ViewHolder(view);
                    view.setTag(viewHolder);
                }
                CardDataItem cardDataItem = dataList.get(index);
                viewHolder.bindData(cardDataItem);
            }

            @Override
            public Object getItem(int index) {
                return dataList.get(index);
            }

            @Override
            public Rect obtainDraggableArea(View view) {
                // 代表只有卡片内部的一小块区域才能拖动卡片
                View dragView = view.findViewById(R.id.card_item_content);
                View dragView2 = view.findViewById(R.id.card_top_layout);
                View dragView3 = view.findViewById(R.id.card_bottom_layout);
                // The draggable rectangle is the card's bounds shrunk by the content view's
                // padding plus the top layout's padding on the left, top and right, and by the
                // bottom layout's padding at the bottom; a left of 0 with paddings 10 and 6 gives
                // a left edge of 16.
                return new Rect(view.getLeft() + dragView.getPaddingLeft()
                        + dragView2.getPaddingLeft(),
                        view.getTop() + dragView.getPaddingTop() + dragView2.getPaddingTop(),
                        view.getRight() - dragView.getPaddingRight()
                                - dragView2.getPaddingRight(),
                        view.getBottom() - dragView.getPaddingBottom()
                                - dragView3.getPaddingBottom());
            }
        });
        // The adapter was attached while dataList was still empty; the list is filled next, and
        // the panel is told about the change half a second later.
        Handler handler = new Handler();
        prepareDataList();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCardSlidePanel.getAdapter().notifyDataSetChanged();
            }

        }, 500);
    }

    private void prepareDataList() {
        for (int i = 0; i < listentitysecond.size(); i++) {
            CardDataItem dataItem = new CardDataItem();
            dataItem.content = listentitysecond.get(i).getCategory();
            dataItem.description = listentitysecond.get(i).getDescription();
            // Card numbers are 1-based, so the first message shows as 1; this number also feeds
            // the emoji choice in bindData.
            dataItem.imageNum = i + 1;
            dataList.add(dataItem);
        }
    }

    public void getDatebyCategorywise() {
        // The database category is one more than the position passed in, so position 0 reads
        // category 1; the results are appended to earlier rows, not swapped in for them.
        listentity = databaseHandler.getSmsMessage(pos + 1);
        listentitysecond.addAll(listentity);
    }

    class Loaddata extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... args) {
            // Runs off the UI thread, so it only touches the database and the list and leaves all
            // views to onPostExecute.
            getDatebyCategorywise();
            return null;
        }
        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Back on the UI thread, where building the card panel is allowed.
            initView();
        }
    }

    private void InitDatabase() {
        try {
            databaseHandler = new DatabaseHandler(this);
            databaseHandler.createdatabase();
        } catch (IOException e) {
            // A failure to create the database becomes an Error, which stops startup instead of
            // continuing with no data.
            throw new Error("Unable to create database");
        }
        try {
            databaseHandler.opendatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
    }

    public void copyToClipboard(String text) {
        try {
            // Devices before Honeycomb only have the older text clipboard; newer ones take a
            // ClipData labelled "Copy". Any exception is caught and dropped, so a failed copy
            // shows no message.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(text); // Set the text
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copy", text);
                clipboard.setPrimaryClip(clip);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Looks up a card's views once and binds a CardDataItem to them, wiring the copy, full-view
     * and share buttons to the same decorated text.
     */
    class ViewHolder {
        TextView imageView;
        TextView imageNumTv;
        TextView userNameTv;
        View maskView;
        ImageView likeNumTv;
        ImageView card_share;
        ImageView card_detailv;

        public ViewHolder(View view) {
            imageView = view.findViewById(R.id.card_image_view);
            maskView = view.findViewById(R.id.maskView);
            userNameTv = view.findViewById(R.id.card_user_name);
            imageNumTv = view.findViewById(R.id.card_pic_num);
            likeNumTv = view.findViewById(R.id.card_like);
            card_share = view.findViewById(R.id.card_share);
            View dragView = view.findViewById(R.id.card_top_layout);
            card_detailv = view.findViewById(R.id.card_detailv);
            dragView.requestLayout();
        }

        public void bindData(final CardDataItem itemData) {
            // A new color is drawn on every bind, so a card that is rebound can change color.
            int rndInt = new Random().nextInt(androidColors.length);
            int randomAndroidColor = androidColors[rndInt];
            imageView.setBackgroundColor(randomAndroidColor);
            // The emoji pair depends on both card number and category: card 3 in category 12 gives
            // (3 + 12) % 14 = 1, so index 1 of start_str and end_str is used, and results run 0 to
            // 13. Only the text before the first "Read more" is kept; without that marker the
            // whole description stays.
            int postion = (itemData.imageNum + pos) % 14;
            String desc = start_str.get(postion) + itemData.description.split("Read more")[0] + end_str.get(postion);
            imageView.setText(desc);
            userNameTv.setText(name + "");
            imageNumTv.setText(itemData.imageNum + "");
            likeNumTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener rebuilds the text from itemData instead of reading the view,
                    // so it matches what bindData showed for this item.
                    int postion = (itemData.imageNum + pos) % 14;
                    String desc = start_str.get(postion) + itemData.description.split("Read more")[0] + end_str.get(postion);
                    copyToClipboard(desc);
                    Toast.makeText(DetailCardActivity.this, "Copy", Toast.LENGTH_LONG).show();
                }
            });
            card_detailv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int postion = (itemData.imageNum + pos) % 14;
                    String desc = start_str.get(postion) + itemData.description.split("Read more")[0] + end_str.get(postion);
                    Intent intent = new Intent(DetailCardActivity.this, DetailBigActivity.class);
                    // The full decorated text reaches DetailBigActivity through the "desc" extra.
                    intent.putExtra("desc", desc);
                    startActivity(intent);
                }
            });
            card_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int postion = (itemData.imageNum + pos) % 14;
                    String desc = start_str.get(postion) + itemData.description.split("Read more")[0] + end_str.get(postion);
                    // Sent as plain text through a chooser, with an empty subject.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, desc);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }
            });

        }
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
