/*
 * Base for a screen with a sync button, an ad frame, a Lottie animation and a shimmer, each kept
 * in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LottieShimmerBinding extends ViewDataBinding {
  public final Button syncButton;

  public final FrameLayout adContainer;

  public final LottieAnimationView animation;

  public final ShimmerFrameLayout shimmer;

  /**
   * Unlike the other bases, the root comes first and the binding component last; both still reach
   * ViewDataBinding in its usual order.
   */
  public LottieShimmerBinding(View _root, Button syncButton, FrameLayout adContainer,
      LottieAnimationView animation, ShimmerFrameLayout shimmer, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.syncButton = syncButton;
    this.adContainer = adContainer;
    this.animation = animation;
    this.shimmer = shimmer;
  }
}
