/*
 * Shows a landing screen that lets the user pick a language section and advertises one store
 * listing picked at random. onCreate sets fonts and wires the two language buttons, a fixed store
 * link and the promo row. It also fills two parallel lists of labels and links. onResume then
 * picks an index into those lists each time the screen comes to the front. The promo click reads
 * that same index, so the label shown and the link opened match as long as both lists keep the
 * same length and order.
 */
package com.bradanor.lovesmsmessage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradanor.hindi.MainHindiActivity;

import java.util.ArrayList;
import java.util.Random;

public class SplashActivity extends Activity
{
    Typeface monst;
    /**
     * Parallel to links_list: label i describes link i, so entries must be added to or removed
     * from both lists together.
     */
    ArrayList<String> name_list=new ArrayList<String>();
    ArrayList<String> links_list=new ArrayList<String>();
    RelativeLayout rlttttt;
    /**
     * Index chosen in onResume and read by the promo click; sharing it keeps the opened link in
     * step with the label on screen.
     */
    int random=0;
    TextView txt_freedwnl;
    final int min = 0;
    /**
     * Inclusive bounds for the random index. max must equal the last index of both lists, which
     * hold seven entries each, or get throws IndexOutOfBoundsException.
     */
    final int max = 6;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);
        monst = Typeface.createFromAsset(getAssets(), "MontserratLight.ttf");
        final Typeface aileron_font = Typeface.createFromAsset(getAssets(), "Aileron-Regular.otf");
        ((TextView)findViewById(R.id.txtonn_eng)).setTypeface(aileron_font);
        ((TextView)findViewById(R.id.txtonn_hindi)).setTypeface(aileron_font);
        RelativeLayout rl_hindi1=findViewById(R.id.rl_hindi1);
        RelativeLayout rl_english1=findViewById(R.id.rl_english1);
        ((TextView)findViewById(R.id.txtonn)).setTypeface(aileron_font);
        rl_hindi1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(SplashActivity.this,MainHindiActivity.class));
            }
        });
        rl_english1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(SplashActivity.this,CategoryActivity.class));
            }
        });
        findViewById(R.id.imageView_sms).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.fantasy.smsmessages"));
                startActivity(intent);
            }
        });
        txt_freedwnl=findViewById(R.id.txt_freedwnl);
        rlttttt=findViewById(R.id.rlttttt);
        name_list.add("Hanuman Chalisa");
        name_list.add("Love Sms Messages 2023");
        name_list.add("Pyar Mohabbat Dard Bewfa Shayari Image");
        name_list.add("Latest Status Messages 2023");
        name_list.add("Shayari Status Jokes 2023");
        name_list.add("Sms Messages 2023");
        name_list.add("Diary With Lock : Secret Diary");
        links_list.add("https://play.google.com/store/apps/details?id=adsimdsfttt.com.hanumanchalisa");
        links_list.add("https://play.google.com/store/apps/details?id=com.bradanor.lovesmsmessage");
        links_list.add("https://play.google.com/store/apps/details?id=com.pyarmohabbatshayari");
        links_list.add("https://play.google.com/store/apps/details?id=com.bradanor.lateststatusmessage");
        links_list.add("https://play.google.com/store/apps/details?id=com.hindi.shayari.status.jokes");
        links_list.add("https://play.google.com/store/apps/details?id=com.fantasy.smsmessages");
        links_list.add("https://play.google.com/store/apps/details?id=com.aimt.diaro");
        // Opens the store page whose label is on screen. A failed start, such as no app being able
        // to view the link, is caught and only logged.
        rlttttt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("" +links_list.get(random)));
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        Random rand = new Random();
        // nextInt((6 - 0) + 1) is nextInt(7), giving 0 to 6, and adding min (0) keeps that range,
        // so every entry can be picked. Because this runs on each resume, coming back to the
        // screen may show a different promo.
        random = rand.nextInt((max - min) + 1) + min;
        txt_freedwnl.setText(""+name_list.get(random));
    }
}
