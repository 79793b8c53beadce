/*
 * An RxJava Action, not a java.lang.Runnable, whose run does nothing.
 */
package com.ixretro.abegal.configure.ui.fragment

internal object NoOpRunnable : io.reactivex.functions.Action {
    override fun run() = Unit
}
