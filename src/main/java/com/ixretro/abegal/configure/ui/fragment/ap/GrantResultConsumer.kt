package com.ixretro.abegal.configure.ui.fragment.ap

import io.reactivex.functions.Consumer

internal class GrantResultConsumer : Consumer<Boolean> {
    // The grant result is not used; the request only prompts for location access
    override fun accept(aBoolean: Boolean) {}

    companion object {
        val instance = GrantResultConsumer()
    }
}
