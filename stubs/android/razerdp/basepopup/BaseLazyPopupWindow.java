// Stand-in for BasePopup 2.x (razerdp.basepopup): a popup whose content is created on first show, after the subclass constructor has run.
package razerdp.basepopup;

import android.content.Context;

public abstract class BaseLazyPopupWindow extends BasePopupWindow {

    public BaseLazyPopupWindow(Context context) {
        super(context, true);
    }
}
