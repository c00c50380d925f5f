// Stand-in for RecyclerView's ItemDecoration (shortened name): b() draws over a RecyclerView.
package i1;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class n0_2 {
    public void b(Canvas c, RecyclerView parent) {
    }
}
