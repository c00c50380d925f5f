/*
 * Shows a full-area color for a display test. showColor paints red, green, blue or black for
 * indices 0 to 3 and sets a countdown label from 4 down to 1. onCreate shows index 0 and then
 * attaches a click listener to the color area. Back and the up button both close the screen with
 * finish.
 */
package com.renrolin.screen.calibration.screen.test;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import f.NextColorClickListener;

public class ScreenColorTestActivity extends AppCompatActivity {

    public RelativeLayout colorView;

    public TextView countText;
    /**
     * Starts at 0, so the screen opens red with the label 4.
     */
    public int colorIndex = 0;

    /**
     * An index outside 0 to 3 leaves both the color and the label unchanged.
     */
    public final void showColor(int index) {
        if (index == 0) {
            colorView.setBackgroundColor(Color.parseColor("#FF0000"));
            countText.setText("4");

        } else if (index == 1) {
            colorView.setBackgroundColor(Color.parseColor("#00FF00"));
            countText.setText("3");

        } else if (index == 2) {
            colorView.setBackgroundColor(Color.parseColor("#0000FF"));
            countText.setText("2");

        } else if (index == 3) {
            colorView.setBackgroundColor(Color.parseColor("#000000"));
            countText.setText("1");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_test);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        colorView = findViewById(R.id.relColor);

        countText = findViewById(R.id.displayCount);

        showColor(colorIndex);

        // The listener receives this activity and the value 3; how it advances the color is
        // decided inside NextColorClickListener.
        colorView.setOnClickListener(new NextColorClickListener(this, 3));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // super is not called; finish alone closes the screen.
        finish();
    }
}
