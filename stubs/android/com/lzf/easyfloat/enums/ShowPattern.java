// Stand-in for EasyFloat (com.lzf.easyfloat): when a float shows; it lives in the app's activities, so only while the app is in front.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    FOREGROUND
}
