// Stand-in for AndroidX AppCompat's ActionBar: acts on the window's platform action bar.
package androidx.appcompat.app;

public final class ActionBar {
    /**
     * Null without a window bar; each call then throws.
     */
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean on) {
        bar.setDisplayHomeAsUpEnabled(on);
    }

    public void setDisplayShowTitleEnabled(boolean on) {
        bar.setDisplayShowTitleEnabled(on);
    }

    public void setDisplayShowHomeEnabled(boolean on) {
        bar.setDisplayShowHomeEnabled(on);
    }
}
