// Stand-in for EasyFloat (com.lzf.easyfloat): given the float's view once it has been inflated.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
