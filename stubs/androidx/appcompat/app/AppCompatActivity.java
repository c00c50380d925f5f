// Stand-in for AndroidX AppCompat's AppCompatActivity: the support action bar is the platform one.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        // Never null here, unlike AppCompat, which returns null without an action bar.
        return new ActionBar(getActionBar());
    }

    /** The up (home) item lands here; without an override nothing happens. */
    public boolean onSupportNavigateUp() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return item.getItemId() == android.R.id.home ? onSupportNavigateUp() : super.onOptionsItemSelected(item);
    }
}
