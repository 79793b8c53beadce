package com.ixretro.abegal.configure.ui.fragment

import com.ixretro.socket.SocketClient
import io.reactivex.l
import kotlin.jvm.internal.Ref

internal class SendStringAfterResetStep(
    private val retryCount: Ref.IntRef,
    private val message: String
) : io.reactivex.functions.Function<Boolean, l<Boolean>> {
    override fun apply(t: Boolean): l<Boolean> {
        retryCount.element = 0
        return SocketClient.getInstance().sendTcp(message)

    }
}
