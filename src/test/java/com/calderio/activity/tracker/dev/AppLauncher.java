/*
 * Walks the app screen by screen under Robolectric: launch resolves the first launcher activity,
 * then each pass builds the activity from the current intent, lets the main looper run, reports
 * the screen through dump and save, and follows the next intent that activity started. The output
 * folder comes from the tracker.screenshotDir system property, which RunApp may set before the
 * run.
 */
package com.calderio.activity.tracker.dev;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test of the suite (Surefire does not match the name): launched by {@link RunApp}. Starts the
 * MAIN/LAUNCHER activity of the manifest, follows the screens it opens until one settles, prints each
 * screen's visible texts and writes a PNG of each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With several launcher activities in the manifest, the first one returned is used.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        String name = found.get(0).activityInfo.name;
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        File dir = new File(System.getProperty("tracker.screenshotDir", "target/screenshots"));
        dir.mkdirs();
        // Six screens at most; a screen that starts nothing leaves intent null and ends the walk.
        for (int step = 1; intent != null && step <= 6; step++) {
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Cannot start " + intent.getComponent().getClassName() + ": it is not compiled yet");
                return;
            }
            // setup() runs create, start, postCreate, resume and visible, so the window is
            // attached and laid out before it is drawn.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // let timers (the splash waits 3.5 s on a background thread) and the main looper settle
            for (int i = 0; i < 8 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
                // Up to 8 rounds of 500 ms, 4 s in all; the wait ends early once another activity
                // has been started.
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen " + step + ": " + activity.getComponentName().flattenToShortString());
            dump(root, "  ");
            save(root, new File(dir, step + "_" + cls.getSimpleName() + ".png"));
            // Unlike peekNextStartedActivity in the wait loop, this call removes the intent, so
            // each started screen is followed once.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An implicit intent names no class to build, so the walk stops there.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Leaves the app with " + intent);
                intent = null;
            }
        }
    }

    private static void save(View view, File file) throws IOException {
        // A view that was never laid out has size 0, and createBitmap throws for a side of 0,
        // hence at least 1 pixel.
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  PNG " + w + "x" + h + " -> " + file.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // A hidden or gone view is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The indent is passed on unchanged, so the output is a flat list in tree order, not
            // nested.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }
}
