/*
 * No-op confirm for the timed-out tips; invoking it changes nothing.
 */
package com.ixretro.abegal.setting.ui.activity

internal object UpgradeTimedOutTipsConfirm : () -> Unit {
    override fun invoke() {
    }
}
