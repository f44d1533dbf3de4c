// Stand-in for QBadgeView (q.rorbin.badgeview): a small red badge with text laid over the top-right corner of its target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class QBadgeView extends TextView {

    private View target;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(10));
        bg.setColor(Color.RED);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth(dp(8));
        setMinHeight(dp(8));
    }

    /** Adds the badge to the target's parent, above the target, and shows it. */
    public QBadgeView bindTarget(View target) {
        this.target = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        if (getParent() != parent) {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setVisibility(VISIBLE);
        place();
        return this;
    }

    /** Moves the badge this far in from the target's top-right corner, in dp when dp is true, else in pixels. */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean dp) {
        float scale = dp ? getResources().getDisplayMetrics().density : 1;
        this.offsetX = offsetX * scale;
        this.offsetY = offsetY * scale;
        place();
        return this;
    }

    /** An empty text shows a plain dot. */
    public QBadgeView setBadgeText(String text) {
        setText(text);
        setPadding(text.isEmpty() ? 0 : dp(4), 0, text.isEmpty() ? 0 : dp(4), 0);
        return this;
    }

    public void hide(boolean animate) {
        setVisibility(GONE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        place();
    }

    private void place() {
        if (target == null) return;
        setX(target.getRight() - offsetX - getWidth() / 2f);
        setY(target.getTop() + offsetY - getHeight() / 2f);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
