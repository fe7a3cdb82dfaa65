/*
 * Shows one horoscope in a bottom sheet: image, localized title, date and localized description,
 * with a close button that dismisses it. newInstance builds the sheet with the model and a
 * callback, and stores the model in the fragment arguments. onCreate reads the model back from
 * there, so it is also present after the system rebuilds the sheet through the public constructor.
 * Once the view exists, onViewCreated binds the views, fills them in initViews and wires the close
 * button. This order matters because both later steps use the bound fields.
 */
package com.dorbevio.mainscreen.fragment.horoscopescreen.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.application.BaseApplication;
import com.dorbevio.model.HoroscopeModel;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;

public class HoroscopeDetailBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.horoscope_detail_view_group)
    NestedScrollView viewGroup;
    @BindView(R.id.horoscope_detail_close)
    ImageView close;
    @BindView(R.id.horoscope_detail_image)
    ImageView horoscopeImage;
    @BindView(R.id.horoscope_detail_title)
    TextView horoscopeTitle;
    @BindView(R.id.horoscope_detail_date)
    TextView horoscopeDate;
    @BindView(R.id.horoscope_detail_description)
    TextView horoscopeDescription;


    private HoroscopeModel horoscopeModel;
    /**
     * Set only by the private constructor and not put into the arguments, so a sheet rebuilt by
     * the system has it null.
     */
    private HoroscopeDetailBottomSheetCallback horoscopeDetailBottomSheetCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_horoscope_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before initViews and setListener, which read the bound view fields.
        ButterKnife.bind(this, view);
        initViews();
        setListener();
    }

    public HoroscopeDetailBottomSheet () {
    }

    private HoroscopeDetailBottomSheet (HoroscopeModel horoscopeModel, HoroscopeDetailBottomSheetCallback horoscopeDetailBottomSheetCallback) {
        this.horoscopeModel = horoscopeModel;
        this.horoscopeDetailBottomSheetCallback = horoscopeDetailBottomSheetCallback;
        // The arguments keep the model for the sheet the system recreates.
        Bundle arguments = new Bundle();
        arguments.putSerializable("horoscope", horoscopeModel);
        setArguments(arguments);
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads back the model that the private constructor stored under "horoscope".
            horoscopeModel = (HoroscopeModel) getArguments().getSerializable("horoscope");
        }
    }

    /**
     * The app creates the sheet here; the public constructor is for the system's recreation.
     */
    public static HoroscopeDetailBottomSheet newInstance (HoroscopeModel horoscopeModel, HoroscopeDetailBottomSheetCallback horoscopeDetailBottomSheetCallback) {
        return new HoroscopeDetailBottomSheet(horoscopeModel, horoscopeDetailBottomSheetCallback);
    }

    private void initViews () {
        if (horoscopeModel.getResourceID() != -1) {
            horoscopeImage.setImageResource(horoscopeModel.getResourceID());
        } else {
            horoscopeImage.setImageResource(R.drawable.login_default_1);
        }

        // The English name's length decides the title's visibility even when the Greek name is
        // shown; an empty English name hides the title.
        if (horoscopeModel.getHoroscopeName().length() > 0) {
            if (LocaleHelper.getLanguage(BaseApplication.getContext()).equals("en")) {
                horoscopeTitle.setText(horoscopeModel.getHoroscopeName());
            } else {
                horoscopeTitle.setText(horoscopeModel.getHoroscopeGreekName());
            }
            horoscopeTitle.setVisibility(View.VISIBLE);
        } else {
            horoscopeTitle.setVisibility(View.GONE);
        }

        // An empty date hides the date view instead of leaving a blank line.
        if (horoscopeModel.getHoroscopeDate().length() > 0) {
            horoscopeDate.setText(horoscopeModel.getHoroscopeDate());
            horoscopeDate.setVisibility(View.VISIBLE);
        } else {
            horoscopeDate.setVisibility(View.GONE);
        }

        // As with the title, the English description's length decides visibility; with any
        // language other than "en", the Greek description is shown.
        if (horoscopeModel.getHoroscopeDescription().length() > 0) {
            horoscopeDescription.setText(LocaleHelper.getLanguage(BaseApplication.getContext()).equals("en") ? horoscopeModel.getHoroscopeDescription() : horoscopeModel.getHoroscopeGreekDescription());
            horoscopeDescription.setVisibility(View.VISIBLE);
        } else {
            horoscopeDescription.setVisibility(View.GONE);
        }
    }

    private void setListener () {
        // Closing only dismisses the sheet; the callback is not invoked here.
        close.setOnClickListener(v -> dismiss());
    }

    public interface HoroscopeDetailBottomSheetCallback extends Serializable {
        void horoscopeItemClicked (final Object[] datum);
    }
}
