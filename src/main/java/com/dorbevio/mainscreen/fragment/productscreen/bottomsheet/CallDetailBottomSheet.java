/*
 * Shows a bottom sheet for one of four cases, picked by a type string: the cost of a call and how
 * long the balance lasts, the result of a paid top-up, the result of a free top-up, or a request
 * to register. The caller builds the sheet through newInstance with an Object array, whose layout
 * depends on the type, and a callback. The constructor unpacks the array into fields.
 * onViewCreated binds the views, and initViews then fills or hides them for the type. The two
 * buttons send the user's choice back through the callback as an action name plus optional data.
 */
package com.dorbevio.mainscreen.fragment.productscreen.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.model.ProductModel;
import com.dorbevio.utilities.sinch.helper.Utils;
import com.dorbevio.utilities.sinch.helper.ViewUtils;
import com.dorbevio.utilities.sinch.sharedpreference.SharedPreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CallDetailBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.call_detail_bottomsheet_view_group)
    ConstraintLayout viewGroup;

    @BindView(R.id.call_detail_bottomsheet_close)
    ImageView close;

    @BindView(R.id.call_detail_bottomsheet_title)
    TextView title;

    @BindView(R.id.call_detail_bottomsheet_description_1)
    TextView description1;

    @BindView(R.id.call_detail_bottomsheet_description_2)
    TextView description2;

    @BindView(R.id.call_detail_bottomsheet_description_3)
    TextView description3;

    @BindView(R.id.button_call)
    Button call;

    @BindView(R.id.button_topup)
    Button topup;

    private SharedPreferenceHelper preferenceHelper;

    /**
     * Holds "CALL", "PAYMENT", "FREE_PAYMENT" or "REGISTER" as the switches handle them. Any other
     * value matches no case, so the layout's own texts stay, the call button does nothing and the
     * top-up button only closes the sheet.
     */
    private String callType;

    /**
     * Filled only for PAYMENT and FREE_PAYMENT. For CALL and REGISTER these payment fields keep 0
     * and null.
     */
    private double topUpAmount;

    /**
     * initViews treats a value above 0 as a successful top-up. Zero or a negative value shows the
     * failure texts.
     */
    private double afterBalance;

    private String paymentReferenceNo;

    /**
     * Set only for CALL, and the CALL branches read it without a null check.
     */
    private ProductModel productModel;

    /**
     * Receives the button choices. It is null in an instance built by the no-argument constructor,
     * which onCreate then dismisses.
     */
    private CallDetailCallback callDetailCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_call_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initViews and setListeners, because ButterKnife fills the
        // @BindView fields here. Before this call those fields are still null.
        ButterKnife.bind(this, view);
        // Must be set before initViews, whose CALL branch reads the user balance from it.
        preferenceHelper = SharedPreferenceHelper.getInstance(getContext());
        initViews();
        setListeners();
    }

    /**
     * Expected arrays are {type, ProductModel} for CALL, {type, Double amount, Double balance
     * after, String reference} for both payment types, and just {type} for REGISTER. A wrong
     * element type throws ClassCastException, a short array throws ArrayIndexOutOfBoundsException,
     * and a null type throws NullPointerException at the switch.
     */
    private CallDetailBottomSheet(Object[] data, CallDetailCallback callDetailCallback) {
        this.callType = (String) data[0];
        switch (callType) {
            case "CALL":
                this.productModel = (ProductModel) data[1];
                break;
            case "PAYMENT":
            case "FREE_PAYMENT":
                this.topUpAmount = (double) data[1];
                this.afterBalance = (double) data[2];
                this.paymentReferenceNo = (String) data[3];
                break;
        }
        this.callDetailCallback = callDetailCallback;
    }

    /**
     * The fragment framework calls this public no-argument constructor when it recreates the
     * sheet. Such an instance has no type, data or callback.
     */
    public CallDetailBottomSheet() {
    }

    /**
     * A sheet the system recreates has no caller's callback, so it closes; the caller opens it
     * again.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callDetailCallback == null) {
            dismiss();
        }
    }

    /**
     * Only the elements are read from the array, so the caller's array itself is not kept.
     */
    public static CallDetailBottomSheet newInstance(Object[] data, CallDetailCallback callDetailCallback) {
        return new CallDetailBottomSheet(data, callDetailCallback);
    }

    private void initViews() {
        switch (callType) {
            case "PAYMENT":
                // Success screen: both buttons are hidden and three lines show the amount, the new
                // balance and the reference, so only the close icon dismisses it.
                if (afterBalance > 0) {
                    call.setVisibility(View.GONE);
                    topup.setVisibility(View.GONE);
                    title.setText(R.string.top_up_successfull);
                    String description1Text = getString(R.string.amount) + getString(R.string.euro_symbol) + Utils.getFormattedPrice(topUpAmount);
                    description1.setText(description1Text);
                    String description2Text = getString(R.string.new_balance) + getString(R.string.euro_symbol) + Utils.getFormattedPrice(afterBalance);
                    description2.setText(description2Text);
                    String description3Text = getString(R.string.transaction_reference) + paymentReferenceNo;
                    description3.setText(description3Text);
                } else {
                    description1.setVisibility(View.GONE);
                    description2.setVisibility(View.GONE);
                    call.setVisibility(View.GONE);
                    title.setText(R.string.top_up_failed);
                    description3.setText(R.string.default_issue);
                    topup.setText(R.string.try_again);
                }
                break;
            case "FREE_PAYMENT":
                // Free top-up success hides both buttons and the first line, and centres the
                // remaining texts.
                if (afterBalance > 0) {
                    call.setVisibility(View.GONE);
                    topup.setVisibility(View.GONE);
                    description1.setVisibility(View.GONE);
                    title.setText(R.string.top_up_congratulation_title);
                    title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    String description2Text = String.format(getString(R.string.top_up_congratulation_description1), Utils.getFormattedPrice(topUpAmount));
                    description2.setText(description2Text);
                    description2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    description3.setText(R.string.top_up_congratulation_description2);
                    description3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                } else {
                    description1.setVisibility(View.GONE);
                    description2.setVisibility(View.GONE);
                    call.setVisibility(View.GONE);
                    title.setText(R.string.top_up_failed);
                    description3.setText(R.string.default_issue);
                    topup.setText(R.string.try_again);
                }
                break;
            // The call button becomes Cancel, which only closes the sheet, and the top-up button
            // becomes Proceed, which sends "register".
            case "REGISTER": {
                String titleText = getString(R.string.login_validation_title);
                title.setText(titleText);
                description1.setVisibility(View.GONE);
                description2.setVisibility(View.GONE);
                String description3Text = getString(R.string.login_validation_description);
                description3.setText(description3Text);
                call.setText(getString(R.string.cancel));
                topup.setText(getString(R.string.proceed));
                break;
            }
            case "CALL": {
                // Shows the stored user balance. The next line shows the per-minute price, using
                // the offer price when getOfferPriceIfAvailable picks it, with VAT added.
                String description1Text = String.format(getString(R.string.call_detail_bottomsheet_description_1), Utils.getFormattedPrice(preferenceHelper.getUserBalance()));
                description1.setText(description1Text);
                String description2Text = String.format(getString(R.string.call_detail_bottomsheet_description_2),
                        Utils.getFormattedTotalChargePerMinute(
                                Utils.getOfferPriceIfAvailable(
                                        productModel.getChargePerMinute(),
                                        productModel.getProductOffer()),
                                productModel.getVatRate()));
                description2.setText(description2Text);
                // Seconds the balance covers, truncated by the int cast. For example, a per-second
                // charge of 0.05 and a balance of 10.0 give 200 seconds.
                int callDurationInSec = (int) (preferenceHelper.getUserBalance() / Utils.getTotalChargePerSec(Utils.getOfferPriceIfAvailable(productModel.getChargePerMinute(),
                        productModel.getProductOffer()), productModel.getVatRate()));
                String time = getString(R.string.default_time);
                // A balance below one second's charge casts to 0, so the default_time text stays
                // in place of a formatted time.
                if (callDurationInSec > 0) {
                    // Multiplying by 1000 turns the seconds into the milliseconds getFormattedTime
                    // receives, e.g. 200 s becomes 200000.
                    time = Utils.getFormattedTime(callDurationInSec * 1000, true);
                }
                String description3Text = String.format(getString(R.string.call_detail_bottomsheet_description_3), productModel.getProductName(), time);
                description3.setText(description3Text);
                break;
            }
        }
    }

    private void setListeners() {
        // The close icon works for every type and sends nothing to the callback.
        close.setOnClickListener(v -> dismiss());

        call.setOnClickListener(v -> {
            switch (callType) {
                case "CALL":
                    // Affordability is worked out again here from the charge per minute with VAT,
                    // divided by 60. A total of 1.20 per minute gives 0.02 per second, so a
                    // balance of 0.01 gives 0.5, which casts to 0 and shows the toast instead of
                    // starting a call.
                    double chargePerSec = Utils.getTotalChargePerMinute(
                            productModel.getChargePerMinute(),
                            productModel.getVatRate()) / 60;
                    int callDurationInSec = (int) (preferenceHelper.getUserBalance() / chargePerSec);
                    if (callDurationInSec > 0) {
                        // The sheet closes before the callback gets "call" with the product as the
                        // only data element.
                        dismiss();
                        callDetailCallback.onItemClicked("call", new Object[]{productModel});
                    } else {
                        ViewUtils.showToast(getContext(), getString(R.string.top_up_alert_title));
                    }
                    break;
                case "REGISTER":
                    dismiss();
                    break;
            }
        });

        topup.setOnClickListener(v -> {
            // Every top-up click closes the sheet first. Only PAYMENT, CALL and REGISTER then
            // notify the callback.
            dismiss();
            switch (callType) {
                case "PAYMENT":
                    // The amount is boxed to a Double in the array, so the receiver can retry the
                    // same top-up.
                    callDetailCallback.onItemClicked("re_pay", new Object[]{topUpAmount});
                    break;
                case "CALL":
                    callDetailCallback.onItemClicked("top_up", null);
                    break;
                case "REGISTER":
                    callDetailCallback.onItemClicked("register", null);
                    break;
            }
        });
    }

    /**
     * itemName is one of "call", "re_pay", "top_up" or "register". data is null for the last two.
     */
    public interface CallDetailCallback {
        void onItemClicked(String itemName, Object[] data);
    }
}
