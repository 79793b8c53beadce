/*
 * Send stage after the connection opens: it resets the shared retry counter to 0 and returns
 * SocketClient's Observable that sends the list request command over TCP.
 */
package com.ixretro.abegal.configure.ui.fragment.ap

import com.ixretro.socket.SocketClient

import io.reactivex.functions.Function
import io.reactivex.Observable

import kotlin.jvm.internal.Ref

internal class WifiListRequest(private val retryCount: Ref.IntRef) : Function<Boolean, Observable<Boolean>> {
    override fun apply(t: Boolean): Observable<Boolean> {
        retryCount.element = 0
        return SocketClient.getInstance().sendTcp("##Get_wifi_list")
    }
}
