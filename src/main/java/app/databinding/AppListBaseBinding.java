/*
 * Abstract holder for the views of an app-list screen. A subclass maps the inflated layout and
 * passes five views to the constructor, which stores each one in a final field for callers to use
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AppListBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.LinearLayout loaderLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appsList;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    /**
     * The binding component comes last in this constructor, unlike the other base bindings. super
     * still receives it first, along with 0 observable fields to track.
     */
    public AppListBaseBinding(View _root, android.widget.FrameLayout adContainer, android.widget.ImageView backButton, android.widget.LinearLayout loaderLayout, androidx.recyclerview.widget.RecyclerView appsList, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.loaderLayout = loaderLayout;
        this.appsList = appsList;
        this.shimmerLayout = shimmerLayout;
    }
}
