// Stand-in for Material Components' CarouselLayoutManager: a LayoutManager.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
}
