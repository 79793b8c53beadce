/*
 * Confirm callback object whose invocation has no effect.
 */
package com.ixretro.abegal.setting.ui.fragment

object ProgressTimerErrorTipsConfirm: () -> kotlin.Unit{
    override fun invoke() {

    }
}
