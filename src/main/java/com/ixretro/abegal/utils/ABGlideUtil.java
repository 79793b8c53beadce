/*
 * Thin static wrappers over Glide. Each call binds the request to the ImageView through
 * Glide.with(view), optionally layers RequestOptions from withPlaceholder, and loads into that
 * same view. Camera covers and the no-cache circle variant skip both the memory and disk caches.
 * GIF loads with no source clear the view instead of loading.
 */
package com.ixretro.abegal.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载 (Glide). A placeholder of 0 means none; loadGif with 0 or null clears the view.
 */
public class ABGlideUtil {

    public static void clearMemory() {
        // Must run on the main thread; Glide asserts this before clearing its memory cache.
        Glide.get(Utils.getApp()).clearMemory();
    }

    public static void load(ImageView view, Bitmap bitmap) {
        // Glide.with(view) ties the request to the lifecycle of the view's host, so it is paused
        // or cancelled along with it.
        Glide.with(view).load(bitmap).into(view);
    }

    public static void loadLocal(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    public static void loadLocal(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }

    public static void loadGif(ImageView view, int resId) {
        if (resId == 0) {
            clear(view);
            return;
        }
        Glide.with(view).asGif().load(resId).into(view);
    }

    public static void loadGif(ImageView view, String url) {
        if (url == null) {
            clear(view);
            return;
        }
        Glide.with(view).asGif().load(url).into(view);
    }

    /** A device's last frame: the file is rewritten under the same name, so nothing is cached. */
    public static void loadCamerCover(ImageView view, String path, int placeholder) {
        // Both caches are skipped because either one, keyed by path alone, would serve the old
        // frame after the file is rewritten.
        Glide.with(view).load(path).apply(withPlaceholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(view);
    }

    public static void loadCamerSmallCover(ImageView view, String path, int placeholder) {
        // Same request as loadCamerCover; no smaller size is requested.
        loadCamerCover(view, path, placeholder);
    }

    public static void loadCircleCrop(ImageView view, String url, int placeholder) {
        Glide.with(view).load(url).apply(withPlaceholder(placeholder).transform(new CircleCrop())).into(view);
    }

    /** Rounded corners of radius px. */
    public static void loadCircleCrop(ImageView view, String url, int placeholder, int radius) {
        Glide.with(view).load(url).apply(withPlaceholder(placeholder).transform(new RoundedCorners(radius))).into(view);
    }

    public static void loadCircleCropNoCache(ImageView view, String url, int placeholder) {
        // Like the circle crop above, but every call reloads from the source, bypassing the memory
        // and disk caches.
        Glide.with(view).load(url).apply(withPlaceholder(placeholder).transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(view);
    }

    public static void loadRGB_565(ImageView view, String url) {
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 1000×1000 image takes about 2 MB
        // rather than 4 MB. It is only a preference: Glide may still use ARGB_8888 where
        // transparency needs it.
        Glide.with(view).load(url).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565)).into(view);
    }

    /** The first frame of a local video file. */
    public static void loadVideoCover(ImageView view, String path) {
        // frame() takes a time in microseconds, so 0 picks the frame at the very start.
        Glide.with(view).load(path).apply(new RequestOptions().frame(0)).into(view);
    }

    public static void loadWithPlaceholder(ImageView view, String url, int placeholder) {
        Glide.with(view).load(url).apply(withPlaceholder(placeholder)).into(view);
    }

    private static RequestOptions withPlaceholder(int placeholder) {
        RequestOptions options = new RequestOptions();
        // The placeholder doubles as the error image, so a failed load keeps showing it.
        return placeholder == 0 ? options : options.placeholder(placeholder).error(placeholder);
    }

    private static void clear(ImageView view) {
        // Cancels any pending request first, so a late result cannot overwrite the emptied view.
        Glide.with(view).clear(view);
        view.setImageDrawable((Drawable) null);
    }
}
