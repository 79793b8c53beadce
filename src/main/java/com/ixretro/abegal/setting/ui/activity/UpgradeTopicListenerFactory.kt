package com.ixretro.abegal.setting.ui.activity

/**
 * Creates the web socket topic listener bound to the update activity.
 */
internal class UpgradeTopicListenerFactory(val activity: ABSettingUpdateDeviceActivity) :
    () -> ABSettingUpdateDeviceTopicListener {
    override fun invoke(): ABSettingUpdateDeviceTopicListener {
        return ABSettingUpdateDeviceTopicListener(this)
    }
}
