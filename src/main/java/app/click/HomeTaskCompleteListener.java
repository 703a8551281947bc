package app.click;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.calderio.activity.tracker.activity.HomeActivity;

import checks.NullChecks;

/**
 * Completion listener that only requires a non-null task and takes no action on the result.
 */
public final class HomeTaskCompleteListener implements OnCompleteListener {


    public HomeTaskCompleteListener() {

    }

    @Override
    public void onComplete(Task task) {

      int RC = HomeActivity.REQUEST_NONE;
        NullChecks.checkNotNullParameter(task, "task1");
    }
}
