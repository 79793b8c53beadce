/*
 * Shows troubleshooting tips after a device fails to join Wi-Fi, as a screen hosted by
 * ConfigureNetWorkActivity. initContentView supplies the layout, and onViewCreated then fills one
 * TextView with six numbered HTML tips, choosing English or Chinese copy by testing a localized
 * string resource. onResume makes the root view focused so that it receives key events, installs a
 * listener on the back key, and sets the host's toolbar title and up arrow. The host must be
 * ConfigureNetWorkActivity, because onResume casts activity to it and the cast throws
 * ClassCastException for any other host.
 */
package com.ixretro.abegal.configure.ui.fragment

import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixretro.abegal.configure.R
import com.ixretro.abegal.configure.databinding.ConfigureDeviceWifiSolutionsFragmentBinding
import com.ixretro.abegal.configure.ui.ConfigureNetWorkActivity
import com.ixretro.abegal.configure.ui.viewmodel.ConfigureNetWorkViewModel
import com.ixretro.common.core.LibBindingFragment

/**
 * The generic arguments tell LibBindingFragment which generated binding and view model type to
 * use; only the binding is read in this class.
 */
class DeviceWifiFaildConnectFragment :
    LibBindingFragment<ConfigureDeviceWifiSolutionsFragmentBinding, ConfigureNetWorkViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        // This layout id must match ConfigureDeviceWifiSolutionsFragmentBinding, because
        // initViewWitget reads tvWifiTipaHtml from that generated class.
        return R.layout.configure_device_wifi_solutions_fragment
    }

    override fun initVariableId(): Int {
        return 0
    }

    /**
     * Has no body, so the call in onViewCreated does nothing.
     */
    private fun initLiveData() {
    }

    private fun initViewWitget() {
        // The resource is resolved for the current locale, and its text is used only to pick a
        // branch; it is never shown by this method.
        var result: String =
            resources.getString(R.string.solution_to_network_connection_failure)
        // The English tips are shown when the localized title is the English one
        if (result.contains("Solution")) {
            // Html.fromHtml turns the markup into a styled Spanned; each tip is a colored title, a
            // line break, then gray body text, and the tips are separated by paragraph tags.
            binding.tvWifiTipaHtml.text = Html.fromHtml(
                "<big><p><font color='#23D3D3' size='10'>[1] Check whether the red water light of Abegal camera is normal</font>" +
                        "<br>" + "<font color='#666666' size='40px'>If the Abegal camera status light is not the red water light, please press and hold the SET button until the red water light appears." +
                        "</font>" + "<p>" +
                        "<font color='#23D3D3' size='29px'>[2] Make sure that the Wi-Fi account and password are correct</font>" +
                        "<br>" + "<font color='#666666' size='40px'>" + "It is very likely that the WiFi account and password that you used to connect to the Abegal camera are wrong, which makes it impossible to connect to the Internet. Pay special attention to whether there are spaces for input, and try to avoid complicated and uncommon symbols."
                        + "</font>" + "<p>" +
                        "<font color='#23D3D3' size='29px'>[3] Determine whether the binding failed due to router settings</font>" +
                        "<br>" + "<font color='#666666' size='40px'>" + "1) The router has been set up to prevent rubbing network<br>" +
                        "If the WiFi to which the Abegal camera is connected is set with anti-scratch network (black and white list, MAC address filtering, etc.), the Abegal camera cannot be connected to the Internet. Need to cancel the router's anti-rubbing network settings.<br>" +
                        "2) The router is set up with 5GHz wireless WiFi<br>" +
                        "The Abegal camera does not currently support the connection to 5G band WiFi. Please open the router management page (usually the address of the management page is marked on the bottom label of the router), select the wireless setting 2.4GHz, and set it to on."
                        + "</font>" + "<p>" +
                        "<font color='#23D3D3' size='29px'>[4] Check whether the mobile phone prohibits Abegal cameras from using data, WLAN, and GPS permissions</font>" +
                        "<br>" + "<font color='#666666' size='40px'>" + "Check whether the mobile phone prohibits Abegal cameras from using data, WLAN, and GPS permissions"
                        + "</font>" + "<p>" +
                        "<font color='#23D3D3' size='29px'>[5] Whether the IOS 14 system prohibits the device permission to connect to the local network</font>" +
                        "<br>" + "<font color='#666666' size='40px'>" + "Check whether the IOS 14 system prohibits the device permission to connect to the local network. If it is forbidden, please enable the permission in the phone settings> enter the Abegal APP> open the local network permission"
                        + "</font>" + "<p>" +
                        "<font color='#23D3D3' size='29px'>[6] Other reasons</font>" +
                        "<br>" + "<font color='#666666' size='40px'>" + "1) If the router is set to bridge mode, the connection will fail due to unstable WiFi signal. It is not recommended to use bridge mode WiFi when connecting Abegal cameras.<br>" +
                        "2) If you are a campus/enterprise user, and the school/company assigns static IP to each student/employee to access the Internet, you can enter the static IP information manually to access the Internet. Currently, Abegal camera networking does not support this situation, and you need to select other available WiFi connections.<br>" +
                        "3) The \"Enterprise\" encryption method of WPA/WPA2 is not supported for the Abegal camera network. It supports WEP, WPA-PSK/WPA2-PSK, or enterprise WiFi without password. If the Abegal camera is connected to the network in an enterprise network environment, please confirm in advance whether the WiFi encryption method meets the requirements of Abegal camera networking. The above still cannot solve the problem of Abegal camera networking, please contact us:<br>Customer Service Phone:400-0000-000<br>"
                        + "</font>")
        }
        else{
            // The contains check is case-sensitive, so any locale whose string lacks the exact
            // substring "Solution" lands here and gets the Chinese copy. For example, a
            // translation that only contains lowercase "solution" would also show Chinese.
            binding.tvWifiTipaHtml.text = Html.fromHtml(
                "<big><p><font color='#23D3D3' size='10'>【1】查看Abegal摄像机红色流水灯是否正常</font>" +
                        "<br>" + "<font color='#666666' size='40px'>如果Abegal摄像机状态灯不是红色流水灯，请长按SET按钮，直到红色流水灯出现。"+
                        "</font>" + "<p>" +
                        "<font color='#23D3D3' size='29px'>【2】确保Wi-Fi的账号、密码填写正确</font>" +
                        "<br>" + "<font color='#666666' size='40px'>" + "很有可能是您给Abegal摄像机联网的WiFi账号、密码错误，导致无法联网。特别要注意是否有空格的输入，且要尽量避免复杂生僻的符号。"+"</font>"
                +"<p>"+
                        "<font color='#23D3D3' size='29px'>【3】判断是否为路由器设置导致的绑定失败</font>" +
                        "<br>" + "<font color='#666666' size='40px'>" + "1) 路由器设置过防蹭网<br>如果Abegal摄像机所连接的WiFi设置了防蹭网（黑白名单、MAC地址过滤等），会导致Abegal摄像机不能联网。需要取消路由器的防蹭网设置。<br>"+"2) 路由器设置了5GHz频段的无线WiFi<br>Abegal摄像机暂不支持连接5G频段的WiFi。请您打开路由器管理页面（一般在路由器底部标签上标有管理页面的地址），选择无线设置2.4GHz，设置为开启。"+"</font>"+"<p>"+
                        "<font color='#23D3D3' size='29px'>【4】查看手机是否禁止Abegal摄像机使用数据、WLAN、GPS的权限</font>" +
                        "<br>" + "<font color='#666666' size='40px'>" + "查看手机是否禁止Abegal摄像机使用数据、WLAN、GPS的权限"+"</font>"+"<p>"+
                        "<font color='#23D3D3' size='29px'>【5】IOS 14系统是否禁止了连接本地网络的设备权限</font>" +
                        "<br>" + "<font color='#666666' size='40px'>" + "查看IOS 14系统是否禁止了连接本地网络的设备权限，如果禁止了，请在手机设置>进入Abegal APP>打开本地网络权限中开启权限"+"</font>"+"<p>"+
                        "<font color='#23D3D3' size='29px'>【6】其他原因</font>" +
                        "<br>" + "<font color='#666666' size='40px'>" + "1)如果路由器设置了桥连模式，会因为WiFi信号不稳定，导致连接失败。不建议Abegal摄像机联网时使用桥连模式的WiFi。<br>"+
                        "2)如果您是校园/企业用户，且学校/公司给每个学生/员工分配的是静态IP上网，能通过手动输入静态IP信息才能上网。目前Abegal摄像机联网暂不支持这种情况，需要选择其他可用的WiFi连接。"+
                "<br>3)暂不支持 WPA/WPA2的“企业”加密方式给Abegal摄像机联网。支持WEP、WPA-PSK/WPA2-PSK、或者及无密码的企业WiFi，如果是在企业网络环境下给Abegal摄像机联网，请提前确认WiFi加密方式是否符合Abegal摄像机联网要求。"
                +"以上仍无法解决Abegal摄像机联网的问题，请联系我们：<br>客服电话：400-0000-000<br>"+"</font>")
        }
        // Runs after either branch, so the TextView can scroll its own text when the tips are
        // taller than the view, without a surrounding ScrollView.
        binding.tvWifiTipaHtml.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls follow super.onViewCreated, so the binding exists by the time initViewWitget
        // writes to tvWifiTipaHtml.
        initLiveData()
        initViewWitget()
    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Because this runs on every resume, the toolbar title and up arrow are set again whenever the
     * screen comes back to the foreground. view!! throws NullPointerException if there is no view,
     * but the fragment's view normally exists when it resumes.
     */
    override fun onResume() {
        super.onResume()
        // A view in touch mode only takes focus if it is focusable in touch mode. Key events go to
        // the focused view, so without this line the listener below would not receive the back
        // key.
        view!!.isFocusableInTouchMode = true
        view!!.requestFocus()
        // Consume the release of the back key
        view!!.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
                // Only the back key is filtered here. Pressing back first delivers ACTION_DOWN,
                // which fails the inner test and returns false, so it is passed on. The following
                // ACTION_UP returns true and stops there.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // keyEvent!! expects the framework to pass a non-null event.
                    if (keyEvent!!.action == KeyEvent.ACTION_UP) {
                        return true
                    }
                }
                // Every other key, and the back key's down action, are returned as unhandled, so
                // normal dispatch continues.
                return false
            }

        })
        (activity as ConfigureNetWorkActivity).setToolbarTitle(getString(R.string.configure_device_wifi_faild_tips))
        (activity as ConfigureNetWorkActivity).showHomeAsUp()
    }
}
