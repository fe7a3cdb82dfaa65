package com.dorbevio.utilities.sinch.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's RequestOptions type, in the form Glide's generated API gives it; GlideRequests stores
 * every option set as one of these.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
