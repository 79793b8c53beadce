/*
 * Observer for lists of AI person beans that only logs the size of each delivered list, keeping no
 * state and changing nothing else.
 */
package com.ixretro.abegal.main.ui.ai

import androidx.lifecycle.Observer

import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.database.ai.AiPersonDataBean

object AiPersonListObserver: Observer<List<AiPersonDataBean>> {
    override fun onChanged(it: List<AiPersonDataBean>) {
        ABLogUtil.LOGI("initLiveDataForRoom", "initLiveDataobtainAiPersonInfo it.size" + it!!.size,false)
    }

}
