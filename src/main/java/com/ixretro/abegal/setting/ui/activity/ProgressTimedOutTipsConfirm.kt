/*
 * A single shared confirm callback; invoking it does nothing.
 */
package com.ixretro.abegal.setting.ui.activity

internal object ProgressTimedOutTipsConfirm : () -> Unit {
    override fun invoke() {
    }
}
