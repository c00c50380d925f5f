/*
 * Shows a full-screen grid touch test of 12 columns by 16 rows, 192 cells, built in code instead
 * of from a layout. Window flags hide the status bar, and sticky immersive mode hides the
 * navigation bar. Back stops the grid's timer before finishing.
 */
package com.renrolin.screen.calibration.screen.test;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.screentest.GridTestView;

public class TouchTestActivity extends AppCompatActivity {

    public GridTestView gridView;

    @Override
    public void onBackPressed() {
            gridView.stopTimer();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gridView = new GridTestView(this);
        gridView.setNumColumns(12);
        gridView.setNumRows(16);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(gridView);
    }
}
