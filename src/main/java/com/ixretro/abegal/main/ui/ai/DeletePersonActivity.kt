/*
 * Routed activity bound to AIPersonViewModel that adds nothing beyond the base onCreate. Its
 * layout is main_delete_person_activity; initVariableId returns 0.
 */
package com.ixretro.abegal.main.ui.ai

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainDeletePersonActivityBinding
import com.ixretro.abegal.main.ui.ai.viewmodle.AIPersonViewModel
import com.ixretro.common.core.LibBindingActivity

@Route(path = "/main/DeletePersonActivity")
class DeletePersonActivity : LibBindingActivity<MainDeletePersonActivityBinding, AIPersonViewModel>() {
    override fun initContextLayout(): Int {
        return R.layout.main_delete_person_activity
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
