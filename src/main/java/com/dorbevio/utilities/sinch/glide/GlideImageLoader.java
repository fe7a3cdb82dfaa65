/*
 * Wraps one Glide request manager behind simple calls that load a drawable, bitmap, URI or path
 * string into an ImageView, or hand the result to a listener. The constructor sets a request
 * timeout as a default and builds one shared disk-cache option. Each load method starts a new
 * chain from the manager, adds a placeholder or transformation where needed, applies that option
 * and starts the load. clearImage stops whatever the manager is loading into a view.
 */
package com.dorbevio.utilities.sinch.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.dorbevio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader implements ImageLoad {

	private Context mContext;
	private RequestManager requestManager;
	private RequestOptions diskCaching;

	public GlideImageLoader(Context context) {
		// Glide.with ties requests to the lifecycle Glide finds for this context. The default
		// timeout of 5 * 60 * 1000 = 300,000 ms, five minutes, is merged into every request this
		// manager builds.
		requestManager = Glide.with(context).applyDefaultRequestOptions(RequestOptions.timeoutOf(5 * 60 * 1000));
		// ALL keeps both the fetched source data and the decoded, transformed result on disk, so a
		// later load of the same path can skip both the fetch and the transform.
		diskCaching = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
		mContext = context;
	}

	public void loadImage(Drawable drawable, ImageView targetView) {
		requestManager.load(drawable).apply(diskCaching).into(targetView);
	}

	public void loadCircleImage(Drawable drawable, ImageView targetView) {
		requestManager.load(drawable)
				.fitCenter()
				.apply(RequestOptions.circleCropTransform())
				.apply(diskCaching)
				.into(targetView);
	}

	public void loadImage(String path, ImageView targetView) {
		requestManager.load(path)
				.placeholder(R.drawable.ic_default_product)
				.apply(diskCaching)
				.into(targetView);
	}

	public void loadImage(Uri path, ImageView targetView) {
		requestManager.load(path)
				.placeholder(R.drawable.ic_default_product)
				.apply(diskCaching)
				.into(targetView);
	}

	/**
	 * With no view target, submit() loads at the original size, and the result reaches the caller
	 * only through the listener. The returned future is not kept, so this request cannot be
	 * cancelled from here.
	 */
	public void loadImage(String path, RequestListener<Drawable> requestListener) {
		requestManager.load(path)
				.apply(diskCaching)
				.listener(requestListener)
				.submit();
	}

	/**
	 * The bar is shown before the load starts and hidden on success and on failure. Both callbacks
	 * return false, so Glide still updates the view as it would without a listener.
	 */
	public void loadImage(String url, ImageView imageView, final ProgressBar progressBar) {
		progressBar.setVisibility(View.VISIBLE);
		requestManager.load(url).apply(diskCaching)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						progressBar.setVisibility(View.GONE);
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						progressBar.setVisibility(View.GONE);
						return false;
					}
				}).into(imageView);
	}

	/**
	 * CenterCrop runs first, so the corners are rounded on the cropped image that fills the view.
	 * cornerRadius is in pixels, so 16 gives 16 px corners at any screen density.
	 */
	public void loadRoundedCornerImage(String path, ImageView targetView, int cornerRadius) {
		requestManager.load(path)
				.placeholder(R.drawable.ic_default_product)
				.transform(new CenterCrop(), new RoundedCorners(cornerRadius))
				.apply(diskCaching).into(targetView);
	}

	public void loadRoundedCornerImage(Bitmap bitmap, ImageView targetView, int cornerRadius) {
		requestManager.load(bitmap)
				.placeholder(R.drawable.ic_default_product)
				.transform(new CenterCrop(), new RoundedCorners(cornerRadius))
				.apply(diskCaching).into(targetView);
	}

	public void loadCircleImage(String path, ImageView targetView) {
		requestManager.load(path)
				.placeholder(R.drawable.ic_default_product)
				.apply(RequestOptions.circleCropTransform())
				.apply(diskCaching)
				.into(targetView);
	}

	public void loadProfileImage(String path, ImageView targetView) {
		requestManager.load(path)
				.placeholder(R.drawable.ic_default_product)
				.apply(RequestOptions.circleCropTransform())
				.apply(diskCaching)
				.into(targetView);
	}

	/**
	 * Cancels any pending load for this view and frees its resource, which matters before a
	 * recycled view is reused for another image.
	 */
	@Override
	public void clearImage(ImageView imageView) {
		requestManager.clear(imageView);
	}
}
