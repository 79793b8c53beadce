/*
 * A shared RxJava Action whose run does nothing, for no-op callbacks.
 */
package com.ixretro.abegal.setting.ui.fragment

import io.reactivex.functions.Action

object EmptyAction: Action{
    override fun run() {

    }
}
