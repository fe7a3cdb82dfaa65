/*
 * Login entry screen that shows a horizontal, paged list of slides with a row of dot indicators.
 * It offers skip, sign-up and sign-in actions, all routed through the activity-scoped
 * MainViewModel. When a phone number is already stored, it asks the view model to go back instead
 * of building the screen. Otherwise setup runs in order: views and listeners, then the recycler
 * and adapter, then fetchList, which fills the shared list and draws the dots. The scroll listener
 * and addBottomDots read that same list to keep the highlighted dot on the snapped slide.
 */
package com.dorbevio.loginscreen.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.dorbevio.R;
import com.dorbevio.databinding.FragmentLoginSelectionBinding;
import com.dorbevio.loginscreen.adapter.LoginImageRecyclerAdapter;
import com.dorbevio.loginscreen.model.LoginImageModel;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.utilities.sinch.helper.AnimationUtil;
import com.dorbevio.utilities.sinch.helper.BaseFragment;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;

import java.util.ArrayList;

public class LoginSelectionView extends BaseFragment {
    private MainViewModel mainViewModel;
    private FragmentLoginSelectionBinding binding;
    /**
     * Shared by reference with the adapter, and changed only in fetchList, which then calls
     * notifyDataSetChanged.
     */
    private ArrayList<LoginImageModel> loginImageList = new ArrayList<>();
    private LoginImageRecyclerAdapter loginImageRecyclerAdapter;
    private SharedPreferenceHelper preferenceHelper;

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLoginSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());

        // Must run first, because both branches below use mainViewModel.
        initViewModel();
        // A non-empty stored phone means login already happened, so this screen is skipped.
        if (!preferenceHelper.getUserPhone().equals(""))
            mainViewModel.backPressed();
        else {
            initViews();
            setListener();
            initRecycler();
            fetchList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy held by the binding, since the fragment can outlive its
        // view.
        binding = null;
    }

    public static LoginSelectionView newInstance() {
        return new LoginSelectionView();
    }

    private void initViews() {
        binding.loginSelectionTitle.setText(formatAppName(binding.loginSelectionTitle));
        binding.loginSelectionSignIn.setText(formatSignIn(binding.loginSelectionSignIn));
    }

    private void setListener() {
        binding.loginSelectionSkip.setOnClickListener(v -> {
            // The selection screen is popped synchronously before the flag is cleared and the next
            // screen is requested.
            getActivity().getSupportFragmentManager().popBackStackImmediate();
            preferenceHelper.setInitialFlag(false);

            mainViewModel.openHoroscopeScreen();
        });
        binding.loginSelectionSignUp.setOnClickListener(v -> {
            mainViewModel.openLogin();
        });
    }

    private void initViewModel() {
        if (getActivity() != null)
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }

    private void initRecycler() {
        // The click listener is empty, so taps on slides have no effect here.
        loginImageRecyclerAdapter = new LoginImageRecyclerAdapter(getContext(), loginImageList, param -> {

        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.loginSelectionRecycler.setLayoutManager(mLayoutManager);
        binding.loginSelectionRecycler.setItemAnimator(new DefaultItemAnimator());
        binding.loginSelectionRecycler.setAdapter(loginImageRecyclerAdapter);
        // PagerSnapHelper settles the list on one item per fling, so the snap view is the single
        // slide in view.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.loginSelectionRecycler);
        binding.loginSelectionRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the idle state is handled, so the dots change once per settled scroll
                // rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centreView = snapHelper.findSnapView(mLayoutManager);
                    if (centreView != null) {
                        int currentLeft = mLayoutManager.getPosition(centreView);
                        // The bounds check keeps addBottomDots from indexing past the dot array.
                        if (loginImageList.size() > 0 && currentLeft < loginImageList.size()) {
                            addBottomDots(currentLeft);
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces the list with a single empty model. The adapter ignores the model's empty values
     * and shows fixed resources, and one dot is drawn and selected.
     */
    private void fetchList() {
        loginImageList.clear();
        loginImageList.add(new LoginImageModel());
        loginImageRecyclerAdapter.notifyDataSetChanged();

        addBottomDots(0);
    }

    /**
     * Rebuilds the whole dot row on each call: every dot is drawn unselected first, then only the
     * one at currentPage gets the selected colour and a fade-in. currentPage must be below the
     * list size, and with size 0 nothing is highlighted. For example, three items and page 1 give
     * three dots with the middle one selected.
     */
    private void addBottomDots(int currentPage) {
        int size = loginImageList.size();
        TextView[] dots = new TextView[size];
        int selectedColor = ContextCompat.getColor(getContext(), R.color.title);
        int unselectedColor = ContextCompat.getColor(getContext(), R.color.subTitle);

        binding.loginSelectionListDots.removeAllViews();
        for (int i = 0; i < size; i++) {
            dots[i] = new TextView(getContext());
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(25);
            dots[i].setTextColor(unselectedColor);
            binding.loginSelectionListDots.addView(dots[i]);
        }

        if (size > 0) {
            dots[currentPage].setAnimation(AnimationUtil.getFadeInAnimation(getActivity()));
            dots[currentPage].setTextColor(selectedColor);
        }
    }

    /**
     * Styles the app name from index 5 to its end with no underline, in the title colour; the
     * span's click does nothing. The link movement method lets the span receive touches, and the
     * transparent highlight hides the press colour.
     */
    private SpannableString formatAppName(TextView view) {
        String text = getResources().getString(R.string.app_name);
        SpannableString span = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.title));
            }
        };
        // The start index must not exceed the text length, or setSpan throws
        // IndexOutOfBoundsException.
        span.setSpan(clickableSpan, 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);

        return span;
    }

    /**
     * Turns the sign-in text from index 17 to its end into an underlined, bold link in the primary
     * colour. The link opens the login screen, the same action as the sign-up button.
     */
    private SpannableString formatSignIn(TextView view) {
        String text = getResources().getString(R.string.login_selection_sign_in);
        SpannableString span = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mainViewModel.openLogin();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            }
        };
        span.setSpan(clickableSpan, 17, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);

        return span;
    }
}
