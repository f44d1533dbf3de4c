/*
 * Static helpers that start Glide loads of a URL into an ImageView. They share default error,
 * placeholder and fallback drawables, and vary the size, blur, placeholder source and corner
 * rounding. saveImgToLocal downloads the URL into Glide's file cache. saveToAlbum then copies the
 * file into the DCIM folder, asks the media scanner to index it and reports the outcome with a
 * toast.
 */
package com.jalritec.commonbase.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.jalritec.commonbase.R;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {
    /**
     * Mutable static defaults; the first three name the same drawable.
     */
    private static int errorImg = R.drawable.res_icon_products;
    private static int placeholderImg = R.drawable.res_icon_products;
    private static int fallbackImg = R.drawable.res_icon_products;
    private static int pebbleLoadingImg = R.mipmap.icon_pebble_image_loading;

    /**
     * override asks for a 300 by 300 pixel load instead of the ImageView's own size.
     */
    public static void setImage(Context context, String url, ImageView image){
        Glide.with(context).load(url)
                .error(errorImg)
                .override(300, 300)
                .placeholder(placeholderImg)
                .fallback(fallbackImg)
                .into(image);
    }
    /**
     * The caller's drawable shows while loading; there is no size override, so the view's size is
     * used.
     */
    public static void setHeadImage(Context context, String url, ImageView image, int defaultImg){
        Glide.with(context).load(url).error(errorImg)
                .placeholder(defaultImg)
                .fallback(fallbackImg)
                .into(image);
    }
    /**
     * Blurs with BlurTransformation at radius 50 and sampling 1, after the 300 by 300 size
     * request.
     */
    public static void setBlurImage(Context context, String url, ImageView image, int defaultImg){
        Glide.with(context).load(url).error(errorImg)
                .override(300, 300)
                .placeholder(defaultImg)
                .fallback(fallbackImg)
                .transform(new BlurTransformation(50,1))
                .into(image);
    }
    /**
     * layoutId is used as the placeholder drawable; the pebble loading image covers both an error
     * and a null URL.
     */
    public static void pebbleSetImage(Context context, String url, ImageView image, int layoutId){
        Glide.with(context).load(url).error(pebbleLoadingImg)
                .placeholder(layoutId)
                .fallback(pebbleLoadingImg)
                .into(image);
    }
    /**
     * One default GIF image serves as placeholder, fallback and error.
     */
    public static void setGif(Context context, String url, ImageView image){
        Glide.with(context).load(url)
                .placeholder(R.mipmap.gif_img_default)
                .fallback(R.mipmap.gif_img_default)
                .error(R.mipmap.gif_img_default)
                .into(image);
    }
    /**
     * No placeholder is set, only the error and fallback drawables.
     */
    public static void setImageNoPlace(Context context, String url, ImageView image){
        Glide.with(context).load(url).error(errorImg)
                .fallback(fallbackImg)
                .into(image);
    }


    /**
     * Delegates with the resource id R.dimen.dp_50 as the radius value itself.
     */
    public static void setRoundImage(Context context, String url, ImageView image){
        setRoundImage(context, url, image, R.dimen.dp_50);
    }

    /**
     * The same radius goes to RoundedCornersTransformation and to GlideRoundTransform, which
     * scales it by density. The final transform call applies CenterCrop and then
     * GlideRoundTransform, and the cross-fade lets the new image fade in over the placeholder.
     */
    public static void setRoundImage(Context context, String url, ImageView image, int radius){
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context, radius));
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory
                .Builder()
                .setCrossFadeEnabled(true)
                .build();

        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius, 0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .transform(new CenterCrop(), new GlideRoundTransform(context, radius))
                .into(image);
    }

    /**
     * Builds the same request as the four-argument setRoundImage.
     */
    public static void setRoundImageCenter(Context context, String url, ImageView image, int radius){
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context, radius));
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory
                .Builder()
                .setCrossFadeEnabled(true)
                .build();

        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius, 0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .transform(new CenterCrop(), new GlideRoundTransform(context, radius))
                .into(image);
    }

    public static void saveImgToLocal(Context context, String url) {
        // downloadOnly with preload fetches the URL into a cached File without any view target;
        // returning false from either callback leaves Glide's own handling in place.
        Glide.with(context).downloadOnly().load(url).listener(new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // A failure only shows a short toast with download_failed.
                Toast.makeText(context, context.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                saveToAlbum(context, resource.getAbsolutePath());
                return false;
            }
        }).preload();

    }

    private static void saveToAlbum(Context context, String originalFilePath) {

        String dcim = PathUtils.getExternalDcimPath();
        // The name carries the current time in milliseconds, so calls in different milliseconds
        // write different files; the extension is png whatever the source format.
        File destFile = new File(dcim, "content_" + System.currentTimeMillis() + ".png");

        if (FileUtils.copy(originalFilePath, destFile.getAbsolutePath())) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + destFile.getAbsolutePath())));
            ToastUtils.showShort(context.getString(R.string.save_success));
        } else {
            ToastUtils.showShort(context.getString(R.string.save_failed));
        }
    }

}
