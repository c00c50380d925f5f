// Stand-in for Material Components' CarouselLayoutManager: a LayoutManager (E(), o, B() come from it).
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
}
