/*
 * Handles the result of a Play review request. On success it launches the in-app review flow on
 * HomeActivity with the returned ReviewInfo and attaches a HomeTaskCompleteListener to that flow.
 * On failure it only logs.
 */
package app.click

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.calderio.activity.tracker.activity.HomeActivity

class ReviewCompleteListener(
    private val reviewManager: ReviewManager,
    private val activity: HomeActivity
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            // The result is cast to ReviewInfo, so this listener only fits a task that yields one.
            val result: Any = task.result!!
            val flowTask = reviewManager.launchReviewFlow(activity, result as ReviewInfo)
            flowTask.addOnCompleteListener(HomeTaskCompleteListener())
        } else {
            Log.d(activity.tag, "showRateApp: error")
        }
    }
}
