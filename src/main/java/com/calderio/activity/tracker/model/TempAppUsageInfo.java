/*
 * Holder for one app's foreground time and launch count, plus icon, name and package. The three
 * object fields start null and their getters throw Kotlin's UninitializedPropertyAccessException
 * while they are null, so each must be set before it is read. Setters and constructors refuse
 * null, but the fields are public and can be assigned null directly.
 */
package com.calderio.activity.tracker.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class TempAppUsageInfo {
    public Drawable appIcon;
    public String appName;

    private int launchCount;
    public String packageName;
    /**
     * Starts at 0; the declaration also covers the constructors that do not assign it.
     */
    private long timeInForeground = 0;

    public TempAppUsageInfo(Drawable drawable, String appName, String packageName, long timeInForeground, int launchCount) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        setAppIcon(drawable);
        setAppName(appName);
        setPackageName(packageName);
        this.timeInForeground = timeInForeground;
        this.launchCount = launchCount;
    }

    /**
     * Sets only package and name; the icon stays null, so getAppIcon throws until setAppIcon is
     * called.
     */
    public TempAppUsageInfo(String packageName, String appName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appName, "appName");
        setPackageName(packageName);
        setAppName(appName);
    }

    /**
     * Leaves icon, name and package unset; all three of their getters throw until those values are
     * supplied.
     */
    public TempAppUsageInfo() {
    }

    public final Drawable getAppIcon() {
        Drawable appIcon = this.appIcon;
        if (appIcon != null) {
            return appIcon;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appIcon");
        // Not reached, because the call above always throws; it ends the method for the Java
        // compiler.
        throw null;
    }

    public final String getAppName() {
        String appName = this.appName;
        if (appName != null) {
            return appName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appName");
        throw null;
    }

    public final int getLaunchCount() {
        return this.launchCount;
    }

    public final String getPackageName() {
        String packageName = this.packageName;
        if (packageName != null) {
            return packageName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("packageName");
        throw null;
    }

    public final long getTimeInForeground() {
        return this.timeInForeground;
    }

    public final void setAppIcon(Drawable appIcon) {
        Intrinsics.checkNotNullParameter(appIcon, "<set-?>");
        this.appIcon = appIcon;
    }

    public final void setAppName(String appName) {
        Intrinsics.checkNotNullParameter(appName, "<set-?>");
        this.appName = appName;
    }

    public final void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setTimeInForeground(long timeInForeground) {
        this.timeInForeground = timeInForeground;
    }
}
