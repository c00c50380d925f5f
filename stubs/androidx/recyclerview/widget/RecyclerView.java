// Stand-in for AndroidX RecyclerView: a FrameLayout with a LayoutManager that knows its size.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.attach(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutManager != null) {
            layoutManager.attach(this);
        }
    }

    /** Lays out a RecyclerView: o is its height, E() and B() its top and bottom padding. */
    public abstract static class LayoutManager {
        private RecyclerView view;
        public int o;

        void attach(RecyclerView view) {
            this.view = view;
            o = view.getHeight();
        }

        public int E() {
            return view.getPaddingTop();
        }

        public int B() {
            return view.getPaddingBottom();
        }
    }
}
