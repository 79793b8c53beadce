/*
 * Rx Action that does nothing; its one companion instance is the no-op completion callback in
 * getWifiList.
 */
package com.ixretro.abegal.configure.ui.fragment.ap

import io.reactivex.functions.Action

internal class EmptyAction : Action {

    override fun run() {}
    companion object{ val instance = EmptyAction() }

}
