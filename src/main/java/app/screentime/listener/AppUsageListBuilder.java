/*
 * Turns a list of per-app usage records into AppModel rows for a screen-time list, then hands the
 * full list back on the UI thread. run walks usageList and drops apps that are not installed or
 * that are this app. It fills each kept row's name, icon, formatted time, progress and package,
 * then adds it to allUsageList and, for the first three counted rows, to displayList. counter is a
 * one-element array, so the count lives in state the caller also holds and is not reset here.
 * After the loop, delivery goes through UsageListDelivery only while the owning fragment is added
 * and has an activity.
 */
package app.screentime.listener;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.calderio.activity.tracker.model.AppModel;
import com.calderio.activity.tracker.model.AppUtil;
import com.calderio.activity.tracker.model.UsageDataRoom;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AppUsageListBuilder implements Runnable {

    /**
     * Raw records, each cast to UsageDataRoom in run; the cast sits outside any try block, so a
     * wrong element type ends the whole run.
     */
    public final List usageList;

    /**
     * Running row count in a one-element array; its value before run decides how many rows can
     * still reach displayList.
     */
    public final int[] counter;

    /**
     * Source of the context, package manager, time formatter and selectedUsageTime used for every
     * row.
     */
    public final ScreenTimeFragment owner;

    public final ArrayList displayList;

    public final ArrayList allUsageList;

    /**
     * Only passed on to UsageListDelivery; run itself never calls it.
     */
    public final UsageObserver callback;

    public AppUsageListBuilder(List usageList, int[] counter, ScreenTimeFragment owner, ArrayList displayList, ArrayList allUsageList, UsageObserver callback) {
        this.usageList = usageList;
        this.counter = counter;
        this.owner = owner;
        this.displayList = displayList;
        this.allUsageList = allUsageList;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // An exception thrown for one record skips only that record, and the loop goes on with the
        // next.
        for (UsageDataRoom usageData : (List<UsageDataRoom>) usageList) {
            AppModel appModel = new AppModel();
            Drawable drawable;
            ApplicationInfo appInfo;
            try {
                AppUtil appUtil = AppUtil.INSTANCE;
                PackageManager contextPackageManager = owner.getMContext().getPackageManager();
                Intrinsics.checkNotNullExpressionValue(contextPackageManager, "mContext.packageManager");
                // skip apps that are gone and this app itself
                if (!appUtil.isInstalled(contextPackageManager, usageData.getMPackageName())
                        || StringsKt.equals(usageData.getMPackageName(), owner.getMContext().getPackageName(), true)) {
                    continue;
                }
                PackageManager labelPackageManager = owner.getMContext().getPackageManager();
                Intrinsics.checkNotNullExpressionValue(labelPackageManager, "mContext.packageManager");
                appModel.setAppName(appUtil.parsePackageName(labelPackageManager, usageData.getMPackageName()));
                drawable = null;
                try {
                    String packageName = usageData.getMPackageName();
                    if (packageName != null) {
                        // Reads the fragment's own packageManager field; if it was never set, the
                        // throw below lands in the outer catch and the record is skipped.
                        PackageManager packageManager = owner.packageManager;
                        if (packageManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("packageManager");
                            throw null;
                        }
                        // Flags 0 ask for no extra data. A missing package leaves appInfo null, and the
                        // row then gets no icon.
                        appInfo = packageManager.getApplicationInfo(packageName, 0);
                    } else {
                        appInfo = null;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    appInfo = null;
                }
            } catch (Exception e) {
                // A failure before the icon lookup, such as a bad name lookup or an unset package
                // manager, drops the record without adding a row.
                continue;
            }
            try {
                if (appInfo != null) {
                    PackageManager packageManager = owner.packageManager;
                    if (packageManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("packageManager");
                        throw null;
                    }
                    drawable = packageManager.getApplicationIcon(appInfo);
                }
                if (drawable != null) {
                    appModel.setAppIcon(drawable);
                }
                // The formatted text is for display; the raw value is read again below to size the
                // bar.
                appModel.setUsageTime(owner.formatUsageTime(usageData.getMUsageTime()));
                long mUsageTime = usageData.getMUsageTime();
                long mSelectedUsageTime = owner.selectedUsageTime;
                // Progress is this app's share of selectedUsageTime in percent, truncated: 30 min
                // out of 120 min gives 30*100/120 = 25. If either time is zero the result is 0,
                // which also avoids dividing by zero. Nothing caps the value at 100.
                appModel.setProgress(mSelectedUsageTime != 0L && mUsageTime != 0L ? (int) (mUsageTime * 100 / mSelectedUsageTime) : 0);
                appModel.setPackageName(usageData.getMPackageName());
                // only the first three shown apps go to the short list
                counter[0]++;
                // With counter starting at 0, rows 1 to 3 pass this test; a skipped record never
                // reaches the increment, so it does not use up a slot.
                if (counter[0] <= 3) {
                    displayList.add(appModel);
                }
                // An exception before this point leaves the row out of both lists; it is swallowed
                // and the loop continues.
                allUsageList.add(appModel);
            } catch (Exception e) {
            }
        }
        // The fragment may have been detached while the loop ran, so delivery is skipped unless it
        // is still added and has an activity.
        Activity activity = owner.getActivity();
        if (owner.isAdded() && activity != null) {
            try {
                // Delivery is posted rather than run inline, so the list reaches the fragment on
                // the UI thread; any error while posting is dropped.
                activity.runOnUiThread(new UsageListDelivery(allUsageList, owner, callback, 5));
            } catch (Exception e) {
            }
        }
    }
}
