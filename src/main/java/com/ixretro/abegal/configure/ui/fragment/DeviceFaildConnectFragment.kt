/*
 * Shows the failed device setup screen inside ConfigureNetWorkActivity and sends the user to one
 * of three exits. On resume it takes over the back key on its root view, sets the toolbar title
 * and hides the up arrow. Once the view exists it wires the buttons. Retry reopens the configure
 * activity through the router and closes this one. Back to main just closes the activity. The
 * reasons link moves within the navigation graph to the solutions screen.
 */
package com.ixretro.abegal.configure.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureDeviceFaildFragmentBinding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.ui.viewmodel.ConfigureNetWorkViewModel
import com.ixretro.common.router.RouterNavigator
import com.ixretro.common.core.LibBindingFragment

/**
 * 设备配网失败
 */
class DeviceFaildConnectFragment : LibBindingFragment<ConfigureDeviceFaildFragmentBinding, ConfigureNetWorkViewModel>() {

    override fun initVariableId(): Int = 0
    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.configure_device_faild_fragment

    override fun onResume() {
        super.onResume()
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key.
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        view!!.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The press returns false and only the release finishes the activity and consumes
                // the event. One back tap therefore ends the whole activity.
                if (event!!.action == KeyEvent.ACTION_UP) {

                    requireActivity().finish()
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        })
        // This cast assumes the host is always ConfigureNetWorkActivity; any other host throws
        // ClassCastException.
        val activity = activity as ConfigureNetWorkActivity
        activity.setToolbarTitle(getString(R.string.configure_add_device_faild))
        activity.hideHomeAsUp()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLiveData()
        initViewWitget()
    }

    private fun initViewWitget(){
        binding.btnDeviceReadd.setOnClickListener{
            resetAdd()
        }
        binding.tvBackToMain.setOnClickListener{
            backToMain()
        }
        binding.tvMoreReasonsForFailure.setOnClickListener{
            NavHostFragment.findNavController(this).navigate(R.id.configure_action_nav_configure_faild_to_nav_configure_networking_solutions)
        }
    }

    fun backToMain(){
        requireActivity()?.finish()
    }
    fun resetAdd(){
        val bundle = Bundle()
        // The new activity is launched before this one finishes, and it carries GRAPHID in its
        // bundle.
        bundle.putInt("GRAPHID",1)
        RouterNavigator.navigate("/configure/ConfigureNetWorkActivity",bundle)
        requireActivity()?.finish()
    }

    private fun initLiveData() {

    }


    override fun onDestroyView() {
        super.onDestroyView()


    }
}
