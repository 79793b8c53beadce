/*
 * Extends SocketManager.TopicListener so implementations also expose the
 * UpgradeTopicListenerFactory that made them.
 */
package com.ixretro.abegal.setting.ui.fragment

import com.ixretro.socket.SocketManager

/**
 * 固件升级页签的长连接监听：outer 为创建它的工厂，其 fragment 为升级页签
 */
interface WebSocketTopicListener : SocketManager.TopicListener {
    val outer: UpgradeTopicListenerFactory
}
