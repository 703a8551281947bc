/*
 * Switches a stats screen into search mode: while the search field has focus, the headline, title,
 * tabs and date navigation are hidden and the search field gets the shape_10_white background.
 * When focus leaves, those views are shown again and the background is removed. The mode given at
 * construction picks the fragment class whose binding is changed.
 */
package app.screentime.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.calderio.activity.tracker.R;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final int mode;   // 0=app launches, 1=notifications, else=screen time
    public final Fragment fragment;

    /**
     * mode must match the fragment's class, or the cast in onFocusChange throws
     * ClassCastException.
     */
    public SearchFocusListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0 -> {
                AppLaunchesFragment frag = (AppLaunchesFragment) fragment;
                // Hiding these views gives the search field and the list the room; the same four
                // views return on focus loss.
                if (hasFocus) {
                    frag.getBinding().mostUsedText.setVisibility(View.GONE);
                    frag.getBinding().titleText.setVisibility(View.GONE);
                    frag.getBinding().tabLayout.setVisibility(View.GONE);
                    frag.getBinding().dateChangeLayout.setVisibility(View.GONE);
                    frag.getBinding().searchView.setBackgroundResource(R.drawable.shape_10_white);
                } else {
                    frag.getBinding().mostUsedText.setVisibility(View.VISIBLE);
                    frag.getBinding().titleText.setVisibility(View.VISIBLE);
                    frag.getBinding().tabLayout.setVisibility(View.VISIBLE);
                    frag.getBinding().dateChangeLayout.setVisibility(View.VISIBLE);
                    // Resource 0 clears the background instead of setting a new one.
                    frag.getBinding().searchView.setBackgroundResource(0);
                }
            }
            case 1 -> {
                NotificationsFragment frag = (NotificationsFragment) fragment;
                if (hasFocus) {
                    frag.getBinding().mostUsedText.setVisibility(View.GONE);
                    frag.getBinding().titleText.setVisibility(View.GONE);
                    frag.getBinding().tabLayout.setVisibility(View.GONE);
                    frag.getBinding().dateChangeLayout.setVisibility(View.GONE);
                    frag.getBinding().searchView.setBackgroundResource(R.drawable.shape_10_white);
                } else {
                    frag.getBinding().mostUsedText.setVisibility(View.VISIBLE);
                    frag.getBinding().titleText.setVisibility(View.VISIBLE);
                    frag.getBinding().tabLayout.setVisibility(View.VISIBLE);
                    frag.getBinding().dateChangeLayout.setVisibility(View.VISIBLE);
                    frag.getBinding().searchView.setBackgroundResource(0);
                }
            }
            default -> {
                // The same views.
                ScreenTimeFragment frag = (ScreenTimeFragment) fragment;
                if (hasFocus) {
                    frag.getBinding().mostUsedText.setVisibility(View.GONE);
                    frag.getBinding().tabLayout.setVisibility(View.GONE);
                    frag.getBinding().titleText.setVisibility(View.GONE);
                    frag.getBinding().dateChangeLayout.setVisibility(View.GONE);
                    frag.getBinding().searchView.setBackgroundResource(R.drawable.shape_10_white);
                } else {
                    frag.getBinding().mostUsedText.setVisibility(View.VISIBLE);
                    frag.getBinding().tabLayout.setVisibility(View.VISIBLE);
                    frag.getBinding().titleText.setVisibility(View.VISIBLE);
                    frag.getBinding().dateChangeLayout.setVisibility(View.VISIBLE);
                    frag.getBinding().searchView.setBackgroundResource(0);
                }
            }
        }
    }
}
