/*
 * Lets the user edit the remark of a shared member. After ARouter injects the member bean,
 * onCreate sets up the toolbar, avatar, observer and listeners in that order. Typing toggles
 * canBeSave and the colour of the save button, and tapping save stores the text in newMark and
 * passes it to the view model. When mChangeMark emits, a toast shows and newMark goes back to the
 * caller with result code 10089.
 */
package com.ixretro.abegal.main.ui.share

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainShareMembersInfoActivityBinding
import com.ixretro.abegal.main.ui.share.viewmodel.ShareViewModel
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.glide_drawable.GlideCircleWithBorder
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.database.data.main.ShareAccountBean

/**
 * @function 修改分享成员信息
 */
@Route(path = "/main/ShareMembersInfoActivity")
class ShareMembersInfoActivity : LibBindingActivity<MainShareMembersInfoActivityBinding, ShareViewModel>(){
    /**
     * Filled by ARouter.inject in onCreate, so nothing may read it before that call.
     */
    @Autowired(name = "MEMBERS_INFO")
    lateinit var bean: ShareAccountBean
    /**
     * Starts false, so tapping save before any typing does nothing.
     */
    var canBeSave = false
    /**
     * Holds the text captured at the save tap and is returned to the caller once the change
     * succeeds.
     */
    var newMark = ""
    override fun initContextLayout(): Int = R.layout.main_share_members_info_activity

    override fun initVariableId(): Int = 0


    private fun initData() {}

    private fun initView() {
        mToolBarRight.visibility = View.VISIBLE
        mToolBarRight.text = getString(R.string.toolbar_save)
        // Replaced by the listener in initListener, which runs after initView in onCreate.
        mToolBarRight.setOnClickListener { ABLogUtil.LOGI("initView", "initView", false) }
        loadCircleWithWhiteRing(binding.ivMemberFace, bean.assetImageUrl)
    }

    private fun initLiveData() {
        viewModel.mChangeMark.observe(this, Observer {
            ABLogUtil.LOGI("mChangeMark", "mChangeMark====$it", false)
            CustomToast.showSuccessToast(it)
            // Replaces the activity's intent property with a fresh Intent whose only extra is
            // newMark.
            intent = Intent()
            intent.putExtra("newMark", newMark)
            this@ShareMembersInfoActivity.setResult(10089, intent)
            finish()
        })
    }

    private fun initListener(){
        binding.edRemark.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any length of 1 or more, whitespace included, enables saving, and clearing the
                // field disables it and greys the button.
                if (s?.length!! >0){
                    canBeSave = true
                    mToolBarRight.setTextColor(Color.parseColor("#FF000000"))
                }else{
                    canBeSave = false
                    mToolBarRight.setTextColor(Color.parseColor("#FFC2C2C2"))
                }
            }

        })

        mToolBarRight.setOnClickListener {
            if (canBeSave){
                newMark = binding.edRemark.text.toString()
                // The remark is sent under the bean's id, so the member being edited is fixed when
                // the screen opens.
                changeMemberRemark(bean.id,binding.edRemark.text.toString())
            }
        }
    }

    fun changeMemberRemark(bindId:String,newRemark:String){
        viewModel.changeMemberRemark(bindId,newRemark)
    }

    /**
     * Shows the avatar from path inside a white ring of width 3 drawn by GlideCircleWithBorder,
     * with ic_face_error set in the request options.
     */
    fun loadCircleWithWhiteRing(imageView: ImageView, path: Any?) {
        val options = RequestOptions()
        options.error(R.drawable.ic_face_error)
            .placeholder(R.drawable.ic_face_error)
        val requestManager = Glide.with(imageView.context)
        requestManager.applyDefaultRequestOptions(
                RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig())
        requestManager.load(path)
            .dontAnimate()
            .apply(options)
            .transform(GlideCircleWithBorder(this, 3, Color.parseColor("#ffffffff")))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, which reads bean for the avatar URL.
        ARouter.getInstance().inject(this)
        initToolBar()
        setCenterTitle(getString(R.string.share_change_mark))
        initData()
        initView()
        initLiveData()
        initListener()
    }
}
