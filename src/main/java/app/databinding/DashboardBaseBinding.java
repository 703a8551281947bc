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
 * Dashboard views: three frames, four icon and label groups, and a shimmer. row3 is the only
 * RelativeLayout among the rows.
 */
public abstract class DashboardBaseBinding extends ViewDataBinding {
  public final FrameLayout leftFrame;

  public final FrameLayout centerFrame;

  public final FrameLayout rightFrame;

  public final ImageView icon1;

  public final LinearLayout row1;

  public final TextView label1;

  public final LinearLayout row2;

  public final RelativeLayout row3;

  public final ImageView icon2;

  public final LinearLayout row4;

  public final TextView label2;

  public final ImageView icon3;

  public final LinearLayout row5;

  public final TextView label3;

  public final ImageView icon4;

  public final LinearLayout row6;

  public final TextView label4;

  public final ShimmerFrameLayout shimmer;

  /**
   * Arguments follow field order, with each icon placed before its row and label. Two same-typed
   * views passed in swapped order would still compile.
   */
  public DashboardBaseBinding(Object _bindingComponent, View _root,
      FrameLayout leftFrame, FrameLayout centerFrame, FrameLayout rightFrame, ImageView icon1,
      LinearLayout row1, TextView label1, LinearLayout row2, RelativeLayout row3, ImageView icon2,
      LinearLayout row4, TextView label2, ImageView icon3, LinearLayout row5, TextView label3,
      ImageView icon4, LinearLayout row6, TextView label4, ShimmerFrameLayout shimmer) {
    super(_bindingComponent, _root, 0);
    this.leftFrame = leftFrame;
    this.centerFrame = centerFrame;
    this.rightFrame = rightFrame;
    this.icon1 = icon1;
    this.row1 = row1;
    this.label1 = label1;
    this.row2 = row2;
    this.row3 = row3;
    this.icon2 = icon2;
    this.row4 = row4;
    this.label2 = label2;
    this.icon3 = icon3;
    this.row5 = row5;
    this.label3 = label3;
    this.icon4 = icon4;
    this.row6 = row6;
    this.label4 = label4;
    this.shimmer = shimmer;
  }
}
