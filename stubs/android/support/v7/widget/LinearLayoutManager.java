/*
 * Stand-in for the support library's LinearLayoutManager (the v7 recyclerview library is not served
 * here): the vertical layout of the RecyclerView stand-in, keeping its scroll position.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
