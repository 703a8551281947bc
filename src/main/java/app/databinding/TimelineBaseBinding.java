package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * List screen views: header texts, back button, shimmer and recycler. Constructor argument order differs
 * from field order, so match arguments by name, not by position.
 */
public abstract class TimelineBaseBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final ImageView backButton;

  public final LinearLayout loaderLayout;

  public final TextView subtitle;

  public final TextView title;

  public final ShimmerFrameLayout shimmer;

  public final RecyclerView recycler;

  public TimelineBaseBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer, TextView title, ImageView backButton, TextView subtitle,
      LinearLayout loaderLayout, ShimmerFrameLayout shimmer, RecyclerView recycler) {
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.title = title;
    this.backButton = backButton;
    this.subtitle = subtitle;
    this.loaderLayout = loaderLayout;
    this.shimmer = shimmer;
    this.recycler = recycler;
  }
}
