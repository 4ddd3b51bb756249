// Stand-in for PersistentCookieJar: in-memory cookie set, one cookie per name|domain|path.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache {

    private final Map<String, Cookie> cookies = new LinkedHashMap<String, Cookie>();

    /** Adds the cookies; each replaces a cached one with the same name, domain and path. */
    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(cookie.name() + "|" + cookie.domain() + "|" + cookie.path(), cookie);
        }
    }

    /** Iterates the cached cookies; its remove() drops a cookie from the cache. */
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
