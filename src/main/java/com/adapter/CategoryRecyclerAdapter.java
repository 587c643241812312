/*
 * Binds category names and their icons into cat_hindi rows drawn in Montserrat Light, and on tap
 * opens SubCatHindiActivity with the index, name and image resource id. The name list and image
 * list are read with the same index, so listimg needs at least as many entries as listentity. The
 * constructor loads the font from assets, prepares the database and caches an inflater.
 * getItemViewType always returns MENU_ITEM_VIEW_TYPE, so onCreateViewHolder always inflates a
 * MyViewHolder and onBindViewHolder always binds one.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.database.DatabaseHandler;
import com.bradanor.hindi.SubCatHindiActivity;
import com.bradanor.lovesmsmessage.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;

public class CategoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    Activity mActivity;
    LayoutInflater mLayoutInflator = null;
    DatabaseHandler databaseHandler;
    /**
     * Loaded once in the constructor and set on every bound row; createFromAsset throws if the
     * asset can't be found.
     */
    Typeface monst;
    /**
     * getItemViewType returns only this value; if onCreateViewHolder were given
     * BANNER_AD_VIEW_TYPE or any other value, it would return null.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;
    int textcolor, backcolor;
    String language;
    ArrayList<String> listentity = null;
    ArrayList<Integer> listimg = null;
    int positiontable;

    public CategoryRecyclerAdapter(Activity context, ArrayList<String> list, int textcolor, int backcolor, String language, int positiontable, ArrayList<Integer> listimg) {
        this.listentity = list;
        this.mActivity = context;
        this.textcolor = textcolor;
        this.backcolor = backcolor;
        this.language = language;
        this.listimg = listimg;
        this.positiontable = positiontable;
        monst = Typeface.createFromAsset(context.getAssets(), "MontserratLight.ttf");
        // Same order as in CategoriesAdapter: the database is created and opened before the
        // inflater is cached, so a failure stops construction.
        InitDatabase(this.mActivity);
        mLayoutInflator = (LayoutInflater) this.mActivity.
                getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * An IOException from createdatabase becomes an Error, while a SQLException from opendatabase
     * passes up unchanged.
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
    public int getItemCount() {
        // The count comes from the names alone. With 5 names and 4 images, binding position 4
        // throws IndexOutOfBoundsException at listimg.get.
        return listentity.size();
    }


    /**
     * Views are looked up once when the holder is created and reused on each rebind; only
     * layout_cover, txtttmainitemm and imageView1_catlist are assigned.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtttmainitemm;


        CircleImageView imageView1_catlist;

        LinearLayout layout_cover;

        TextView txt_edit;
        TextView txt_delete;

        TextView a_textcatname;
        TextView atextdesc;

        CircleImageView afavourite;
        TextView textVsecitem;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout_cover = itemView
                    .findViewById(R.id.ln_maincover);

            txtttmainitemm = itemView.findViewById(R.id.txtttmainitemmhindi);
            imageView1_catlist = itemView.findViewById(R.id.imageView1_catlisthindi);

        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                // create a new view
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cat_hindi, parent, false);
                return new MyViewHolder(v1);


            default:
                return null;
        }


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                final MyViewHolder viewHolder = (MyViewHolder) holder;
                // The font is set on each bind because a recycled holder may be rebound to any
                // position.
                viewHolder.txtttmainitemm.setTypeface(monst);
                viewHolder.txtttmainitemm.setText("" + listentity.get(position));
                // listimg holds drawable resource ids, so each value must name a real drawable or
                // setImageResource fails.
                viewHolder.imageView1_catlist.setImageResource(listimg.get(position));


                // A new listener replaces the holder's old one on every bind, so a recycled row
                // sends the position it was last bound to.
                viewHolder.layout_cover.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent goto_next_activity = new Intent(mActivity, SubCatHindiActivity.class);
                        for (int i = 0; i < listentity.size(); i++) {
                            Log.d("valllviewadp " + i, "AA " + listentity.get(i));
                        }

                        // The extras are the zero-based index as "pos", the name, and the drawable
                        // id as "img".
                        goto_next_activity.putExtra("pos", position);

                        goto_next_activity.putExtra("name", listentity.get(position));
                        goto_next_activity.putExtra("img", listimg.get(position));


                        mActivity.startActivity(goto_next_activity);

                    }
                });
        }


    }


    @Override
    public int getItemViewType(int position) {
        // every row uses the same layout
        return MENU_ITEM_VIEW_TYPE;
    }
}
