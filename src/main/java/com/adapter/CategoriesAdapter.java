/*
 * Shows each string of a list as a row inflated from the cat_hindi layout, and opens
 * SubCatHindiActivity with the row's index and text when the row's cover layout is tapped. The
 * constructor stores the list and display values, then creates and opens a DatabaseHandler before
 * it caches the layout inflater, so building the adapter fails if the database can't be prepared.
 * getView builds a new row on every call and keeps its views in a holder. copyToClipboard writes
 * text to the system clipboard through whichever clipboard API the running platform level offers.
 */
package com.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Build;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.database.DatabaseHandler;
import com.bradanor.hindi.SubCatHindiActivity;
import com.bradanor.lovesmsmessage.R;

import java.io.IOException;
import java.util.ArrayList;

public class CategoriesAdapter extends BaseAdapter {
    Context mContext;
    Activity mActivity;
    LayoutInflater mLayoutInflator = null;
    DatabaseHandler databaseHandler;
    /**
     * Shared by all rows and overwritten on each getView call, so it only ever points at the
     * holder of the row built last.
     */
    ViewHolder holder;
    int textcolor, backcolor;
    String language;
    int positiontable;
    /**
     * The list is stored as the same object the caller passed, and getCount, getView and each
     * click read it afresh.
     */
    public CategoriesAdapter(Activity context, ArrayList<String> list, int textcolor, int backcolor, String language, int positiontable, ArrayList<Integer>listimg) {
        this.listentity = list;
        this.mActivity = context;
        this.textcolor = textcolor;
        this.backcolor = backcolor;
        this.language = language;
        this.listimg=listimg;
        this.positiontable=positiontable;
        // InitDatabase runs before the inflater is fetched; if it throws, the constructor ends and
        // no adapter exists.
        InitDatabase(mActivity);
        mLayoutInflator = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    ArrayList<String> listentity = null;
    ArrayList<Integer> listimg = null;

    /**
     * An IOException from createdatabase becomes an Error, which handlers for Exception don't
     * catch; a SQLException from opendatabase, a runtime exception on Android, is rethrown as it
     * is.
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
     * The position doubles as the id, so an id belongs to a slot in the list and not to a given
     * entry.
     */
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {

        // get the layout of the view from the layout xml
        convertView = mLayoutInflator.inflate(R.layout.cat_hindi, null);

        // convertView is never reused, since a new row is inflated above with a null parent on
        // every call, so no root layout params come from the parent.
        holder = new ViewHolder();

        holder.layout_cover = convertView
                .findViewById(R.id.ln_maincover);

        holder.txtttmainitemm = convertView.findViewById(R.id.txtttmainitemmhindi);
        holder.imageView1_catlist = convertView.findViewById(R.id.imageView1_catlisthindi);
        convertView.setTag(holder);



        Log.d("adppp", "AAA  +" + listentity.get(position));

        // Concatenating with "" turns a null entry into the text "null" rather than throwing.
        holder.txtttmainitemm.setText("" + listentity.get(position));


        // The final position is captured when the row is built, while the name is read from the
        // list only at click time.
        holder.layout_cover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent goto_next_activity = new Intent(mActivity, SubCatHindiActivity.class);
                for(int i=0;i<listentity.size();i++)
                {
                    Log.d("valllviewadp " + i, "AA " + listentity.get(i));
                }

                // "pos" is the zero-based index; EnglishCategoryRecyclerAdapter instead sends
                // position + 1 under "position".
                goto_next_activity.putExtra("pos", position);

                goto_next_activity.putExtra("name", listentity.get(position));

                mActivity.startActivity(goto_next_activity);

            }
        });


        return convertView;
    }

    /**
     * getView only fills layout_cover, txtttmainitemm and imageView1_catlist; every other field
     * stays null.
     */
    private class ViewHolder {

        TextView txtttmainitemm;

        ImageView imageView1_catlist;

        LinearLayout layout_cover;

        TextView txt_edit;
        TextView txt_delete;


        TextView a_textcatname;
        TextView atextdesc;

        ImageButton imgbtn_stsub_sms;
        ImageButton imgbtn_stsub_share;
        ImageButton imgbtn_stsub_copy;
        ImageButton imgbtn_stsub_whatsapp;
        ImageButton imgbtn_stsub_fav;
        ImageView afavourite;
        TextView textVsecitem;


    }

    /**
     * Below Honeycomb the older text ClipboardManager takes the string; from Honeycomb on, a
     * plain-text ClipData labelled "Copy" becomes the primary clip. Any exception is caught and
     * dropped, so the caller gets no sign that the copy failed.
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
