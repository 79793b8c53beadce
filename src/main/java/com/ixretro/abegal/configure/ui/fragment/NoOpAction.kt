/*
 * RxJava Action singleton whose run does nothing, for callbacks needing no work.
 */
package com.ixretro.abegal.configure.ui.fragment

internal object NoOpAction : io.reactivex.functions.Action {
    override fun run() = Unit
}
