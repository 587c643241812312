/*
 * Shows each ShowDataEntity's description in a program_itemhindi row with a single category image,
 * and adds share and copy buttons plus a row tap that opens SmsHindiDetail. Share and copy both
 * use only the text before the first "Read more" in the description. A row tap passes the whole
 * entity list, the tapped index, the category title and positiontable. The constructor loads the
 * font, creates and opens the database and caches the inflater; getView then rebuilds every row
 * from scratch.
 */
package com.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.bradanor.hindi.SmsHindiDetail;
import com.bradanor.lovesmsmessage.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;

public class SubCategoriesAdapter extends BaseAdapter {
    Context mContext;
    Activity mActivity;
    LayoutInflater mLayoutInflator = null;
    DatabaseHandler databaseHandler;
    ViewHolder holder;
    int textcolor, backcolor;
    String language;
    int positiontable;
    /**
     * One drawable resource id, drawn on every row.
     */
    int image;
    /**
     * The category title, forwarded as "name" on a row tap; it is the same for every row.
     */
    String name;
    Typeface typeface;

    /**
     * The list must stay an ArrayList of a Parcelable type, because putParcelableArrayListExtra in
     * the row tap takes the list itself.
     */
    public SubCategoriesAdapter(Activity context, ArrayList<ShowDataEntity> list, int textcolor, int backcolor, String language, int positiontable, int img, String title) {
        this.listentity = list;
        this.mActivity = context;
        this.textcolor = textcolor;
        this.backcolor = backcolor;
        this.language = language;

        this.positiontable = positiontable;
        this.image = img;
        this.name = title;
        typeface = Typeface.createFromAsset(mActivity.getAssets(), "MontserratLight.ttf");

        InitDatabase(mActivity);
        mLayoutInflator = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    ArrayList<ShowDataEntity> listentity = null;

    /**
     * An IOException from createdatabase becomes an Error; a SQLException from opendatabase is
     * rethrown as it is.
     */
    private void InitDatabase(Activity context) {

        try {
            databaseHandler = new DatabaseHandler(context);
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
    public int getCount() {
        return listentity.size();
    }

    public Object getItem(int position) {

        return listentity.get(position);
    }

    /**
     * The id is just the position, so it follows the slot and not the entity.
     */
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {

        // get the layout of the view from the layout xml
        convertView = mLayoutInflator.inflate(R.layout.program_itemhindi, null);

        // A new holder and a freshly inflated row on every call; the passed convertView is never
        // reused.
        holder = new ViewHolder();

        holder.layout_cover = convertView
                .findViewById(R.id.ln_maincover);

        holder.txtttmainitemm = convertView.findViewById(R.id.txtttmainitemm);
        holder.imageView1_catlist = convertView.findViewById(R.id.imageView1_catlist);
        holder.sharebt = convertView.findViewById(R.id.button32);
        holder.copybt = convertView.findViewById(R.id.button31);

        holder.txtttmainitemm.setTypeface(typeface);
        convertView.setTag(holder);
        Log.d("adppp", "AAA  +" + listentity.get(position));

        // A null description shows as the text "null" because of the "" prefix.
        holder.txtttmainitemm.setText("" + listentity.get(position).getDescription());
        holder.imageView1_catlist.setImageResource(image);

        holder.sharebt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // When the task is reset, the share chooser is cleared along with anything opened
                // above it.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                // split takes a regular expression; element 0 is the text before the first match,
                // or the whole text if there is none. "Miss you Read more…" gives "Miss you ".
                shareIntent.putExtra(Intent.EXTRA_TEXT, "" + listentity.get(position).getDescription().split("Read more")[0]);
                mActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        holder.copybt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast shows even when the copy fails, because copyToClipboard catches and
                // drops its errors.
                copyToClipboard("" + listentity.get(position).getDescription().split("Read more")[0]);
                Toast.makeText(mActivity, "Copy", Toast.LENGTH_LONG).show();
            }
        });

        holder.layout_cover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent goto_next_activity = new Intent(mActivity, SmsHindiDetail.class);
                for (int i = 0; i < listentity.size(); i++) {
                    Log.d("valllviewadp " + i, "AA " + listentity.get(i));
                }
                // The detail screen gets the full list together with the tapped index under "pos",
                // not just the one entity.
                goto_next_activity.putParcelableArrayListExtra("sentitynew", listentity);

                goto_next_activity.putExtra("pos", position);

                goto_next_activity.putExtra("name", name);

                // positiontable is passed on exactly as the constructor received it.
                goto_next_activity.putExtra("positiontable", positiontable);
                mActivity.startActivity(goto_next_activity);

            }
        });


        return convertView;
    }

    /**
     * getView fills only layout_cover, txtttmainitemm, imageView1_catlist, sharebt and copybt; all
     * other fields stay null.
     */
    private class ViewHolder {

        TextView txtttmainitemm;

        CircleImageView imageView1_catlist;

        LinearLayout layout_cover;

        TextView txt_edit;
        TextView txt_delete;


        TextView a_textcatname;
        TextView atextdesc;
        Button sharebt, copybt;

        ImageButton imgbtn_stsub_sms;
        ImageButton imgbtn_stsub_share;
        ImageButton imgbtn_stsub_copy;
        ImageButton imgbtn_stsub_whatsapp;
        ImageButton imgbtn_stsub_fav;
        CircleImageView afavourite;
        TextView textVsecitem;


    }

    /**
     * Below Honeycomb the older text ClipboardManager takes the string; later levels set a
     * plain-text ClipData labelled "Copy" as the primary clip. Any exception is caught and
     * dropped.
     */
    public void copyToClipboard(String text) {

        try {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {

                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clip = ClipData.newPlainText("Copy", text);
                clipboard.setPrimaryClip(clip);

            }
        } catch (Exception e) {

        }
    }
}
