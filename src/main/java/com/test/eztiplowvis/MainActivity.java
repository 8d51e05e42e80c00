/*
 * Welcome screen that starts the input sequence. One button plays the spoken welcome, and the
 * other stops it and opens BillActivity. The player is created in onCreate and released in
 * onDestroy, so it lives exactly as long as this screen.
 */
package com.test.eztiplowvis;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    private ImageButton mMainNextImageButton;
    private Button mWelcomeButton;
    private MediaPlayer tipwelcomeSoundMP;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tipwelcomeSoundMP = MediaPlayer.create(this,R.raw.tipwelcome);
        mMainNextImageButton = (ImageButton)findViewById(R.id.mainNextImageButton);
        mWelcomeButton = (Button)findViewById(R.id.welcomeButton);

        mWelcomeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tipwelcomeSoundMP.start();
            }
        });

        mMainNextImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stopping first keeps the welcome from playing on over the bill screen's own
                // prompt.
                tipwelcomeSoundMP.stop();
                Intent result = new Intent(MainActivity.this, BillActivity.class);
                startActivity(result);
                // Finishing removes the welcome from the back stack, so Back on the bill screen
                // does not return here.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the prompt's player whichever way the screen is left.
        tipwelcomeSoundMP.release();
    }
}
