/*
 * Shows a blurred copy of whatever part of another view lies under this image view. refreshBG
 * snapshots the background view's drawing cache, and getBitmap crops it to this view's on-screen
 * rectangle. blur then scales the crop down by scaleFactor, runs a RenderScript Gaussian blur, and
 * sets the result as this view's image. The last blurred bitmap is kept in overlay and recycled on
 * the next refresh.
 */
package com.jalritec.nine.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class BlurBGImageView extends AppCompatImageView {
    Bitmap overlay;
    /**
     * Width and height are divided by this before blurring: a 400x200 crop with factor 2 becomes
     * 200x100, which is cheaper to blur. A value of 0 makes the division throw.
     */
    int scaleFactor = 2;
    /**
     * Passed to ScriptIntrinsicBlur, which accepts radii above 0 and up to 25.
     */
    int radius = 8;

    public BlurBGImageView(Context context) {
        super(context);
    }

    public BlurBGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurBGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScaleFactor(int scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void refreshBG(View view) {
        // The drawing cache must be enabled and built before getBitmap reads it, and it is
        // disabled again afterwards.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = null;
        try {
            // Bitmap.createBitmap throws when the crop rectangle extends past the cache, for
            // example when this view reaches beyond the background view. The exception is caught,
            // bitmap stays null, and the current image is kept.
            bitmap = getBitmap(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            blur(bitmap, BlurBGImageView.this, radius);
            // The crop is no longer needed once blur has made its scaled copy.
            bitmap.recycle();
        }
        view.setDrawingCacheEnabled(false);
    }

    private void blur(Bitmap bkg, ImageView view, float radius) {
        if (overlay != null)
            overlay.recycle();
        overlay = Bitmap.createScaledBitmap(bkg, bkg.getWidth() / scaleFactor,
                bkg.getHeight() / scaleFactor, false);
        overlay = blur(getContext(), overlay, radius);
        view.setImageBitmap(overlay);
    }

    /**
     * RenderScript 高斯模糊
     *
     * @param context 上下文
     * @return 模糊后的Bitmap对象
     */
    private Bitmap blur(Context context, Bitmap source, float radius) {
        // 1. 创建RenderScript对象
        RenderScript renderScript = RenderScript.create(context);

        // 3. 创建目标输出Bitmap的空间
        Bitmap destBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        // 4. 创建模糊的数据空间
        Allocation input = Allocation.createFromBitmap(renderScript, source);
        Allocation output = Allocation.createFromBitmap(renderScript, destBitmap);

        // 2. 创建模糊脚本对象，这里的Element.U8_4是必须的
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // 5. 初始化脚本对象
        intrinsicBlur.setRadius(radius);
        intrinsicBlur.setInput(input);

        // 6. 调用forEach计算处理
        intrinsicBlur.forEach(output);

        // 7. 将结果返回到destBitmap中
        output.copyTo(destBitmap);

        source.recycle();

        // 8. 释放renderScript资源
        renderScript.destroy();
        return destBitmap;
    }


    // crop the background view's drawing cache to the area this view covers on screen
    private Bitmap getBitmap(View bgView) {
        Bitmap bmp = bgView.getDrawingCache();
        if (bmp != null) {
            int w = getWidth(), h = getHeight();
            int[] location = new int[2];
            getLocationOnScreen(location);
            int[] location2 = new int[2];
            bgView.getLocationOnScreen(location2);
            bmp = Bitmap.createBitmap(bmp, location[0] - location2[0],
                    location[1] - location2[1], w, h);
        }
        return bmp;
    }
}
