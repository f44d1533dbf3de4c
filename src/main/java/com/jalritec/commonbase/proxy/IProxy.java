/*
 * Declares one call to bind a presenter and one to unbind it.
 */
package com.jalritec.commonbase.proxy;

public interface IProxy {
   void bindPresenter();
   void unBindPresenter();
}
