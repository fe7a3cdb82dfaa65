/*
 * Shows a list of horoscope models as rows with an image, a title and a date line, and reports row
 * taps through OnItemClicked. The adapter inflates item_horoscope for each holder. On every bind,
 * it hands the model at that position and the listener to the holder's bind method, which fills
 * the views and installs the click listener. The list is held by reference, so its size and
 * contents at bind time decide what appears.
 */
package com.dorbevio.mainscreen.fragment.horoscopescreen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.application.BaseApplication;
import com.dorbevio.model.HoroscopeModel;
import com.dorbevio.utilities.sinch.helper.LocaleHelper;

import java.util.ArrayList;

public class HoroscopeRecyclerAdapter extends RecyclerView.Adapter<HoroscopeRecyclerAdapter.HoroscopeViewHolder> {

    private OnItemClicked listener;
    private ArrayList<HoroscopeModel> horoscopeList;

    public HoroscopeRecyclerAdapter (ArrayList<HoroscopeModel> horoscopeList, OnItemClicked listener) {
        this.listener = listener;
        this.horoscopeList = horoscopeList;
    }

    @NonNull
    @Override
    public HoroscopeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horoscope, parent, false);
        return new HoroscopeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HoroscopeViewHolder holder, int position) {
        // The position passed here is captured in the click listener, so a tap reports the
        // position at which the row was last bound.
        holder.bind(horoscopeList.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return horoscopeList.size();
    }

    class HoroscopeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_horoscope_image)
        ImageView image;
        @BindView(R.id.item_horoscope_title)
        TextView title;
        @BindView(R.id.item_horoscope_description)
        TextView description;

        HoroscopeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind (HoroscopeModel horoscopeModel, int position, OnItemClicked listener) {
            // A resource id of -1 selects login_default_1 instead of a model image.
            if (horoscopeModel.getResourceID() != -1) {
                image.setImageResource(horoscopeModel.getResourceID());
            } else {
                image.setImageResource(R.drawable.login_default_1);
            }
            // Any language other than "en" shows the Greek name.
            if (LocaleHelper.getLanguage(BaseApplication.getContext()).equals("en")) {
                title.setText(horoscopeModel.getHoroscopeName());
            } else {
                title.setText(horoscopeModel.getHoroscopeGreekName());
            }
            // The date string goes into the description view.
            description.setText(horoscopeModel.getHoroscopeDate());
            itemView.setOnClickListener(v -> {
                listener.onItemClick("view", position);
            });
        }
    }

    public interface OnItemClicked {
        void onItemClick(String tag, int position);
    }
}
