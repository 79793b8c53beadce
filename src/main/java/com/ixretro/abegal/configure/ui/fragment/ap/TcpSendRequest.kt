/*
 * Receive stage of the Wi-Fi list fetch: when the send step emits, it resets the shared retry
 * counter to 0 and returns SocketClient's receive Observable, handing it the shared buffer.
 */
package com.ixretro.abegal.configure.ui.fragment.ap

import com.ixretro.socket.SocketClient

import io.reactivex.functions.Function
import io.reactivex.Observable

import kotlin.jvm.internal.Ref

internal class TcpSendRequest(
    private val retryCount: Ref.IntRef,
    private val tcpResult: Ref.ObjectRef<ByteArray>
) : Function<Boolean, Observable<Boolean>> {
    override fun apply(t: Boolean): Observable<Boolean> {
        retryCount.element = 0
        return SocketClient.getInstance().receiveTcp(tcpResult.element)
    }
}
