/*
 * Binds the fragment_wallet_detail layout to typed, final fields, including three ConstraintLayout
 * guidelines and the included toolbar. inflate expands the layout and passes its root to bind.
 * bind looks up twelve child ids in a fixed order, wraps the toolbar in ToolbarBinding, casts the
 * root and calls the private constructor. A missing id ends the chain with a NullPointerException
 * naming it. The root appears twice, as rootView and as walletDetailViewGroup.
 */
package com.dorbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevio.R;

public final class FragmentWalletDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText walletDetailAddMoney;

    @NonNull
    public final Button walletDetailAddMoneySubmit;

    @NonNull
    public final TextView walletDetailAddMoneyTitle;

    @NonNull
    public final TextView walletDetailBalance;

    @NonNull
    public final TextView walletDetailBalanceTitle;

    @NonNull
    public final TextView walletDetailDescription;

    @NonNull
    public final Guideline walletDetailHorizontalGuideline1;

    @NonNull
    public final TextView walletDetailTitle;

    @NonNull
    public final ToolbarBinding walletDetailToolbar;

    @NonNull
    public final ConstraintLayout walletDetailTopLayout;

    @NonNull
    public final Guideline walletDetailVerticalGuideline1;

    @NonNull
    public final Guideline walletDetailVerticalGuideline2;

    @NonNull
    public final ConstraintLayout walletDetailViewGroup;

    private FragmentWalletDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText walletDetailAddMoney,
            @NonNull Button walletDetailAddMoneySubmit,
            @NonNull TextView walletDetailAddMoneyTitle,
            @NonNull TextView walletDetailBalance,
            @NonNull TextView walletDetailBalanceTitle,
            @NonNull TextView walletDetailDescription,
            @NonNull Guideline walletDetailHorizontalGuideline1,
            @NonNull TextView walletDetailTitle,
            @NonNull ToolbarBinding walletDetailToolbar,
            @NonNull ConstraintLayout walletDetailTopLayout,
            @NonNull Guideline walletDetailVerticalGuideline1,
            @NonNull Guideline walletDetailVerticalGuideline2,
            @NonNull ConstraintLayout walletDetailViewGroup
    ) {
        this.rootView = rootView;
        this.walletDetailAddMoney = walletDetailAddMoney;
        this.walletDetailAddMoneySubmit = walletDetailAddMoneySubmit;
        this.walletDetailAddMoneyTitle = walletDetailAddMoneyTitle;
        this.walletDetailBalance = walletDetailBalance;
        this.walletDetailBalanceTitle = walletDetailBalanceTitle;
        this.walletDetailDescription = walletDetailDescription;
        this.walletDetailHorizontalGuideline1 = walletDetailHorizontalGuideline1;
        this.walletDetailTitle = walletDetailTitle;
        this.walletDetailToolbar = walletDetailToolbar;
        this.walletDetailTopLayout = walletDetailTopLayout;
        this.walletDetailVerticalGuideline1 = walletDetailVerticalGuideline1;
        this.walletDetailVerticalGuideline2 = walletDetailVerticalGuideline2;
        this.walletDetailViewGroup = walletDetailViewGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here; the addView step below does the attaching.
        View view = inflater.inflate(R.layout.fragment_wallet_detail, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentWalletDetailBinding bind(@NonNull View view) {
        // viewId follows each lookup so the exception names the id that failed; e.g. if everything
        // up to wallet_detail_title is found but the toolbar is missing, viewId is
        // R.id.wallet_detail_toolbar.
        int viewId = R.id.wallet_detail_add_money;
        EditText walletDetailAddMoney = ViewBindings.findChildViewById(view, R.id.wallet_detail_add_money);
        if (walletDetailAddMoney != null) {
            viewId = R.id.wallet_detail_add_money_submit;
            Button walletDetailAddMoneySubmit = ViewBindings.findChildViewById(view, R.id.wallet_detail_add_money_submit);
            if (walletDetailAddMoneySubmit != null) {
                viewId = R.id.wallet_detail_add_money_title;
                TextView walletDetailAddMoneyTitle = ViewBindings.findChildViewById(view, R.id.wallet_detail_add_money_title);
                if (walletDetailAddMoneyTitle != null) {
                    viewId = R.id.wallet_detail_balance;
                    TextView walletDetailBalance = ViewBindings.findChildViewById(view, R.id.wallet_detail_balance);
                    if (walletDetailBalance != null) {
                        viewId = R.id.wallet_detail_balance_title;
                        TextView walletDetailBalanceTitle = ViewBindings.findChildViewById(view, R.id.wallet_detail_balance_title);
                        if (walletDetailBalanceTitle != null) {
                            viewId = R.id.wallet_detail_description;
                            TextView walletDetailDescription = ViewBindings.findChildViewById(view, R.id.wallet_detail_description);
                            if (walletDetailDescription != null) {
                                viewId = R.id.wallet_detail_horizontal_guideline_1;
                                // Guideline lookups work like the others; a missing guideline
                                // stops the chain just as a missing text view does.
                                Guideline walletDetailHorizontalGuideline1 = ViewBindings.findChildViewById(view, R.id.wallet_detail_horizontal_guideline_1);
                                if (walletDetailHorizontalGuideline1 != null) {
                                    viewId = R.id.wallet_detail_title;
                                    TextView walletDetailTitle = ViewBindings.findChildViewById(view, R.id.wallet_detail_title);
                                    if (walletDetailTitle != null) {
                                        viewId = R.id.wallet_detail_toolbar;
                                        // The include's root is fetched as a plain View and handed
                                        // to ToolbarBinding.bind to resolve its children.
                                        View walletDetailToolbarView = ViewBindings.findChildViewById(view, R.id.wallet_detail_toolbar);
                                        if (walletDetailToolbarView != null) {
                                            // Built before the top layout lookup, so an exception
                                            // from ToolbarBinding.bind surfaces ahead of any later
                                            // missing id.
                                            ToolbarBinding walletDetailToolbar = ToolbarBinding.bind(walletDetailToolbarView);
                                            viewId = R.id.wallet_detail_top_layout;
                                            ConstraintLayout walletDetailTopLayout = ViewBindings.findChildViewById(view, R.id.wallet_detail_top_layout);
                                            if (walletDetailTopLayout != null) {
                                                viewId = R.id.wallet_detail_vertical_guideline_1;
                                                Guideline walletDetailVerticalGuideline1 = ViewBindings.findChildViewById(view, R.id.wallet_detail_vertical_guideline_1);
                                                if (walletDetailVerticalGuideline1 != null) {
                                                    viewId = R.id.wallet_detail_vertical_guideline_2;
                                                    Guideline walletDetailVerticalGuideline2 = ViewBindings.findChildViewById(view, R.id.wallet_detail_vertical_guideline_2);
                                                    if (walletDetailVerticalGuideline2 != null) {
                                                        // The cast runs only after all twelve children were
                                                        // found, so a root of the wrong class shows up as
                                                        // ClassCastException only in an otherwise complete
                                                        // layout.
                                                        ConstraintLayout walletDetailViewGroup = (ConstraintLayout) view;
                                                        // walletDetailViewGroup fills both the rootView and
                                                        // the walletDetailViewGroup parameters.
                                                        return new FragmentWalletDetailBinding(
                                                                walletDetailViewGroup,
                                                                walletDetailAddMoney,
                                                                walletDetailAddMoneySubmit,
                                                                walletDetailAddMoneyTitle,
                                                                walletDetailBalance,
                                                                walletDetailBalanceTitle,
                                                                walletDetailDescription,
                                                                walletDetailHorizontalGuideline1,
                                                                walletDetailTitle,
                                                                walletDetailToolbar,
                                                                walletDetailTopLayout,
                                                                walletDetailVerticalGuideline1,
                                                                walletDetailVerticalGuideline2,
                                                                walletDetailViewGroup
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns viewId into a
        // "package:id/name" string.
        throw new NullPointerException(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(viewId))
        );
    }
}
