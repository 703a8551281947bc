/*
 * Asks for the permission to draw over other apps. onCreate applies the stored locale, inflates
 * the layout and reads the isfromother extra. onResume checks the permission again each time the
 * screen comes back. Without it, the screen loads a banner and binds the permit and cancel
 * buttons; with it, the screen opens SelectAppActivity unless it was launched from elsewhere, and
 * then finishes.
 */
package com.calderio.activity.tracker.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ads.BannerAdManager;
import androidx.appcompat.app.AppCompatActivity;
import app.click.OverlayPermissionClickListener;
import config.AdConfig;
import app.databinding.PermissionBinding;
import app.util.AppHelper;

import com.calderio.activity.tracker.R;

public final class OverlayPermissionActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Defaults to false when the extra is absent.
     */
    public boolean isFromOther;
    public BannerAdManager adUtilBanner;
    public PermissionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences=getSharedPreferences("screenTime",MODE_PRIVATE);
        String language=sharedPreferences.getString("language","en");
        AppHelper.setAppLocale(this,language);

        binding=(PermissionBinding)
                DataBindingUtil.setContentView(this,R.layout.activity_overlay_permission);
        isFromOther=getIntent().getBooleanExtra("isfromother", false);
    }

    public PermissionBinding getBinding() {
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checking in onResume rather than onCreate lets the screen react when the user returns
        // from the settings page; each resume without the permission creates a new BannerAdManager
        // and binds the buttons again.
        if(!Settings.canDrawOverlays(this)){

            adUtilBanner = new BannerAdManager(this);


            if(AdConfig.adsEnabled){

                if(AdConfig.googleBanner.length()>0){
                    adUtilBanner.loadBanner(binding.adContainer,binding.shimmerLayout);
                }
                else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                    binding.adContainer.setVisibility(View.GONE);
                }

            }else {
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.adContainer.setVisibility(View.GONE);
            }


            binding.getPermitButton.setOnClickListener(new OverlayPermissionClickListener(this,DEFAULT_STATE));
            binding.cancelButton.setOnClickListener(new OverlayPermissionClickListener(this,1));

        }
        else {
            // When isFromOther is true the screen only finishes and returns to whatever launched
            // it.
            if(!isFromOther) startActivity(new Intent(this,SelectAppActivity.class));
            finish();
        }
    }
}
