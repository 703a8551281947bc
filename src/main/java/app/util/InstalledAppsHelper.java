/*
 * Wraps a Context to ask the PackageManager two things: which packages own a launcher activity,
 * and what label an installed package shows. Both methods query the PackageManager again on every
 * call and keep no cache. Each result therefore reflects what is installed at that moment.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

/**
 * Lists the apps that show in the launcher and reads their labels. Callers build it as
 * InstalledAppsHelper(context, 5); kind is not read.
 */
public final class InstalledAppsHelper {
    public final Context context;
    public final int kind;

    public InstalledAppsHelper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Package names of the apps that show in the launcher (MAIN/LAUNCHER activities), each once, in
     * the order the PackageManager returns them.
     */
    public final ArrayList<String> getLauncherPackages() {
        // A MAIN intent with the LAUNCHER category matches the activities that appear in the app
        // drawer. Flags of 0 add no extra filtering.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<String> packageNames = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            // One package can have several launcher activities. contains keeps the package at its
            // first position and drops later repeats. For example, activities from A, B, A give
            // the list [A, B].
            if (!packageNames.contains(packageName)) {
                packageNames.add(packageName);
            }
        }
        return packageNames;
    }

    /**
     * The app's label; the package name itself when the package is not installed.
     */
    public final String getAppLabel(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // For a package that is not installed, getApplicationInfo throws
            // NameNotFoundException, and the catch below turns that into the fallback label.
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
