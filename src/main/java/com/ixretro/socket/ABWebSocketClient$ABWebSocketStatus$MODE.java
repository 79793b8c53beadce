/*
 * Declares an annotation with no members that is kept only in source and dropped from compiled
 * classes.
 */
package com.ixretro.socket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ABWebSocketClient$ABWebSocketStatus$MODE {
}
