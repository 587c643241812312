/*
 * Turns a list of message entities into list rows, each showing the message text, a shared image
 * and buttons to open, share, text, copy or favourite it. The constructor opens the database,
 * which only the favourite toggle writes to. getView builds a new row on every call and stores its
 * ViewHolder in the row tag and in the favourite button tag. It also attaches listeners that
 * capture the row position, so each action reads listentity at that position when clicked.
 * positiontable picks which detail screen opens and is the table argument for favourite updates.
 */
package com.bradanor.lovesmsmessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradanor.hindi.SmsHindiDetail;
import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;

public class SubCategoriesAdapter extends BaseAdapter
{
    Context mContext;

    /**
     * References to one row's widgets; a fresh one is made per getView call, so each row keeps its
     * own.
     */
    private class ViewHolder
    {
        TextView a_textcatname;
        Button sharebt;
        Button copybt;
        TextView textVsecitem;
        ImageButton imgbtn_stsub_sms;
        TextView txt_delete;
        TextView txt_edit;
        TextView atextdesc;
        RelativeLayout layout_cover;
        ImageButton imgbtn_stsub_whatsapp;
        ImageButton imgbtn_stsub_copy;
        ImageButton imgbtn_stsub_fav;
        ImageButton imgbtn_stsub_share;
        CircleImageView afavourite;
        CircleImageView subcat_imageView1;
    }

    /**
     * Kept by reference, not copied, so a caller that changes this list in place and then calls
     * notifyDataSetChanged sees the new rows. SubCategoryActivity's search filter relies on this.
     */
    ArrayList<ShowDataEntity> listentity;
    LayoutInflater mLayoutInflator = null;
    Activity mActivity;
    DatabaseHandler databaseHandler;
    /**
     * Overwritten on every getView call. The favourite listener therefore reads the holder from
     * its button tag rather than from this field, which by then belongs to the last row built.
     */
    ViewHolder holder;
    Typeface monst;
    /**
     * When positiontable is 1, a row click opens DetailActivity; any other value opens
     * SmsHindiDetail. SubCategoryActivity passes its category position here.
     */
    int textcolor,backcolor,positiontable;
    String language,name;
    /**
     * Drawable resource id set on every row's image view.
     */
    int image;

    public SubCategoriesAdapter(Activity activity, ArrayList<ShowDataEntity> entity, int textcol, int backcol, String lang, int positiontablee,String namee,int imagee)
    {
        super();
        listentity = entity;
        mActivity = activity;
        textcolor=textcol;
        backcolor=backcol;
        language=lang;
        positiontable=positiontablee;
        image=imagee;
        name=namee;
        // Loaded once here and reused by every row rather than loaded per getView call.
        monst = Typeface.createFromAsset(mActivity.getAssets(), "MontserratLight.ttf");
        InitDatabase(mActivity);
        mLayoutInflator = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * createdatabase must succeed before opendatabase runs. An IOException becomes an unchecked
     * Error that leaves the constructor, and an SQLException is passed on unchanged, so no adapter
     * exists without an open database.
     */
    private void InitDatabase(Activity activity)
    {
        databaseHandler = new DatabaseHandler(activity);
        try
        {
            databaseHandler.createdatabase();
        }
        catch (IOException e)
        {
            throw new Error("Unable to create database");
        }
        try
        {
            databaseHandler.opendatabase();
        }
        catch (SQLException sqle)
        {
            throw sqle;
        }
    }

    @Override
    public int getCount()
    {
        return listentity.size();
    }

    @Override
    public Object getItem(int position)
    {
        return listentity.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The list index serves as the id, so ids shift when the list is filtered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored and a new row is inflated each time, which is why the listeners
        // and holder are set up in full on every call.
        View vi = mLayoutInflator.inflate(R.layout.sub_cat_item, null);
        holder = new ViewHolder();
        holder.layout_cover = vi.findViewById(R.id.subcat_layout_11_rowitemlayout);
        holder.textVsecitem = vi.findViewById(R.id.subcat_textVsecitemnew);

        holder.imgbtn_stsub_sms = vi.findViewById(R.id.imgbtn_stsub_sms);
        holder.imgbtn_stsub_fav = vi.findViewById(R.id.imgbtn_stsub_fav);
        holder.imgbtn_stsub_copy = vi.findViewById(R.id.imgbtn_stsub_copy);
        holder.imgbtn_stsub_whatsapp = vi.findViewById(R.id.imgbtn_stsub_whatsapp);
        holder.imgbtn_stsub_share = vi.findViewById(R.id.imgbtn_stsub_share);
        holder.subcat_imageView1=vi.findViewById(R.id.subcat_imageView1);
        holder.sharebt = vi.findViewById(R.id.button32eng);
        holder.copybt = vi.findViewById(R.id.button31eng);
        vi.setTag(holder);
        // Tagging the button lets its click listener fetch this row's holder from the view passed
        // to onClick.
        holder.imgbtn_stsub_fav.setTag(holder);

        // Hidden, so the favourite toggle below cannot be clicked while this visibility stays.
        holder.imgbtn_stsub_fav.setVisibility(View.GONE);

        Log.d("adppp","AAA  +"+listentity.get(position));
        holder.textVsecitem.setTypeface(monst);

        // Every occurrence of the marker text is removed before display, e.g. "Hi sms4smile there"
        // shows as "Hi  there". The same stripping is used for the share, SMS, package-specific
        // share and image-button copy actions.
        holder.textVsecitem.setText(""+listentity.get(position).getDescription().replace("sms4smile",""));

        holder.subcat_imageView1.setImageResource(image);

        holder.layout_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                Intent intent;

                // The pos sent is the index in listentity as it is now, which may be a filtered
                // list. Only the non-1 branch also sends the whole list as parcelables along with
                // that index.
                if(positiontable==1)
                {
                    intent = new Intent(mActivity, DetailActivity.class);
                }
                else
                {
                    intent = new Intent(mActivity, SmsHindiDetail.class);
                    intent.putParcelableArrayListExtra("sentitynew", listentity);
                }
                intent.putExtra("name",name);
                intent.putExtra("pos",position);
                intent.putExtra("positiontable",positiontable);
                mActivity.startActivity(intent);

            }
        });
        holder.imgbtn_stsub_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "" + listentity.get(position).getDescription().replace("sms4smile",""));
                mActivity.startActivity(Intent.createChooser(sendIntent,"Share via"));
            }
        });
        holder.imgbtn_stsub_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // The mms-sms type with a sms_body extra hands the text to a messaging app as
                    // a draft. Any failure to start one is caught and logged.
                    String sms=listentity.get(position).getDescription().replace("sms4smile","");
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                    smsIntent.putExtra("sms_body",sms);
                    smsIntent.setType("vnd.android-dir/mms-sms");
                    mActivity.startActivity(smsIntent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        holder.sharebt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"");
                // split takes a regular expression, here plain text, and [0] keeps what precedes
                // the first "Read more", or the whole text when it is absent. For example, "Good
                // night Read more..." shares "Good night ". Unlike the image buttons, this does
                // not remove the marker text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "" + listentity.get(position).getDescription().split("Read more")[0]);
                mActivity.startActivity(Intent.createChooser(sendIntent,"Share via"));
            }
        });
        holder.copybt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                copyToClipboard(""+listentity.get(position).getDescription().split("Read more")[0]);
                Toast.makeText(mActivity, "Copy", Toast.LENGTH_LONG).show();
            }
        });
        holder.imgbtn_stsub_whatsapp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PackageManager packageManager = mActivity.getPackageManager();
                Intent i = new Intent(Intent.ACTION_SEND);
                try
                {
                    i.setType("text/plain");
                    String shareBody = listentity.get(position).getDescription().replace("sms4smile","");
                    // Throws NameNotFoundException when the package is not installed, which skips
                    // straight to the toast so no intent starts. setPackage then limits the
                    // chooser to that one app.
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    i.setPackage("com.whatsapp");
                    i.putExtra(Intent.EXTRA_TEXT, shareBody);
                    mActivity.startActivity(Intent.createChooser(i, "Share with"));

                }
                catch (PackageManager.NameNotFoundException e)
                {
                    Toast.makeText(mActivity, "WhatsApp not Installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.imgbtn_stsub_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                copyToClipboard(""+listentity.get(position).getDescription().replace("sms4smile",""));
                Toast.makeText(mActivity, "Copy", Toast.LENGTH_LONG).show();

            }
        });
        holder.imgbtn_stsub_fav.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v)
            {
                ViewHolder vialedit = (ViewHolder) v.getTag();
                // Favourite is the string "1" or "0". The click flips it in the entity and in the
                // database, and swaps the star icon on this row's button.
                if (listentity.get(position).getFavourite().equals("1"))
                {
                    listentity.get(position).setFavourite("0");
                    vialedit.imgbtn_stsub_fav.setImageResource(R.drawable.star);
                    databaseHandler.removefavvalue(listentity.get(position).getId(), positiontable);
                }
                else
                {
                    listentity.get(position).setFavourite("1");
                    databaseHandler.addfavvalue(listentity.get(position).getId(), positiontable);
                    vialedit.imgbtn_stsub_fav.setImageResource(R.drawable.star_pressed);
                }
            }
        });
        return vi;
    }

    /**
     * Below API 11 the older text-only clipboard is used; otherwise a plain-text ClipData labelled
     * "Copy" is set. Any exception is caught and dropped, so callers show their toast whether or
     * not copying worked.
     */
    @SuppressWarnings("deprecation")
    public void copyToClipboard(String str)
    {
        try
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            {
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Activity.CLIPBOARD_SERVICE);
                clipboard.setText(str);
            }
            else
            {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(Activity.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("Copy", str);
                clipboard.setPrimaryClip(clip);
            }
        }
        catch (Exception e){}
    }
}
