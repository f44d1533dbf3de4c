package com.jalritec.nine.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The compass image on the second page of popup.EmotionalCompassPopup.
 */
public class DragScaleView extends AppCompatImageView {

    public DragScaleView(Context context) {
        super(context);
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
