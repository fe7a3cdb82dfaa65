package com.dorbevio.splashscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorbevio.BuildConfig;
import com.dorbevio.R;
import com.dorbevio.databinding.ActivitySplashBinding;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;
import com.dorbevio.welcomescreen.WelcomeView;

/**
 * The launcher screen: shows the app's title, description and version for a moment, then hands
 * on to WelcomeView (which forwards to MainView once a country code is stored) and finishes.
 */
public class SplashView extends AppCompatActivity {

    private static final long SPLASH_DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appTitle.setText(formatAppName());
        binding.appDescription.setText(getString(R.string.app_description));
        binding.appVersion.setText("v" + BuildConfig.VERSION_NAME);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(SplashView.this, WelcomeView.class));
            finish();
        }, SPLASH_DELAY);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Colours app_title from index 5 to the end, as WelcomeView's title is, so the title looks the
     * same on both screens; app_title needs at least 5 characters.
     */
    private SpannableString formatAppName() {
        String appName = getString(R.string.app_title);
        SpannableString ss = new SpannableString(appName);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.title)), 5, appName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
