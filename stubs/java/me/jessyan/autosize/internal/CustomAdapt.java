/*
 * Stand-in for AndroidAutoSize 1.2.1 (me.jessyan.autosize), which Maven Central does not serve: an
 * Activity that names its own design size for density adaptation. No density adapter runs here.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
