package com.ixretro.abegal.setting.ui.activity

internal class InitScope2OnErrorTips(private val outer: InitScope2OnErrorConsumer) : () -> Unit {
    override fun invoke() {
        outer.scope.outer.finish()
    }
}
