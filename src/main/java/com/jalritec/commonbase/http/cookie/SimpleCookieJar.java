package com.jalritec.commonbase.http.cookie;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the latest cookie for each name, domain and path in memory only (an expired one removes it),
 * guarded by this instance's lock, so reads and writes from OkHttp's threads do not interleave.
 */
public class SimpleCookieJar implements CookieJar {

    //保存的cookie
    private final List<Cookie> allCookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            Iterator<Cookie> iterator = allCookies.iterator();
            while (iterator.hasNext()) {
                Cookie old = iterator.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    iterator.remove();
                }
            }
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                allCookies.add(cookie);
            }
        }
    }

    /**
     * Returns a new list each call, so callers cannot change the stored cookies through it.
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookiesNeedToUpload = new ArrayList<>();
        for (Cookie cookie : allCookies) {
            // Cookie.matches checks the url's host, path and https scheme against the cookie's
            // domain, path and secure flag.
            if (cookie.matches(url)) {
                cookiesNeedToUpload.add(cookie);
            }
        }
        return cookiesNeedToUpload;
    }
}
