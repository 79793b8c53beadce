/*
 * RxJava step that ignores its Boolean input and resets the shared retry counter to 0. It returns
 * SocketClient's sendTcp Observable for the fixed message given at construction.
 */
package com.ixretro.abegal.configure.ui.fragment

import com.ixretro.socket.SocketClient
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

internal class SendStringAfterResetStep(
    private val retryCount: Ref.IntRef,
    private val message: String
) : io.reactivex.functions.Function<Boolean, Observable<Boolean>> {
    override fun apply(t: Boolean): Observable<Boolean> {
        retryCount.element = 0
        return SocketClient.getInstance().sendTcp(message)

    }
}
