/*
 * Stand-in for the constraint-layout library's ConstraintLayout (not served here):
 * a plain container, used by the screens as their loading overlay.
 */
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
