/*
 * Starts the mobile ads SDK when the process starts. It also keeps ad state that outlives any one
 * screen: a static app-open ad, a static showing flag, and an instance switch for turning ads off.
 */
package com.calderio.activity.tracker.myapp;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.click.InitCompleteListener;

/** The application class of the manifest: holds the app-wide ad state that the screens read and set. */
public class MyApplication extends Application {

    public static AppOpenAd appOpenAd;
    public static boolean isShowingAd;

    public final String tag = "MyApplication";
    /** Set false before the app sends the user to a system screen, true on return. */
    public boolean adEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // The ads SDK starts once per process; the listener only logs that it is done.
        MobileAds.initialize(this, new InitCompleteListener(this, 1));
    }
}
