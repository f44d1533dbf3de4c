// Stand-in for EasyFloat (com.lzf.easyfloat): tagged floating views, inflated from the layout given, laid over whichever app activity is in front.
package com.lzf.easyfloat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EasyFloat {

    private static final Map<String, Builder> floats = new HashMap<>();
    private static Application registered;

    /** Moves every float onto the activity that comes to the front. */
    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            for (Builder f : floats.values()) f.attach(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private EasyFloat() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static View getAppFloatView(String tag) {
        Builder f = floats.get(tag);
        return f == null ? null : f.view;
    }

    public static void showAppFloat(String tag) {
        View v = getAppFloatView(tag);
        if (v != null) v.setVisibility(View.VISIBLE);
    }

    public static void hideAppFloat(String tag) {
        View v = getAppFloatView(tag);
        if (v != null) v.setVisibility(View.GONE);
    }

    public static void dismissAppFloat(String tag) {
        Builder f = floats.remove(tag);
        if (f == null) return;
        ViewGroup parent = (ViewGroup) f.view.getParent();
        Animator a = parent == null || f.animator == null ? null : f.animator.exitAnim(f.view, parent, f.side);
        if (a == null) {
            detach(f.view);
            return;
        }
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                detach(f.view);
            }
        });
        a.start();
    }

    private static void detach(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static final class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag;
        private boolean matchWidth;
        private boolean matchHeight;
        private int x;
        private int y;
        private List<Class<?>> filter = Arrays.asList();
        private OnFloatAnimator animator;
        private SidePattern side;
        private View view;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMatchParent(boolean width, boolean height) {
            matchWidth = width;
            matchHeight = height;
            return this;
        }

        /** Floats live inside the app's activities, so they only show while the app is in front. */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * Kept only to pass to the animator; this stub's float cannot be dragged, so it never
         * snaps to a side as the library's floats do after a drag.
         */
        public Builder setSidePattern(SidePattern side) {
            this.side = side;
            return this;
        }

        /** The float stays off these activities. */
        public Builder setFilter(Class<?>... activities) {
            filter = Arrays.asList(activities);
            return this;
        }

        public Builder setAnimator(OnFloatAnimator animator) {
            this.animator = animator;
            return this;
        }

        public Builder setAppFloatAnimator(OnFloatAnimator animator) {
            return setAnimator(animator);
        }

        /** Does nothing when a float with this tag already exists. */
        public void show() {
            Application app = (Application) context.getApplicationContext();
            if (registered != app) {
                if (registered != null) registered.unregisterActivityLifecycleCallbacks(CALLBACKS);
                floats.clear();
                registered = app;
                app.registerActivityLifecycleCallbacks(CALLBACKS);
            }
            if (floats.containsKey(tag)) return;
            view = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            if (invokeView != null) invokeView.invoke(view);
            floats.put(tag, this);
            // With a context that is not an Activity, the float stays off screen until some
            // activity resumes; the library shows it at once in its own system window.
            if (context instanceof Activity) attach((Activity) context);
            ViewGroup parent = (ViewGroup) view.getParent();
            Animator a = parent == null || animator == null ? null : animator.enterAnim(view, parent, side);
            if (a != null) a.start();
        }

        void attach(Activity activity) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null || view.getParent() == content) return;
            detach(view);
            if (filter.contains(activity.getClass())) return;
            ViewGroup.LayoutParams p = view.getLayoutParams();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    matchWidth ? ViewGroup.LayoutParams.MATCH_PARENT : p.width,
                    matchHeight ? ViewGroup.LayoutParams.MATCH_PARENT : p.height);
            // Margins inside the activity's content view place the float below the status bar and
            // action bar, so the same x and y land lower than in the library, which places its
            // window relative to the screen.
            lp.leftMargin = x;
            lp.topMargin = y;
            content.addView(view, lp);
        }
    }
}
