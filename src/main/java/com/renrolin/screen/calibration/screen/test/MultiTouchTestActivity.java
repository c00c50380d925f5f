/*
 * Full-screen view that tracks every pointer by its id and redraws on each touch event.
 * onTouchEvent keeps the pointers map in step with the fingers that are down and calls invalidate.
 * onDraw paints a circle at each stored position and a count of the map's entries at the top
 * centre. The map is the only state the two methods share.
 */
package com.renrolin.screen.calibration.screen.test;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/**
 * Full-screen multi-touch test: a circle marks each finger on the screen and the number of
 * fingers down is shown. Back closes it (the platform default).
 */
public class MultiTouchTestActivity extends AppCompatActivity {

    public TouchView touchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        touchView = new TouchView(this);
        // Set before setContentView so the view covers the whole screen without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(touchView);
    }

    public static final class TouchView extends View {
        // Pointer id to its last position.
        public final HashMap<Integer, PointF> pointers = new HashMap<>();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public TouchView(Context c) {
            super(c);
            paint.setTextSize(60);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Used only by ACTION_POINTER_UP, where it names the finger that is leaving; the other
            // actions walk all pointers instead.
            int index = event.getActionIndex();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Every pointer in the event is refreshed, so a move of one finger also
                    // re-stores the others at their current positions. A put replaces any earlier
                    // entry for the same id, so a finger is never counted twice.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        pointers.put(event.getPointerId(i), new PointF(event.getX(i), event.getY(i)));
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Only the lifted finger is removed; the others keep their last positions
                    // until the next move.
                    pointers.remove(event.getPointerId(index));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting the last finger, or a cancel, empties the map so no stale circle
                    // survives the gesture.
                    pointers.clear();
                    break;
            }
            invalidate();
            // Returning true claims the gesture at ACTION_DOWN, which the view needs in order to
            // receive the later move and up events.
            return true;
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawColor(Color.WHITE);
            paint.setColor(getResources().getColor(R.color.colorPrimary));
            for (PointF p : pointers.values()) {
                // The radius is a fixed 80 pixels and is not scaled for screen density.
                canvas.drawCircle(p.x, p.y, 80, paint);
            }
            paint.setColor(Color.BLACK);
            // y 120 is the text baseline for the size-60 text, and the CENTER alignment set in the
            // constructor centres the count on half the width.
            canvas.drawText("Fingers: " + pointers.size(), getWidth() / 2f, 120, paint);
        }
    }
}
