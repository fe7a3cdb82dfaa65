/*
 * Feeds a list of login image items to a RecyclerView. The adapter keeps the caller's list by
 * reference, so the caller changes that list and then notifies the adapter. Each holder binds its
 * views through ButterKnife when it is created. On binding, a holder fills in fixed text and a
 * fixed drawable and forwards clicks to the listener given at construction.
 */
package com.dorbevio.loginscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevio.R;
import com.dorbevio.loginscreen.model.LoginImageModel;
import com.dorbevio.utilities.sinch.glide.GlideImageLoader;

import java.util.ArrayList;

public class LoginImageRecyclerAdapter extends RecyclerView.Adapter<LoginImageRecyclerAdapter.LoginImageViewHolder> {
    private ArrayList<LoginImageModel> loginImageList;
    private Context context;
    private GlideImageLoader imageLoader;
    private onImageClickListener listener;

    public LoginImageRecyclerAdapter(Context context, ArrayList<LoginImageModel> list, onImageClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.loginImageList = list;
        // One image loader per adapter, shared by every holder through the outer instance.
        imageLoader = new GlideImageLoader(context);
    }

    @Override
    public LoginImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_image, parent, false);
        return new LoginImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LoginImageViewHolder holder, int position) {
        holder.bind(loginImageList.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return loginImageList.size();
    }

    class LoginImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_login_image)
        ImageView image;
        @BindView(R.id.item_login_text)
        TextView text;

        private LoginImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Text and image come from fixed resources, not from the model; the model and position
         * travel only in the click payload.
         */
        void bind(final LoginImageModel model, final int position, final onImageClickListener listener) {
            text.setText(context.getString(R.string.login_text_default_1));
            imageLoader.loadImage(ContextCompat.getDrawable(context, R.drawable.login_default_1), image);
            // The payload holds an action tag, the position captured at bind time and the model,
            // for example {"select_image", 0, model} for the first item.
            itemView.setOnClickListener(view -> listener.onImageItemClicked(new Object[]{"select_image", position, model}));

        }
    }

    /**
     * Receives an untyped array, so the receiver must know the element order to cast the elements.
     */
    public interface onImageClickListener {
        void onImageItemClicked(Object[] params);
    }
}
