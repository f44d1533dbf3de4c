// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview): a ViewPager2 banner with optional looping, autoplay and dot indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final ViewPager2 pager;
    private final CompositePageTransformer transformer = new CompositePageTransformer();
    private final LinearLayout dots;
    private BaseBannerAdapter<T> adapter;
    /**
     * Looping and autoplay stay off until setCanLoop and setAutoPlay turn them on, whereas the
     * library's banner enables both by default.
     */
    private boolean canLoop;
    private boolean autoPlay;
    /**
     * The dots appear only after setIndicatorSliderColor has been called, whereas the library's
     * banner shows its indicator by default.
     */
    private boolean showDots;
    private int pageMargin;
    private int revealWidth;
    private int dotColor;
    private int dotCheckedColor;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> a = pager.getAdapter();
            if (a == null || a.getItemCount() < 2) return;
            pager.setCurrentItem((pager.getCurrentItem() + 1) % a.getItemCount());
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        pager.setPageTransformer(transformer);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(dots, lp);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                checkDot(getCurrentItem());
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) play(true);
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) play(false);
        });
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        pageMargin = margin;
        transformer.addTransformer(new MarginPageTransformer(margin));
        return this;
    }

    /** Lets this much of the neighbouring pages show at both sides. */
    public BannerViewPager<T> setRevealWidth(int width) {
        revealWidth = width;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Shows a dot per page below the pages, in these colours. */
    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        dotColor = normalColor;
        dotCheckedColor = checkedColor;
        showDots = true;
        return this;
    }

    /** The indicator here always moves in one step, whatever the mode. */
    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        return this;
    }

    /** Pages here are always laid out side by side, whatever the style. */
    public BannerViewPager<T> setPageStyle(int style) {
        return this;
    }

    public void addPageTransformer(ViewPager2.PageTransformer pageTransformer) {
        transformer.addTransformer(pageTransformer);
    }

    /** The callback receives positions in the data list, also while looping. */
    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                callback.onPageScrolled(real(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                callback.onPageSelected(real(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                callback.onPageScrollStateChanged(state);
            }
        });
    }

    public void create() {
        create(null);
    }

    public void create(List<T> data) {
        adapter.list.clear();
        if (data != null) adapter.list.addAll(data);
        adapter.loop = canLoop;
        View inner = pager.getChildAt(0);
        inner.setPadding(revealWidth + pageMargin, 0, revealWidth + pageMargin, 0);
        ((ViewGroup) inner).setClipToPadding(false);
        if (pager.getAdapter() != adapter) pager.setAdapter(adapter);
        else adapter.notifyDataSetChanged();
        int size = adapter.list.size();
        int start = adapter.getItemCount() > size ? Integer.MAX_VALUE / 2 / size * size : 0;
        pager.setCurrentItem(start, false);
        dots.removeAllViews();
        if (showDots && size > 1) {
            for (int i = 0; i < size; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = lp.rightMargin = dp(3);
                dots.addView(dot, lp);
            }
        }
        checkDot(0);
        play(true);
    }

    public int getCurrentItem() {
        return real(pager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int current = pager.getCurrentItem();
        pager.setCurrentItem(current - real(current) + item, smoothScroll);
    }

    private int real(int position) {
        return adapter == null ? position : adapter.realPosition(position);
    }

    private void play(boolean on) {
        removeCallbacks(next);
        if (on && autoPlay) postDelayed(next, INTERVAL);
    }

    private void checkDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? dotCheckedColor : dotColor);
            dots.getChildAt(i).setBackground(d);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
