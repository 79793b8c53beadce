/*
 * RxJava Action whose run does nothing, for callers needing a callback.
 */
package com.ixretro.abegal.setting.ui.activity

import io.reactivex.functions.Action

internal class EmptyAction : Action {
    override fun run() {
    }
}
