/*
 * Glide load listener for SelfDataActivity that handles a finished image load the same way on
 * success and on failure. It starts the activity's postponed enter transition and drops every
 * pending callback and message on the activity's mHandler. Both callbacks return false, so Glide
 * still delivers the image or the error to the target itself.
 */
package com.ixretro.abegal.main.ui.self;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class SelfDataImageLoadListener implements RequestListener<Drawable> {
    final SelfDataActivity activity;

    SelfDataImageLoadListener(SelfDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.supportStartPostponedEnterTransition();
        activity.mHandler.removeCallbacksAndMessages(null);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.supportStartPostponedEnterTransition();
        activity.mHandler.removeCallbacksAndMessages(null);
        return false;
    }
}
