/*
 * RxJava Consumer of any value that discards it without effect.
 */
package com.ixretro.abegal.setting.ui.activity

import io.reactivex.functions.Consumer

internal class NoOpConsumer : Consumer<Any> {
    override fun accept(t: Any) {
    }
}
