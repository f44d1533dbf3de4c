package com.jalritec.commonbase.http.listener;

/**
 * Same as DisposeDataListener, except that onError takes a typed value V.
 */
public interface DisposeDataListenerNew<T,V> {

   /**
    * Successful callback function
    */
   void onSuccess(T responseObj);

   /**
    * Wrong callback function
    */
   void onFailure(Object reasonObj);

   default void onError(V reasonObj) {
   }

}
