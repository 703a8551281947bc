/*
 * Mutable holder for one app entry with a package, a name, a limit time kept as text, selection,
 * alert, deleted and open flags, and a list of strings. The text fields and the list start
 * non-null and the full constructor and setters refuse null for them, so they stay non-null unless
 * the list passed to setList or the constructor is later emptied by its caller.
 */
package com.calderio.activity.tracker.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Apps {
    private String applimittime;
    private String appname = "";
    private boolean appselected;
    /**
     * Starts as an empty ArrayList, so getList never returns null for an object built with the
     * no-arg constructor.
     */
    private List<String> list = new ArrayList<>();
    private boolean isAlert;
    private boolean isDeleted;
    private boolean isOpen;
    private String apppackage = "";

    /**
     * Leaves name and package as empty text from their declarations and every flag false.
     */
    public Apps() {
        this.applimittime = "";
    }

    /**
     * Throws when package, name or limit time is null; a null list is accepted and keeps the empty
     * default list.
     */
    public Apps(String apppackage, String appname, String applimittime, boolean appselected, boolean isAlert, boolean isDeleted, boolean isOpen, List<String> list) {
        Intrinsics.checkNotNullParameter(apppackage, "apppackage");
        Intrinsics.checkNotNullParameter(appname, "appname");
        Intrinsics.checkNotNullParameter(applimittime, "applimittime");
        this.applimittime = "";
        this.apppackage = apppackage;
        this.appname = appname;
        this.applimittime = applimittime;
        this.appselected = appselected;
        this.isAlert = isAlert;
        this.isDeleted = isDeleted;
        this.isOpen = isOpen;
        // Only a non-null list replaces the default, so the field holds a list in both cases.
        if (list != null) {
            this.list = list;
        }
    }

    public final String getApplimittime() {
        return this.applimittime;
    }

    public final String getAppname() {
        return this.appname;
    }

    public final String getApppackage() {
        return this.apppackage;
    }

    public final boolean getAppselected() {
        return this.appselected;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object.
     */
    public final List<String> getList() {
        return this.list;
    }

    /**
     * The boolean fields have is-named getters and setters without the prefix, such as setAlert
     * for this flag.
     */
    public final boolean isAlert() {
        return this.isAlert;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final boolean isOpen() {
        return this.isOpen;
    }

    public final void setAlert(boolean isAlert) {
        this.isAlert = isAlert;
    }

    public final void setApplimittime(String applimittime) {
        Intrinsics.checkNotNullParameter(applimittime, "<set-?>");
        this.applimittime = applimittime;
    }

    public final void setAppname(String appname) {
        Intrinsics.checkNotNullParameter(appname, "<set-?>");
        this.appname = appname;
    }

    public final void setApppackage(String apppackage) {
        Intrinsics.checkNotNullParameter(apppackage, "<set-?>");
        this.apppackage = apppackage;
    }

    public final void setAppselected(boolean appselected) {
        this.appselected = appselected;
    }

    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Stores the given reference, so the caller and this object share one list afterward.
     */
    public final void setList(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.list = list;
    }

    public final void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public String toString() {
        String appname = this.appname;
        String applimittime = this.applimittime;
        boolean appselected = this.appselected;
        boolean isAlert = this.isAlert;
        boolean isDeleted = this.isDeleted;
        boolean isOpen = this.isOpen;
        String apppackage = this.apppackage;
        List<String> list = this.list;
        // For name Maps, limit 30, package p and an empty list with all flags false, this yields
        // Apps(appname='Maps', applimittime='30', appselected=false, isAlert=false,
        // isDeleted=false, isOpen=false, apppackage='p', list=[]).
        return "Apps(appname='" + appname + "', applimittime='" + applimittime + "', appselected=" + appselected + ", isAlert=" + isAlert + ", isDeleted=" + isDeleted + ", isOpen=" + isOpen + ", apppackage='" + apppackage + "', list=" + list + ")";
    }
}
