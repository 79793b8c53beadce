package com.ixretro.abegal.setting.ui.activity

import io.reactivex.functions.Consumer

internal class InitScope2OnErrorConsumer(val scope: ABSettingUpdateDeviceActivityInitScopeClosure2) : Consumer<Int> {
    override fun accept(t: Int) {
        scope.outer.errorTips(confirm = InitScope2OnErrorTips(this))
    }
}
