// Stand-in for EasyFloat (com.lzf.easyfloat): the side a float keeps to, passed on to its OnFloatAnimator.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_HORIZONTAL
}
