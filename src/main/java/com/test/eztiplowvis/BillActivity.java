/*
 * Screen that asks for the bill amount. One button plays a recorded spoken prompt, and the next
 * button forwards the typed text unchanged to TipActivity and then closes this screen. The
 * MediaPlayer is created in onCreate, shared by both click handlers and released in onDestroy.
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

public class BillActivity extends AppCompatActivity {
    private EditText mEditTextBill;
    private ImageButton mBillNextImageButton;
    private Button mBillInstructionButton;
    private MediaPlayer tipbillamountSoundMP;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // MediaPlayer.create returns a prepared player, so the instruction button can call start
        // directly.
        tipbillamountSoundMP = MediaPlayer.create(this,R.raw.tipbillamount);

        mEditTextBill = (EditText)findViewById(R.id.editTextBill);
        mBillNextImageButton = (ImageButton)findViewById(R.id.billNextImageButton);
        mBillInstructionButton = (Button)findViewById(R.id.billInstructionButton);

        mBillInstructionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tipbillamountSoundMP.start();
            }
        });

        mBillNextImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The text is passed on as typed, even when empty. It is first checked as a number
                // only in ResultsActivity.
                String sEditTextBill = mEditTextBill.getText().toString();
                Intent result = new Intent(BillActivity.this, TipActivity.class);
                Bundle extras = new Bundle();
                // TipActivity reads this exact key, "billInputString", so both sides must be
                // renamed together.
                extras.putString("billInputString", sEditTextBill);
                result.putExtras(extras);
                tipbillamountSoundMP.stop();
                startActivity(result);
                // Finishing removes this screen from the back stack, so Back from the tip screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the prompt's player whichever way the screen is left.
        tipbillamountSoundMP.release();
    }
}
