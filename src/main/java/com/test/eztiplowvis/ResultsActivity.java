package com.test.eztiplowvis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the tip and total, plus per-payer shares, from the three strings PayerActivity sends.
 */
public class ResultsActivity extends AppCompatActivity {
    private ImageButton mResultNextImageButton;
    private TextView mBillResult;
    private TextView mTipResult;
    private TextView mTotalResult;
    private TextView mTipAmount;
    private TextView mTotalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        mTipAmount = (TextView)findViewById(R.id.tipAmount);
        mTotalAmount = (TextView)findViewById(R.id.totalAmount);
        mBillResult = (TextView)findViewById(R.id.billResultText);
        mTipResult = (TextView)findViewById(R.id.tipResultText);
        mTotalResult = (TextView)findViewById(R.id.totalResultText);

        mResultNextImageButton = (ImageButton)findViewById(R.id.resultNextImageButton);

        Bundle b = getIntent().getExtras();
        String sBillInput = b.getString("billInputString");
        String sTipInput = b.getString("tipInputString");
        String sPayerInput = b.getString("payerInputString");
        double dPayerInput;

        // Bill and tip are required. If either is empty, every field shows "Missing input" and
        // nothing is parsed.
        if (sBillInput.equals("")||sTipInput.equals("")){
            mTipAmount.setText("Missing input");
            mTotalAmount.setText("Missing input");
            mBillResult.setText("Missing input");
            mTipResult.setText("Missing input");
            mTotalResult.setText("Missing input");
        } else {
            // A blank payer field means one payer.
            if (sPayerInput.equals("")) {
                dPayerInput = 1;
            } else {
                // A non-numeric entry throws NumberFormatException here, and the same holds for
                // bill and tip below.
                dPayerInput = Double.parseDouble(sPayerInput);
            }
            // Round the payer count to the nearest whole number
            final double dPoint5 = .5;
            // Adding 0.5 then truncating rounds halves up: 2.4 gives 2 and 2.5 gives 3. Only the
            // label choice below uses this count. The shares divide by the value as entered.
            double dNumberOfPayers = dPoint5 + dPayerInput;
            int numberOfPayers = (int)dNumberOfPayers;

            double dBillInput = Double.parseDouble(sBillInput);
            double dTipInput = Double.parseDouble(sTipInput);

            // Tip is a percentage of the bill. 15 on 40.00 gives a 6.00 tip and a 46.00 total, and
            // with 2 payers each pays 23.00.
            double dTipAmount = (dTipInput / 100.00) * dBillInput;
            // Two decimals, formatted in the device's default locale.
            String sTipAmount = String.format("%.2f", dTipAmount);
            double dTotalAmount = dBillInput + dTipAmount;
            String sTotalAmount = String.format("%.2f", dTotalAmount);
            String sBillResult = String.format("%.2f", dBillInput / dPayerInput);
            String sTipResult = String.format("%.2f", dTipAmount / dPayerInput);
            String sTotalResult = String.format("%.2f", dTotalAmount / dPayerInput);

            // When the rounded count is 1, the top two fields show headings instead of the overall
            // tip and total.
            if (numberOfPayers == 1) {
                mTipAmount.setText("Single Payer");
                mTotalAmount.setText("Amount List");
                mBillResult.setText("Bill Amount: " + sBillResult);
                mTipResult.setText("Tip Amount: " + sTipResult);
                mTotalResult.setText("Total Amount: " + sTotalResult);

            } else {
                mTipAmount.setText("Tip amount: " + sTipAmount);
                mTotalAmount.setText("Total amount: " + sTotalAmount);
                mBillResult.setText("Bill per payer: " + sBillResult);
                mTipResult.setText("Tip per payer: " + sTipResult);
                mTotalResult.setText("Total per payer: " + sTotalResult);
            }
        }
        mResultNextImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent result = new Intent(ResultsActivity.this, RateActivity.class);
                startActivity(result);
                finish();
            }
        });
    }
}
