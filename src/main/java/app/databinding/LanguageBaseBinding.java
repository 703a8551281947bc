/*
 * Abstract holder for a language-choice screen's views: a back button, a done text, nine radio
 * buttons, the ad container, the loader and the shimmer layout. A subclass maps the layout, and
 * the constructor stores each view once in a final field, so callers reach the views through
 * fields instead of looking them up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LanguageBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView doneButton;
    @NonNull
    public final android.widget.LinearLayout loaderLayout;
    /**
     * The nine radio buttons are plain independent fields, and this class holds no selection state
     * of its own.
     */
    @NonNull
    public final android.widget.RadioButton rdChineseButton;
    @NonNull
    public final android.widget.RadioButton rdEnglishButton;
    @NonNull
    public final android.widget.RadioButton rdFrenchButton;
    @NonNull
    public final android.widget.RadioButton rdGermanButton;
    @NonNull
    public final android.widget.RadioButton rdHindiButton;
    @NonNull
    public final android.widget.RadioButton rdIndonesianButton;
    @NonNull
    public final android.widget.RadioButton rdItalianButton;
    @NonNull
    public final android.widget.RadioButton rdPortugueseButton;
    @NonNull
    public final android.widget.RadioButton rdSpanishButton;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    /**
     * Takes the binding component first and the root second, then passes both to ViewDataBinding
     * with 0 observable fields. The views follow in field order, so a subclass must pass them in
     * exactly that order.
     */
    public LanguageBaseBinding(Object _bindingComponent, View _root, android.widget.FrameLayout adContainer, android.widget.ImageView backButton, android.widget.TextView doneButton, android.widget.LinearLayout loaderLayout, android.widget.RadioButton rdChineseButton, android.widget.RadioButton rdEnglishButton, android.widget.RadioButton rdFrenchButton, android.widget.RadioButton rdGermanButton, android.widget.RadioButton rdHindiButton, android.widget.RadioButton rdIndonesianButton, android.widget.RadioButton rdItalianButton, android.widget.RadioButton rdPortugueseButton, android.widget.RadioButton rdSpanishButton, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.loaderLayout = loaderLayout;
        this.rdChineseButton = rdChineseButton;
        this.rdEnglishButton = rdEnglishButton;
        this.rdFrenchButton = rdFrenchButton;
        this.rdGermanButton = rdGermanButton;
        this.rdHindiButton = rdHindiButton;
        this.rdIndonesianButton = rdIndonesianButton;
        this.rdItalianButton = rdItalianButton;
        this.rdPortugueseButton = rdPortugueseButton;
        this.rdSpanishButton = rdSpanishButton;
        this.shimmerLayout = shimmerLayout;
    }
}
