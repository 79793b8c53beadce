/*
 * Ignores the disconnect result and shows the activity's error tips with a callback that finishes
 * the activity.
 */
package com.ixretro.abegal.setting.ui.activity

import io.reactivex.functions.Consumer

internal class TopicNextConsumer(val listener: ABSettingUpdateDeviceTopicListener) :
    Consumer<Int> {
    override fun accept(t: Int?) {
        listener.factory.activity.errorTips {
            listener.factory.activity.finish()
        }
    }
}
