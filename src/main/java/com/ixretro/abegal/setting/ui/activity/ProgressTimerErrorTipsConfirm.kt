/*
 * A single shared confirm callback; invoking it does nothing.
 */
package com.ixretro.abegal.setting.ui.activity

internal object ProgressTimerErrorTipsConfirm : () -> Unit {
    override fun invoke() {
    }
}
