/*
 * Builds two OkHttp helpers. One is a logging interceptor that routes lines to ABLogUtil. The
 * other is a cookie jar backed by one static map keyed by host name, shared by every client given
 * the jar and lost when the process ends.
 */
package com.ixretro.network.interceptor;

import com.ixretro.abegal.utils.ABLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtils {
    /**
     * A concurrent map, since OkHttp saves and loads cookies from its call threads. Each save
     * stores a newly built list for the host.
     */
    private static final Map<String, List<Cookie>> COOKIES = new ConcurrentHashMap<>();

    /**
     * Logs requests through ABLogUtil: the bodies when showBody is set, else the request lines.
     */
    public static HttpLoggingInterceptor getHttpLoggingInterceptor(boolean showBody) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> ABLogUtil.LOGI("http", message, false));
        interceptor.setLevel(showBody ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    /**
     * Keeps the cookies a host sets, in memory, and sends them back to it.
     */
    public static void addCookie(OkHttpClient.Builder builder) {
        builder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // compute makes the merge atomic per host. An old cookie with the same name,
                // domain and path as a new one is dropped, the other old ones are kept, and then
                // all new ones are appended. Example: old a and b with new b2 and c give a, b2, c.
                COOKIES.compute(url.host(), (host, old) -> {
                    List<Cookie> merged = new ArrayList<>();
                    if (old != null) {
                        for (Cookie kept : old) {
                            boolean replaced = false;
                            for (Cookie added : cookies) {
                                if (added.name().equals(kept.name()) && added.domain().equals(kept.domain())
                                        && added.path().equals(kept.path())) {
                                    replaced = true;
                                    break;
                                }
                            }
                            if (!replaced) {
                                merged.add(kept);
                            }
                        }
                    }
                    merged.addAll(cookies);
                    return merged;
                });
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = COOKIES.get(url.host());
                // A host with nothing saved gets a new empty list.
                return cookies == null ? new ArrayList<>() : cookies;
            }
        });
    }
}
