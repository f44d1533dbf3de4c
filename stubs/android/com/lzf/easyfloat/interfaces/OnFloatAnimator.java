// Stand-in for EasyFloat (com.lzf.easyfloat): supplies the animators run when a float enters and leaves (null for none).
package com.lzf.easyfloat.interfaces;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.lzf.easyfloat.enums.SidePattern;

public interface OnFloatAnimator {
    Animator enterAnim(View view, ViewGroup root, SidePattern sidePattern);

    Animator exitAnim(View view, ViewGroup root, SidePattern sidePattern);
}
