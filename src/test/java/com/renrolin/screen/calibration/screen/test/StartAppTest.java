/*
 * Finds the launcher activity through the package manager instead of naming it, loads that class
 * by reflection and builds it with the launch intent, so the test follows the manifest. Native
 * graphics mode makes drawing the decor view produce real pixels.
 */
package com.renrolin.screen.calibration.screen.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric is the app's host here. Starts the activity that the manifest's launcher
 * intent names, prints the texts of the home screen and writes a picture of it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherIntentShowsHomeScreen() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass fails with ClassCastException if the manifest names a class that is not an
        // Activity.
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertEquals(MainActivity.class, activity.getClass());

        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("Home screen: " + texts);

        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);
        // The platform action bar is what the support action bar wraps, so it must be non-null.
        assertTrue(activity.getActionBar() != null);
        for (int id : new int[]{R.id.btnCalibration, R.id.btnScreenTest, R.id.btnMultiTouchTest,
                R.id.btnScreenRepair, R.id.btnScreenColorTest}) {
            View button = activity.findViewById(id);
            // isShown needs the button and every ancestor visible; hasOnClickListeners needs a
            // listener attached.
            assertTrue(button.isShown() && button.hasOnClickListeners());
        }

        // Uses the size laid out during setup; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening fails if no target folder
        // exists there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden and empty texts are skipped; the depth-first walk keeps view-tree order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
