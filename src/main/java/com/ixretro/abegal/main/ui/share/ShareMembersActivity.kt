/*
 * Shows the accounts a device is shared with and lets the user open a member's details or remove a
 * member. onCreate first injects the route arguments. Then initData reads the member list from the
 * injected bundle, and initView binds that same list object to the adapter. initLiveData reacts to
 * delete results, and initListener wires the confirm dialog. Tapping delete stores the row in
 * choseDeletePosition; on confirm an unbind request is sent, and the row is removed when
 * mDeleteResult emits. Opening a member stores chosePosition, and the result for request 10089
 * writes a new mark back into that row.
 */
package com.ixretro.abegal.main.ui.share

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainShareMembersActivityBinding
import com.ixretro.abegal.main.ui.main.adapter.ShareMembersAdapter
import com.ixretro.abegal.main.ui.share.viewmodel.ShareViewModel
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.core.widget.helper.ItemTouchHelperAdapter
import com.ixretro.database.data.main.ShareAccountBean

@Route(path = "/main/ShareMembersActivity")
class ShareMembersActivity : LibBindingActivity<MainShareMembersActivityBinding, ShareViewModel>() {
    /**
     * The adapter receives this same list object, so removing from it here changes what the
     * RecyclerView shows once the adapter is notified.
     */
    var results: ArrayList<ShareAccountBean> = ArrayList()

    @Autowired(name = "bundleAccount")
    lateinit var mBundle: Bundle

    @Autowired(name = "SETTING_DEVICETOKEN")
    lateinit var mDeviceToken: String

    @Autowired(name = "mDeviceName")
    lateinit var mDeviceName: String

    private lateinit var shareMembersAdapter: ShareMembersAdapter
    private lateinit var linerLayoutManger: LinearLayoutManager

    /**
     * Row whose detail screen was opened; onActivityResult uses it to pick the bean that gets the
     * returned mark.
     */
    var chosePosition = -1
    /**
     * Row chosen for deletion; stays -1 until a delete icon is tapped, and while it is -1 the
     * confirm button sends nothing.
     */
    var choseDeletePosition = -1

    override fun initContextLayout(): Int {
        return R.layout.main_share_members_activity
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything below reads mDeviceName, mBundle or mDeviceToken, because those
        // lateinit fields are only assigned by injection.
        ARouter.getInstance().inject(this)
        initToolBar()
        setCenterTitle(mDeviceName)
        initData()
        initView()
        initLiveData()
        initListener()
    }


    private fun initData() {
        if (mBundle != null) {
            // Replaces the empty default list with the parcelled list stored under "results".
            results = mBundle.getParcelableArrayList<ShareAccountBean>("results")!!
            if (results.size > 0) {
                val listBeans = results.size
                val o = results[0]
                ABLogUtil.LOGI("listData", "listData" + listBeans + "name====" + o.assetImageUrl, false)
            }
        }
        // The empty placeholder is shown only when there are no members; the count label then
        // reads, for example, "3" followed by the unit string for three members.
        if (results.size == 0) {
            isEmpty(true)
        } else {
            isEmpty(false)
        }
        binding.tvSeeNum.setText(results.size.toString() + getString(R.string.unit_p))
    }

    private fun initListener() {
        binding.deleteCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.rlDialog.setVisibility(View.GONE)
            }
        })

        //删除分享
        binding.deleteConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.rlDialog.setVisibility(View.GONE)
                // Both checks must pass: there is a member left and a row has been chosen through
                // the delete icon.
                if (results.size > 0 && choseDeletePosition != -1) {
                    viewModel.unbindMutilShareDeviceMember(results[choseDeletePosition].id,
                            mDeviceToken, getSupportFragmentManager())
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initLiveData() {
        viewModel.mDeleteResult.observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int) {
                ABLogUtil.LOGI("mChangeMark", "mChangeMark====" + integer, false)
                // Removes the row recorded when the dialog was opened, whatever value was emitted,
                // then refreshes the list and the member count.
                results.removeAt(choseDeletePosition)
                shareMembersAdapter!!.notifyDataSetChanged()
                binding.tvSeeNum.setText(results.size.toString() + getString(R.string.unit_p))
                isEmpty(results.size == 0)
            }
        })
    }

    private fun initView() {
        val mDevice = ScreenUtils.getScreenWidth()
        shareMembersAdapter = ShareMembersAdapter(R.layout.main_item_share_members, results, mDevice)
        linerLayoutManger = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerview.setLayoutManager(linerLayoutManger)
        binding.recyclerview.setAdapter(shareMembersAdapter)


        // A delete tap only records the row and shows the dialog; no request is sent until
        // deleteConfirm is pressed.
        shareMembersAdapter!!.setDeleteOnClickLisetner(object : ItemTouchHelperAdapter {
            override fun onItemDelete(position: Int) {
                choseDeletePosition = position
                binding.rlDialog.setVisibility(View.VISIBLE)
            }
        })
        //item点击跳转到下个页面
        shareMembersAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.getId()) {
                    R.id.cd_item_member -> {
                        ABLogUtil.LOGI("setOnItemChildClickListener", "position = $position", false)
                        chosePosition = position
                        // Request code 10089 links this launch to the handling in
                        // onActivityResult.
                        ARouter.getInstance().build("/main/ShareMembersInfoActivity")
                                .withParcelable("MEMBERS_INFO", adapter.getData().get(position) as Parcelable)
                                .navigation(this@ShareMembersActivity, 10089)
                    }
                }
            }
        })
        shareMembersAdapter!!.setNewData(results)
        shareMembersAdapter!!.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned intent for request 10089 is applied, whatever the resultCode; its "newMark"
        // string replaces the mark of the row at chosePosition, and only that row is redrawn.
        if (requestCode == 10089 && data != null) {
            val mark = data.getStringExtra("newMark")
            (shareMembersAdapter!!.getData().get(chosePosition) as ShareAccountBean).metadata.mark = mark
            shareMembersAdapter!!.notifyItemChanged(chosePosition)
            binding.tvSeeNum.setText(shareMembersAdapter!!.getData().size.toString() + getString(R.string.unit_p))
        }
    }

    /**
     * Toggles the empty-list placeholder; true shows it and false hides it.
     */
    private fun isEmpty(isEmpty: Boolean) {
        if (!isEmpty) {
            binding.llEmptyMembers.setVisibility(View.GONE)
        } else {
            binding.llEmptyMembers.setVisibility(View.VISIBLE)
        }
    }
}
