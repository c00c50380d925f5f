// Stand-in for Play Core's in-app update component (shortened name): g provides the update manager.
package androidx.appcompat.widget;

import androidx.emoji2.text.p_2;

import k4.c_2;

public final class k4_2 {
    public final c_2 g;

    public k4_2(p_2 holder) {
        g = new c_2(holder.context);
    }
}
