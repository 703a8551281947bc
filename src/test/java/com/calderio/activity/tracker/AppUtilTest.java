/*
 * Checks AppUtil's label lookup and installed check against Robolectric's shadow package manager,
 * where packages are registered by hand with their labels set directly on ApplicationInfo, so no
 * string resources are involved.
 */
package com.calderio.activity.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import org.robolectric.RuntimeEnvironment;
import com.calderio.activity.tracker.model.AppUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    @Test
    public void namesAnInstalledAppAndNothingForAMissingOne() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.maps";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Maps";
        // installPackage registers the PackageInfo with the shadow, so later lookups by this
        // package name find it.
        shadowOf(pm).installPackage(info);

        assertEquals("Maps", AppUtil.INSTANCE.parsePackageName(pm, "org.example.maps"));
        // a label with styling is still named by its text
        PackageInfo styled = new PackageInfo();
        styled.packageName = "org.example.styled";
        styled.applicationInfo = new ApplicationInfo();
        styled.applicationInfo.packageName = styled.packageName;
        // The label is a Spannable CharSequence rather than a String, so the assertion below needs
        // parsePackageName to hand back its plain text.
        styled.applicationInfo.nonLocalizedLabel = new android.text.SpannableString("Styled");
        shadowOf(pm).installPackage(styled);
        assertEquals("Styled", AppUtil.INSTANCE.parsePackageName(pm, "org.example.styled"));
        assertTrue(AppUtil.INSTANCE.isInstalled(pm, "org.example.maps"));
        // A package that was never installed yields an empty name and false rather than an
        // exception, so both calls sit outside any try.
        assertEquals("", AppUtil.INSTANCE.parsePackageName(pm, "org.example.gone"));
        assertFalse(AppUtil.INSTANCE.isInstalled(pm, "org.example.gone"));
    }
}
