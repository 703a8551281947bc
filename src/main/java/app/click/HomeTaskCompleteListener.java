/*
 * Completion listener for a void task that only checks that the task argument is non-null and
 * otherwise ignores the outcome, failures included.
 */
package app.click;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTaskCompleteListener implements OnCompleteListener<Void> {


    public HomeTaskCompleteListener() {

    }

    @Override
    public void onComplete(Task<Void> task) {
        Intrinsics.checkNotNullParameter(task, "task1");
    }
}
