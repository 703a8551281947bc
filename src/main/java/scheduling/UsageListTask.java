/*
 * Runs one of three background jobs, chosen by an integer variant, using four untyped slots cast
 * per job. Variant 0 resolves a transport backend by name, lets it build the outgoing event, and
 * hands a SendTask to the scheduler's runner. It reports the outcome through a callback. Variants
 * 1 and 2 turn stored app-launch or notification usage rows into AppModel entries for installed
 * apps other than this one, each with a percentage of a total. They then post the filled list back
 * to the fragment on the UI thread through UsageListDelivery.
 */
package scheduling;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import backend.BackendFactory;
import callback.ResultCallback;
import app.backend.BackendContext;
import data.EventData;
import app.events.LocalEventStore;
import app.screentime.listener.AppLaunchesFragment;
import app.screentime.listener.NotificationsFragment;
import app.screentime.listener.UsageListDelivery;
import app.screentime.listener.UsageObserver;
import kotlin.text.StringsKt;
import transport.TransportBackend;

import com.calderio.activity.tracker.R;
import com.calderio.activity.tracker.model.AppLaunchUsageDataRoom;
import com.calderio.activity.tracker.model.AppModel;
import com.calderio.activity.tracker.model.AppUtil;
import com.calderio.activity.tracker.model.NotificationUsageDataRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * The slot types are not checked at construction. Passing objects that do not match the chosen
 * variant fails with ClassCastException only when run executes.
 */
public final class UsageListTask implements Runnable {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public UsageListTask(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                EventScheduler scheduler = (EventScheduler) this.first;
                BackendContext backendContext = (BackendContext) this.second;
                ResultCallback callback = (ResultCallback) this.third;
                EventData event = (EventData) this.fourth;
                try {
                    // The backend name comes from the context, so an unknown name takes the
                    // early-return path below rather than throwing.
                    TransportBackend backend = scheduler.backendRegistry.get(backendContext.backendName);
                    if (backend == null) {
                        String template = "Transport backend '%s' is not registered";
                        Logger logger = EventScheduler.LOG;
                        String message = String.format(template, new Object[]{backendContext.backendName});
                        logger.warning(message);
                        // The failure is reported as an IllegalArgumentException carrying the same
                        // message that was logged. Execution then stops before any SendTask is
                        // created.
                        callback.onResult(new IllegalArgumentException(message));
                        return;
                    }
                    // The backend is cast to BackendFactory, and its create result replaces the
                    // incoming event. SendTask therefore carries the backend-built event, not the
                    // original.
                    event = ((BackendFactory) backend).create(event);
                    ((LocalEventStore) scheduler.runner).execute(new SendTask(scheduler, backendContext, event, 0));
                    // A null result signals success. It is sent once the task has been handed to
                    // the runner, not when sending finishes.
                    callback.onResult(null);
                    return;
                } catch (Exception e) {
                    Logger logger = EventScheduler.LOG;
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onResult(e);
                    return;
                }
            case 1:
                List<AppLaunchUsageDataRoom> list = (List) this.first;
                AppLaunchesFragment launchesFragment = (AppLaunchesFragment) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                UsageObserver observer = (UsageObserver) this.fourth;
                // An AppModel is allocated for every row, but only rows passing the checks below
                // are added to the shared list.
                for (AppLaunchUsageDataRoom appUsageDataRoom : list) {
                    AppModel model = new AppModel();
                    String packageName = String.valueOf(appUsageDataRoom.getMPackageName());
                    boolean packageExist;
                    try {
                        // Only the exception matters here. A missing package throws
                        // NameNotFoundException, and the returned info is ignored.
                        launchesFragment.getAppContext().getPackageManager().getPackageInfo(packageName, 1);
                        packageExist = true;
                    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                        packageExist = false;
                    }
                    // only installed apps other than this one are listed
                    if (packageExist && !StringsKt.equals(appUsageDataRoom.getMPackageName(), launchesFragment.getAppContext().getPackageName(), true)) {
                        AppUtil appUtil = AppUtil.INSTANCE;
                        PackageManager packageManager = launchesFragment.getAppContext().getPackageManager();
                        model.setAppName(appUtil.parsePackageName(packageManager, appUsageDataRoom.getMPackageName()));
                        ApplicationInfo applicationInfo;
                        try {
                            // An icon is looked up only when application info is found. Otherwise
                            // the model keeps no icon.
                            applicationInfo = launchesFragment.packageManager.getApplicationInfo(String.valueOf(appUsageDataRoom.getMPackageName()), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            applicationInfo = null;
                        }
                        Drawable drawable = null;
                        if (applicationInfo != null) {
                            drawable = launchesFragment.packageManager.getApplicationIcon(applicationInfo);
                        }
                        if (drawable != null) {
                            model.setAppIcon(drawable);
                        }
                        // The displayed text joins the row's usage-time value with two string
                        // resources, for example "5 " followed by both resource strings.
                        model.setUsageTime(appUsageDataRoom.getMUsageTime() + " " + launchesFragment.getAppContext().getString(R.string.time) + launchesFragment.getAppContext().getString(R.string.open));
                        // The usage-time field is treated as a launch count here.
                        long launchCount = appUsageDataRoom.getMUsageTime();
                        long launchTotal = launchesFragment.selectedUsageTime;
                        int progress = 0;
                        // A zero total would divide by zero, so it yields 0. Integer division
                        // truncates: 7 launches of 30 gives 700 / 30 = 23.
                        if (launchTotal != 0) {
                            if (launchCount != 0) {
                                progress = (int) ((launchCount * 100) / launchTotal);
                            }
                        }
                        model.setProgress(progress);
                        model.setPackageName(appUsageDataRoom.getMPackageName());
                        arrayList.add(model);
                    }
                }
                // The list is posted to the UI thread only while the fragment is added and
                // attached to an activity. Otherwise the built list is dropped and the observer is
                // never notified.
                Activity activity = launchesFragment.getActivity();
                if (launchesFragment.isAdded()) {
                    if (activity != null) {
                        activity.runOnUiThread(new UsageListDelivery(arrayList, launchesFragment, observer, 3));
                        return;
                    }
                    return;
                }
                return;
            default:
                // This branch mirrors the launch branch for notification rows, with its own label
                // and delivery code.
                List<NotificationUsageDataRoom> notificationList = (List) this.first;
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.second;
                ArrayList notificationArrayList = (ArrayList) this.third;
                UsageObserver notificationObserver = (UsageObserver) this.fourth;
                for (NotificationUsageDataRoom notificationUsageDataRoom : notificationList) {
                    AppModel model = new AppModel();
                    // Rows with a null package name are skipped before any package lookup.
                    if (notificationUsageDataRoom.getMPackageName() != null) {
                        String mPackageName = notificationUsageDataRoom.getMPackageName();
                        boolean packageExist;
                        try {
                            Context context = notificationsFragment.context;
                            context.getPackageManager().getPackageInfo(mPackageName, 1);
                            packageExist = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            packageExist = false;
                        }
                        if (packageExist) {
                            String packageName = notificationUsageDataRoom.getMPackageName();
                            // this app itself is left out
                            if (!StringsKt.equals(packageName, notificationsFragment.context.getPackageName(), true)) {
                                AppUtil appUtil = AppUtil.INSTANCE;
                                PackageManager packageManager = notificationsFragment.context.getPackageManager();
                                model.setAppName(appUtil.parsePackageName(packageManager, notificationUsageDataRoom.getMPackageName()));
                                ApplicationInfo applicationInfo;
                                try {
                                    // This branch checks the fragment's package manager for null.
                                    // Info stays null without it, which also keeps the icon lookup
                                    // below from running.
                                    PackageManager fragmentPackageManager = notificationsFragment.packageManager;
                                    if (fragmentPackageManager != null) {
                                        applicationInfo = fragmentPackageManager.getApplicationInfo(String.valueOf(notificationUsageDataRoom.getMPackageName()), 0);
                                    } else {
                                        applicationInfo = null;
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    applicationInfo = null;
                                }
                                Drawable drawable = null;
                                if (applicationInfo != null) {
                                    drawable = notificationsFragment.packageManager.getApplicationIcon(applicationInfo);
                                }
                                if (drawable != null) {
                                    model.setAppIcon(drawable);
                                }
                                // The label is the usage-time value, a space and the notification
                                // string resource.
                                model.setUsageTime(notificationUsageDataRoom.getMUsageTime() + " " + notificationsFragment.context.getResources().getString(R.string.notification));
                                long notificationCount = notificationUsageDataRoom.getMUsageTime();
                                long notificationTotal = notificationsFragment.selectedUsageTime;
                                int progress = 0;
                                // This uses the same zero guards and truncating percentage as the
                                // launch branch: 3 of 8 notifications gives 300 / 8 = 37.
                                if (notificationTotal != 0) {
                                    if (notificationCount != 0) {
                                        progress = (int) ((notificationCount * 100) / notificationTotal);
                                    }
                                }
                                model.setProgress(progress);
                                model.setPackageName(notificationUsageDataRoom.getMPackageName());
                                notificationArrayList.add(model);
                            }
                        }
                    }
                }
                // As with launches, delivery happens only while the fragment is added and has an
                // activity.
                Activity notificationActivity = notificationsFragment.getActivity();
                if (notificationsFragment.isAdded()) {
                    if (notificationActivity != null) {
                        notificationActivity.runOnUiThread(new UsageListDelivery(notificationArrayList, notificationsFragment, notificationObserver, 4));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
