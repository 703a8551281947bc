/*
 * Settings screen that shows and edits the grid and dark-mode preferences and links out to other
 * screens. onAttach stores the context that the getters and both listener classes rely on.
 * onCreateView applies the saved language, inflates the layout, restores the switch states, wires
 * each row to a listener with an action code, and shows the app version. onResume then either
 * fills the native ad slot or hides it together with its shimmer placeholder. The getters throw
 * rather than return null when their field is unset.
 */
package app.screentime.listener;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

import app.ads.NativeAdManager;
import config.AdConfig;
import core.AdManager;
import app.databinding.SettingsBindingBase;
import app.util.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import prefs.SharedPrefHelper;

public final class SettingsFragment extends Fragment {
    /**
     * Set in onAttach and read through getAppContext by this class and by the listeners.
     */
    public Context context;
    public final String logTag = "setting===";
    /**
     * Assigned in onCreateView; views are reached through getBinding.
     */
    public SettingsBindingBase binding;
    /**
     * Assigned twice in onCreateView, once for the locale step and once after inflation.
     */
    public SharedPrefHelper prefs;

    /**
     * Returns the binding, or throws if onCreateView has not assigned it yet, so callers never
     * receive null.
     */
    public final SettingsBindingBase getBinding() {
        SettingsBindingBase settingsBindingBase = this.binding;
        if (settingsBindingBase != null) {
            return settingsBindingBase;
        }
        // The helper always throws; the throw null only tells the compiler that the method ends
        // here.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final Context getAppContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    public final SharedPrefHelper getPrefs() {
        SharedPrefHelper sharedPrefHelper = this.prefs;
        if (sharedPrefHelper != null) {
            return sharedPrefHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The outer try hands any throwable, checked or not, to sneakyThrow, so the method needs
        // no throws clause.
        try {
            // Locale failures are swallowed so the screen still opens, in the current language.
            try {
                FragmentActivity requireActivity = requireActivity();
                this.prefs = new SharedPrefHelper(requireActivity);
                String language = getPrefs().getLanguage();
                Log.d(this.logTag, "onCreate:============== ".concat(language));
                FragmentActivity requireActivity2 = requireActivity();
                AppHelper.setAppLocale(requireActivity2, language);
            } catch (Exception unused) {
            }
            this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_settingfragment, viewGroup, false);
            Context appContext = getAppContext();
            // A fresh helper is built from the attached context, so prefs is set even when the
            // locale step failed before assigning it.
            this.prefs = new SharedPrefHelper(appContext);
            // The switches are checked before their listeners are attached, so restoring them does
            // not fire the listeners and write the same values back.
            if (getPrefs().isGridEnabled()) {
                getBinding().switchGrid.setChecked(true);
            }
            if (getPrefs().isDarkMode()) {
                getBinding().switchDark.setChecked(true);
            }
            // The codes given to OptionClickListener pick its branch: 0 language, 1 installed
            // apps, 2 alert, 3 share, 4 rate, and 5 reaches the default privacy branch.
            SettingsBindingBase binding = getBinding();
            OptionClickListener optionClickListener = new OptionClickListener(this, 0);
            binding.languageLay.setOnClickListener(optionClickListener);
            SettingsBindingBase binding2 = getBinding();
            SwitchCheckListener switchCheckListener = new SwitchCheckListener(this, 0);
            binding2.switchGrid.setOnCheckedChangeListener(switchCheckListener);
            SettingsBindingBase binding3 = getBinding();
            SwitchCheckListener switchCheckListener2 = new SwitchCheckListener(this, 1);
            binding3.switchDark.setOnCheckedChangeListener(switchCheckListener2);
            SettingsBindingBase binding4 = getBinding();
            OptionClickListener optionClickListener2 = new OptionClickListener(this, 1);
            binding4.installedLay.setOnClickListener(optionClickListener2);
            SettingsBindingBase binding5 = getBinding();
            OptionClickListener optionClickListener3 = new OptionClickListener(this, 2);
            binding5.alertLay.setOnClickListener(optionClickListener3);
            SettingsBindingBase binding6 = getBinding();
            OptionClickListener optionClickListener4 = new OptionClickListener(this, 3);
            binding6.shareApp.setOnClickListener(optionClickListener4);
            SettingsBindingBase binding7 = getBinding();
            OptionClickListener optionClickListener5 = new OptionClickListener(this, 4);
            binding7.rateApp.setOnClickListener(optionClickListener5);
            SettingsBindingBase binding8 = getBinding();
            // The feedback row gets a listener that does nothing.
            NoOpClickListener noOpClickListener = new NoOpClickListener();
            binding8.feedback.setOnClickListener(noOpClickListener);
            SettingsBindingBase binding9 = getBinding();
            OptionClickListener optionClickListener6 = new OptionClickListener(this, 5);
            binding9.privacyPlocy.setOnClickListener(optionClickListener6);
            // getPackageInfo can throw the checked NameNotFoundException, which the outer catch
            // rethrows.
            String versionName = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0).versionName;
            getBinding().version.setText(versionName.toString());
            return getBinding().getRoot();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The result is unused; the call throws at once if no context was attached.
        getAppContext();
        try {
            // The ad is shown only when ads are on and a native ID is configured; otherwise the
            // shimmer and the ad container are both hidden.
            if (AdConfig.adsEnabled) {
                boolean hasNativeAdId = AdConfig.googleNative.length() > 0;
                if (hasNativeAdId) {
                    NativeAdManager nativeAdManager = AdManager.adUtilNative;
                    // If the shared manager was never set, the exception is swallowed by the catch
                    // below, and the layout stays as inflated.
                    if (nativeAdManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adUtilNative");
                        throw null;
                    }
                    FrameLayout frameLayout = getBinding().adView;
                    Context appContext2 = getAppContext();
                    ShimmerFrameLayout shimmerFrameLayout = getBinding().shimmarlay;
                    nativeAdManager.showNativeAd(frameLayout, appContext2, shimmerFrameLayout);
                    return;
                }
                getBinding().shimmarlay.setVisibility(View.GONE);
                getBinding().adView.setVisibility(View.GONE);
                return;
            }
            getBinding().shimmarlay.setVisibility(View.GONE);
            getBinding().adView.setVisibility(View.GONE);
        } catch (Exception unused) {
        }
    }

    /**
     * super is not called, so the fragment's default saved state is skipped as well.
     */
    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        // No state is saved for this fragment.
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original throwable escapes unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
