/*
 * Holds an int array plus constants that index into it, so RecyclerView_spanCount = 2 selects
 * RecyclerView[2].
 */
package android.support.v7.d;

public final class b_2 {
    public static final int[] RecyclerView;
    public static final int RecyclerView_android_orientation;
    public static final int RecyclerView_layoutManager;
    public static final int RecyclerView_reverseLayout;
    public static final int RecyclerView_spanCount;
    public static final int RecyclerView_stackFromEnd;

    static {
        RecyclerView_android_orientation = 0;
        // Reordering these entries changes what every index constant selects.
        RecyclerView = new int[]{16842948, 2130772188, 2130772189, 2130772190, 2130772191};
        RecyclerView_layoutManager = 1;
        RecyclerView_reverseLayout = 3;
        RecyclerView_spanCount = 2;
        RecyclerView_stackFromEnd = 4;
    }

    public b_2() {
    }
}
