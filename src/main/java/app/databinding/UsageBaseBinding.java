/*
 * Abstract holder for a list screen's views: a title text, a subtitle text, a back button, a
 * RecyclerView, and the ad, loader and shimmer layouts. The constructor sets each one once in a
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class UsageBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.LinearLayout loaderLayout;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    /**
     * Here the title comes before the back button, so a subclass must match this parameter order.
     * ViewDataBinding gets 0 observable fields.
     */
    public UsageBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout adContainer, android.widget.TextView titleText, android.widget.ImageView backButton, android.widget.TextView subtitleText, android.widget.LinearLayout loaderLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, androidx.recyclerview.widget.RecyclerView listView) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.titleText = titleText;
        this.backButton = backButton;
        this.subtitleText = subtitleText;
        this.loaderLayout = loaderLayout;
        this.shimmerLayout = shimmerLayout;
        this.listView = listView;
    }
}
