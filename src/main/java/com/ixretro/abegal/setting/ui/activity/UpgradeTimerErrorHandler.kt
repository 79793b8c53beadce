/*
 * After the timer-error disconnect, shows error tips whose confirm finishes the activity.
 */
package com.ixretro.abegal.setting.ui.activity

import io.reactivex.functions.Consumer

internal class UpgradeTimerErrorHandler(val scope: UpgradeProgressObserver) : Consumer<Int> {
    override fun accept(t: Int) {
        scope.outer.errorTips(confirm = UpgradeTimerErrorTipsConfirm(this))
    }
}
