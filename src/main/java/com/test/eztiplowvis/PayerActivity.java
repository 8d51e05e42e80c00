/*
 * Last input screen. It asks how many people share the bill, takes the bill and tip texts carried
 * in from TipActivity, and sends all three to ResultsActivity under new keys. The MediaPlayer is
 * made in onCreate, played by the instruction button, stopped on the way out and released in
 * onDestroy.
 */
package com.test.eztiplowvis;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class PayerActivity extends AppCompatActivity {
    private EditText mEditTextPayer;
    private ImageButton mPayerNextImageButton;
    private Button mPayerInstructionButton;
    private MediaPlayer tippayersSoundMP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payer);
        tippayersSoundMP = MediaPlayer.create(this,R.raw.tippayers);
        mEditTextPayer = (EditText)findViewById(R.id.editTextPayer);
        mPayerNextImageButton = (ImageButton)findViewById(R.id.payerNextImageButton);
        mPayerInstructionButton = (Button)findViewById(R.id.payerInstructionButton);

        mPayerInstructionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tippayersSoundMP.start();
            }
        });

        mPayerNextImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The count is sent as raw text. An empty field is allowed, and ResultsActivity
                // treats it as one payer.
                String sEditTextPayer = mEditTextPayer.getText().toString();
                Bundle b = getIntent().getExtras();
                // "billInput" and "tipInput" are the keys TipActivity writes, not the "...String"
                // names used between the other screens.
                String sEditTextBill = b.getString("billInput");
                String tipInput = b.getString("tipInput");

                Intent result = new Intent(PayerActivity.this, ResultsActivity.class);
                Bundle extras = new Bundle();
                // ResultsActivity reads all three values under these "...String" keys. A key
                // renamed on only one side makes Bundle.getString return null there.
                extras.putString("payerInputString",sEditTextPayer);
                extras.putString("tipInputString",tipInput);
                extras.putString("billInputString",sEditTextBill);
                result.putExtras(extras);
                tippayersSoundMP.stop();
                startActivity(result);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the prompt's player whichever way the screen is left.
        tippayersSoundMP.release();
    }
}
