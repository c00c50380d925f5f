// Stand-in for AndroidX RecyclerView: a FrameLayout with a LayoutManager that knows its size, and
// the ItemDecoration type.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout; AndroidX's extends ViewGroup.
 */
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
        // A null manager throws here, while RecyclerView accepts null to detach the current one.
        layoutManager.attach(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutManager != null) {
            layoutManager.attach(this);
        }
    }

    /** Draws over a RecyclerView's items. */
    public abstract static class ItemDecoration {
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }
    }

    /** Lays out a RecyclerView: knows its height and its top and bottom padding. */
    public abstract static class LayoutManager {
        private RecyclerView view;
        private int height;

        void attach(RecyclerView view) {
            this.view = view;
            height = view.getHeight();
        }

        public int getHeight() {
            return height;
        }

        public int getPaddingTop() {
            return view.getPaddingTop();
        }

        public int getPaddingBottom() {
            return view.getPaddingBottom();
        }
    }
}
