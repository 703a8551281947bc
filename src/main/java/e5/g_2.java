package e5;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A tab's view that knows the size of its content (AppHelper.boundsOf). No job reaches it; only
 * the members AppHelper reads.
 */
public abstract class g_2 extends LinearLayout {
    public g_2(Context context) {
        super(context);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();
}
