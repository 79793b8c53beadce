/*
 * Shows one ViewPager page per device, with a TabLayout above it whose custom tab views are
 * restyled to mark the selected device. initData registers the page and tab listeners, then starts
 * observing the device list from ABDeviceWrapper. On the first non-empty list the observer builds
 * the adapter; on later lists it refreshes it. After either, updateTabView syncs the tab views and
 * moves to the page at mPosition. mPosition is shared state: onPageSelected writes it, the
 * observer resets it to 0 when the device count changes, and updateTabView and onResume read it.
 * mMove marks a same-size replacement, for which notifyDataSetChanged is skipped and onResume
 * jumps back to mPosition once.
 */
package com.ixretro.abegal.main.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixretro.abegal.main.BR
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainFragmentDeviceBinding
import com.ixretro.abegal.main.ui.main.adapter.MainDeviceAdapter
import com.ixretro.abegal.main.ui.main.viewmodel.DoorBellViewModel
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.core.LibBindingFragment
import com.ixretro.database.data.main.DeviceBean
import com.ixretro.database.wrapper.ABDeviceWrapper

class MainDeviceFragment : LibBindingFragment<MainFragmentDeviceBinding?, DoorBellViewModel?>(),
    View.OnClickListener {
    /**
     * Null until the first non-empty device list arrives, so updateTabView and the tab styling
     * must not run before that emission.
     */
    private var mAdapter: MainDeviceAdapter? = null

    //位置
    private var mPosition = 0

    //是否滑动
    private var mMove = false


    /**
     * Observes with this fragment as lifecycle owner. An empty list is ignored, so the pager keeps
     * showing the previous devices. Example: the adapter holds 3 devices. A new list of 3 sets
     * mMove and keeps mPosition; a new list of 2 resets mPosition to 0.
     */
    private fun initDeviceData() {
        ABDeviceWrapper.getInstance().obtainAllDevice().observe(this, object : Observer<List<DeviceBean>> {
            override fun onChanged(deviceBeanList: List<DeviceBean>) {
                ABLogUtil.LOGI(this@MainDeviceFragment.javaClass.getName(), "deviceBeanList size :  " + deviceBeanList?.size + " ", false)

                if (deviceBeanList?.isNotEmpty() == true) {

                    // Read before setDeviceBeans replaces it, so the old and new lists can be
                    // compared.
                    val tempDeviceList: List<DeviceBean>? = mAdapter?.getDeviceBeans()
                    // Cleared on every emission, so only a same-size replacement leaves it set for
                    // onResume.
                    mMove = false
                    if (tempDeviceList == null || tempDeviceList.size==0) {
                        //没有设备
                        mPosition = 0
                    } else {
                        // Only the counts are compared, not the contents, so a renamed or swapped
                        // device with the same count is treated as a replacement.
                        if (tempDeviceList.size != deviceBeanList.size) {
                            //有删除设备或増加设备
                            mPosition = 0
                        } else {//替换了设备
                            mMove = true
                            ABLogUtil.LOGI(this@MainDeviceFragment.javaClass.getName(), " deviceBeanList.size : " + deviceBeanList.size + " , mPosition : " + mPosition +" , mMove : "+mMove, false)
                        }
                    }

                    ABLogUtil.LOGI(this@MainDeviceFragment.javaClass.getName(), " mAdapter : " + mAdapter + " , mMove : "+mMove+" , mPosition : "+mPosition+" , " + "deviceBeanList size :  " + deviceBeanList.size + " , tempDeviceList.size : " + tempDeviceList?.size, false)

                    // The adapter uses the child fragment manager, so the device pages are
                    // children of this fragment, and setupWithViewPager creates one tab per
                    // adapter page.
                    if (mAdapter == null) {
                        mAdapter = MainDeviceAdapter(requireContext(), getChildFragmentManager())
                        mAdapter!!.setDeviceBeans(deviceBeanList)
                        binding!!.vpDevice.setAdapter(mAdapter)
                        binding!!.tabDevice.setupWithViewPager(binding!!.vpDevice)
                        updateTabView()
                    } else {
                        mAdapter!!.setDeviceBeans(deviceBeanList)
                        // For a replacement the ViewPager is not told of the change, so its
                        // current pages stay; only the tab titles are refreshed below.
                        if(mMove==false){
                            mAdapter!!.notifyDataSetChanged()
                        }
                        updateTabView()
                    }
                }
            }
        })
    }

    /**
     * Gives each device's tab the adapter's tab view, or rewrites the title of an existing one
     * with the device name. It then highlights the tab at mPosition and jumps there without
     * animation. There must be a tab for every device, because getTabAt returns null past the tab
     * count and the !! would throw.
     */
    private fun updateTabView() {
        for (index in 0 until mAdapter!!.getDeviceBeans().size) {
            val tab = binding!!.tabDevice.getTabAt(index)
            if (tab!!.getCustomView() == null) {
                tab.setCustomView(mAdapter!!.getTabView(index))
            } else {
                val view = tab.getCustomView()!!
                (view.findViewById<View>(R.id.tv_item_title) as TextView).setText(mAdapter!!.getDeviceBeans().get(index).getMetadata().getDeviceName())
            }
        }
        // If mPosition points past the tabs, for example 3 when only 2 remain, the first tab is
        // used and mPosition becomes 0.
        var view = binding!!.tabDevice.getTabAt(mPosition)?.getCustomView()
        if (view == null) {
            mPosition = 0
            view = binding!!.tabDevice.getTabAt(0)?.getCustomView()
        }
        val tvTabName: TextView = view!!.findViewById<View>(R.id.tv_item_title) as TextView
        val tvTabIcon: ImageView = view.findViewById<View>(R.id.iv_item_title) as ImageView
        tvTabName.setTextSize(20f)
        tvTabName.setTextColor(getResources().getColor(R.color.colorBlack))
        tvTabIcon.setVisibility(View.VISIBLE)
        binding!!.vpDevice.setCurrentItem(mPosition,false)

    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.main_fragment_device
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * The listeners are attached before initDeviceData, so they are in place when the adapter is
     * first set and its tabs are selected.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        binding!!.vpDevice.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // This is the only place mPosition gets a non-zero value; it records the page the user
            // last showed.
            override fun onPageSelected(position: Int) {
                mPosition = position
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Selected tabs get size 18, black text and a visible icon; unselected ones get size 20,
        // gray text and a hidden icon. Tabs without a custom view are left as they are.
        binding!!.tabDevice.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                val view = tab.getCustomView()
                if (view != null) {
                    val tvTabName: TextView = view.findViewById<View>(R.id.tv_item_title) as TextView
                    val tvTabIcon: ImageView = view.findViewById<View>(R.id.iv_item_title) as ImageView
                    tvTabName.setTextSize(18f)
                    tvTabName.setTextColor(getResources().getColor(R.color.colorBlack))
                    tvTabIcon.setVisibility(View.VISIBLE)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tab.getCustomView()
                if (view != null) {
                    val tvTabName: TextView = view.findViewById<View>(R.id.tv_item_title) as TextView
                    val tvTabIcon: ImageView = view.findViewById<View>(R.id.iv_item_title) as ImageView
                    tvTabName.setTextSize(20f)
                    tvTabName.setTextColor(getResources().getColor(R.color.colorGrayA8))
                    tvTabIcon.setVisibility(View.INVISIBLE)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })



        initDeviceData()
    }

    override fun onClick(v: View) {
    }

    /**
     * Passes the same request code, result and data to every child fragment, so device pages
     * created by the adapter also see results delivered to this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        ABLogUtil.LOGI("MainCameraFragment ", " mainDeviceFragment onActivityResult requestCode : " + requestCode + " , resultCode : " + resultCode, false)

        val fragments: List<Fragment> = getChildFragmentManager().getFragments()
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * After a same-size replacement, the recorded page is selected again once, then the flag is
     * cleared so later resumes do not jump.
     */
    override fun onResume() {
        super.onResume()
        ABLogUtil.LOGI(MainDeviceFragment::class.java.getName(), "onResume mMove :" + mMove, false)
        if(mMove==true){//恢复到记录的位置
            ABLogUtil.LOGI(MainDeviceFragment::class.java.getName(), "onResume move", false)
            binding!!.vpDevice.setCurrentItem(mPosition,false)
            mMove=false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
