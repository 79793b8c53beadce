/*
 * RxJava step that ignores its Boolean input and sets the shared retry counter back to 0. It
 * returns SocketClient's receiveTcp Observable for the bytes held in the shared reference at the
 * time apply is called.
 */
package com.ixretro.abegal.configure.ui.fragment

import com.ixretro.socket.SocketClient
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

internal class SendBytesRetryStep(
    private val retryCount: Ref.IntRef,
    private val bytes: Ref.ObjectRef<ByteArray>
) : io.reactivex.functions.Function<Boolean, Observable<Boolean>> {
    override fun apply(t: Boolean): Observable<Boolean> {
        retryCount.element = 0
        return SocketClient.getInstance().receiveTcp(bytes.element)
    }
}
