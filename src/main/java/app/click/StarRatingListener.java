package app.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.RatingBaseBinding;
import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.activity.HomeActivity;

/**
 * One listener per star. Types 0 to 3 are stars one to four, and any other type is star five. Each
 * fills the stars up to the one pressed.
 */
public final class StarRatingListener implements View.OnClickListener {

    static void onPreExecute(HomeActivity defaultActivity, RatingBaseBinding binding) {
        int flag = HomeActivity.FLAG;
        Intrinsics.checkNotNullParameter(defaultActivity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // Clearing first removes stars left over from an earlier, higher pick.
        HomeActivity.resetRatingStars(binding);

        // Stars one to four all store 1. Only star five stores 2, which RateDialogListener reads
        // to request a review.
        defaultActivity.selectedRating = 1;
        binding.star1Button.setImageResource(R.drawable.rate_fill);
    }

    static void onPostExecute(HomeActivity defaultActivity, RatingBaseBinding binding) {
        int flag = HomeActivity.FLAG;
        Intrinsics.checkNotNullParameter(defaultActivity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        HomeActivity.resetRatingStars(binding);

        defaultActivity.selectedRating = 1;
        binding.star1Button.setImageResource(R.drawable.rate_fill);
        binding.star2Button.setImageResource(R.drawable.rate_fill);
    }

    static void onUpdateProgress(HomeActivity defaultActivity, RatingBaseBinding binding) {
        int flag = HomeActivity.FLAG;
        Intrinsics.checkNotNullParameter(defaultActivity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        HomeActivity.resetRatingStars(binding);

        defaultActivity.selectedRating = 1;
        binding.star1Button.setImageResource(R.drawable.rate_fill);
        binding.star2Button.setImageResource(R.drawable.rate_fill);
        binding.star3Button.setImageResource(R.drawable.rate_fill);
    }

    static void onFinish(HomeActivity defaultActivity, RatingBaseBinding binding) {
        int flag = HomeActivity.FLAG;
        Intrinsics.checkNotNullParameter(defaultActivity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        HomeActivity.resetRatingStars(binding);

        defaultActivity.selectedRating = 1;
        binding.star1Button.setImageResource(R.drawable.rate_fill);
        binding.star2Button.setImageResource(R.drawable.rate_fill);
        binding.star3Button.setImageResource(R.drawable.rate_fill);
        binding.star4Button.setImageResource(R.drawable.rate_fill);
    }

    static void onStateNotSaved(HomeActivity defaultActivity, RatingBaseBinding binding) {
        int flag = HomeActivity.FLAG;
        Intrinsics.checkNotNullParameter(defaultActivity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        HomeActivity.resetRatingStars(binding);

        defaultActivity.selectedRating = 2;
        binding.star1Button.setImageResource(R.drawable.rate_fill);
        binding.star2Button.setImageResource(R.drawable.rate_fill);
        binding.star3Button.setImageResource(R.drawable.rate_fill);
        binding.star4Button.setImageResource(R.drawable.rate_fill);
        binding.star5Button.setImageResource(R.drawable.rate_fill);
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                onPreExecute(activity, binding);
                break;
            case 1:
                onPostExecute(activity, binding);
                break;
            case 2:
                onUpdateProgress(activity, binding);
                break;
            case 3:
                onFinish(activity, binding);
                break;
            default:
                onStateNotSaved(activity, binding);
                break;
        }
    }

    public final int type;
    public final HomeActivity activity;
    public final RatingBaseBinding binding;

    public StarRatingListener(HomeActivity activity, RatingBaseBinding binding, int type) {
        this.type = type;
        this.activity = activity;
        this.binding = binding;
    }
}
