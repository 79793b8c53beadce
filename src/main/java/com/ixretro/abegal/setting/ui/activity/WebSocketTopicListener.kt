/*
 * Lets helpers such as SuccessDialogShower reach the activity through the listener itself.
 */
package com.ixretro.abegal.setting.ui.activity

import com.ixretro.socket.SocketManager

/**
 * 固件升级页的长连接监听：outer 为所属的升级页
 */
interface WebSocketTopicListener : SocketManager.TopicListener {
    val outer: ABSettingUpdateDeviceActivity
}
