/*
 * Abstract holder for a rating prompt's views: five star images, the submit and maybe-later texts,
 * and the ad container. The constructor stores each one once in a final field, using views a
 * subclass has mapped.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RatingBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.TextView maybeLaterButton;
    /**
     * The stars are only view references; this class holds no rating value.
     */
    @NonNull
    public final android.widget.ImageView star1Button;
    @NonNull
    public final android.widget.ImageView star2Button;
    @NonNull
    public final android.widget.ImageView star3Button;
    @NonNull
    public final android.widget.ImageView star4Button;
    @NonNull
    public final android.widget.ImageView star5Button;
    @NonNull
    public final android.widget.TextView submitButton;

    /**
     * Passes the binding component and root to ViewDataBinding with 0 observable fields before
     * storing the views.
     */
    public RatingBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout adContainer, android.widget.TextView maybeLaterButton, android.widget.ImageView star1Button, android.widget.ImageView star2Button, android.widget.ImageView star3Button, android.widget.ImageView star4Button, android.widget.ImageView star5Button, android.widget.TextView submitButton) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.maybeLaterButton = maybeLaterButton;
        this.star1Button = star1Button;
        this.star2Button = star2Button;
        this.star3Button = star3Button;
        this.star4Button = star4Button;
        this.star5Button = star5Button;
        this.submitButton = submitButton;
    }
}
