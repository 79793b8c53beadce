/*
 * Builds a new CallMessageAdapter on every invoke, using main_item_call_message and two preset
 * replies ("please leave a message" and "not convenient right now, please wait"), each with an
 * empty second field.
 */
package com.ixretro.abegal.main.ui.call

import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.ui.main.adapter.CallMessageAdapter
import com.ixretro.database.data.main.CallMessageBean

internal object CallMessageAdapterFactory : () -> CallMessageAdapter {

    override fun invoke(): CallMessageAdapter = CallMessageAdapter(
        R.layout.main_item_call_message,
        listOf(
            CallMessageBean("有事请留言", ""),
            CallMessageBean("暂不方便,请稍等", ""),
        )
    )
}
