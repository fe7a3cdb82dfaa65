/*
 * Shows one product's name, image, subject, language, per-minute price with VAT and info, with
 * back and call buttons in its toolbar. The product travels in the fragment arguments under
 * "product": the private constructor stores it there and onCreate reads it back, so a fragment the
 * system recreates gets it too. ButterKnife binds the view fields in onViewCreated before
 * initViews fills them, and button clicks go to the activity-scoped MainViewModel.
 */
package com.dorbevio.mainscreen.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.mainscreen.viewmodel.MainViewModel;
import com.dorbevio.model.ProductModel;
import com.dorbevio.utilities.sinch.glide.GlideImageLoader;
import com.dorbevio.utilities.sinch.helper.CommonViewInterface;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.helper.ViewUtils;

public class ProductDetailView extends Fragment implements CommonViewInterface {

    /**
     * This field and the other bound views are filled by ButterKnife.bind in onViewCreated and are
     * null before that.
     */
    @BindView(R.id.product_detail_view_group)
    ConstraintLayout viewGroup;

    @BindView(R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.toolbar_end)
    ImageView call;

    @BindView(R.id.product_detail_image)
    ImageView image;

    @BindView(R.id.product_detail_subject)
    TextView subject;

    @BindView(R.id.product_detail_price)
    TextView price;

    @BindView(R.id.product_detail_language)
    TextView language;

    @BindView(R.id.product_detail_info)
    TextView info;

    /**
     * Taken from the activity in initViewModel; stays null when no activity is attached.
     */
    private MainViewModel mainViewModel;

    /**
     * Set from objects[0] in the constructor and again from the arguments in onCreate.
     */
    private ProductModel productModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, as initViews writes into the bound fields.
        ButterKnife.bind(this, view);

        initViews();
        initViewModel();
        setListeners();
    }

    /**
     * Left empty, so calls to show or hide progress have no effect on this screen.
     */
    @Override
    public void showHideProgress(boolean isShow) {

    }

    @Override
    public void showToastMessage(String msg) {
        ViewUtils.showToast(getContext(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * this method shows snackbar with or without action and assigns action name and click listener
     *
     * @param withAction
     */

    @Override
    public void showSnackBar(String message, String snackActionText, boolean withAction) {
        if (withAction) {
            // The action gets a listener with no body, so tapping the action text runs no code
            // here.
            ViewUtils.showSnackbarWithOption(viewGroup, message, snackActionText, v -> {
            });
        } else {
            ViewUtils.showSnackbar(viewGroup, message);
        }
    }

    @Override
    public void showDialog(String title, String message, boolean withAction) {
        if (withAction) {
            // Both the Yes and Not Now buttons only dismiss the dialog; the last argument is true
            // here and false for the single Ok alert.
            ViewUtils.showAlertWithOptions(getActivity(), title,
                    message, "Yes", "Not Now",
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }, true);
        } else {
            ViewUtils.showAlert(getActivity(), title,
                    message, "Ok",
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }
                    , false);
        }
    }

    /**
     * Only the first element is read and cast to ProductModel, so an empty array or another type
     * there throws.
     */
    private ProductDetailView(Object[] objects) {
        this.productModel = (ProductModel) objects[0];
        // The arguments keep the product for the fragment the system recreates.
        Bundle arguments = new Bundle();
        arguments.putSerializable("product", productModel);
        setArguments(arguments);
    }

    /**
     * Used when the system recreates the fragment; the product then comes only from the arguments
     * read in onCreate.
     */
    public ProductDetailView() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments productModel keeps what the constructor set; with them the stored
        // product replaces it, which a recreated fragment depends on.
        if (getArguments() != null) {
            productModel = (ProductModel) getArguments().getSerializable("product");
        }
    }

    public static ProductDetailView newInstance(Object[] objects) {
        return new ProductDetailView(objects);
    }

    private void initViews() {
        title.setText(productModel.getProductName());

        call.setImageResource(R.drawable.phone);
        call.setVisibility(View.VISIBLE);

        GlideImageLoader imageLoader = new GlideImageLoader(getContext());
        imageLoader.loadCircleImage(productModel.getProductImage(), image);

        subject.setText(productModel.getProductSubject());

        language.setText(productModel.getProductLanguage());

        // The price text is the euro sign, then the charge per minute formatted together with the
        // VAT rate by Utils, then the literal " per minute".
        String value = getString(R.string.euro_symbol) +
                Utils.getFormattedTotalChargePerMinute(productModel.getChargePerMinute(), productModel.getVatRate())
                +" per minute";
        price.setText(value);

        info.setText(productModel.getProductInfo());
    }

    private void setListeners() {
        back.setOnClickListener((view) -> mainViewModel.backPressed());

        // The call button passes the tag "CALL" and the product as an Object array to the bottom
        // sheet.
        call.setOnClickListener((view -> mainViewModel.openCallBottomSheet(new Object[]{"CALL", productModel})));
    }

    private void initViewModel() {
        if (getActivity() != null)
            mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }

}
