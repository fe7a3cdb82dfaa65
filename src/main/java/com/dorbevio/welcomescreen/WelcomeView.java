/*
 * Shows a first-run screen where the user picks a display language and a country calling code
 * before reaching MainView. onCreate applies the stored language, or defaults to "el" on first
 * launch. If a country code is already saved it forwards straight to MainView; otherwise it
 * inflates the layout and calls initViews and setListener, which both rely on binding being set
 * first. The language switch toggles between "en" and "el" and reloads the visible texts. The
 * welcome button checks the picked code against a fixed list, saves it and opens MainView.
 */
package com.dorbevio.welcomescreen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorbevio.R;
import com.dorbevio.databinding.ActivityWelcomeBinding;
import com.dorbevio.mainscreen.view.MainView;
import com.dorbevio.utilities.sinch.helper.CommonViewInterface;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;
import com.dorbevio.utilities.sinch.helper.ViewUtils;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;
import com.google.android.gms.common.wrappers.InstantApps;

import java.util.ArrayList;

public class WelcomeView extends AppCompatActivity implements CommonViewInterface {
    /**
     * Assigned only when no country code is stored, so it stays null on the forwarding path and
     * showSnackBar or initViews must not run there.
     */
    private ActivityWelcomeBinding binding;
    private SharedPreferenceHelper preferenceHelper;

    @Override
    public void showDialog(String title, String message, boolean type) {

    }

    @Override
    public void showToastMessage(String message) {
        ViewUtils.showToast(WelcomeView.this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSnackBar(String snackbarMessage, String snackBarActionOption, boolean optionFlag) {
        if (optionFlag) {
            ViewUtils.showSnackbarWithOption(binding.welcomeViewGroup, snackbarMessage, snackBarActionOption, view -> {
            });
        } else {
            ViewUtils.showSnackbar(binding.welcomeViewGroup, snackbarMessage);
        }
    }

    @Override
    public void showHideProgress(boolean showFlag) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHelper = SharedPreferenceHelper.getInstance(this);
        // An empty temporary language marks a first launch; storing "el" here makes later launches
        // take the else branch. The locale is applied before inflation so the layout's strings
        // resolve in it.
        if(preferenceHelper.getTempLanguage().equals("")){
            LocaleHelper.setLocale(this, "el");
            preferenceHelper.setTempLanguage("el");
        }
        else{
            LocaleHelper.setLocale(this,LocaleHelper.getLanguage(this));
        }
        // A stored phone number clears the initial flag even when the user is forwarded below.
        if (!preferenceHelper.getUserPhone().equals("")) {
            preferenceHelper.setInitialFlag(false);
        }
        if (!preferenceHelper.getUserCountryCode().equals("")) {
            startActivity(new Intent(WelcomeView.this, MainView.class));
            // finish() removes this screen from the back stack, so Back from MainView does not
            // return to it.
            finish();
        } else {
            binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initViews();
            setListener();
        }
    }

    private void initViews() {
        binding.appTitle.setText(formatAppName(binding.appTitle));
    }

    private void setListener() {
        binding.languageSwitch.setOnClickListener(view -> {
            // Only an exact "en" switches to "el"; any other value, "el" included, switches to
            // "en".
            if(LocaleHelper.getLanguage(this).equals("en")){
                LocaleHelper.setLocale(this, "el");
            }
            else{
                LocaleHelper.setLocale(this, "en");
            }
            // The activity is not recreated, so each text is set again by hand with getString
            // resolving in the new locale; the title is rebuilt through formatAppName to keep its
            // span.
            binding.appTitle.setText(formatAppName(binding.appTitle));
            binding.appDescription.setText(getString(R.string.app_description));
            binding.languageSwitch.setText(getString(R.string.account_language_switch));
            binding.welcomeTitle.setText(getString(R.string.welcome_title));
            binding.welcomeButton.setText(getString(R.string.welcome_button));
        });
        binding.welcomeButton.setOnClickListener(view -> {
            // On a rejected code nothing is stored and only a toast appears, so the user stays on
            // this screen.
            if (isValidCountry(binding.welcomeCcp.getSelectedCountryCode())) {
                preferenceHelper.setUserCountryCode(binding.welcomeCcp.getSelectedCountryCode());
                if (InstantApps.isInstantApp(this)) {
                    startActivity(new Intent(WelcomeView.this, MainView.class));
                    finish();
                } else {
                    startActivity(new Intent(WelcomeView.this, MainView.class));
                    finish();
                }
            } else {
                showToastMessage(getString(R.string.login_phone_alert_3));
            }
        });
    }

    /**
     *
     * @param country The country calling code of the User.
     * @return True if the country is in the supported list.
     */
    private boolean isValidCountry(String country) {
        // The list is rebuilt on every call and matched by exact string equality, so "30" passes
        // while "+30" or "3" does not.
        ArrayList<String> validCountries = new ArrayList<>();
        validCountries.add("31");
        validCountries.add("32");
        validCountries.add("33");
        validCountries.add("34");
        validCountries.add("43");
        validCountries.add("46");
        validCountries.add("49");
        validCountries.add("357");
        validCountries.add("30");
        validCountries.add("1");
        validCountries.add("7");
        validCountries.add("41");
        validCountries.add("44");
        validCountries.add("61");
        validCountries.add("380");
        validCountries.add("91");
        return validCountries.contains(country);
    }

    /**
     *
     * @param textView The TextView.
     * @return The SpannableString, which styles the app name.
     */
    private SpannableString formatAppName(final TextView textView){
        final String appName = getResources().getString(R.string.app_title);
        SpannableString ss = new SpannableString(appName);
        // The span covers index 5 through the end, so a 10-character title colours indices 5 to 9;
        // app_title must have at least five characters or setSpan throws.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Underline and colour are set after super so they override the default link
                // styling.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(WelcomeView.this,R.color.title));
            }
        }, 5, appName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the press colour; both change the passed TextView itself, not just the returned
        // string.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return ss;
    }


}
