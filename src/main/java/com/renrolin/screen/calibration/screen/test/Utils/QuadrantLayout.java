/*
 * Compound view that inflates the quadrant layout into itself and keeps references to its parts
 * for the analyze screen to drive. The sample text views are held in an array that callers address
 * with 1-based indices.
 */
package com.renrolin.screen.calibration.screen.test.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renrolin.screen.calibration.screen.test.R;

/**
 * One quadrant of the analyze screen: an overlay, a "tap here" indicator and a panel with the
 * times of samples 1 to 3.
 */
public final class QuadrantLayout extends FrameLayout {
    public final View overlay;
    public final View indicator;
    public final View valuesPanel;
    public final TextView[] samples;

    public QuadrantLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_quadrant, this, true);
        overlay = findViewById(R.id.overlay);
        indicator = findViewById(R.id.indicator);
        valuesPanel = findViewById(R.id.valuesPanel);
        // Order matters: samples[0] is sample1, so index n reaches samples[n - 1].
        samples = new TextView[]{findViewById(R.id.sample1), findViewById(R.id.sample2), findViewById(R.id.sample3)};
    }

    public void setSampleTime(int index, String text) {
        // Shows the panel on the first recorded time; nothing in this class hides it again.
        valuesPanel.setVisibility(View.VISIBLE);
        setSampleValue(index, text);
    }

    public void setSampleValue(int index, String text) {
        // index must be 1 to 3, because 0 or 4 throws ArrayIndexOutOfBoundsException. Unlike
        // setSampleTime, this leaves the panel's visibility unchanged.
        samples[index - 1].setText(text);
    }
}
