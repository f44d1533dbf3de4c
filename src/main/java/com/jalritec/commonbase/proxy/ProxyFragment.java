/*
 * Passes its IBaseView-typed view to ProxyImpl's constructor and adds nothing.
 */
package com.jalritec.commonbase.proxy;

import com.jalritec.commonbase.base.IBaseView;

public class ProxyFragment<V extends IBaseView> extends ProxyImpl {

    public ProxyFragment(V v) {
        super(v);
    }
}
