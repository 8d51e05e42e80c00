/*
 * Asks for the tip percentage and relays it, with the bill text received from BillActivity, to
 * PayerActivity. Its MediaPlayer is created in onCreate, shared by the two click handlers and
 * released in onDestroy.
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

public class TipActivity extends AppCompatActivity {
    private EditText mEditTextTip;
    private ImageButton mTipNextImageButton;
    private Button mTipInstructionButton;
    private MediaPlayer tippercentSoundMP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);
        tippercentSoundMP = MediaPlayer.create(this,R.raw.tippercent);
        mEditTextTip = (EditText)findViewById(R.id.editTextTip);
        mTipNextImageButton = (ImageButton)findViewById(R.id.tipNextImageButton);
        mTipInstructionButton = (Button)findViewById(R.id.tipInstructionButton);

        mTipInstructionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tippercentSoundMP.start();
            }
        });

        mTipNextImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The percentage is taken as typed, for example "15". ResultsActivity later
                // divides it by 100, so 15 on a 40.00 bill gives a tip of 6.00.
                String sEditTextTip = mEditTextTip.getText().toString();
                Bundle b = getIntent().getExtras();
                // This is the key BillActivity writes. The bill is not checked here, only passed
                // along.
                String sEditTextBill = b.getString("billInputString");

                Intent result = new Intent(TipActivity.this, PayerActivity.class);
                Bundle extras = new Bundle();
                // PayerActivity reads these shorter key names, so any rename must be made in both
                // places together.
                extras.putString("billInput", sEditTextBill);
                extras.putString("tipInput", sEditTextTip);
                result.putExtras(extras);
                tippercentSoundMP.stop();
                startActivity(result);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the prompt's player whichever way the screen is left.
        tippercentSoundMP.release();
    }
}
