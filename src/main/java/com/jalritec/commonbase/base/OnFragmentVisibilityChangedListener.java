/*
 * Package-private callback that reports a fragment's new visibility as a boolean.
 */
package com.jalritec.commonbase.base;

interface OnFragmentVisibilityChangedListener {
    void onFragmentVisibilityChanged(boolean visible);
}
