/*
 * Shows one entry at a time from a list passed in the launching intent. The user steps backward
 * and forward with buttons or horizontal flings, shares or copies the shown text, and marks the
 * entry as a favourite. The index pos is the shared state: the previous button, the next button
 * and the fling handler each move it within 0..size-1, then refresh the counter, text, author line
 * and star from listentity at pos. Favourite changes go both to the in-memory entity and through
 * the database handler, which is opened in onCreate and closed in onDestroy. A font-size popup
 * stores the chosen size in shared preferences so later openings reuse it.
 */
package com.bradanor.hindi;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bradanor.lovesmsmessage.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Implements OnClickListener so the two cover layouts can register the activity itself as their
 * click listener in ApplyGesture. Setting a click listener also makes each cover clickable.
 */
public class SmsHindiDetail extends AppCompatActivity implements
		OnClickListener {

	ImageView copybt, sharebt, nextbt, previousbt;
	DatabaseHandler databaseHandler;
	ImageButton butto_prev, butt_next, btn_st_share, btn_st_copy,
			imgbtn_st_fav;
	/**
	 * Filled in onCreate with the strings "0" to size-1, one per entry of listentity.
	 */
	ArrayList<String> listprev;
	Animation animnext, animprevious;
	int count;
	/**
	 * The entries to page through, taken from the intent extra "sentitynew". Every display reads
	 * from it at index pos, and the favourite toggle changes its items in place.
	 */
	ArrayList<ShowDataEntity> listentity;
	TextView txt_counter, txt_story_detail;
	ImageView imgexploresss;
	RelativeLayout sms_main_cover, storymain_coversss;
	String fav;
	ScrollView scroll_detmainn;
	TextView txtmoree, txtauthordetail;
	PopupWindow pwMyPopWindow_second;
	Dialog dialog;
	/**
	 * pos is the index of the shown entry, and every move keeps it in 0..listentity.size()-1.
	 * positiontable comes from the intent and is passed with each favourite change to the database
	 * handler.
	 */
	int pos, positiontable;
	Typeface typeface;

	/**
	 * Set by Backup to the file it writes and read by Send_Email_Db as the attachment, so Backup
	 * has to run before a mail is sent.
	 */
	File filep;

	/**
	 * Both are loaded from the "colors" preferences; the font-size popup also writes textsize back
	 * there.
	 */
	int textcolor, textsize;

	/**
	 * A fling counts as a page turn only if it drifts at most 250 px vertically, travels more than
	 * 120 px horizontally and moves faster than 200 px/s horizontally.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;

	/**
	 * These are parallel arrays: the label at index i in fontsize maps to the size at
	 * fontsizeint[i], so both must keep the same length and order. For example, "Small" at index 2
	 * gives 14.
	 */
	final String[] fontsize = { "Default", "Tiny", "Small", "Medium", "Large" };
	final int[] fontsizeint = { 16, 12, 14, 17, 19 };
	final String fontstyle[] = { "Adorable", "Aspire", "Astigma", "Boomerang",
			"Calligrapher", "Kids", "San", "Serief", "Monospace", "Default" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		listprev = new ArrayList<String>();
		count = 0;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storydetail_hindi);

		// Fonts are loaded from the app's assets by file name.
		typeface = Typeface.createFromAsset(getAssets(),
				"MontserratLight.ttf");
		Typeface tf_titlenew = Typeface.createFromAsset(getAssets(),
				"applechancery.ttf");
		Typeface tf_sms = Typeface.createFromAsset(getAssets(),
				"Aileron-Regular.otf");
		TextView txt_counter222 = findViewById(R.id.txt_counter222);
		txt_counter222.setTypeface(tf_titlenew);
		txtmoree = findViewById(R.id.txtmoree);

		txtauthordetail = findViewById(R.id.txtauthordetail);
		scroll_detmainn = findViewById(R.id.scroll_detmainn);
		// Requests a banner ad for the adViewnn view with default request settings.
		AdView adView = this.findViewById(R.id.adViewnn);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		SharedPreferences settings = getSharedPreferences("colors",
				Context.MODE_PRIVATE);

		// The database is opened before any listener that writes favourites is set up. If creating
		// it fails, InitDatabase throws an Error and onCreate does not finish.
		InitDatabase();

		// A stored color of 0, which is also what a missing key yields, is treated as unset, so
		// the layout's own text color stays.
		textcolor = settings.getInt("text", 0x000000);

		txt_counter = findViewById(R.id.txt_counter);

		// Defaults to 16 when no size has been chosen, the same value as the "Default" entry of
		// fontsizeint.
		textsize = settings.getInt("textsize", 16);

		// animnext plays on forward moves and animprevious on backward moves, both on
		// sms_main_cover.
		animnext = AnimationUtils.loadAnimation(this, R.anim.popup_sideon);
		animprevious = AnimationUtils
				.loadAnimation(this, R.anim.pop_sideoff);

		txt_story_detail = findViewById(R.id.txt_story_detail);
		txt_story_detail.setTextSize(textsize);
		butto_prev = findViewById(R.id.imgbutto_prev);
		butt_next = findViewById(R.id.imgbutt_next);
		btn_st_share = findViewById(R.id.imgbtn_st_share);
		btn_st_copy = findViewById(R.id.imgbtn_st_copy);

		imgbtn_st_fav = findViewById(R.id.imgbtn_st_fav);
		imgexploresss = findViewById(R.id.imgexploresss);
		sms_main_cover = findViewById(R.id.sms_main_cover);
		storymain_coversss = findViewById(R.id.storymain_coversss);
		copybt = findViewById(R.id.button15);
		sharebt = findViewById(R.id.button16);
		nextbt = findViewById(R.id.button161);
		previousbt = findViewById(R.id.button151);
		// Must run after storymain_coversss and sms_main_cover are found, since it attaches
		// listeners to both.
		ApplyGesture();

		// The "more" popup lists the font sizes. A pick sets the text size and keeps it for the
		// next opening.
		ListView fontsizeList = new ListView(this);
		fontsizeList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, fontsize));
		fontsizeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes both arrays, so tapping "Large" (position 4) sets the text to
				// 19 sp.
				textsize = fontsizeint[position];
				txt_story_detail.setTextSize(textsize);
				// apply() writes in the background; the same "colors" file and "textsize" key are
				// read near the top of onCreate.
				settings.edit().putInt("textsize", textsize).apply();
				pwMyPopWindow_second.dismiss();
			}
		});
		pwMyPopWindow_second = new PopupWindow(fontsizeList,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		pwMyPopWindow_second.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

		txtmoree.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Tapping "more" toggles the popup, so a second tap closes it instead of showing
				// it again.
				if (pwMyPopWindow_second.isShowing()) {
					pwMyPopWindow_second.dismiss();

				} else {
					pwMyPopWindow_second.showAsDropDown(txtmoree);
				}

			}
		});

		Intent intent = getIntent();

		// The caller must supply extras with "pos", "positiontable" and the "sentitynew" list, and
		// pos must be a valid index into that list.
		pos = intent.getExtras().getInt("pos");
		String storyname = intent.getStringExtra("name");

		// Joining with an empty string turns a missing name into the text "null".
		getSupportActionBar().setTitle("" + storyname);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		positiontable = intent.getExtras().getInt("positiontable");
		listentity = intent.getParcelableArrayListExtra("sentitynew");
        // pos + 1 is added as numbers before the string join, so pos 0 with 5 entries shows "1/5",
        // not "01/5".
        txt_counter.setText(pos + 1 + "/" + listentity.size());
		// Logs each entry's content under the tag "valll" followed by its index.
		for (int i = 0; i < listentity.size(); i++) {
			Log.d("valll " + i, "AA " + listentity.get(i).getContent());
		}

		if (textcolor != 0x000000) {
			txt_story_detail.setTextColor(textcolor);

		}

		txt_story_detail.setTypeface(tf_sms);

		for (int i = 0; i < listentity.size(); i++) {
			listprev.add("" + i);

		}

        // Only the part before the first "Read more" is shown: "Hi Read more x" gives "Hi ", and
        // text without the marker is shown whole. Share, copy and every move use the same cut.
        txt_story_detail
                .setText(""
                        + listentity.get(pos).getDescription().split("Read more")[0]);
        txtauthordetail.setText(""
                + listentity.get(pos).getAuthorname());
        fav = listentity.get(pos).getFavourite();
        // The favourite flag is the string "1" when marked; any other value shows the plain star.
        imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);

        // Shares the same trimmed text as the screen through the system chooser, as plain text
        // with an empty subject.
        sharebt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				i.putExtra(Intent.EXTRA_SUBJECT, "");
				i.putExtra(
						Intent.EXTRA_TEXT,
                        ""
                                + listentity.get(pos)
                                .getDescription().split("Read more")[0]);
                startActivity(Intent.createChooser(i, "Share via"));

			}
		});
        // Copies the trimmed text of the entry now shown; the toast appears after copyToClipboard
        // returns.
        copybt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                copyToClipboard(""
                        + listentity.get(pos)
                        .getDescription().split("Read more")[0]);

                Toast.makeText(getApplicationContext(), "Copy", Toast.LENGTH_LONG)
                        .show();
            }
        });

		// Does nothing at the first entry, so pos never goes below 0.
		previousbt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (pos > 0) {
					pos = pos - 1;

                    sms_main_cover.startAnimation(animprevious);
					txt_counter.setText(pos + 1 + "/"
                            + listentity.size());
                    txt_story_detail
                            .setText(""
                                    + listentity.get(pos)
                                    .getDescription()
                                    .split("Read more")[0]);
                    txtauthordetail.setText(""
                            + listentity.get(pos)
                            .getAuthorname());

					// fav and the star follow the item now shown, so they are refreshed on every move.
					fav = listentity.get(pos).getFavourite();
					imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);
					// Scrolls back to the top so that a long entry does not leave the next one
					// shown mid-way.
					scroll_detmainn.fullScroll(ScrollView.FOCUS_UP);

					if (count == 10) {
						count = 0;
					}
				}

			}
		});

		// Stops at the last entry; otherwise it runs the same refresh steps as the previous
		// button, with the forward animation.
		nextbt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (pos < listentity.size() - 1) {
					pos = pos + 1;
                    sms_main_cover.startAnimation(animnext);
					txt_counter.setText(pos + 1 + "/"
                            + listentity.size());
                    txt_story_detail
                            .setText(""
                                    + listentity.get(pos)
                                    .getDescription()
                                    .split("Read more")[0]);
                    txtauthordetail.setText(""
                            + listentity.get(pos)
                            .getAuthorname());
					fav = listentity.get(pos).getFavourite();
					imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);

					scroll_detmainn.fullScroll(ScrollView.FOCUS_UP);
					if (count == 10) {
						count = 0;
					}
				}

			}
		});

        imgexploresss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

		// Reads the flag fresh from the entity, then flips it both in the in-memory list and in
		// the database, keyed by the entry id and positiontable. The star image is updated to
		// match.
		imgbtn_st_fav.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				fav = listentity.get(pos).getFavourite();

				if (fav.equals("1")) {

					listentity.get(pos).setFavourite("0");

					imgbtn_st_fav
							.setImageResource(R.drawable.star);
                    databaseHandler.removefavvalue(
                            listentity.get(pos).getId(),
                            positiontable);

				} else {
					listentity.get(pos).setFavourite("1");
					databaseHandler.addfavvalue(
                            listentity.get(pos).getId(),
                            positiontable);
					imgbtn_st_fav.setImageResource(R.drawable.star_pressed);

				}

			}
		});

	}

	/**
	 * Uses the older text clipboard before Honeycomb and a plain-text ClipData labelled "Copy"
	 * from Honeycomb on. Exceptions from the clipboard service stop here and never reach the
	 * caller.
	 */
	public void copyToClipboard(String text) {
		try {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) this
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(text);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) this
						.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("Copy", text);
				clipboard.setPrimaryClip(clip);
			}
		} catch (Exception e) {
		}
	}

    /**
     * Copies the database file "sms.sqlite" from the app's database directory to the top of
     * external storage in 1 KB chunks. It keeps the target in filep for Send_Email_Db. Exceptions
     * are printed and end the copy.
     */
    protected void Backup() {
        try {
            File sd = getDatabasePath("sms.sqlite");
            FileInputStream input = new FileInputStream(sd);
            Calendar c = Calendar.getInstance();
            String currentDateTimeString = DateFormat.getDateTimeInstance()
                    .format(c.getTime());
            // The file name is the locale's formatted current date and time, with "/" and ":"
            // turned into "-", plus ".sqlite", written to external storage.
            String backupDBPath = currentDateTimeString.replaceAll("[/:]", "-") + ".sqlite";
            filep = new File(Environment.getExternalStorageDirectory(),
                    backupDBPath);
            OutputStream output = new FileOutputStream(filep);
            byte[] data2 = new byte[1024];
            int len = 0;
            // read returns -1 at end of file, which ends the loop. For example, a 2,500-byte file
            // is written as 1024, 1024 and 452 bytes.
            while ((len = input.read(data2)) > 0) {
                output.write(data2, 0, len);
            }
            // Close the streams
            output.flush();
            output.close();
            input.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers the file from the last Backup as a binary attachment through the mail chooser, with a
     * fixed recipient, subject and body.
     */
    protected void Send_Email_Db(int selectedIndex) {
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
        mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject");
        mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Some message text");
        mailIntent.setType("application/octet-stream");
        mailIntent.putExtra(android.content.Intent.EXTRA_STREAM,
                Uri.fromFile(filep));

        startActivity(Intent.createChooser(mailIntent, "Send e-mail"));
    }


	@Override
	protected void onDestroy() {
		// Closes the handler opened by InitDatabase before the activity is torn down.
		databaseHandler.close();
		super.onDestroy();
	}

	/**
	 * createdatabase runs before opendatabase. An IOException becomes an Error, and an
	 * SQLException from opening is rethrown unchanged.
	 */
	private void InitDatabase() {

		try {
			databaseHandler = new DatabaseHandler(this);

			databaseHandler.createdatabase();

		} catch (IOException e) {

			throw new Error("Unable to create database");

		}

		try {

			databaseHandler.opendatabase();

		}

		catch (SQLException sqle) {

			throw sqle;

		}

	}

	/**
	 * Both covers share one touch listener, which reports a touch as handled only when the
	 * detector says it handled it.
	 */
	private void ApplyGesture() {

		gestureDetector = new GestureDetector(this, new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (gestureDetector.onTouchEvent(event)) {
					return true;
				}
				return false;
			}
		};
		storymain_coversss.setOnClickListener(this);
		storymain_coversss.setOnTouchListener(gestureListener);
        sms_main_cover.setOnClickListener(this);
        sms_main_cover.setOnTouchListener(gestureListener);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);

		return true;
	}

	/**
	 * Turns horizontal flings into page moves: a leftward fling advances like the next button and
	 * a rightward one goes back like the previous button. Neither scrolls the text back to the
	 * top.
	 */
	class MyGestureDetector extends SimpleOnGestureListener {
		@Override
		public boolean onFling(final MotionEvent e1, final MotionEvent e2,
				final float velocityX, final float velocityY) {
			try {
				// Example: a fling from x=400 to x=250 (150 px left) at 300 px/s with 30 px of
				// vertical drift advances one entry. The same fling with 300 px of vertical drift
				// is ignored.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// left

					if (pos < listentity.size() - 1) {
						pos = pos + 1;
                        sms_main_cover.startAnimation(animnext);
                        txt_counter.setText(pos + 1 + "/"
                                + listentity.size());
                        txt_story_detail
                                .setText(""
                                        + listentity.get(pos)
                                        .getDescription()
                                        .split("Read more")[0]);
                        txtauthordetail.setText(""
                                + listentity.get(pos)
                                .getAuthorname());

						fav = listentity.get(pos).getFavourite();
						imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);

						if (count == 10) {
							count = 0;
						}

					}

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
						&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					// right

					if (pos > 0) {
						pos = pos - 1;
                        sms_main_cover.startAnimation(animprevious);
                        txt_counter.setText(pos + 1 + "/"
                                + listentity.size());
                        txt_story_detail
                                .setText(""
                                        + listentity.get(pos)
                                        .getDescription()
                                        .split("Read more")[0]);
                        txtauthordetail.setText(""
                                + listentity.get(pos)
                                .getAuthorname());

						fav = listentity.get(pos).getFavourite();
						imgbtn_st_fav.setImageResource(fav.equals("1") ? R.drawable.star_pressed : R.drawable.star);

						if (count == 10) {
							count = 0;
						}

					}
				}
			} catch (Exception e) {
			}
			// Returns false even after a page move, so the detector does not report the fling as
			// handled.
			return false;
		}

	}

	/**
	 * Registered on both covers in ApplyGesture; taps on them do nothing here.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Home finishes the activity. The two share items send the same invitation text, while rate
	 * and more-apps open store pages in a viewer. Every case still reaches the superclass call,
	 * whose result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// respond to menu item selection
		case android.R.id.home:
			finish();
			break;
		case R.id.action_share:
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			i.putExtra(Intent.EXTRA_SUBJECT, "Love Sms Messages 2023");
			i.putExtra(Intent.EXTRA_TEXT,
					"Hi I have downloaded Love Sms Messages 2023 app \nIt is a best app for read and share Messages.\n"
							+ "You should also try\n "
							+ "https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage");

			startActivity(Intent.createChooser(i, "Share via"));
			break;

		case R.id.action_rate:
			Intent msIntents = new Intent(Intent.ACTION_VIEW);
			String uri = "https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage";
			msIntents.setData(Uri.parse(uri));

			startActivity(msIntents);
			break;
		case R.id.action_moreapp:
			Intent moreapps = new Intent(Intent.ACTION_VIEW);
			String uri1 = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
			moreapps.setData(Uri.parse(uri1));

			startActivity(moreapps);
			break;

		case R.id.action_share2:
			Intent i1 = new Intent(Intent.ACTION_SEND);
			i1.setType("text/plain");
			i1.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			i1.putExtra(Intent.EXTRA_SUBJECT, "Love Sms Messages 2023");
			i1.putExtra(Intent.EXTRA_TEXT,
					"Hi I have downloaded Love Sms Messages 2023 app \nIt is a best app for read and share Messages.\n"
							+ "You should also try\n "
							+ "https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage");

			startActivity(Intent.createChooser(i1, "Share via"));
			break;

		default:
			break;

		}

		return super.onOptionsItemSelected(item);

	}

}
