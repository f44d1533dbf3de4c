/*
 * Hands its view, typed as an IBaseView, to ProxyImpl's constructor unchanged.
 */
package com.jalritec.commonbase.proxy;

import com.jalritec.commonbase.base.IBaseView;

public class ProxyActivity<V extends IBaseView> extends ProxyImpl {

    public ProxyActivity(V v) {
        super(v);
    }
}
