/*
 * Stand-in for AndroidAutoSize 1.2.1 (me.jessyan.autosize), which Maven Central does not serve: marks
 * an Activity whose density is not to be adapted. No density adapter runs here, so nothing reads it.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
