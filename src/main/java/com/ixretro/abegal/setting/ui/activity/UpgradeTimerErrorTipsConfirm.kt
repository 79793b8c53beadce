/*
 * Confirming the timer-error tips finishes the update activity, reached through the handler's
 * scope.
 */
package com.ixretro.abegal.setting.ui.activity

internal class UpgradeTimerErrorTipsConfirm(private val outer: UpgradeTimerErrorHandler) : () -> Unit {
    override fun invoke() {
        outer.scope.outer.finish()
    }
}
