/*
 * After the timed-out disconnect, reloads the activity's live data and shows error tips whose
 * confirm does nothing.
 */
package com.ixretro.abegal.setting.ui.activity

import io.reactivex.functions.Consumer

internal class UpgradeTimedOutHandler(private val scope: UpgradeProgressObserver) : Consumer<Int> {
    override fun accept(t: Int) {
        scope.outer.initLiveData()
        scope.outer.errorTips(confirm = UpgradeTimedOutTipsConfirm)
    }
}
