/*
 * Runs AppLauncher through JUnitCore from a plain main and turns the result into the exit status:
 * 0 on success, 1 on any failure.
 */
package com.calderio.activity.tracker.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app outside the test suite: runs {@link AppLauncher} (a Robolectric "test" that is not
 * picked up by Surefire) and prints what the activity shows; writes a PNG of the screen.
 * Usage: mvn -q test-compile exec:exec@run-app   (PNGs in target/screenshots/)
 */
public final class RunApp {
    public static void main(String[] args) {
        // launch reads this once, at its start, so it has to be set before run.
        if (args.length > 0) System.setProperty("tracker.screenshotDir", args[0]);
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
