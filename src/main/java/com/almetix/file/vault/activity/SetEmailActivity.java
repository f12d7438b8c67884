/*
 * Collects an email address and either saves it with a PIN or checks it against the stored one
 * before a PIN reset. onCreate reads the "QType" and "changePin" extras, wires the views in Init,
 * and opens the Google account chooser at once; the chosen account name is written into the email
 * field in onActivityResult. When QType is "Set", Next stores the PIN from the "pin" extra with
 * the email and moves on to onboarding. Otherwise Next compares the email with user 1's stored
 * answer and, on a match, opens PinActivity to enter a new PIN. Back returns to settings or to
 * PinActivity, depending on changePin.
 */
package com.almetix.file.vault.activity;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.almetix.file.vault.EasyApplication;
import com.almetix.file.vault.R;
import com.almetix.file.vault.activity.ui.OnboardingExample4Activity;
import com.almetix.file.vault.core.ads.AdEventListener;
import com.almetix.file.vault.core.ads.AdmobAdManager;
import com.almetix.file.vault.core.db.DatabaseHelper;
import com.almetix.file.vault.ui.utils.AdsTypes;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.almetix.file.vault.ui.utils.Utils;

public class SetEmailActivity extends AppCompatActivity {
    ImageView iv_back, iv_option;
    TextView tv_tital, tv_input_email;
    private AppCompatEditText et_email;
    private AppCompatButton btnNext;
    /**
     * Filled from the "QType" extra; "Set" in any letter case selects the save path, and any other
     * value selects the verify path.
     */
    String QType = "";
    /**
     * Filled from the "changePin" extra, default false; it is passed to PinActivity as
     * "Change_Pin" and decides where back navigation goes.
     */
    boolean ChangePin = false;
    private DatabaseHelper databaseHelper;
    /**
     * Request code 271 lets onActivityResult tell the account chooser's result apart from others.
     */
    int REQUEST_CODE_PICK_ACCOUNT = 271;
    ShimmerFrameLayout shimmer_container_banner;
    FrameLayout banner_container, adContainer;
    AdmobAdManager admobAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.updateLanguage(SetEmailActivity.this);
        setContentView(R.layout.activity_set_email);
        Utils.setFullScreenView(this);

        QType = getIntent().getStringExtra("QType");
        databaseHelper = DatabaseHelper.getInstance(this);
        ChangePin = getIntent().getBooleanExtra("changePin", false);
        admobAdManager = AdmobAdManager.getInstance();
        Init();
        // The chooser opens on every creation, so it appears before the user types; dismissing it
        // leaves the field empty for manual entry.
        pickUserAccount();

    }

    private void Init() {
        shimmer_container_banner = findViewById(R.id.shimmer_container_banner);
        banner_container = findViewById(R.id.banner_container);
        adContainer = findViewById(R.id.adContainer);
        iv_back = findViewById(R.id.iv_back);
        iv_option = findViewById(R.id.iv_option);
        tv_tital = findViewById(R.id.tv_tital);
        tv_input_email = findViewById(R.id.tv_input_email);
        btnNext = findViewById(R.id.btnNext);
        et_email = findViewById(R.id.et_email);
        //hide option icon
        iv_option.setVisibility(View.GONE);
        tv_tital.setText(getResources().getString(R.string.set_an_email));
        // OR-ing in the underline flag keeps the paint flags the view already has.
        tv_input_email.setPaintFlags(tv_input_email.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_input_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickUserAccount();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both paths first require a well-formed address, so a malformed entry only shows
                // the toast and nothing is saved.
                if (isValidEmail(et_email.getText())) {
                    PreferenceHelper.setBooleanValue(SetEmailActivity.this,
                            "isFromPin", true);
                    // The soft keyboard is closed through the tapped button's window token before
                    // the screen changes.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (QType.equalsIgnoreCase("Set")) {
                        DatabaseHelper db = DatabaseHelper.getInstance(SetEmailActivity.this);
                        String pin = getIntent().getStringExtra("pin");
                        // Stores the PIN, the literal "questionValue" as the question, and the
                        // untrimmed email as the answer.
                        db.insertUser(pin, "questionValue", et_email.getText().toString());
                        db.getUserData();
                        openSetupactivity();
                    } else {
                        Log.e("SetEmailActivity", "onClick: " + databaseHelper.getUser(1).getAnswer());
                        // Verification always reads the row with id 1, so it assumes that user was
                        // inserted earlier through the "Set" path.
                        String ansewer = databaseHelper.getUser(1).getAnswer();
                        if (et_email.getText().toString().trim().equalsIgnoreCase(ansewer)) {
                            Intent intent = new Intent(SetEmailActivity.this, PinActivity.class);
                            // NewPin true asks PinActivity for a new PIN; this screen then
                            // finishes, so the user cannot come back here with back.
                            intent.putExtra("NewPin", true);
                            intent.putExtra("Change_Pin", ChangePin);
                            startActivityForResult(intent, 204);
                            finish();
                        } else {
                            Toast.makeText(SetEmailActivity.this, "Invalid Email address", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(SetEmailActivity.this, "Invalid Email address", Toast.LENGTH_SHORT).show();
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        et_email.addTextChangedListener(mTextEditorWatcher);
        // Runs last in Init, after adContainer has been looked up, because squareBanner may hide
        // it.
        squareBanner();
    }

    void squareBanner() {
        // Offline, the whole ad area is hidden instead of leaving an empty slot.
        if (Utils.isNetworkAvailable(this)) {
            showBannerAd();
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    public void showBannerAd() {
        admobAdManager.LoadAdaptiveBanner(SetEmailActivity.this,
                EasyApplication.googleMobileAdsConsentManager, adContainer, banner_container, shimmer_container_banner,
                AdsTypes.SecureEmail, null, new AdEventListener() {
                    @Override
                    public void onAdLoaded(Object object, String message) {
                        // On load the banner is shown and the shimmer placeholder hidden; a load
                        // error leaves the layout as it is.
                        adContainer.setVisibility(View.VISIBLE);
                        shimmer_container_banner.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onLoadError(String type) {

                    }
                });
    }

    // email validation responsible for validate our email format which is
    // coming from user
    public static boolean isValidEmail(CharSequence target) {
        // TextUtils.isEmpty rejects null and "" before the pattern runs, and matches() needs the
        // whole text to fit, so leading or trailing spaces make the address invalid.
        return (!TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.
                matcher(target).matches());
    }

    private void openSetupactivity() {
        Intent securityIntent = new Intent(this, OnboardingExample4Activity.class);
        startActivity(securityIntent);
        finish();
    }

    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Enables Next only while the field has text. For example, typing "a" enables it at full
        // opacity, and deleting it disables it at 50% opacity.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                btnNext.setEnabled(true);
                btnNext.setAlpha(1);
            } else {
                btnNext.setAlpha((float) 0.5);
                btnNext.setEnabled(false);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Asks the system to choose an account limited to the "com.google" type; any exception, such
     * as no activity handling the intent, is only printed, so typing by hand still works.
     */
    public void pickUserAccount() {
        try {
            Intent googlePicker = null;
            // API 23 and later use the overload without the boolean argument; older releases pass
            // false to the longer one.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                googlePicker = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                        null, null, null, null);
            } else {
                googlePicker = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"},
                        false, null, null, null, null);
            }
            startActivityForResult(googlePicker, REQUEST_CODE_PICK_ACCOUNT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a RESULT_OK reply to request 271 is used, so cancelling the chooser leaves the
            // field unchanged.
            if (requestCode == REQUEST_CODE_PICK_ACCOUNT) {
                if (resultCode == RESULT_OK) {
                    if (requestCode != 1) {
                        Log.e("AAA", "onActivityResult name: " + data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
                        Log.e("AAA", "onActivityResult type: " + data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
                        // Setting the account name fires mTextEditorWatcher, which enables Next
                        // when the name is not empty.
                        et_email.setText(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
                    }
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity, and the destination screen is then
        // started.
        super.onBackPressed();
        Log.e("SetEmailActivity", "onBackPressed getIntent: " + getIntent().getBooleanExtra("changePin", false));
        // From a PIN change, back goes to SettingActivity; otherwise it goes to PinActivity with
        // "isFromEmail" set to true.
        if (ChangePin) {
            startActivity(new Intent(getApplicationContext(), SettingActivity.class));
            finish();
        } else {
            startActivity(new Intent(getApplicationContext(), PinActivity.class).putExtra("isFromEmail", true));
            finish();
        }

    }
}
