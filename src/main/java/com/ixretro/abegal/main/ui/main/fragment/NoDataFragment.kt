/*
 * Placeholder shown when there is no data. It sets a title and icon from the MAIN_NODATA argument
 * and points its floating button at the same network configuration route that MainNoDeviceFragment
 * uses. After the button is posted it calls guide1. newInstance supplies an empty argument bundle:
 * getArguments is then non-null and getInt falls back to 0, which takes the else branch, giving
 * the smart camera title and camera icon. onDestroy unbinds the binding and logs under TAG.
 */
package com.ixretro.abegal.main.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import com.ixretro.abegal.main.BR
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainNodataBinding
import com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.common.router.RouterNavigator

class NoDataFragment : LibBindingFragment<MainNodataBinding?, DoorBellViewModel?>(), View.OnClickListener {
    private val TAG = NoDataFragment::class.java.getName()
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.main_nodata
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }



    override fun initData(savedInstanceState: Bundle?) {


        super.initData(savedInstanceState)
        // This is a static AppCompat setting that affects the whole process. It is turned on
        // before setImageResource loads the drawable below.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // A fragment created without arguments, rather than through newInstance, skips this block
        // and keeps the layout's own title and icon.
        if (getArguments() != null) {
            val nodataId: Int = getArguments()!!.getInt("MAIN_NODATA", 0)
            var nodataTitle: String? = "--"
            var resShow = R.drawable.ic_camera
            // Both branches set the same drawable and string, so any id, 1 or otherwise, shows the
            // smart camera title, and the "--" start value is always overwritten.
            when (nodataId) {
                1 -> {
                    resShow = R.drawable.ic_camera
                    nodataTitle = getString(R.string.smart_camera)
                }
                else -> {
                    resShow = R.drawable.ic_camera
                    nodataTitle = getString(R.string.smart_camera)
                }
            }
            binding!!.tvNoDataTitle.setText(nodataTitle)
            binding!!.ivNoDataIcon.setImageResource(resShow)
        }
        binding!!.fabMainNodata.setOnClickListener(this)
        // Posting queues guide1 on the button's message queue, so it runs after initData returns
        // rather than during it.
        binding!!.fabMainNodata.post(object : Runnable {
            override fun run() {
                guide1()
            }
        })
    }

    private fun guide1() {
    }



    override fun onClick(v: View) {

        if (v.getId() == R.id.fab_main_nodata) {
            val bundle = Bundle()
            bundle.putInt("GRAPHID", 1)
            RouterNavigator.navigate("/configure/ConfigureNetWorkActivity", bundle)
        }
    }

    /**
     * Runs after onDestroyView. It unbinds only if a binding is still held, then logs under this
     * class's name.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding != null) {
            binding!!.unbind()
        }
        ABLogUtil.LOGI(TAG, "onDestroy ", false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle is empty, so initData reads MAIN_NODATA as 0.
         */
        fun newInstance(): NoDataFragment {
            val fragment = NoDataFragment()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }
    }
}
