/*
 * Stand-in for Matisse 0.5.x (com.zhihu.matisse): where camera captures would be stored (public or
 * app-private) and the FileProvider authority for them.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
