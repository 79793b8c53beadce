/*
 * Shows the system message list, which it loads through MessageViewModel, and lets the user clear
 * all messages or accept or refuse a shared device from each row. onCreate sets up the toolbar,
 * the LiveData observers and the RecyclerView before it requests the list, so observers and
 * adapter already exist when results come in. The messageData observer fills the adapter and shows
 * or hides the clear button. Row button clicks go through ItemChildClickListener back to the view
 * model.
 */
package com.ixretro.abegal.message.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixretro.abegal.message.R
import com.ixretro.abegal.message.databinding.MessageSystemBinding
import com.ixretro.abegal.message.ui.adapter.MessagSystemAdapter
import com.ixretro.abegal.message.ui.viewmodel.MessageViewModel
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.core.widget.dialog.ABTipsDialog
import com.ixretro.database.data.message.MessageItemBean
import com.ixretro.database.wrapper.ABPMWrapper

@Route(path = "/message/MessageSystemActivity")
class MessageSystemActivity : LibBindingActivity<MessageSystemBinding, MessageViewModel>() {
    /**
     * Built lazily on first use, then shared by the observers, the RecyclerView and the row click
     * listener.
     */
    val mMessageSystemAdapter by lazy { MessagSystemAdapter(arrayListOf()) }

    override fun initVariableId(): Int = 0

    override fun initContextLayout(): Int {
        return R.layout.message_system
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolBar()
        setCenterTitle(getString(R.string.menu_system_message))
        initLiveData()
        initRecycleView()
        initMessage()
    }

    override fun initRightTextView(rightText: TextView?) {
        super.initRightTextView(rightText)
        // rightText!! throws if the base class passes null. The clear text starts hidden, and the
        // messageData observer changes its visibility later.
        rightText!!.let {
            it.text = getString(R.string.clear)
            it.visibility = View.GONE
            it.setOnClickListener {
                val builder = ABTipsDialog.newBuilder()
                builder.setTitle("")
                builder.setConfirmText(R.string.confirm)
                builder.setCancelText(R.string.cancel)
                // Only the confirm path clears messages. Cancelling runs an empty listener.
                builder.setConfirmListener { viewModel.clearMessage(supportFragmentManager) }
                builder.setCancelListener { }
                builder.setMessage(getString(R.string.message_system_clear_tips))
                // The current time is the fragment tag, so each showing gets its own tag.
                builder.create(R.drawable.bg_theme_stroke,R.color.setting_line_press_color, R.drawable.bg_tips_confirm)
                    .show(supportFragmentManager, System.currentTimeMillis().toString())
            }
        }
    }

    /**
     * 初始化liveData
     */
    private fun initLiveData() {
        viewModel.messageData.observe(this) {
            // An empty list hides the toolbar's right view and any other list shows it. In both
            // cases the adapter's data is replaced with the new list.
            if (it.isEmpty()){
                mToolBarRight.visibility = View.GONE
            }else{
                mToolBarRight.visibility = View.VISIBLE
            }
            mMessageSystemAdapter.setNewData(it)
        }
        viewModel.success.observe(this, SuccessObserver)
        // Whatever exception emits goes to setEmptyView and replaces the no-data view that
        // initRecycleView set.
        viewModel.exception.observe(this) { mMessageSystemAdapter.setEmptyView(it) }
    }

    private fun initMessage(){
        viewModel.obtainSystemMessageList(supportFragmentManager)
    }

    private fun initRecycleView(){
        binding.rvMessageSystem.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.rvMessageSystem.adapter = mMessageSystemAdapter
        // This is the default empty view until the exception LiveData supplies a different one.
        mMessageSystemAdapter.setEmptyView(getString(R.string.no_data))
        mMessageSystemAdapter.setOnItemChildClickListener(ItemChildClickListener(mMessageSystemAdapter,this))

    }
    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, and calls clearAllPushMessage on the
        // ABPMWrapper singleton.
        ABPMWrapper.getInstance().clearAllPushMessage()
    }

    /**
     * Routes row button clicks by view id. The status button binds a shared device, the refuse
     * button refuses the message by its id, and any other id is ignored. The position indexes the
     * adapter's data, and each item is cast to MessageItemBean.
     */
    internal class ItemChildClickListener (
        private val messageAdapter:MessagSystemAdapter,
        private val activity: MessageSystemActivity) : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    R.id.btn_message_system_status -> {
                        val item = messageAdapter.data[position] as MessageItemBean
                        val metadata = item.metadata
                        // A row whose share token is empty is skipped, so bindShareDevice never
                        // receives an empty token.
                        if (metadata.shareToken.isEmpty()) return
                        activity.viewModel.bindShareDevice(item.id, metadata.shareToken, activity.supportFragmentManager)
                    }
                    R.id.btn_message_system_refuse -> {
                        activity.viewModel.refuseMessage(
                            (messageAdapter.data[position] as MessageItemBean).id, activity.supportFragmentManager)
                    }
                }
        }

    }

}
