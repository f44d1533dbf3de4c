// Stand-in for BasePopup 2.x (razerdp.basepopup): shows onCreateContentView() in a full-screen dialog over the activity.
package razerdp.basepopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public abstract class BasePopupWindow {

    public enum GravityMode { RELATIVE_TO_ANCHOR }

    public abstract static class OnDismissListener {
        public abstract void onDismiss();
    }

    private final Context context;
    private final FrameLayout root;
    private View contentView;
    private Dialog dialog;
    private int gravity = Gravity.CENTER;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private Animation showAnimation;
    private Animation dismissAnimation;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    BasePopupWindow(Context context, boolean lazy) {
        this.context = context;
        root = new FrameLayout(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                Rect r = new Rect();
                if (contentView != null) contentView.getHitRect(r);
                if (event.getAction() == MotionEvent.ACTION_UP && outSideDismiss
                        && !r.contains((int) event.getX(), (int) event.getY())) {
                    dismiss();
                }
                return true;
            }
        };
        root.setBackgroundColor(0x99000000);
        if (!lazy) createContent();
    }

    void createContent() {
        contentView = onCreateContentView();
        onViewCreated(contentView);
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    public void onDismiss() {
    }

    protected Animation onCreateShowAnimation() {
        return showAnimation;
    }

    protected Animation onCreateDismissAnimation() {
        return dismissAnimation;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public void showPopupWindow() {
        showPopupWindow(null);
    }

    /** With an anchor the content sits just below it; without one it takes the popup gravity. */
    public void showPopupWindow(View anchor) {
        if (contentView == null) createContent();
        Activity activity = findActivity(anchor != null ? anchor.getContext() : context);
        if (activity == null || activity.isFinishing() || isShowing()) return;
        ViewGroup.LayoutParams p = contentView.getLayoutParams();
        FrameLayout.LayoutParams lp = p instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) p
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        if (anchor != null) {
            int[] at = new int[2];
            anchor.getLocationInWindow(at);
            // With an anchor, this stub always puts the content's top-left corner at the anchor's
            // bottom-left corner and ignores any popup gravity that was set; in BasePopup, the
            // gravity chooses where the popup sits around the anchor.
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.leftMargin = at[0];
            lp.topMargin = at[1] + anchor.getHeight();
        }
        if (contentView.getParent() != root) {
            if (contentView.getParent() != null) ((ViewGroup) contentView.getParent()).removeView(contentView);
            root.addView(contentView);
        }
        contentView.setLayoutParams(lp);
        if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
        // This stub shows the content in a full-screen Dialog, whereas BasePopup is built on an
        // Android PopupWindow, so focus, window layering and touch handling behave differently
        // from the library.
        Dialog d = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        d.setContentView(root);
        d.setCancelable(false);
        d.setOnKeyListener((di, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && backPressEnable) dismiss();
            return true;
        });
        d.setOnDismissListener(di -> {
            onDismiss();
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
        dialog = d;
        d.show();
        Animation a = onCreateShowAnimation();
        if (a != null) contentView.startAnimation(a);
    }

    public void dismiss() {
        if (!isShowing()) return;
        Dialog d = dialog;
        Animation a = onCreateDismissAnimation();
        if (a == null) {
            d.dismiss();
            return;
        }
        contentView.startAnimation(a);
        contentView.postDelayed(d::dismiss, a.getDuration());
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
    }

    public void setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * This stub ignores the mode argument, so the call acts just like setPopupGravity(int); in
     * BasePopup, RELATIVE_TO_ANCHOR makes the gravity position the popup relative to its anchor.
     */
    public void setPopupGravity(GravityMode mode, int gravity) {
        this.gravity = gravity;
    }

    public Animation getShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(Animation showAnimation) {
        this.showAnimation = showAnimation;
    }

    public Animation getDismissAnimation() {
        return dismissAnimation;
    }

    public void setDismissAnimation(Animation dismissAnimation) {
        this.dismissAnimation = dismissAnimation;
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) (c instanceof Activity ? c : null);
    }
}
