/*
 * Lets the user name a newly added device and submits that name to finish setup. After the view is
 * created, it reads the device token from the arguments, observes the view model's binding result
 * and wires the submit button. On resume, back finishes the activity and the toolbar title is set.
 * Submit checks the name and calls configureComplete on the shared view model. When
 * bindingDeviceResult emits, the fragment refreshes devices through the router service and goes to
 * the invite-family screen, passing the token and the name saved at submit time.
 */
package com.ixretro.abegal.configure.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureDeviceNameFragmentBinding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.ui.viewmodel.ConfigureNetWorkViewModel
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.abegal.utils.helper.ABConstant
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.common.service.IRefreshDeviceService
import com.ixretro.core.widget.toast.CustomToast

class DeviceNameFragment : LibBindingFragment<ConfigureDeviceNameFragmentBinding, ConfigureNetWorkViewModel>() {
    override fun initVariableId(): Int {
        return 0
    }

    /**
     * Filled from TEMP_ASSIGNMENTID in the arguments and otherwise left empty; it is forwarded
     * unchanged to the invite screen.
     */
    var deviceToken:String = ""
    /**
     * Set just before configureComplete, so the result observer forwards the exact name that was
     * submitted, including the default name.
     */
    private var mDeviceName: String = ""

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.configure_device_name_fragment
    }

    override fun onResume() {
        super.onResume()
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        // Same back handling as the failure screen: the release of back finishes the activity and
        // consumes the event.
        view!!.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event!!.action == KeyEvent.ACTION_UP) {

                    requireActivity().finish()
                    return@OnKeyListener true
                }
            }
            return@OnKeyListener false
        })
        val activity = activity as ConfigureNetWorkActivity
        activity.setToolbarTitle(getString(R.string.configure_seventh_device))
        activity.hideHomeAsUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString(ABConstant.TEMP_ASSIGNMENTID,"")?.let { deviceToken = it }
        initLiveData()
        initViewWidget()
    }

    private fun initLiveData() {
        // Any emission navigates, whatever its value. The observer is tied to the fragment's
        // lifecycle, not the view's.
        viewModel.bindingDeviceResult.observe(this) {
            ARouter.getInstance().navigation(IRefreshDeviceService::class.java).refreshDevice()
            val bundle = Bundle()
            bundle.putString(ABConstant.TEMP_ASSIGNMENTID,deviceToken)
            bundle.putString(
                "SETTING_DEVICENAME",
                mDeviceName
            )
            NavHostFragment.findNavController(this@DeviceNameFragment)
                .navigate(
                    R.id.configure_action_nav_configure_5_to_configure_invite_your_family_one_fragment,
                    bundle
                )
        }
    }

    private fun initViewWidget() {
        binding.btnDeviceNameSubmit.setOnClickListener {
            var tempDeviceName: String = binding.etDeviceName.text.toString().trim()
            // A blank or whitespace-only entry falls back to the localized default camera name, so
            // an empty name is never sent.
            if (tempDeviceName.isEmpty())
                tempDeviceName = ABResourcesUtil.getString(R.string.conf_device_name_camera)
            // Names of 16 characters or more show a toast and send nothing; for example, 15
            // characters pass and 16 fail. The default name goes through this check too.
            if (tempDeviceName.length >= 16) {
                CustomToast.showToastResource(R.string.device_name_too_long)
                return@setOnClickListener
            }
            ABLogUtil.LOGI(
                "TAG",
                "onTopicNextListener Connect pyload :   " + ConfigureNetWorkActivity.ASSIGNMENTID
                        + "tempDeviceName=" + tempDeviceName, false
            )
            mDeviceName = tempDeviceName
            // The id sent here is the activity's ASSIGNMENTID, not deviceToken. The child fragment
            // manager is passed in together with the name.
            viewModel.configureComplete(ConfigureNetWorkActivity.ASSIGNMENTID, tempDeviceName, childFragmentManager)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
