/*
 * Confirm callback object whose invocation has no effect.
 */
package com.ixretro.abegal.setting.ui.fragment

object ProgressTimedOutTipsConfirm : () -> kotlin.Unit{
    override fun invoke() {

    }
}
