/*
 * Fills the navigation drawer list from a list of NavigationDrawerModel, inflating item_nav_drawer
 * for each row. Each holder sets the title, an optional icon, the lock indicator and a background
 * that marks the selected row, then reports taps by position through OnItemClicked. The adapter
 * keeps the list passed to it, so the list's current contents decide the item count and what each
 * row shows.
 */
package com.dorbevio.mainscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.model.NavigationDrawerModel;

import java.util.ArrayList;

public class NavigationDrawerRecyclerAdapter extends RecyclerView.Adapter<NavigationDrawerRecyclerAdapter.NavigationDrawerViewHolder> {

    private ArrayList<NavigationDrawerModel> navigationDrawerList;
    private OnItemClicked listener;
    private Context context;

    public NavigationDrawerRecyclerAdapter(ArrayList<NavigationDrawerModel> navigationDrawerList, Context context,
                                           OnItemClicked listener) {
        this.context = context;
        this.listener = listener;
        this.navigationDrawerList = navigationDrawerList;
    }

    @NonNull
    @Override
    public NavigationDrawerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_drawer,
                parent, false);
        return new NavigationDrawerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationDrawerViewHolder holder, int position) {
        // The holder gets the listener and the position at bind time, and a tap reports that
        // position.
        holder.bind(navigationDrawerList.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return navigationDrawerList.size();
    }

    /**
     * Non-static so bind can use the adapter's context for drawables and colors.
     */
    class NavigationDrawerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_nav_drawer_view_group)
        ConstraintLayout viewGroup;
        @BindView(R.id.item_nav_drawer_image)
        ImageView image;
        @BindView(R.id.item_nav_drawer_title)
        TextView title;
        @BindView(R.id.item_nav_drawer_lock)
        ImageView lock;

        NavigationDrawerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(NavigationDrawerModel navigationDrawerModel, int position, OnItemClicked listener) {
            title.setText(navigationDrawerModel.getNavName());
            // Only a positive value is treated as a drawable resource id; zero or less clears the
            // icon so a recycled row does not keep an old one.
            if (navigationDrawerModel.getNavImage() > 0) {
                image.setImageDrawable(context.getDrawable(navigationDrawerModel.getNavImage()));
            } else {
                image.setImageDrawable(null);
            }
            // Each branch sets a value so recycled rows are fully reset; INVISIBLE keeps the
            // lock's space in the layout, so titles stay aligned.
            if (navigationDrawerModel.isActive()) {
                lock.setVisibility(View.VISIBLE);
            } else {
                lock.setVisibility(View.INVISIBLE);
            }
            if (navigationDrawerModel.isSelected()) {
                viewGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.appBlueLight));
            } else {
                viewGroup.setBackgroundColor(ContextCompat.getColor(context, R.color.appWhite));
            }
            // The position is captured when the row is bound, so the list must be rebound after
            // items move for taps to report the right index.
            itemView.setOnClickListener(v -> listener.onItemClick(position));
        }
    }

    public interface OnItemClicked {
        void onItemClick(int position);
    }
}
