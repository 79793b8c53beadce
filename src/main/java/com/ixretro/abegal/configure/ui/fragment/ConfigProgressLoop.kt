/*
 * Drives the connection progress bar of a ConnectDeviceFragment by one step per mSleepTime
 * milliseconds, until mSleepTime becomes 0 or the bar reaches its max. Each pass sleeps inside
 * async on the scope's context, then switches to the main thread to show the count. When
 * typeConfigure is 1 and the socket is connected, each pass also calls sendBinding. mSleepTime is
 * shared state that is read again between steps, so setting it to 0 from elsewhere stops the loop
 * at the next check.
 */
package com.ixretro.abegal.configure.ui.fragment

import android.os.Bundle
import android.os.SystemClock
import androidx.navigation.fragment.NavHostFragment
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.helper.ABConstant
import com.ixretro.socket.ABWebSocketStatus
import com.ixretro.socket.SocketClient
import com.ixretro.socket.SocketManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 进度条加载
 */
internal suspend fun CoroutineScope.runConfigProgressLoop(fragment: ConnectDeviceFragment) {
    var i = 0
    while (fragment.mSleepTime != 0.toLong()) {
        // SystemClock.sleep blocks whichever thread runs this async. The counter rises only after
        // the sleep, so the first value shown is 1.
        val job = async {
            SystemClock.sleep(fragment.mSleepTime)
            ++i
        }
        if (fragment.mSleepTime == 0.toLong()) break;
        withContext(Dispatchers.Main) {
            // mSleepTime is checked again before and after awaiting because it may be cleared
            // during the sleep. Returning skips only this UI update, and the break below then ends
            // the loop.
            if (fragment.mSleepTime == 0.toLong()) return@withContext
            val aLong = job.await()
            if (fragment.mSleepTime == 0.toLong()) return@withContext
            fragment.binding.tvConnectionDeviceProgress.text = aLong.toString()
            fragment.binding.proConnectionDeviceProgress.progress = aLong
            // This runs on every tick while the socket is connected, not only once.
            if (fragment.typeConfigure == 1) {
                if (SocketManager.getConnectionStatus() == ABWebSocketStatus.WEBSOCKET_CONNECTED) {
                    fragment.sendBinding()
                }
            }
            if (aLong >= fragment.binding.proConnectionDeviceProgress.max) {
                // Progress finished: a 15 ms step moves on to the next screen, a 1000 ms step means the server failed
                if (fragment.mSleepTime == 15.toLong()) {
                    val bundle = Bundle()
                    bundle.putString(
                        ABConstant.TEMP_ASSIGNMENTID,
                        fragment.deviceToken
                    )
                    ABLogUtil.LOGI(
                        fragment.TAG,
                        "ABLogUtilmsg : withContext",
                        false
                    )
                    NavHostFragment.findNavController(fragment).navigate(
                        R.id.action_nav_configure_4_to_nav_configure_5,
                        bundle
                    )
                    // Resetting to 0 stops the loop after navigating, so the navigation is not
                    // repeated.
                    fragment.mSleepTime = 0
                } else if (fragment.mSleepTime == 1000.toLong()) {
                    // This branch leaves mSleepTime as it is. The loop still ends at the progress
                    // check below, because progress has reached max.
                    SocketClient.getInstance().closeUdp()
                    SocketClient.getInstance().closeTcp()
                    fragment.errorConfTips(fragment.getString(R.string.server_error_40210))
                }
            }

        }

        if (fragment.mSleepTime == 0.toLong()) break;
        if (fragment.binding.proConnectionDeviceProgress.progress >= fragment.binding.proConnectionDeviceProgress.max) break;
    }
}
