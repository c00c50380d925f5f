// Stand-in for Play Core's in-app update component store (shortened name): the shared component.
package j4;

import androidx.appcompat.widget.k4_2;

public final class b_2 {
    public static k4_2 a;
}
