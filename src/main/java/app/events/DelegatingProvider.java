/*
 * One adapter whose meaning depends on the constructor used and the interface method called. For
 * construct, delegate is read as a generic EnumSet type; for get, as a Provider of a Context; for
 * inset changes, as a RateDialog; and for provide, as another InstanceProvider. The
 * SwipeDismissBehavior constructor only configures that behavior and leaves delegate null, so none
 * of the delegate-based methods may be called on such an instance.
 */
package app.events;

import android.content.Context;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.play.core.appupdate.AppUpdateManager;

import common.Supplier;
import di.Provider;
import app.dialog.InsetsSheetCallback;
import app.dialog.RateDialog;
import app.json.JsonException;
import app.json.internal.InstanceConstructor;
import app.provide.InstanceProvider;

public final class DelegatingProvider implements Supplier, OnApplyWindowInsetsListener, InstanceProvider, InstanceConstructor {
    public Object delegate;

    public DelegatingProvider(SwipeDismissBehavior swipeDismissBehavior) {
        // Each fraction is clamped into 0..1 before it is used, so the values 0.1 and 0.6 pass
        // through unchanged.
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    public DelegatingProvider(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object construct() {
        Object enumSetType = delegate;
        // Only a parameterized type whose first type argument is a plain Class yields an empty
        // EnumSet. A raw type, or an argument such as a wildcard or a type variable, raises
        // JsonException.
        if (enumSetType instanceof ParameterizedType) {
            Type type = ((ParameterizedType) enumSetType).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return EnumSet.noneOf((Class) type);
            }
            throw new JsonException("Invalid EnumSet type: " + delegate.toString());
        }
        throw new JsonException("Invalid EnumSet type: " + delegate.toString());
    }

    @Override
    public final Object get() {
        Context context = (Context) ((Provider) delegate).get();
        String packageName = context.getPackageName();
        // The provider must yield a Context, and a null package name is rejected with an exception
        // instead of being returned.
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        RateDialog rateDialog = (RateDialog) delegate;
        BottomSheetBehavior.BottomSheetCallback callback = rateDialog.sheetCallback;
        // The previous callback is removed first, so that after each inset change only one
        // InsetsSheetCallback is attached, built from the latest insets.
        if (callback != null) {
            rateDialog.behavior.removeBottomSheetCallback(callback);
        }
        rateDialog.sheetCallback = new InsetsSheetCallback(rateDialog.sheet, insets);
        BottomSheetBehavior bottomSheetBehavior = rateDialog.behavior;
        BottomSheetBehavior.BottomSheetCallback callback2 = rateDialog.sheetCallback;
        // addBottomSheetCallback keeps the same callback from being added twice.
        bottomSheetBehavior.addBottomSheetCallback(callback2);
        return insets;
    }

    @Override
    public final Object provide() {
        AppUpdateManager manager = (AppUpdateManager) ((InstanceProvider) delegate).provide();
        if (manager != null) {
            return manager;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
