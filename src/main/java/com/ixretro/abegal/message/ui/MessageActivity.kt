/*
 * Shows a paged, filterable list of push messages for the user's devices, with a device picker in
 * the toolbar title, category tabs, a day and hour picker, and an edit mode for deleting several
 * messages. Each filter change writes its value into MessageViewModel (mModel,
 * mStartTime/mEndTime, or the device selection), hides the list and calls autoRefresh on srlMessageList. The
 * callbacks registered through setOnRefreshListener and setOnLoadMoreListener set PAGE and call obtainFilterMessage, which sends the
 * selected device ids to the view model. Results come back through the messageData, exception and
 * success LiveData observers, which decide whether the adapter is replaced, appended to or
 * emptied. mSelectedArr, mParameter, mIsEditModel and the adapter's per-item checked flags are the
 * state these handlers share.
 */
package com.ixretro.abegal.message.ui

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.ixretro.abegal.message.R
import com.ixretro.abegal.message.databinding.MessageListBinding
import com.ixretro.abegal.message.helper.ABMessageChooseDialog
import com.ixretro.abegal.message.helper.FABStateListener
import com.ixretro.abegal.message.helper.MessageStickyScrollListener
import com.ixretro.abegal.message.ui.adapter.MessageItemAdapter
import com.ixretro.abegal.message.ui.viewmodel.MessageViewModel
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.abegal.utils.ABUIUtil
import com.ixretro.abegal.utils.ABUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.core.widget.dialog.ABLoadingDialog
import com.ixretro.core.widget.listener.OnResultListener
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.database.data.local.TabMenuItemBean
import com.ixretro.database.wrapper.ABDeviceWrapper
import com.ixretro.database.wrapper.ABPMWrapper

@Route(path = "/message/MessageActivity")
class MessageActivity : LibBindingActivity<MessageListBinding, MessageViewModel>(), FABStateListener {
    /**
     * Edit (multi-select) mode flag. toggleEditModel writes it, and the item click, back and data
     * handlers read it.
     */
    var mIsEditModel = false
    /**
     * Created on the first messageData emission and removed in onDestroy. It receives this
     * activity as its FABStateListener.
     */
    private var mMessageStickyScrollListener: MessageStickyScrollListener? = null
    private val TAG = this.javaClass.name
    /**
     * Device ids joined with joinToString's default ", " separator, so ids A and B give "A, B".
     * Both obtainFilterMessage and the device dialog listener rebuild it.
     */
    private var mParameter = ""
    /**
     * Currently selected device ids. initFirstDeviceName seeds it with every device and the dialog
     * listener replaces it. It is passed back to the dialog so the dialog opens with the same
     * selection.
     */
    private val mSelectedArr by lazy {
        ArrayList<String>()
    }
    /**
     * Select-all handler that copies the checkbox state onto every loaded message and redraws all
     * rows. Code that sets cbMessageListAll programmatically detaches this listener first;
     * otherwise unchecking the box would also uncheck every item.
     */
    private val mChangeListener by lazy {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            mMessageItemAdapter.data.forEach { msgBean ->
                msgBean.checked = isChecked
            }
            mMessageItemAdapter.notifyDataSetChanged()
        }
    }
    internal val mMessageItemAdapter by lazy(MessageItemAdapterFactory)
    private val mDeviceChooseDialog by lazy {
        ABMessageChooseDialog()
    }
    private val mDialog by lazy {
        ABLoadingDialog(true)
    }

    /**
     * The init calls run before obtainAllMessageIndex and n. initLiveData seeds mSelectedArr
     * through initFirstDeviceName, so obtainFilterMessage sees every device id from its first
     * call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tlToolbar.title = ""
        setSupportActionBar(binding.tlToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(false)
        viewModel.PAGE_TOTAL = 100
        initDeviceDialog()
        initLiveData()
        initTabMenu()
        initDatePicker()
        initRecyclerView()
        initMessage()
        initRefreshLayout()
        initStatusButton()
        initDeletePanel()
        viewModel.obtainAllMessageIndex(mParameter)
        binding.srlMessageList.autoRefresh()
    }

    /**
     * Sends the checked messages' ids to the view model as one comma-separated string without
     * spaces, so ids 3, 7 and 9 become "3,7,9". With nothing checked it shows the no_choose toast
     * and sends nothing.
     */
    fun deleteMessage() {
        val idListStr = StringBuilder("")
        val selectedHashArr = mMessageItemAdapter.data.filter {
            it.checked
        }
        if (selectedHashArr.isEmpty()) {
            CustomToast.showToastResource(R.string.no_choose)
            return
        }
        selectedHashArr.forEachIndexed { index, iosPushMessageBean ->
            idListStr.append(iosPushMessageBean.id)
            // The separator goes between ids, so the string has no trailing comma.
            if (index < selectedHashArr.size - 1) {
                idListStr.append(",")
            }
        }
        viewModel.deleteMessage(idListStr.toString(), supportFragmentManager)
    }

    /**
     * Posts to the UI thread so callers on any thread can use it. It dismisses only when the
     * dialog fragment is added, and any exception from dismiss is printed rather than thrown.
     */
    private fun dismissDialog() {
        runOnUiThread {
            try {
                if (mDialog != null && mDialog.isAdded) {
                    mDialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Treats child 0 of the TabLayout as the LinearLayout holding the tab views and sets each
     * tab's clickable flag. The refresh callback turns tabs off, and the messageData or
     * exception observers turn them back on, so the category can't be switched during a load.
     */
    private fun enableTabLayout(enable: Boolean) {
        val tabs1 = binding.tlMessageList.getChildAt(0) as LinearLayout
        val allTabNumber = tabs1.childCount
        if (allTabNumber >= 0) {
            for (i in 0..allTabNumber) {
                tabs1.getChildAt(i)?.isClickable = enable
            }
        }
    }

    /**
     * Wires the picker that narrows the list to one day and an hour range. allDay clears the start
     * time, resets the end time through endTimeReset, resets the picker's selection, then calls autoRefresh
     * on srlMessageList.
     */
    private fun initDatePicker() {
        binding.dpMessageListTime.setFragmentManager(supportFragmentManager, R.color.setting_line_press_color)
        binding.dpMessageListTime.allDay.setOnClickListener {
            viewModel.mStartTime = 0
            viewModel.endTimeReset()
            binding.dpMessageListTime.allDaySelected(true)
            binding.dpMessageListTime.resetIndex()
            binding.srlMessageList.autoRefresh()
        }
        binding.dpMessageListTime.setOnResultListener(object : OnResultListener {
            override fun onResult(vararg array: Any?) {
                array?.forEach {
                    ABLogUtil.LOGI(this@MessageActivity.localClassName, it.toString(), false)
                }
                // Any element equal to "-1" makes the callback return without changing the time
                // range.
                val index = array?.count {
                    "-1" == it
                } ?: 0
                if (index >= 1) {
                    return
                }
                // Five elements build the range. The first three form the date, and the fourth and
                // fifth get ":00" and ":59" appended to fill the seconds of "yyyy-MM-dd HH:mm:ss",
                // so "10:00" and "11:00" give a range from 10:00:00 to 11:00:59 of that day. Any
                // other size is ignored.
                if (array.size == 5) {
                    val startTimeStr = "${array[0]}-${array[1]}-${array[2]} ${array[3]}:00"

                    viewModel.mStartTime = ABTimeUtil.string2Millis(startTimeStr, "yyyy-MM-dd HH:mm:ss")

                    val endTimeStr = "${array[0]}-${array[1]}-${array[2]} ${array[4]}:59"
                    viewModel.mEndTime = ABTimeUtil.string2Millis(endTimeStr, "yyyy-MM-dd HH:mm:ss")
                    binding.rvMessageList.visibility = View.GONE
                    binding.srlMessageList.autoRefresh()
                }
            }
        })
    }

    /**
     * The toolbar button toggles edit mode and does nothing while the adapter is empty. Leaving
     * edit mode clears every item's checked flag first, so no selection carries into the next edit
     * session.
     */
    private fun initDeletePanel() {
        binding.tvToolbarRight.setOnClickListener {
            if (mMessageItemAdapter.data.size <= 0) {
                return@setOnClickListener
            }
            if (mIsEditModel) {
                mMessageItemAdapter.data.forEach {
                    it.checked = false
                }
            }
            toggleEditModel(!mIsEditModel)
        }
        binding.btnMessageListDelete.setOnClickListener {
            deleteMessage()
        }
        binding.cbMessageListAll.setOnCheckedChangeListener(mChangeListener)
        // The sticky FAB scrolls the list back to position 0.
        binding.fabMessageSticky.setOnClickListener {
            scroolTop()
        }
    }

    /**
     * After a choice, the listener stores the ids, rebuilds mParameter, sets the title, reloads
     * the day index for the new device set and hides the list before calling autoRefresh.
     */
    private fun initDeviceDialog() {
        mDeviceChooseDialog.setOnDeviceChooseListener { selected ->
            mSelectedArr.clear()
            mSelectedArr.addAll(selected)
            mParameter = selected.joinToString(transform = { it }).trim()
            ABLogUtil.LOGI(TAG, "=======>   $selected", false)
            // Title rule: one device shows its name, falling back to ABUtil.obtainCSid of its
            // cs_did when the name is null or empty. A selection as large as the full device list
            // shows all_device, and any other selection shows multi_device.
            if (selected.size == 1) {
                val deviceBean = ABDeviceWrapper.getInstance().obtainAllDeviceNoSync().first { it.id == selected[0] }
                var deviceName = deviceBean.metadata.deviceName
                if (deviceName.isNullOrEmpty()) {
                    deviceName = ABUtil.obtainCSid(deviceBean.device.deviceMetadata.cs_did)
                }
                binding.tvToolbarTitle.text = deviceName
            } else if (selected.size == ABDeviceWrapper.getInstance().obtainAllDeviceSize()) {
                binding.tvToolbarTitle.text = getString(R.string.all_device)
            } else {
                binding.tvToolbarTitle.text = getString(R.string.multi_device)
            }
            viewModel.obtainAllMessageIndex(mParameter)
            binding.rvMessageList.visibility = View.GONE
            binding.srlMessageList.autoRefresh()
        }
        binding.tvToolbarTitle.setOnClickListener {
            // With one device or none there is nothing to choose, so the title click is ignored.
            if (ABDeviceWrapper.getInstance().obtainAllDeviceSize() <= 1) {
                return@setOnClickListener
            }
            mDeviceChooseDialog.show(supportFragmentManager, this@MessageActivity.javaClass.name, mSelectedArr)
        }
    }

    /**
     * Adds every known device id to mSelectedArr, skipping ids already present so repeated calls
     * create no duplicates.
     */
    private fun initFirstDeviceName() {
        ABDeviceWrapper.getInstance().obtainAllDeviceNoSync().forEach {
            if (!mSelectedArr.contains(it.id))
                mSelectedArr.add(it.id)
        }
    }

    private fun initLiveData() {
        // Any success emission restarts paging at page 1, clears TOTAL_NUM, leaves edit mode and
        // reloads with the current device filter.
        viewModel.success.observe(this, Observer {
            viewModel.PAGE = 1
            viewModel.TOTAL_NUM = 0
            toggleEditModel(false)
            obtainFilterMessage()
        })

        // The emitted index goes to the date picker through setDaysArr.
        viewModel.indexArr.observe(this, Observer {
            binding.dpMessageListTime.setDaysArr(it)
        })

        // On an error the tabs are re-enabled, the emitted value becomes the adapter's empty view,
        // and the refresh layout's load-more and refresh are finished (the view model has already
        // stepped PAGE back).
        viewModel.exception.observe(this, Observer {
            enableTabLayout(true)
            binding.srlMessageList.finishLoadMore(false)
            mMessageItemAdapter.setEmptyView(it)
            binding.srlMessageList.finishRefresh(false)
        })
        initFirstDeviceName()
    }

    @SuppressLint("RestrictedApi")
    private fun initMessage() {
        // With more than one device the title gets a down-arrow drawable, otherwise -1. The same
        // value is stored as the title's tag, keyed by the title's own view id, so toggleEditModel
        // can restore the arrow after edit mode.
        ABDeviceWrapper.getInstance().obtainAllDevice().observe(this, Observer { dataList ->
            binding.tvToolbarTitle.setTag(binding.tvToolbarTitle.id,
                if (dataList.size > 1) R.drawable.ic_keyboard_arrow_down_black else -1)
            ABUIUtil.setTextDrawableRight(binding.tvToolbarTitle,
                if (dataList.size > 1) R.drawable.ic_keyboard_arrow_down_black else -1)
        })
        // PAGE decides the outcome. Page 1 with data replaces the adapter list, and page 1 without
        // data clears it, leaves edit mode and shows no_data. A later page without data calls finishLoadMoreWithNoMoreData,
        // and a later page with data is appended with addData.
        viewModel.messageData.observe(this, Observer {
            binding.rvMessageList.visibility = View.VISIBLE
            if (mMessageStickyScrollListener == null) {
                mMessageStickyScrollListener = MessageStickyScrollListener(this@MessageActivity)
                binding.rvMessageList.addOnScrollListener(mMessageStickyScrollListener as MessageStickyScrollListener)
            }
            // A non-empty first page shows the edit button and calls resetNoMoreData.
            if (it.isNotEmpty() && viewModel.PAGE == 1) {
                binding.tvToolbarRight.visibility = View.VISIBLE
                binding.srlMessageList.resetNoMoreData()
            }
            if (viewModel.PAGE == 1 && it.size == 0) {
                mMessageItemAdapter.data.clear()
                mMessageItemAdapter.notifyDataSetChanged()
                binding.tvToolbarRight.visibility = View.GONE
                toggleEditModel(false)
                mMessageItemAdapter.setEmptyView(getString(R.string.no_data))
                binding.srlMessageList.finishRefresh(false)
            } else if (it.size == 0) {
                binding.srlMessageList.finishLoadMoreWithNoMoreData()
            } else {
                // Newly loaded rows arrive unchecked, so a ticked select-all box no longer holds
                // true. It is unchecked with its listener detached, so the existing rows keep
                // their checked flags.
                if (mIsEditModel && binding.cbMessageListAll.isChecked) {
                    binding.cbMessageListAll.setOnCheckedChangeListener(null)
                    binding.cbMessageListAll.isChecked = false
                    binding.cbMessageListAll.setOnCheckedChangeListener(mChangeListener)
                }
                if (viewModel.PAGE == 1) {
                    mMessageItemAdapter.setNewData(it)
                    binding.srlMessageList.finishRefresh(true)
                } else {
                    mMessageItemAdapter.addData(it)
                    binding.srlMessageList.finishLoadMore(true)
                }
                binding.srlMessageList.setEnableLoadMore(true)
            }
            // Every emission, including the empty cases, re-enables the tabs and hides the loading
            // dialog.
            enableTabLayout(true)
            dismissDialog()
        })
    }

    private fun initRecyclerView() {
        mMessageItemAdapter.setOnItemClickListener(object :
            BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int,
            ) {
                // Outside edit mode, taps do nothing. In edit mode a tap flips one row and sets
                // select-all to whether every row is now checked: with 3 rows and 2 checked,
                // checking the third gives 3 == 3 and ticks the box. The listener is detached
                // meanwhile so the bulk handler doesn't rewrite all rows.
                if (mIsEditModel) {
                    binding.cbMessageListAll.setOnCheckedChangeListener(null)
                    val msgBean = mMessageItemAdapter.data[position]
                    msgBean.checked = !msgBean.checked
                    val checkedSize = mMessageItemAdapter.data.count {
                        it.checked
                    }
                    val isAllSelected = checkedSize == mMessageItemAdapter.data.size
                    binding.cbMessageListAll.isChecked = isAllSelected
                    mMessageItemAdapter.notifyItemChanged(position)
                    binding.cbMessageListAll.setOnCheckedChangeListener(mChangeListener)
                }
            }
        })
        val layoutManager = LinearLayoutManager(this)
        binding.rvMessageList.apply {
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            adapter = mMessageItemAdapter
            setLayoutManager(layoutManager)
        }
    }

    /**
     * The refresh callback disables the tabs and restarts at page 1. The load-more callback
     * increments PAGE, so after page 1 it requests page 2, which the messageData observer appends
     * instead of replacing.
     */
    private fun initRefreshLayout() {
        binding.srlMessageList.setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.srlMessageList.setEnableLoadMore(false)
                enableTabLayout(false)
                viewModel.PAGE = 1
                obtainFilterMessage()
            }
        })
        binding.srlMessageList.setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.PAGE++
                obtainFilterMessage()
            }
        })
    }

    /**
     * The two status buttons act as a visual toggle. Each click gives the clicked button the
     * selected background and white text, and the other button the unselected background and black
     * text, with no other effect here.
     */
    private fun initStatusButton() {
        binding.btnMessageListFabStatus.setOnClickListener {
            binding.btnMessageListFabStatus
                .setBackgroundResource(R.drawable.bg_message_status_right_selected)
            binding.btnMessageListFabStatus
                .setTextColor(ABResourcesUtil.getColor(R.color.colorWhite))
            binding.btnMessageListFabMessage
                .setBackgroundResource(R.drawable.bg_message_status_left_unselected)
            binding.btnMessageListFabMessage
                .setTextColor(ABResourcesUtil.getColor(R.color.colorBlack))
        }
        binding.btnMessageListFabMessage.setOnClickListener {
            binding.btnMessageListFabMessage
                .setBackgroundResource(R.drawable.bg_message_status_left_selected)
            binding.btnMessageListFabMessage
                .setTextColor(ABResourcesUtil.getColor(R.color.colorWhite))
            binding.btnMessageListFabStatus
                .setBackgroundResource(R.drawable.bg_message_status_right_unselected)
            binding.btnMessageListFabStatus
                .setTextColor(ABResourcesUtil.getColor(R.color.colorBlack))
        }
    }

    /**
     * Each tab carries a filter tag, and the first tab is added selected. Selecting a tab copies
     * its tag into viewModel.mModel, hides the list and calls autoRefresh. Reselecting the current tab does
     * nothing.
     */
    private fun initTabMenu() {
        val tabList = ArrayList<TabMenuItemBean>()
        tabList.add(TabMenuItemBean(getString(R.string.all), "",true))
        tabList.add(TabMenuItemBean(getString(R.string.push_mobile_sensor), "2", false))
        tabList.add(TabMenuItemBean(getString(R.string.push_sos_on), "6", false))
        tabList.add(TabMenuItemBean(getString(R.string.push_lowpower_alarm), "4", false))
        tabList.forEach {
            binding.tlMessageList.addTab(binding.tlMessageList.newTab().setTag(it.tag)
                .setText(it.title), it.isChecked)
        }
        binding.tlMessageList.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewModel.mModel = tab!!.tag.toString()
                binding.rvMessageList.visibility = View.GONE
                binding.srlMessageList.autoRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Rebuilds mParameter from the current device selection before every page request, so paging
     * always follows mSelectedArr.
     */
    private fun obtainFilterMessage() {
        mParameter = mSelectedArr.joinToString(transform = { it }).trim()
        viewModel.obtainMessageList(mParameter)
    }

    /**
     * position defaults to 0, which is how the sticky FAB calls it. first and end are the adapter
     * positions of the first and last attached child views.
     */
    private fun scroolTop(position: Int? = 0) {
        val first: Int = binding.rvMessageList.getChildLayoutPosition(binding.rvMessageList.getChildAt(0))
        val end: Int =
            binding.rvMessageList.getChildLayoutPosition(binding.rvMessageList.getChildAt(binding.rvMessageList.childCount - 1))
        position!!.apply {
            if (position < first) {
                binding.rvMessageList.smoothScrollToPosition(this)
            } else if (position <= end) {
                //Offset of the target within the visible items
                val movePosition: Int = this - first
                if (movePosition >= 0 && movePosition < binding.rvMessageList.childCount) {
                    //Top edge of the item to scroll to
                    val top: Int = binding.rvMessageList.getChildAt(movePosition).top
                    //Last call smoothScrollBy
                    binding.rvMessageList.smoothScrollBy(0, top)
                }
            } else {
                //Target lies beyond the last visible item
                binding.rvMessageList.smoothScrollToPosition(this)
            }
        }
        // Hides the sticky FAB once the scroll has been started.
        onFCBHide()
    }

    /**
     * Shows the shared loading dialog on the UI thread unless it is already added, printing any
     * exception instead of throwing it.
     */
    fun showDialog() {
        runOnUiThread {
            try {
                if (mDialog != null && !mDialog.isAdded) {
                    mDialog.show(this@MessageActivity.supportFragmentManager, this@MessageActivity.javaClass.name)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The one place that switches edit mode. It updates the adapter, swaps the toolbar text
     * between cancel and edit, and shows or hides the delete panel. It also makes the title
     * unclickable while editing, so the device selection can't change under a selection.
     */
    private fun toggleEditModel(isShow: Boolean) {
        mIsEditModel = isShow
        mMessageItemAdapter.setEditModel(mIsEditModel)
        binding.tvToolbarRight.text = if (isShow) {
            getString(R.string.cancel)
        } else {
            getString(R.string.edit)
        }
        binding.clMessageListDeletePanel.visibility = if (mIsEditModel) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Leaving edit mode unchecks select-all with the bulk listener detached, so no rows are
        // rewritten.
        if (!mIsEditModel) {
            binding.cbMessageListAll.setOnCheckedChangeListener(null)
            binding.cbMessageListAll.isChecked = false
            binding.cbMessageListAll.setOnCheckedChangeListener(mChangeListener)
        }

        binding.tvToolbarTitle.isClickable = !mIsEditModel
        // Restores the arrow stored as a tag by initMessage outside edit mode, or -1 while
        // editing.
        ABUIUtil.setTextDrawableRight(binding.tvToolbarTitle,
            if (!mIsEditModel) binding.tvToolbarTitle.getTag(binding.tvToolbarTitle.id) as Int else -1)
    }

    override fun initContextLayout(): Int {
        return R.layout.message_list
    }

    override fun initVariableId(): Int {
        return 0
    }

    /**
     * The first back press leaves edit mode; the default behaviour runs only when not editing.
     */
    override fun onBackPressed() {
        if (mIsEditModel) {
            toggleEditModel(false)
            return
        }
        super.onBackPressed()
    }

    /**
     * Detaches the scroll listener added by the messageData observer, if one was created.
     */
    override fun onDestroy() {
        mMessageStickyScrollListener?.apply {
            binding.rvMessageList.removeOnScrollListener(this)
        }
        super.onDestroy()
    }

    /**
     * Fades the FAB to transparent with a decelerate factor of 3 and sets it GONE when the fade
     * ends, so it stops receiving taps once invisible.
     */
    override fun onFCBHide() {
        binding.fabMessageSticky.animate().alpha(0f).setInterpolator(DecelerateInterpolator(3F))
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    if (binding == null || binding.fabMessageSticky == null) return
                    binding.fabMessageSticky.visibility = View.GONE
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

                override fun onAnimationStart(p0: Animator) {
                }

            })
    }

    /**
     * Sets the FAB VISIBLE as soon as the fade starts, because a GONE view would not show the fade
     * to full opacity.
     */
    override fun onFCBShow() {
        binding.fabMessageSticky.animate().alpha(1f).setInterpolator(DecelerateInterpolator(3F))
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    if (binding == null || binding.fabMessageSticky == null) return
                    binding.fabMessageSticky.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
    }

    /**
     * The toolbar home arrow goes through onBackPressed, so it also exits edit mode first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears all stored push messages through ABPMWrapper each time the screen comes to the front.
     */
    override fun onResume() {
        super.onResume()
        ABPMWrapper.getInstance().clearAllPushMessage()
    }

}
