/*
 * RecyclerView overlay that draws one vertical line at x = 0 for each entry in items. Each line
 * runs from the layout manager's top padding to its height minus its bottom padding. The colour is
 * blended from magenta and blue, and the stroke width is reread from the carousel debug keyline
 * dimension on every draw. items starts as an empty unmodifiable list, so nothing is drawn until
 * another list is assigned.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.renrolin.screen.calibration.screen.test.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DebugCarouselDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint;
    public List<CarouselItem> items = Collections.unmodifiableList(new ArrayList<>());

    public DebugCarouselDecoration() {
        paint = new Paint();
        paint.setStrokeWidth(5f);
        paint.setColor(Color.MAGENTA);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));

        for (CarouselItem item : items) {
            // Blend factor between magenta and blue; always zero here.
            float fraction = 0F;
            // With fraction 0, each channel equals the magenta channel; for example, red = 255 × 1
            // + 0 × 0 = 255.
            int maskedAlpha =
                    (int) (Color.alpha(Color.MAGENTA) * (1F - fraction) + Color.alpha(Color.BLUE) * fraction);
            int maskedRed =
                    (int) (Color.red(Color.MAGENTA) * (1F - fraction) + Color.red(Color.BLUE) * fraction);
            int maskedGreen =
                    (int) (Color.green(Color.MAGENTA) * (1F - fraction) + Color.green(Color.BLUE) * fraction);
            int maskedBlue =
                    (int) (Color.blue(Color.MAGENTA) * (1F - fraction) + Color.blue(Color.BLUE) * fraction);

            paint.setColor(Color.argb(maskedAlpha, maskedRed, maskedGreen, maskedBlue));

            // The layout manager must be a CarouselLayoutManager, or the cast throws
            // ClassCastException. Every item draws the same line at x = 0, so the lines overlap.
            c.drawLine(0F,
                    ((CarouselLayoutManager) parent.getLayoutManager()).getPaddingTop(),
                    0F,
                    ((CarouselLayoutManager) parent.getLayoutManager()).getHeight()
                            - ((CarouselLayoutManager) parent.getLayoutManager()).getPaddingBottom(),
                    paint);
        }
    }
}
