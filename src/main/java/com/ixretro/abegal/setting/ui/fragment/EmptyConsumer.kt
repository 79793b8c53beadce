/*
 * A shared RxJava Consumer that accepts any value, including null, and ignores it.
 */
package com.ixretro.abegal.setting.ui.fragment

import io.reactivex.functions.Consumer

object EmptyConsumer : Consumer<Any>{
    override fun accept(t: Any?) {
    }

}
