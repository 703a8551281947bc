/*
 * Resolves a layout resource id and its inflated root view to the matching generated data binding
 * class, for 28 layouts. The static table turns a layout id into a small index.
 * getDataBinder(View, int) switches on that index, checks that the root view's tag names the same
 * layout, and constructs the binding. Ids not in the table yield null. collectDependencies adds
 * the androidx base adapters mapper to the lookup chain.
 */
package com.calderio.activity.tracker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.AlarmEditBinding;
import app.databinding.AlertSetupBinding;
import app.databinding.AppGotoBinding;
import app.databinding.AppItemBinding;
import app.databinding.AppLaunchScreenBindingImpl;
import app.databinding.AppListBinding;
import app.databinding.AppPickerBinding;
import app.databinding.AppUsageItemBinding;
import app.databinding.AppUsageRowBinding;
import app.databinding.HomeBinding;
import app.databinding.AppInfoBinding;
import app.databinding.LanguageBinding;
import app.databinding.NativeAdBinding;
import app.databinding.NotificationScreenBindingImpl;
import app.databinding.PermissionBindingImpl;
import app.databinding.UsageAccessBindingImpl;
import app.databinding.RatingBinding;
import app.databinding.RootRelativeBinding;
import app.databinding.SelectAppItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShimmerSyncBinding;
import app.databinding.SplashBinding;
import app.databinding.ScreenTimeBindingImpl;
import app.databinding.TimePickerBinding;
import app.databinding.TimelineBinding;
import app.databinding.NotificationTimeLineBinding;
import app.databinding.TimelineScreenBinding;
import app.databinding.ExitSheetBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id and valued by case index. Being static, it is built once when the class
     * loads and shared by every mapper instance.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    // Maps each layout resource id to the index used by the binder switch below.
    static {
        // The capacity of 28 matches the entries below. Each index must be unique, run from 1 to
        // 28, and match a case in getDataBinder(View, int).
        SparseIntArray sparseIntArray = new SparseIntArray(28);
        // The field is assigned before the puts, but all of this runs inside the static
        // initializer, so normal class loading never lets a caller see the table half filled.
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        // Indices start at 1 because SparseIntArray.get returns 0 for an unknown key, and both
        // getDataBinder methods treat 0 as "not ours".
        sparseIntArray.put(R.layout.activity_alert_overlay, 1);
        // Example: R.layout.activity_app_launch_chart maps to 2, so getDataBinder takes case 2,
        // expects the tag "layout/activity_app_launch_chart_0" and builds TimelineScreenBinding.
        sparseIntArray.put(R.layout.activity_app_launch_chart, 2);
        sparseIntArray.put(R.layout.activity_edit, 3);
        sparseIntArray.put(R.layout.activity_home, 4);
        sparseIntArray.put(R.layout.activity_installed_apps, 5);
        sparseIntArray.put(R.layout.activity_language, 6);
        sparseIntArray.put(R.layout.activity_notification_time_line, 7);
        sparseIntArray.put(R.layout.activity_overlay_permission, 8);
        sparseIntArray.put(R.layout.activity_permission, 9);
        sparseIntArray.put(R.layout.activity_screen_time_line, 10);
        sparseIntArray.put(R.layout.activity_select_app, 11);
        sparseIntArray.put(R.layout.activity_setalert, 12);
        sparseIntArray.put(R.layout.activity_splash, 13);
        sparseIntArray.put(R.layout.activity_sync_data, 14);
        sparseIntArray.put(R.layout.ads_shimmar, 15);
        sparseIntArray.put(R.layout.ads_shimmar_banner, 16);
        sparseIntArray.put(R.layout.bottom_sheet_exit, 17);
        sparseIntArray.put(R.layout.bottom_sheet_rate, 18);
        sparseIntArray.put(R.layout.custom_add_dilaog, 19);
        sparseIntArray.put(R.layout.fragment_app_launches, 20);
        sparseIntArray.put(R.layout.fragment_notifications, 21);
        sparseIntArray.put(R.layout.fragment_screen_time, 22);
        sparseIntArray.put(R.layout.fragment_settingfragment, 23);
        sparseIntArray.put(R.layout.item_alert_apps, 24);
        sparseIntArray.put(R.layout.item_apps, 25);
        sparseIntArray.put(R.layout.item_apps_select, 26);
        sparseIntArray.put(R.layout.item_list, 27);
        sparseIntArray.put(R.layout.item_list_grid, 28);
    }

    /**
     * Builds a new one-element list on each call, holding the androidx base adapters mapper, so
     * the data binding runtime also consults that mapper.
     */
    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int layoutIndex = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the table supplies positive indices, so this test is what sends foreign layouts
        // straight to the null return.
        if (layoutIndex > 0) {
            // The tag is read once and checked for null before the switch, so a missing tag gives
            // the same message for every layout, ahead of the per-layout comparison.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one rule: compare the tag with the layout name wrapped in
            // "layout/" and "_0", then build the binding or throw IllegalArgumentException naming
            // the layout and the tag received. Cases written with a negated test behave exactly
            // like the others.
            switch (layoutIndex) {
                case 1:
                    // equals is called on the literal, so a tag that is not a String fails the
                    // comparison and reaches the throw instead of causing a ClassCastException.
                    if ("layout/activity_alert_overlay_0".equals(tag)) {
                        return new AppGotoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_alert_overlay is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_app_launch_chart_0".equals(tag)) {
                        return new TimelineScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_launch_chart is invalid. Received: " + tag);
                case 3:
                    if (!"layout/activity_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
                    }
                    return new AlarmEditBinding(view);
                case 4:
                    if ("layout/activity_home_0".equals(tag)) {
                        return new HomeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                case 5:
                    if (!"layout/activity_installed_apps_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_installed_apps is invalid. Received: " + tag);
                    }
                    return new AppListBinding(view);
                case 6:
                    if (!"layout/activity_language_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                    }
                    return new LanguageBinding(view);
                // The activity_notification_time_line layout uses NotificationTimeLineBinding, while
                // activity_screen_time_line (case 10) uses TimelineBinding.
                case 7:
                    if ("layout/activity_notification_time_line_0".equals(tag)) {
                        return new NotificationTimeLineBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notification_time_line is invalid. Received: " + tag);
                // Binding class names do not follow layout names: activity_overlay_permission
                // builds PermissionBindingImpl, while activity_permission in case 9 builds
                // UsageAccessBindingImpl.
                case 8:
                    if ("layout/activity_overlay_permission_0".equals(tag)) {
                        return new PermissionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_overlay_permission is invalid. Received: " + tag);
                case 9:
                    if (!"layout/activity_permission_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
                    }
                    return new UsageAccessBindingImpl(view);
                case 10:
                    if ("layout/activity_screen_time_line_0".equals(tag)) {
                        return new TimelineBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_screen_time_line is invalid. Received: " + tag);
                case 11:
                    if (!"layout/activity_select_app_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_select_app is invalid. Received: " + tag);
                    }
                    return new AppPickerBinding(view);
                case 12:
                    if (!"layout/activity_setalert_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_setalert is invalid. Received: " + tag);
                    }
                    return new AlertSetupBinding(view);
                case 13:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 14:
                    if (!"layout/activity_sync_data_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_sync_data is invalid. Received: " + tag);
                    }
                    return new ShimmerSyncBinding(view);
                // The two ads_shimmar layouts map to different classes: the plain one builds
                // NativeAdBinding and the banner variant builds RootRelativeBinding.
                case 15:
                    if ("layout/ads_shimmar_0".equals(tag)) {
                        return new NativeAdBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for ads_shimmar is invalid. Received: " + tag);
                case 16:
                    if ("layout/ads_shimmar_banner_0".equals(tag)) {
                        return new RootRelativeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for ads_shimmar_banner is invalid. Received: " + tag);
                case 17:
                    if ("layout/bottom_sheet_exit_0".equals(tag)) {
                        return new ExitSheetBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_exit is invalid. Received: " + tag);
                case 18:
                    if ("layout/bottom_sheet_rate_0".equals(tag)) {
                        return new RatingBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_rate is invalid. Received: " + tag);
                case 19:
                    if (!"layout/custom_add_dilaog_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for custom_add_dilaog is invalid. Received: " + tag);
                    }
                    return new TimePickerBinding(view);
                case 20:
                    if ("layout/fragment_app_launches_0".equals(tag)) {
                        return new AppLaunchScreenBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_launches is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_notifications_0".equals(tag)) {
                        return new NotificationScreenBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_screen_time_0".equals(tag)) {
                        return new ScreenTimeBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_screen_time is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_settingfragment_0".equals(tag)) {
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settingfragment is invalid. Received: " + tag);
                case 24:
                    if ("layout/item_alert_apps_0".equals(tag)) {
                        return new AppItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_alert_apps is invalid. Received: " + tag);
                case 25:
                    if ("layout/item_apps_0".equals(tag)) {
                        return new AppInfoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_apps is invalid. Received: " + tag);
                case 26:
                    if ("layout/item_apps_select_0".equals(tag)) {
                        return new SelectAppItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_apps_select is invalid. Received: " + tag);
                case 27:
                    if ("layout/item_list_0".equals(tag)) {
                        return new AppUsageItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
                // 28 is the highest index in the table. A new layout needs both a put with a new
                // index and a matching case here, or getDataBinder falls through to null for it.
                case 28:
                    if (!"layout/item_list_grid_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_list_grid is invalid. Received: " + tag);
                    }
                    return new AppUsageRowBinding(view);
                // Reached only by an index that has no case, which then leads to the null return.
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // The length check comes first, so views[0] is never read from an empty array.
        if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
