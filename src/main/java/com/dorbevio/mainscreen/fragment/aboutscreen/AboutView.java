/*
 * Shows the about screen: a toolbar with a back button and a centred title, and a privacy-policy
 * line whose whole text is a tappable link. onCreateView inflates the binding, and every later
 * step reads that binding field. onViewCreated then fills the views, fetches the MainViewModel
 * shared with the activity and attaches the back-button listener. Tapping the link opens a popup
 * whose WebView loads the policy PDF through an embedded viewer page. A progress bar stays visible
 * in the popup until that page finishes loading.
 */
package com.dorbevio.mainscreen.fragment.aboutscreen;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dorbevio.R;
import com.dorbevio.databinding.FragmentAboutBinding;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.utilities.sinch.helper.BaseFragment;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.helper.ViewUtils;

public class AboutView extends BaseFragment {

    /**
     * Shared with the host activity so that back presses reach the activity's navigation logic; it
     * stays null if no activity is attached when initViewModel runs.
     */
    private MainViewModel mainViewModel;

    private FragmentAboutBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The parent is passed only for layout parameters and not attached (false), because the
        // fragment manager adds the returned root to the container itself.
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run after onCreateView has set binding. The click lambda reads
        // mainViewModel only when tapped, so it sees the value initViewModel stored.
        initViews();
        initViewModel();
        setListeners();
    }

    /**
     * Public and empty, so the system can recreate the fragment; the app creates it through
     * newInstance.
     */
    public AboutView() {
    }

    public static AboutView newInstance() {
        return new AboutView();
    }

    private void initViews() {
        binding.aboutToolbar.toolbarBack.setVisibility(View.VISIBLE);
        binding.aboutToolbar.toolbarTitle.setText(getString(R.string.nav_about));
        binding.aboutToolbar.toolbarTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // With zero margins and the constraints set below, the title spans the toolbar evenly, so
        // centred text sits in the middle of the bar rather than being offset by a margin.
        Utils.setMargin(binding.aboutToolbar.toolbarTitle, 0, 0, 0, 0);
        updateTitleConstraint();
        binding.aboutPrivacyPolicy.setText(formatText(binding.aboutPrivacyPolicy));
    }

    private void setListeners() {
        binding.aboutToolbar.toolbarBack.setOnClickListener(view -> mainViewModel.backPressed());
    }

    private void initViewModel() {
        if (getActivity() != null) {
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        }
    }

    /**
     * Clones the toolbar's current constraints first, so the title's other constraints survive. It
     * then ties the title's start and end to the parent's start and end with no margin, which
     * centres it horizontally. applyTo writes the changed set back to the toolbar layout.
     */
    private void updateTitleConstraint() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.aboutToolbar.getRoot());
        constraintSet.connect(binding.aboutToolbar.toolbarTitle.getId(), ConstraintSet.START,
                binding.aboutToolbar.getRoot().getId(),
                ConstraintSet.START, 0);
        constraintSet.connect(binding.aboutToolbar.toolbarTitle.getId(), ConstraintSet.END,
                binding.aboutToolbar.getRoot().getId(),
                ConstraintSet.END, 0);
        constraintSet.applyTo(binding.aboutToolbar.getRoot());
    }

    /**
     * Builds a SpannableString from the privacy-policy resource with one ClickableSpan covering
     * index 0 to the full length, so any tap on the text opens the policy. The TextView must use
     * LinkMovementMethod or the span never receives taps. A transparent highlight colour removes
     * the background flash on press. The caller sets the returned text itself.
     */
    private SpannableString formatText(TextView textView) {
        String displayedText = getResources().getString(R.string.about_privacy_policy);
        SpannableString string = new SpannableString(displayedText);

        ClickableSpan clickableSpan = new ClickableSpan() {

            public void onClick(View view) {
                showPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // Draws the link underlined, bold and in the dark primary colour, replacing the
                // default link colour set by super.updateDrawState.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            }
        };

        string.setSpan(clickableSpan, 0, displayedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return string;
    }

    private void showPrivacyPolicy() {
        // The callback receives the inflated popup view, looks up the WebView and progress bar
        // inside it and configures them.
        ViewUtils.showPopup(getActivity(), binding.aboutViewGroup, R.layout.popup_payment,
                R.id.payment_view_group, (view, popupWindow) -> {

                    WebView webView = view.findViewById(R.id.payment_web);
                    ProgressBar progressBar = view.findViewById(R.id.payment_progress);
                    webView.getSettings().setJavaScriptEnabled(true);
                    // The client is installed before loadUrl, so it shows the progress bar now and
                    // can hide it when this page finishes.
                    webView.setWebViewClient(new PrivacyPolicyWebViewClient(progressBar));
                    webView.getSettings().setLoadsImagesAutomatically(true);
                    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    // WebView cannot display a PDF directly, so the PDF address is passed as a
                    // parameter to an embedded viewer page, which renders it as HTML.
                    webView.loadUrl("https://docs.google.com/gview?embedded=true&url="
                            + "http://company.example/wp-content/uploads/App_Privacy_Policy.pdf");

                }, 2, true);
    }

    /**
     * Static nested client holding only the progress bar, not the fragment. Constructing it makes
     * the bar visible, and each onPageFinished hides it again; repeated calls just leave it GONE.
     */
    public static class PrivacyPolicyWebViewClient extends WebViewClient {
        private ProgressBar progressBar;

        PrivacyPolicyWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
