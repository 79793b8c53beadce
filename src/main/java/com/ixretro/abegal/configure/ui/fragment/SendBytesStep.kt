/*
 * RxJava step that ignores its Boolean input and returns SocketClient's receiveUdp Observable for
 * the bytes in the shared reference, read when apply runs. It does not touch any retry counter.
 */
package com.ixretro.abegal.configure.ui.fragment

import com.ixretro.socket.SocketClient
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

internal class SendBytesStep(
    private val bytes: Ref.ObjectRef<ByteArray>
) : io.reactivex.functions.Function<Boolean, Observable<Boolean>> {
    override fun apply(it: Boolean): Observable<Boolean> {
        return SocketClient.getInstance()
            .receiveUdp((bytes.element))
    }
}
