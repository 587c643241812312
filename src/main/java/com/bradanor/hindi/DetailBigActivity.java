package com.bradanor.hindi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bradanor.lovesmsmessage.R;

/**
 * Shows the "desc" text of a card in large type.
 */
public class DetailBigActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_big);
        ((TextView) findViewById(R.id.txt_big)).setText(getIntent().getStringExtra("desc"));
    }
}
