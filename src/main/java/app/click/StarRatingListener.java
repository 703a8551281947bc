/*
 * Updates the five-star picker in the rating bottom sheet when a star is tapped, with the type int
 * choosing the star, from 0 for the first up to 4 or more for the fifth. Each handler clears all
 * stars through HomeActivity.resetRatingStars, fills stars from the first up to the tapped one,
 * and stores a rating code on the activity. The code is 1 for one to four stars and 2 for five,
 * and RateDialogListener's submit button reads it to choose between closing the sheet and starting
 * the review flow.
 */
package app.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.RatingBaseBinding;
import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.activity.HomeActivity;

public final class StarRatingListener implements View.OnClickListener {

    static void rateOneStar(HomeActivity activity, RatingBaseBinding binding) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // Clearing first lets a lower choice replace a higher one: going from four stars to one
        // leaves only the first star filled.
        HomeActivity.resetRatingStars(binding);

        // One to four stars all store 1, which submit treats as a plain close.
        activity.selectedRating = 1;
        binding.star1Button.setImageResource(R.drawable.rate_fill);
    }

    static void rateTwoStars(HomeActivity activity, RatingBaseBinding binding) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        HomeActivity.resetRatingStars(binding);

        activity.selectedRating = 1;
        binding.star1Button.setImageResource(R.drawable.rate_fill);
        binding.star2Button.setImageResource(R.drawable.rate_fill);
    }

    static void rateThreeStars(HomeActivity activity, RatingBaseBinding binding) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        HomeActivity.resetRatingStars(binding);

        activity.selectedRating = 1;
        binding.star1Button.setImageResource(R.drawable.rate_fill);
        binding.star2Button.setImageResource(R.drawable.rate_fill);
        binding.star3Button.setImageResource(R.drawable.rate_fill);
    }

    static void rateFourStars(HomeActivity activity, RatingBaseBinding binding) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        HomeActivity.resetRatingStars(binding);

        activity.selectedRating = 1;
        binding.star1Button.setImageResource(R.drawable.rate_fill);
        binding.star2Button.setImageResource(R.drawable.rate_fill);
        binding.star3Button.setImageResource(R.drawable.rate_fill);
        binding.star4Button.setImageResource(R.drawable.rate_fill);
    }

    static void rateFiveStars(HomeActivity activity, RatingBaseBinding binding) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        HomeActivity.resetRatingStars(binding);

        // Only five stars store 2, the value that makes submit request the in-app review.
        activity.selectedRating = 2;
        binding.star1Button.setImageResource(R.drawable.rate_fill);
        binding.star2Button.setImageResource(R.drawable.rate_fill);
        binding.star3Button.setImageResource(R.drawable.rate_fill);
        binding.star4Button.setImageResource(R.drawable.rate_fill);
        binding.star5Button.setImageResource(R.drawable.rate_fill);
    }

    @Override
    public final void onClick(View view) {
        // Every type above 3 falls through to five stars, so 4 or any larger value fills all five.
        switch (type) {
            case 0:
                rateOneStar(activity, binding);
                break;
            case 1:
                rateTwoStars(activity, binding);
                break;
            case 2:
                rateThreeStars(activity, binding);
                break;
            case 3:
                rateFourStars(activity, binding);
                break;
            default:
                rateFiveStars(activity, binding);
                break;
        }
    }

    public final int type;
    public final HomeActivity activity;
    public final RatingBaseBinding binding;

    /**
     * The same binding and activity are shared by all five star listeners, and the last star
     * tapped decides the stored rating.
     */
    public StarRatingListener(HomeActivity activity, RatingBaseBinding binding, int type) {
        this.type = type;
        this.activity = activity;
        this.binding = binding;
    }
}
