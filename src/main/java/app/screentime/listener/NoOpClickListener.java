/*
 * Click listener whose onClick ignores every click, leaving the view inert.
 */
package app.screentime.listener;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
