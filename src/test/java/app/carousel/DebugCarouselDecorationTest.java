/*
 * Robolectric test that draws DebugCarouselDecoration over a laid-out carousel and checks the
 * lines it emits. A Canvas subclass records each drawLine call as a string of its coordinates, its
 * colour in hex and its stroke width, so the result can be compared as text.
 */
package app.carousel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.renrolin.screen.calibration.screen.test.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugCarouselDecorationTest {

    @Test
    public void drawsOneMagentaKeylinePerItemBetweenThePaddings() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView view = new RecyclerView(context, null);
        // Top padding 12 and bottom padding 30 on a height of 400 give the expected vertical span
        // from y 12 to 400 - 30 = 370.
        view.setPadding(0, 12, 0, 30);
        view.setLayoutManager(new CarouselLayoutManager());
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        // Measure and layout give the view the 200 by 400 size the decoration reads; without them
        // it would be 0 by 0.
        view.layout(0, 0, 200, 400);
        DebugCarouselDecoration decoration = new DebugCarouselDecoration();
        // Two items, so exactly two keylines are expected, both at x 0 and therefore identical.
        decoration.items = Arrays.asList(new CarouselItem(), new CarouselItem());
        List<String> lines = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                lines.add(x0 + " " + y0 + " " + x1 + " " + y1 + " "
                        + Integer.toHexString(paint.getColor()) + " " + paint.getStrokeWidth());
            }
        };

        decoration.onDrawOver(canvas, view);

        // The expected stroke width is read from the library dimension resource, so the text
        // follows whatever that resource resolves to.
        String line = "0.0 12.0 0.0 370.0 ffff00ff "
                + context.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        assertEquals(Arrays.asList(line, line), lines);
    }
}
