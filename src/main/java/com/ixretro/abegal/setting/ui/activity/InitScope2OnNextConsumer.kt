package com.ixretro.abegal.setting.ui.activity

import io.reactivex.functions.Consumer

internal class InitScope2OnNextConsumer(private val scope: ABSettingUpdateDeviceActivityInitScopeClosure2) : Consumer<Int> {
    override fun accept(t: Int) {
        scope.outer.initLiveData()
        scope.outer.errorTips(confirm = InitScope2OnNextTips)
    }
}
