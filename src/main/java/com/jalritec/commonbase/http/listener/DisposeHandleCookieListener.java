/*
 * Callback through which a list of cookie strings is delivered.
 */
package com.jalritec.commonbase.http.listener;

import java.util.ArrayList;

public interface DisposeHandleCookieListener {

    void onCookie(ArrayList<String> cookies);

}
