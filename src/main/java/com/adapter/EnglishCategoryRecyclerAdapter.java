/*
 * Lists English category names with their images in cat_hindi rows drawn in Montserrat Light, and
 * on tap opens SubCategoryActivity with a one-based "position", the name and the image id. Names
 * and images are paired by index, so the image list needs at least as many entries as the name
 * list. getItemViewType always returns MENU_ITEM_VIEW_TYPE, so every row goes through the
 * MyViewHolder branch of onCreateViewHolder and onBindViewHolder. The font is loaded once in the
 * constructor and the inflater cached there.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.database.DatabaseHandler;
import com.bradanor.lovesmsmessage.R;
import com.bradanor.lovesmsmessage.SubCategoryActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class EnglishCategoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    Context mContext;
    Activity mActivity;
    LayoutInflater mLayoutInflator = null;
    DatabaseHandler databaseHandler;

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;
    ArrayList<HashMap<String, String>> Data = new ArrayList<HashMap<String, String>>();
    Typeface typeface3, monst;
    int textcolor, backcolor;
    ArrayList<String> name;
    ArrayList<Integer> image;

    /**
     * Both lists are kept as the same objects the caller passed; getItemCount follows only the
     * name list.
     */
    public EnglishCategoryRecyclerAdapter(Activity context, ArrayList<String> list, ArrayList<Integer> imagelist) {
        this.name = list;
        this.mActivity = context;
        this.image = imagelist;
        monst = Typeface.createFromAsset(context.getAssets(), "MontserratLight.ttf");
        mLayoutInflator = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    /**
     * Creates the database with createdatabase and then opens it; an IOException during creation
     * becomes an Error, and a SQLException while opening is rethrown unchanged.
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
        // With 3 names but 2 images, binding position 2 throws when image.get(2) runs.
        return name.size();
    }

    /**
     * Uses the same view ids as CategoryRecyclerAdapter because both inflate cat_hindi, but stores
     * them in textVsecitem and imggggcattt; the other fields are never assigned.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_edit;
        TextView txt_delete;
        TextView textVsecitem;
        CircleImageView imggggcattt;
        LinearLayout layout_cover;

        TextView a_textcatname;
        TextView atextdesc;

        CircleImageView afavourite;

        public MyViewHolder(View itemView) {
            super(itemView);

            layout_cover = itemView
                    .findViewById(R.id.ln_maincover);

            textVsecitem = itemView.findViewById(R.id.txtttmainitemmhindi);
            imggggcattt = itemView.findViewById(R.id.imageView1_catlisthindi);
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


            // Any view type other than MENU_ITEM_VIEW_TYPE yields null; getItemViewType never
            // produces one.
            default:
                return null;
        }


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case MENU_ITEM_VIEW_TYPE:
                final MyViewHolder viewHolder = (MyViewHolder) holder;

                // Set again on each bind so a recycled row keeps the Montserrat face.
                viewHolder.textVsecitem.setTypeface(monst);


                viewHolder.textVsecitem.setText("" + name.get(position));
                viewHolder.imggggcattt.setImageResource(image.get(position));

                // Replaced on every bind, so the captured position is the one this holder was last
                // bound to.
                viewHolder.layout_cover.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Intent goto_next_activity = new Intent(mActivity, SubCategoryActivity.class);
                        // The zero-based adapter index is shifted to one-based: the first row,
                        // position 0, sends 1.
                        goto_next_activity.putExtra("position", position + 1);
                        goto_next_activity.putExtra("name", name.get(position));
                        goto_next_activity.putExtra("img", image.get(position));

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
