package app.click;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.calderio.activity.tracker.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion listener that only requires a non-null task and takes no action on the result.
 */
public final class HomeTaskCompleteListener implements OnCompleteListener<Void> {


    public HomeTaskCompleteListener() {

    }

    @Override
    public void onComplete(Task<Void> task) {

      int RC = HomeActivity.REQUEST_NONE;
        Intrinsics.checkNotNullParameter(task, "task1");
    }
}
