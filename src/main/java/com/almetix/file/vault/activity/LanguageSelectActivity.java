/*
 * Lets the user pick the app language from a fixed list of 17 entries and saves the chosen code in
 * preferences. The entry matching the current code is marked as selected before the list is shown.
 * When the screen is opened from settings, Done or back returns RESULT_OK with "languageChanged"
 * only if the stored code now differs from the code loaded at start. Otherwise, Done continues
 * setup. It opens PermissionActivity unless permission is granted and, on API 30 and above, a
 * saved hide URI can still be persisted; if both hold, it opens PinActivity. A banner ad is
 * requested only while the network is available.
 */
package com.almetix.file.vault.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.adapters.LanguageSelectionAdapter;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.model.Language;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectActivity extends AppCompatActivity {

    ImageView iv_back;
    TextView tv_tital;
    FrameLayout banner_container, adContainer, card_adContainer;
    ShimmerFrameLayout shimmer_container_banner;
    NativeAdLayout fb_banner_native_ads;
    AdmobAdManager admobAdManager;
    /**
     * Chooses between the setup route and the return-to-settings route, in both the Done handler
     * and the back handler.
     */
    private boolean isFromSetting = false;
    /**
     * The code in effect when the screen opened; it is compared with the stored code after Done or
     * back to decide whether the language changed.
     */
    private String languageCode = "";
    private String prevLangCode = "";
    private boolean isAdShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(this);
        setContentView(R.layout.activity_language_select);
        isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
        iv_back = findViewById(R.id.iv_back);
        banner_container = findViewById(R.id.banner_container);
        adContainer = findViewById(R.id.adContainer);
        card_adContainer = findViewById(R.id.card_adContainer);
        shimmer_container_banner = findViewById(R.id.shimmer_container_banner);
        fb_banner_native_ads = findViewById(R.id.fb_banner_native_ads);

        tv_tital = findViewById(R.id.tv_tital);
        tv_tital.setText(getResources().getString(R.string.choose_language));
        findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_option).setVisibility(View.GONE);

        //Ads Code
        admobAdManager = AdmobAdManager.getInstance();
        // Defaults to "en" when nothing is stored. If the stored value is an empty string, the
        // next check writes "en" to preferences, but languageCode stays empty and later falls back
        // to the device locale.
        languageCode = PreferenceHelper.getStringValue(this, PreferenceHelper.LANGUAGE_CODE, "en");
        if (PreferenceHelper.getStringValue(this, PreferenceHelper.LANGUAGE_CODE, "en").isEmpty()) {
            PreferenceHelper.setStringValue(this, PreferenceHelper.LANGUAGE_CODE, "en");
        }
        if (Utils.isNetworkAvailable(this)) {
            showBannerAd();
        } else {
            adContainer.setVisibility(View.GONE);
        }

        prevLangCode = languageCode;
        if (languageCode == null || languageCode.trim().isEmpty()) {
            try {
                // Fallback for an empty stored code; for example, on a device set to French, "fr"
                // is preselected although preferences already hold "en".
                languageCode = getResources().getConfiguration().locale.getLanguage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // List order is display order. Indonesian uses "in", the form that Locale.getLanguage
        // returns for it, so the device-locale fallback can match that entry.
        List<Language> languageList = new ArrayList<>();
        languageList.add(new Language("English", "en", this.getResources().getDrawable(R.drawable.img_flag_en)));
        languageList.add(new Language("Chinese", "zh", this.getResources().getDrawable(R.drawable.img_flag_chinese)));
        languageList.add(new Language("Hindi", "hi", this.getResources().getDrawable(R.drawable.img_flag_hindi)));
        languageList.add(new Language("French", "fr", this.getResources().getDrawable(R.drawable.img_flag_french)));
        languageList.add(new Language("Arabic", "ar", this.getResources().getDrawable(R.drawable.img_flag_arabic)));
        languageList.add(new Language("Italian", "it", this.getResources().getDrawable(R.drawable.img_flag_italian)));
        languageList.add(new Language("Spanish", "es", this.getResources().getDrawable(R.drawable.ic_spain__flag)));
        languageList.add(new Language("Bengali", "bn", this.getResources().getDrawable(R.drawable.img_flag_bangali)));
        languageList.add(new Language("Russian", "ru", this.getResources().getDrawable(R.drawable.img_flag_russian)));
        languageList.add(new Language("Portuguese", "pt", this.getResources().getDrawable(R.drawable.img_flag_pt)));
        languageList.add(new Language("German", "de", this.getResources().getDrawable(R.drawable.img_flag_german)));
        languageList.add(new Language("Japanese", "ja", this.getResources().getDrawable(R.drawable.img_flag_japa)));
        languageList.add(new Language("Urdu", "ur", this.getResources().getDrawable(R.drawable.img_flag_urdu)));
        languageList.add(new Language("Persian", "fa", this.getResources().getDrawable(R.drawable.img_flag_perisian)));
        languageList.add(new Language("Malaysian", "ms", this.getResources().getDrawable(R.drawable.img_flag_malay)));
        languageList.add(new Language("Indonesia", "in", this.getResources().getDrawable(R.drawable.ic_indonesia)));
        languageList.add(new Language("Afrikaans", "af", this.getResources().getDrawable(R.drawable.ic_south_africa)));
        String selectedCode = "";
        // Marks exactly one entry as selected when the code matches; a code not in the list, such
        // as "ko", selects none but is still passed to the adapter as selectedCode.
        if (languageCode != null && !languageCode.trim().isEmpty()) {
            selectedCode = languageCode;
            for (Language language : languageList) {
                if (languageCode.equals(language.getLanguageCode())) {
                    language.setSelected(true);
                } else {
                    language.setSelected(false);
                }
            }
        }

        RecyclerView listLanguages = findViewById(R.id.listLanguages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        listLanguages.setLayoutManager(layoutManager);

        // The adapter owns the selection from here on; the Done handler reads it back with
        // getSelectedItem.
        LanguageSelectionAdapter languageSelectionAdapter = new LanguageSelectionAdapter(this, languageList, selectedCode);
        listLanguages.setAdapter(languageSelectionAdapter);
        findViewById(R.id.ivDone).setOnClickListener((view) -> {
            // Set on every Done tap, even when nothing is selected, so the flag records that this
            // screen was completed.
            PreferenceHelper.setBooleanValue(this, PreferenceHelper.LANGUAGE_CHECK, true);
            Language selectedLang = languageSelectionAdapter.getSelectedItem();
            if (selectedLang != null) {
                PreferenceHelper.setStringValue(this, PreferenceHelper.LANGUAGE_CODE, selectedLang.getLanguageCode());
            } else {
                // With no selection, English is stored.
                PreferenceHelper.setStringValue(this, PreferenceHelper.LANGUAGE_CODE, "en");
            }
            // Re-applies the locale straight away so the next screen opens in the chosen language.
            Utils.updateLanguage(this);
            if (!isFromSetting) {
                // Setup route: without permission it goes to PermissionActivity; pre-API-30
                // devices with permission go straight to PinActivity.
                boolean isGranted = Utils.checkPermissionGranted(this);
                if (isGranted) {
                    String hideUri = PreferenceHelper.getHideUri(LanguageSelectActivity.this);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (hideUri == null || hideUri.trim().isEmpty()) {
                            gotoPermission();
                        } else {
                            try {
                                // Throws SecurityException when the saved URI no longer has a
                                // grant that can be persisted; the catch then sends the user back
                                // to PermissionActivity.
                                getContentResolver().takePersistableUriPermission(
                                        Uri.parse(hideUri),
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                );
                                gotoFinalActivity1();
                            } catch (SecurityException e) {
                                e.printStackTrace();
                                gotoPermission();
                            }
                        }
                    } else {
                        gotoFinalActivity1();
                    }
                } else {
                    gotoPermission();
                }
            } else {
                // For example, opened with "en" and Done pressed with "fr" selected: the result is
                // RESULT_OK with languageChanged true and the incoming intent's data echoed back.
                // Choosing "en" again only finishes, with no result set.
                String selectedLanguage = PreferenceHelper.getStringValue(this, PreferenceHelper.LANGUAGE_CODE, "en");
                if (selectedLanguage != null && !selectedLanguage.equals(languageCode)) {
                    Intent intent = new Intent();
                    intent.putExtra("languageChanged", true);
                    intent.setData(getIntent().getData());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
            }

        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void showNativeAd() {

    }

    public void showBannerAd() {
        // On load the ad card is shown and the shimmer placeholder is hidden; on error neither
        // view is changed.
        admobAdManager.LoadAdaptiveBanner(this, EasyApplication.googleMobileAdsConsentManager, card_adContainer, banner_container, shimmer_container_banner, AdsTypes.LanguaheAds, fb_banner_native_ads, new AdEventListener() {
            @Override
            public void onAdLoaded(Object ad, String power) {
                card_adContainer.setVisibility(View.VISIBLE);
                shimmer_container_banner.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onLoadError(String power) {

            }


        });
    }

    /**
     * Back path: outside settings it only finishes through launchHomeScreen. From settings the
     * stored code is unchanged by back, so a result is set only when it already differed from
     * languageCode, as after the device-locale fallback.
     */
    private void gotoFinalActivity() {
        if (!isFromSetting) {
            launchHomeScreen();
        } else {
            String selectedLanguage = PreferenceHelper.getStringValue(this, PreferenceHelper.LANGUAGE_CODE, "en");
            if (selectedLanguage != null && !selectedLanguage.equals(languageCode)) {
                Intent intent = new Intent();
                intent.putExtra("languageChanged", true);
                intent.setData(getIntent().getData());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        gotoFinalActivity();
    }

    public void launchHomeScreen() {
        finish();
    }

    private void gotoPermission() {
        Intent intent = new Intent(this, PermissionActivity.class);
        startActivity(intent);
        // Finishing here keeps this screen out of the back stack behind the permission screen;
        // gotoFinalActivity1 does the same for PinActivity.
        finish();
    }

    private void gotoFinalActivity1() {
        Intent intent = new Intent(this, PinActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
