/*
 * Runs a language picker screen. It inflates the data-bound layout and, when ads are on and a
 * native ad unit id is set, requests a native ad into the ad container with a shimmer placeholder.
 * It then checks the radio button that matches the stored language code and gives every button a
 * LanguageClickListener that differs only by an integer code. The getters expose the binding and
 * preference helper, and uncheckAllLanguages clears every language button.
 */
package com.calderio.activity.tracker.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ads.AdVisibilityListener;
import app.ads.NativeAdState;
import androidx.appcompat.app.AppCompatActivity;
import app.click.LanguageClickListener;
import config.AdConfig;
import app.databinding.LanguageBaseBinding;
import app.events.NativeAdHandler;
import prefs.SharedPrefHelper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.calderio.activity.tracker.R;

public final class LanguageActivity  extends AppCompatActivity{

    /**
     * Action code passed for the back button; the other buttons use literal codes 1 to 10.
     */
    public static final int DEFAULT_STATE = 0;

    public SharedPrefHelper sharedPref;
    public LanguageBaseBinding binding;
    public String selectedLanguage;

    public final String logTag="language===";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.binding=(LanguageBaseBinding)
                DataBindingUtil.setContentView(this
                        , R.layout.activity_language);

        this.sharedPref=new SharedPrefHelper(this);


        // An ad is requested only when ads are enabled and the ad unit id is non-empty; otherwise
        // both the placeholder and the container are hidden so they take no space.
        if(AdConfig.adsEnabled){

            if(AdConfig.googleNativeLanguage.length()>0){
                // The same NativeAdState instance is handed to both the ad handler and the ad
                // listener, so both work on one shared state.
                NativeAdState nativeAdState=new NativeAdState(this);
                AdLoader adLoader=new AdLoader.Builder(this,AdConfig.googleNativeLanguage)
                        .forNativeAd(new NativeAdHandler(nativeAdState,binding.adContainer,binding.shimmerLayout,this,2))
                        .withAdListener(new AdVisibilityListener(nativeAdState,binding.shimmerLayout,binding.adContainer,2))
                        .withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
                // Loading is asynchronous; onCreate goes on at once and the handler or listener
                // receives the result later.
                adLoader.loadAd(new AdRequest.Builder().build());
            }
            else {
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.adContainer.setVisibility(View.GONE);
            }
        }else {
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.adContainer.setVisibility(View.GONE);
        }


        // A stored code that is none of the nine cases leaves every button unchecked; a null value
        // would make the string switch throw NullPointerException.
        String language=sharedPref.getLanguage();

        switch (language)
        {
            case "en":binding.rdEnglishButton.setChecked(true);
                break;
            case "pt":binding.rdPortugueseButton.setChecked(true);
                break;
            case "es":binding.rdSpanishButton.setChecked(true);
                break;
            case "in":binding.rdIndonesianButton.setChecked(true);
                break;
            case "de":binding.rdGermanButton.setChecked(true);
                break;
            case "hi":binding.rdHindiButton.setChecked(true);
                break;
            case "fr":binding.rdFrenchButton.setChecked(true);
                break;
            case "zh":binding.rdChineseButton.setChecked(true);
                break;
            case "it":binding.rdItalianButton.setChecked(true);
                break;

        }



        // The listener tells buttons apart only by these codes: back 0, done 2, languages 3 to 10,
        // and Italian 1, so the codes do not follow screen order and changing one changes which
        // action a button triggers.
        binding.backButton.setOnClickListener(new LanguageClickListener(this,DEFAULT_STATE));
        binding.doneButton.setOnClickListener(new LanguageClickListener(this,2));
        binding.rdEnglishButton.setOnClickListener(new LanguageClickListener(this,3));
        binding.rdPortugueseButton.setOnClickListener(new LanguageClickListener(this,4));
        binding.rdSpanishButton.setOnClickListener(new LanguageClickListener(this,5));
        binding.rdIndonesianButton.setOnClickListener(new LanguageClickListener(this,6));
        binding.rdChineseButton.setOnClickListener(new LanguageClickListener(this,7));
        binding.rdHindiButton.setOnClickListener(new LanguageClickListener(this,8));
        binding.rdGermanButton.setOnClickListener(new LanguageClickListener(this,9));
        binding.rdFrenchButton.setOnClickListener(new LanguageClickListener(this,10));
        binding.rdItalianButton.setOnClickListener(new LanguageClickListener(this,1));
    }

    public LanguageBaseBinding getBinding() {
        return binding;
    }

    public SharedPrefHelper getSharedPref() {
        return sharedPref;
    }

    //-------------this method is used to uncheck all radio group----------------------
    public void uncheckAllLanguages()
    {
        binding.rdChineseButton.setChecked(false);
        binding.rdEnglishButton.setChecked(false);
        binding.rdFrenchButton.setChecked(false);
        binding.rdHindiButton.setChecked(false);
        binding.rdGermanButton.setChecked(false);
        binding.rdIndonesianButton.setChecked(false);
        binding.rdItalianButton.setChecked(false);
        binding.rdPortugueseButton.setChecked(false);
        binding.rdSpanishButton.setChecked(false);

    }

}
