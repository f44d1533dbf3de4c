/*
 * Binds the close icon of a PebbleQAPopup layout into its ivClose field and clears that field in
 * unbind. A second unbind throws IllegalStateException.
 */
package com.jalritec.nine.ui.pup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalritec.nine.R;

public class PebbleQAPopup_ViewBinding implements Unbinder {
    private PebbleQAPopup target;

    public PebbleQAPopup_ViewBinding(PebbleQAPopup target) {
        this(target, target.getWindow().getDecorView());
    }

    public PebbleQAPopup_ViewBinding(PebbleQAPopup target, View source) {
        this.target = target;

        // Throws if iv_close is absent or is not an ImageView.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        PebbleQAPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
    }
}
