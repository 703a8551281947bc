/*
 * Stores the dashboard screen's views in final fields so callers can reach them directly. A
 * subclass resolves each view and passes it to the only constructor, which assigns every argument
 * to the field of the same name without checks. Each of the four tab groups, launch,
 * notifications, screen time and settings, pairs a LinearLayout tab with an ImageView icon and a
 * TextView label.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Dashboard views: three frames, four icon and label groups, and a shimmer. loaderLay is the only
 * RelativeLayout among the layouts.
 */
public abstract class DashboardBaseBinding extends ViewDataBinding {
  /**
   * Three FrameLayout fields sit together here. Because they share a type, each must be matched to
   * its view by name when a subclass builds this binding.
   */
  public final FrameLayout adContainer;

  public final FrameLayout mainContainer;

  public final FrameLayout fragmentContainer;

  public final ImageView launchIcon;

  public final LinearLayout launchTab;

  public final TextView launchLabel;

  /**
   * loaderLayout and loaderLay are separate views with near-identical names. Passing one for the
   * other fails to compile, since their types differ.
   */
  public final LinearLayout loaderLayout;

  public final RelativeLayout loaderLay;

  public final ImageView notificationsIcon;

  public final LinearLayout notificationsTab;

  public final TextView notificationsLabel;

  public final ImageView screenTimeIcon;

  public final LinearLayout screenTimeTab;

  public final TextView screenTimeLabel;

  public final ImageView settingsIcon;

  public final LinearLayout settingsTab;

  public final TextView settingsLabel;

  public final ShimmerFrameLayout shimmer;

  /**
   * Arguments follow field order, with each icon placed before its tab and label. Two same-typed
   * views passed in swapped order would still compile.
   */
  public DashboardBaseBinding(Object _bindingComponent, View _root,
      FrameLayout adContainer, FrameLayout mainContainer, FrameLayout fragmentContainer, ImageView launchIcon,
      LinearLayout launchTab, TextView launchLabel, LinearLayout loaderLayout, RelativeLayout loaderLay, ImageView notificationsIcon,
      LinearLayout notificationsTab, TextView notificationsLabel, ImageView screenTimeIcon, LinearLayout screenTimeTab, TextView screenTimeLabel,
      ImageView settingsIcon, LinearLayout settingsTab, TextView settingsLabel, ShimmerFrameLayout shimmer) {
    // Zero observed fields: no field here notifies the binding, so views change only through
    // direct calls on these references.
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.mainContainer = mainContainer;
    this.fragmentContainer = fragmentContainer;
    this.launchIcon = launchIcon;
    this.launchTab = launchTab;
    this.launchLabel = launchLabel;
    this.loaderLayout = loaderLayout;
    this.loaderLay = loaderLay;
    this.notificationsIcon = notificationsIcon;
    this.notificationsTab = notificationsTab;
    this.notificationsLabel = notificationsLabel;
    this.screenTimeIcon = screenTimeIcon;
    this.screenTimeTab = screenTimeTab;
    this.screenTimeLabel = screenTimeLabel;
    this.settingsIcon = settingsIcon;
    this.settingsTab = settingsTab;
    this.settingsLabel = settingsLabel;
    this.shimmer = shimmer;
  }
}
