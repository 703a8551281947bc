/*
 * A LinearLayout base that makes each subclass report the width and height of its content, apart
 * from the view's own size.
 */
package app.util;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A tab's view that knows the size of its content, as AppHelper.boundsOf reads it.
 */
public abstract class ContentSizedTabView extends LinearLayout {
    public ContentSizedTabView(Context context) {
        super(context);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();
}
