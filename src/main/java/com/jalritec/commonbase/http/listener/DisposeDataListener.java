package com.jalritec.commonbase.http.listener;

/**
 * Result callback for requests made through RequestCenter.
 */
public interface DisposeDataListener<T> {

   /**
    * Successful callback function
    */
   void onSuccess(T responseObj);

   /**
    * Wrong callback function
    */
   void onFailure(Object reasonObj);

   /**
    * Empty by default, so implementers override it only when they handle this case.
    */
   default void onError(Object reasonObj) {
   }

}
