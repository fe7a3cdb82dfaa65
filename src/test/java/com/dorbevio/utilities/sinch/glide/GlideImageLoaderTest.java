/*
 * Checks GlideImageLoader: loadImage replaces the 48-pixel placeholder with a content URI's image,
 * and loadCircleImage applies a CircleCrop to a drawable. Glide posts its results to the main
 * looper, so shownWidth idles that looper while it polls. tearDown resets Glide so no request or
 * cache carries over to the next test.
 */
package com.dorbevio.utilities.sinch.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.SingleRequest;
import com.dorbevio.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ImageView view = new ImageView(context);

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Width of the bitmap the view shows once Glide has had up to five seconds to load. */
    private int shownWidth() throws Exception {
        // 500 rounds of 10 ms give the five seconds; the loop stops early once the width is no
        // longer the placeholder's 48.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Assumes both the placeholder and the loaded image are bitmap drawables.
            if (((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() != 48) {
                break;
            }
            Thread.sleep(10);
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void aContentUriLoadsInPlaceOfThePlaceholder() throws Exception {
        Uri uri = Uri.parse("content://com.dorbevio.images/login/1.png");
        // A 96 x 96 image; the placeholder is 48 x 48.
        shadowOf(context.getContentResolver()).registerInputStream(uri, new FileInputStream("src/main/res/drawable/login_default_1.png"));
        // Fixed layout params give Glide a target size without a layout pass, which this detached
        // view never gets.
        view.setLayoutParams(new ViewGroup.LayoutParams(96, 96));
        new GlideImageLoader(context).loadImage(uri, view);
        assertEquals(96, shownWidth());
    }

    @Test
    public void aDrawableLoadedAsACircleKeepsTheCircleCrop() throws Exception {
        new GlideImageLoader(context).loadCircleImage(ContextCompat.getDrawable(context, R.drawable.login_default_1), view);
        // requestOptions is a private field, read by reflection from the request that Glide keeps
        // in the view's tag.
        Field options = SingleRequest.class.getDeclaredField("requestOptions");
        options.setAccessible(true);
        BaseRequestOptions<?> applied = (BaseRequestOptions<?>) options.get(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        assertTrue(applied.getTransformations().get(Bitmap.class) instanceof CircleCrop);
    }
}
