/*
 * Screen offering the premium purchase, with a status line for the result. A buy tap asks
 * BillingService to buy PRODUCT_ID. On success PremiumUtils stores the premium flag, which from
 * then on makes canShowAds false, and the status reads done; otherwise it reads failed. Declining
 * opens ExitScreen and finishes this screen, so back does not return here.
 */
package com.renrolin.screen.calibration.screen.test.AdsIntegration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrolin.screen.calibration.screen.test.R;

import billing.BillingService;
import y3.PremiumUtils;

/**
 * Offers premium (no ads). Premium is recorded only when the billing service answers paid.
 */
public class PurchaseActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String PRODUCT_ID = "premium_no_ads";

    public TextView status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        status = findViewById(R.id.purchaseStatus);
        findViewById(R.id.btnBuy).setOnClickListener(this);
        findViewById(R.id.btnNoThanks).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBuy:
                // On failure nothing is stored, so the buy button can simply be tapped again.
                if (BillingService.purchase(PRODUCT_ID)) {
                    PremiumUtils.setPremium(this);
                    status.setText(R.string.purchase_done);
                } else {
                    status.setText(R.string.purchase_failed);
                }
                break;
            case R.id.btnNoThanks:
                startActivity(new Intent(this, ExitScreen.class));
                finish();
                break;
        }
    }
}
