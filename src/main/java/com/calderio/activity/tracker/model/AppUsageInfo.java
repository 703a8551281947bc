/*
 * Mutable holder for one app's usage: icon, name, package name, usage duration, usage percentage
 * and launch count. The name and package name are checked against null in both constructors and in
 * their setters, through Kotlin's Intrinsics, so each of them holds a non-null string from
 * construction on.
 */
package com.calderio.activity.tracker.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppUsageInfo {
    private Drawable appIcon;
    private String appName;
    private String appPackageName;
    private int launchCount;
    private int usageDuration;
    private int usagePercentage;

    /**
     * Launch count is not a parameter and starts at 0; the icon is stored unchecked and may be
     * null.
     */
    public AppUsageInfo(Drawable appIcon, String appName, String appPackageName, int usageDuration, int usagePercentage) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        this.appIcon = appIcon;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.usageDuration = usageDuration;
        this.usagePercentage = usagePercentage;
    }

    /**
     * Builds a record from the package alone: the name becomes empty text, the icon stays null,
     * and duration, percentage and launch count stay 0.
     */
    public AppUsageInfo(String appPackageName) {
        Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        this.appName = "";
        this.appPackageName = appPackageName;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getAppPackageName() {
        return this.appPackageName;
    }

    /**
     * May return null, because both constructors can leave the icon unset even though setDrawable
     * refuses null.
     */
    public final Drawable getDrawable() {
        return this.appIcon;
    }

    public final int getLaunchCount() {
        return this.launchCount;
    }

    public final int getUsageDuration() {
        return this.usageDuration;
    }

    /**
     * Reads the same field as getLaunchCount, so the two always return the same value.
     */
    public final int getUsageLaunchCount() {
        return this.launchCount;
    }

    public final int getUsagePercentage() {
        return this.usagePercentage;
    }

    public final void setAppName(String appName) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.appName = appName;
    }

    public final void setAppPackageName(String appPackageName) {
        Intrinsics.checkNotNullParameter(appPackageName, "appPackageName");
        this.appPackageName = appPackageName;
    }

    public final void setDrawable(Drawable appIcon) {
        Intrinsics.checkNotNullParameter(appIcon, "appIcon");
        this.appIcon = appIcon;
    }

    public final void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public final void setUsageDuration(int usageDuration) {
        this.usageDuration = usageDuration;
    }

    /**
     * Writes the same field as setLaunchCount; a call to either one replaces what the other
     * stored.
     */
    public final void setUsageLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public final void setUsagePercentage(int usagePercentage) {
        this.usagePercentage = usagePercentage;
    }
}
