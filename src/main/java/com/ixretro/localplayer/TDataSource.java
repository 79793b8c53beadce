package com.ixretro.localplayer;

/**
 * What a Tvd plays: its url and title, as given to setUp.
 */
public class TDataSource {
    public final String url;
    public final String title;

    public TDataSource(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public Object getCurrentUrl() {
        return url;
    }

    public boolean containsTheUrl(Object object) {
        return object != null && object.equals(url);
    }
}
