/*
 * Holds four int state codes, 0 to 3, plus a source-retention annotation MODE that the compiler
 * discards, so it has no runtime effect.
 */
package com.ixretro.abegal.cloud.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ABCloudAlbumVerticalThreadState {
    public static final int THREAD_RUNNING = 0;
    public static final int THREAD_PAUSE = 1;
    public static final int THREAD_RELOAD = 2;
    public static final int THREAD_DESTROY = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MODE {

    }
}
