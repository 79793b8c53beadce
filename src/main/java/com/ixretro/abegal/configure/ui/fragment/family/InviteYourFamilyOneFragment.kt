/*
 * Shows a screen with two buttons: one leaves, and one opens the share-account route.
 * onViewCreated first copies the device token and name from the fragment arguments into two
 * fields, then wires the buttons. The invite handler reads those fields when clicked. Both
 * handlers finish the hosting activity, and onResume assumes that activity is a
 * ConfigureNetWorkActivity.
 */
package com.ixretro.abegal.configure.ui.fragment.family

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureInviteYourFamilyOneFragmentBinding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.ui.viewmodel.ConfigureNetWorkViewModel
import com.ixretro.abegal.utils.helper.ABConstant
import com.ixretro.common.core.LibBindingFragment

class InviteYourFamilyOneFragment : LibBindingFragment<ConfigureInviteYourFamilyOneFragmentBinding, ConfigureNetWorkViewModel>() {

    /**
     * Both stay empty unless the arguments supply values, and both are sent as extras to the
     * share-account route.
     */
    var deviceToken = ""
    var deviceNmae = ""

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.configure_invite_your_family_one_fragment
    }

    override fun initVariableId(): Int {
        return 0
    }

    fun initLiveData() {

    }

    fun initViewWitget() {
        // The skip button only finishes the activity and passes no result back.
        binding.abInviteJump.setIsShadowed(false)
        binding.abInviteJump.setOnClickListener {
            requireActivity().finish()
        }

        binding.abInviteFamily.setOnClickListener {
            ARouter.getInstance().build("/main/ShareAccountActivity")
                .withString("SETTING_DEVICETOKEN", deviceToken)
                .withString("SETTING_DEVICENAME", deviceNmae)
                .navigation(requireActivity())
            // Finishing right after starting the share screen closes this flow, so Back from there
            // does not return to it.
            requireActivity().finish()
        }
    }

    override fun onResume() {
        // The casts below throw if the fragment is hosted by any other activity.
        super.onResume()
        (activity as ConfigureNetWorkActivity).setToolbarTitle(getString(com.ixretro.abegal.configure.R.string.configure_invite_your_family))
        (activity as ConfigureNetWorkActivity).hideHomeAsUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The token is read under ABConstant.TEMP_ASSIGNMENTID but forwarded under the
        // SETTING_DEVICETOKEN key.
        val createToken  = arguments?.getString(ABConstant.TEMP_ASSIGNMENTID, "")
        val deviceName  = arguments?.getString("SETTING_DEVICENAME", "")

        // With no arguments bundle, both reads give null, so the fields keep their empty defaults.
        deviceToken =  createToken ?: deviceToken
        deviceNmae = deviceName ?: deviceNmae

        initLiveData()
        initViewWitget()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
