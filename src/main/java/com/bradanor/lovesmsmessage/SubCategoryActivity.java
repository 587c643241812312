/*
 * Lists the messages of one category read from the database and filters them as the user types.
 * onCreate reads the category position, title and image from its intent, opens the database and
 * starts Loaddata. Loaddata shows a blocking progress dialog, queries off the UI thread, then
 * builds the adapter and dismisses the dialog. Two lists share the work: listentitysecond keeps
 * every loaded message, while listentity is the same object the adapter shows and is cleared and
 * refilled on each text change. The options menu offers sharing the app, rating it and opening a
 * developer page.
 */
package com.bradanor.lovesmsmessage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.database.DatabaseHandler;
import com.entity.ShowDataEntity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class SubCategoryActivity extends AppCompatActivity implements TextWatcher
{
    ListView listsubcat;
    EditText edittext;
    /**
     * After loading, this is the very list the adapter displays; the filter rewrites it in place.
     */
    ArrayList<ShowDataEntity> listentity=new ArrayList<ShowDataEntity>();
    /**
     * Full result of the last load, used as the unchanging source each time the filter runs.
     */
    ArrayList<ShowDataEntity> listentitysecond=new ArrayList<ShowDataEntity>();
    SubCategoriesAdapter adp;
    DatabaseHandler databaseHandler;
    ProgressDialog progress_dialog;
    final String fontsize[]={"Default","Tiny","Small","Medium","Large"};
    final int fontsizeint[]={16,12,14,17,19};
    final String fontstyle[]={"Adorable","Aspire","Astigma","Boomerang","Calligrapher","Kids","San","Serief","Monospace","Default"};
    /**
     * pos comes from the "position" extra, defaulting to 0. It selects the rows from the database
     * and also goes to the adapter as its positiontable.
     */
    int pos,image;
    String name;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subcategories);
        AdView mAdView = findViewById(R.id.adViewnn);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent in=getIntent();
        pos=in.getIntExtra("position", 0);
        name=in.getStringExtra("name");
        image=in.getIntExtra("img",0);
        findViewById(R.id.txt_one_changescreen2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent in=new Intent(SubCategoryActivity.this,DetailCardEnglishActivity.class);
                in.putExtra("pos",pos);
                in.putExtra("name",name);
                startActivity(in);
            }
        });
        // The "" + turns a missing name into the title "null" rather than failing.
        getSupportActionBar().setTitle(""+name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listsubcat=findViewById(R.id.listsubcatbjhb);

        InitDatabase();

        new Loaddata().execute();

        InitAction();
    }
    /**
     * The field starts with TYPE_NULL so no keyboard opens on arrival. The first touch switches it
     * to text input and forwards the event, so the field handles taps normally from then on.
     * Returning true consumes the touch.
     */
    private void InitAction()
    {
        edittext=findViewById(R.id.edttxt_conslayout);
        edittext.setInputType(InputType.TYPE_NULL);
        edittext.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                edittext.setInputType(InputType.TYPE_CLASS_TEXT);
                edittext.onTouchEvent(event);
                return true;
            }
        });
        edittext.addTextChangedListener(this);
    }

    /**
     * Uses the holo light theme from API 11 on. The dialog is not cancelable, so the list cannot
     * be used until onPostExecute dismisses it.
     */
    private void showProgDialog()
    {
        progress_dialog = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            progress_dialog = new ProgressDialog(SubCategoryActivity.this, AlertDialog.THEME_HOLO_LIGHT);
        }
        else
        {
            progress_dialog = new ProgressDialog(SubCategoryActivity.this);
        }
        progress_dialog.setMessage("Loading..");
        progress_dialog.setCancelable(false);
        progress_dialog.show();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker, so the
     * dialog shows before the query and the adapter is built only after it.
     */
    class Loaddata extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            showProgDialog();
        }
        @Override
        protected String doInBackground(String... params)
        {
            getDatebyCategorywise();
            return null;
        }
        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            hideProgDialog();

            // Built only after listentity holds the query result, because the adapter keeps
            // whatever list object it is given. Colours and language are passed as 0, 0 and
            // "english".
            adp=new SubCategoriesAdapter(SubCategoryActivity.this,listentity,0,0,"english",pos,name,image);

            listsubcat.setAdapter(adp);
        }
    }

    public void getDatebyCategorywise()
    {
        // Replaces the listentity reference, then copies its entries into listentitysecond. This
        // runs once per Loaddata, so the full list gets no duplicates on a single load.
        listentity=databaseHandler.getSmsMessage(pos);
        listentitysecond.addAll(listentity);
    }
    private void hideProgDialog()
    {
        if (progress_dialog != null && progress_dialog.isShowing())
        {
            progress_dialog.dismiss();
        }
    }
    /**
     * Same order as the adapter's: create before open, with an IOException raised as an Error.
     */
    private void InitDatabase()
    {
        databaseHandler = new DatabaseHandler(this);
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        Log.d("HHHH","H"+s+"  "+start+"  "+before+"  "+count);
        String c= String.valueOf(s);
        // Descriptions shorter than the typed text cannot contain it, so they are skipped. An
        // empty field keeps every description.
        int textlength = c.length();
        Log.d("textlength",""+textlength);
        Log.d("textstring",""+c);
        listentity.clear();
        for (int i = 0; i < listentitysecond.size(); i++)
        {
            String s1 = listentitysecond.get(i).getDescription().toLowerCase();
            if (textlength <= s1.length())
            {
                // Both sides are lowercased, so matching ignores case; the text read here is the
                // same as s.
                if (s1.contains(edittext.getText().toString().toLowerCase())) {
                    listentity.add(listentitysecond.get(i));
                }
            }
        }
        // adp is null until Loaddata finishes, so a change before then throws here and is only
        // logged.
        try {
            adp.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // action_share and action_share2 send the same invite text, while rate and more-apps open
        // store pages in a viewer.
        switch (id)
        {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Love Sms Messages 2023");
                sendIntent.putExtra(Intent.EXTRA_TEXT,"Hi I have downloaded Love Sms Messages 2023 app \nIt is a best app for read and share Messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage");
                startActivity(Intent.createChooser(sendIntent,"Share via"));
                break;
            case R.id.action_share2:
                Intent linkShare = new Intent();
                linkShare.setAction(Intent.ACTION_SEND);
                linkShare.setType("text/plain");
                linkShare.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                linkShare.putExtra(Intent.EXTRA_SUBJECT,"Love Sms Messages 2023");
                linkShare.putExtra(Intent.EXTRA_TEXT,"Hi I have downloaded Love Sms Messages 2023 app \nIt is a best app for read and share Messages.\nYou should also try\n https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage");
                startActivity(Intent.createChooser(linkShare,"Share via"));
                break;
            case R.id.action_rate:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage"));
                startActivity(i);
                break;
            case R.id.action_moreapp:
                Intent in=new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse("https://play.google.com/store/apps/developer?id=exampledeveloper"));
                startActivity(in);
                break;
            default:

                break;
        }
        // Every item, handled or not, also goes to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
