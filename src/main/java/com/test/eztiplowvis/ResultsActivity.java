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

        // Bill and tip are required. If either is empty or not a number, or the payer field holds
        // text that is not a number, every field shows "Missing input" and nothing is parsed.
        if (!isNumber(sBillInput)||!isNumber(sTipInput)||!(sPayerInput.equals("")||isNumber(sPayerInput))){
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
                dPayerInput = Double.parseDouble(sPayerInput);
            }
            // Round the payer count to the nearest whole number, and count fewer than one as one.
            // Adding 0.5 then truncating rounds halves up: 2.4 gives 2 and 2.5 gives 3. The label
            // choice and the shares below both use this count.
            int numberOfPayers = Math.max(1, (int)(dPayerInput + .5));

            double dBillInput = Double.parseDouble(sBillInput);
            double dTipInput = Double.parseDouble(sTipInput);

            // Tip is a percentage of the bill. 15 on 40.00 gives a 6.00 tip and a 46.00 total, and
            // with 2 payers each pays 23.00.
            double dTipAmount = (dTipInput / 100.00) * dBillInput;
            // Two decimals, formatted in the device's default locale.
            String sTipAmount = String.format("%.2f", dTipAmount);
            double dTotalAmount = dBillInput + dTipAmount;
            String sTotalAmount = String.format("%.2f", dTotalAmount);
            String sBillResult = String.format("%.2f", dBillInput / numberOfPayers);
            String sTipResult = String.format("%.2f", dTipAmount / numberOfPayers);
            String sTotalResult = String.format("%.2f", dTotalAmount / numberOfPayers);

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

    // True when the text parses as a number. An empty field does not.
    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
