/*
 * Final screen whose only button restarts the flow at MainActivity and closes itself, so the
 * sequence can begin again with a new bill.
 */
package com.test.eztiplowvis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class RateActivity extends AppCompatActivity {
    private Button mResetRateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);

        mResetRateButton = (Button) findViewById(R.id.resetRateButton);

        mResetRateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent result = new Intent(RateActivity.this, MainActivity.class);
                startActivity(result);
                // Finishing keeps Back on the welcome screen from returning to this rating page.
                finish();
            }
        });

    }
}
