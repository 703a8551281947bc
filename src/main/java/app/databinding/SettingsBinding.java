/*
 * Binds the settings screen: dark and grid switches, a version text, a set of LinearLayout rows, a
 * shimmer, an ad frame, and an included layout bound as AdNativeBaseBinding. The constructor maps
 * 21 slots, with slot 0 the root ConstraintLayout, slot 1 a LinearLayout and slot 2 the included
 * binding, then links the child, stores itself on the root and invalidates. The flag methods act
 * on this binding first and then on the included one, so one invalidateAll dirties both and one
 * executeBindings clears both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calderio.activity.tracker.R;

import app.binding.IncludedLayouts;

public final class SettingsBinding extends SettingsBindingBase {

	public static final IncludedLayouts INCLUDES = new IncludedLayouts(21);

	public static final SparseIntArray VIEW_ID_MAP;
	static {
		// Slot {2} here holds the ads_shimmar layout, and the constructor casts that slot to
		// AdNativeBaseBinding.
		INCLUDES.setIncludes(new int[] {2}, new int[] {R.layout.ads_shimmar}, new String[] {"ads_shimmar"});
		VIEW_ID_MAP = new SparseIntArray();
		VIEW_ID_MAP.put(R.id.toolbar, 3);
		VIEW_ID_MAP.put(R.id.text, 4);
		VIEW_ID_MAP.put(R.id.firstLay, 5);
		VIEW_ID_MAP.put(R.id.switchDark, 6);
		VIEW_ID_MAP.put(R.id.switchGrid, 7);
		VIEW_ID_MAP.put(R.id.installedLay, 8);
		VIEW_ID_MAP.put(R.id.back, 9);
		VIEW_ID_MAP.put(R.id.alertLay, 10);
		VIEW_ID_MAP.put(R.id.shimmarlay, 11);
		VIEW_ID_MAP.put(R.id.adview, 12);
		VIEW_ID_MAP.put(R.id.text1, 13);
		VIEW_ID_MAP.put(R.id.secondLay, 14);
		VIEW_ID_MAP.put(R.id.languageLay, 15);
		VIEW_ID_MAP.put(R.id.rateApp, 16);
		VIEW_ID_MAP.put(R.id.shareApp, 17);
		VIEW_ID_MAP.put(R.id.privacyPlocy, 18);
		VIEW_ID_MAP.put(R.id.feedback, 19);
		// The highest slot is 20, so the mapped array needs 21 entries, which is the count passed
		// to mapBindings below.
		VIEW_ID_MAP.put(R.id.version, 20);
	}
	public final AdNativeBaseBinding adsBinding;

	/**
	 * Starts at -1 (non-zero), so hasPendingBindings() reports pending changes until
	 * executeBindings() clears it.
	 */
	public long dirtyFlags = -1;

	public SettingsBinding(View root) {
		this(root, mapBindings(root, 21, INCLUDES, VIEW_ID_MAP));
	}

	private SettingsBinding(View root, Object[] bindings) {
		super(null, root,
				(FrameLayout) bindings[12], // FrameLayout adview,
				(LinearLayout) bindings[10], // LinearLayout alertLay,
				(LinearLayout) bindings[19], // LinearLayout feedback,
				(LinearLayout) bindings[8], // LinearLayout installedLay,
				(LinearLayout) bindings[15], // LinearLayout languageLay,
				(LinearLayout) bindings[18], // LinearLayout privacyPlocy,
				(LinearLayout) bindings[16], // LinearLayout rateApp,
				(LinearLayout) bindings[17], // LinearLayout shareApp,
				(ShimmerFrameLayout) bindings[11], // ShimmerFrameLayout shimmarlay,
				(Switch) bindings[6], // Switch switchDark,
				(Switch) bindings[7], // Switch switchGrid,
				(TextView) bindings[20] // TextView version
		);
		this.adsBinding = (AdNativeBaseBinding) bindings[2];
		if (this.adsBinding != null) {
			// Links the child back to this binding as its container; this step is skipped when
			// slot 2 came back null.
			this.adsBinding.mContainingBinding = this;
		}
		((ConstraintLayout) bindings[0]).setTag(null);
		((LinearLayout) bindings[1]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		// Runs after the lock is released; the child's bindings are executed directly through
		// executeBindingsInternal rather than scheduled.
		this.adsBinding.executeBindingsInternal();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (this.adsBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		this.adsBinding.invalidateAll();
		requestRebind();
	}
}
