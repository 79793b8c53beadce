/*
 * Screen shown when no device exists. Its single large add button routes, through RouterNavigator,
 * to the network configuration activity path with GRAPHID set to 1. The click listener is attached
 * in initData.
 */
package com.ixretro.abegal.main.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainFragmentNoDeviceBinding
import com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.common.router.RouterNavigator

class MainNoDeviceFragment : LibBindingFragment<MainFragmentNoDeviceBinding?, DoorBellViewModel?>(),
    View.OnClickListener {

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.main_fragment_no_device
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding!!.ivMainAddBig.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the add button is registered, and the id check keeps any other view from triggering
        // navigation.
        if (v.getId() == R.id.iv_main_add_big) {
            val bundle = Bundle()
            // The same GRAPHID key and value are sent by NoDataFragment's button, so both screens
            // open configuration the same way.
            bundle.putInt("GRAPHID", 1)
            RouterNavigator.navigate("/configure/ConfigureNetWorkActivity", bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
