/*
 * Shows the cloud video clips of one person, identified by personId, in a paged pull-to-refresh
 * list, and lets the user rename the person, change their avatar, play clips and delete them.
 * onCreate injects the route arguments, builds the list, registers LiveData observers and
 * listeners, then requests page 1. Every request goes through getData with viewModel.PAGE, and
 * results arrive in the cloudVideoResultBeanMutableLiveData observer, which replaces or appends
 * rows. Child screens report back through onActivityResult under request codes 10094 (album),
 * 10095 (remark) and 10098 (delete menu). needRefreshAll records whether the avatar or label
 * changed and is handed back when the toolbar back button closes the screen.
 */
package com.ixretro.abegal.main.ui.ai

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.callback.AIVideoPlayCallBackInterface
import com.ixretro.abegal.main.databinding.MainActivityAiCharacterDetailsBinding
import com.ixretro.abegal.main.helper.Glide4Engine
import com.ixretro.abegal.main.ui.main.adapter.AICharacterDetailsAdapter
import com.ixretro.abegal.main.ui.main.viewmodel.AIViewModel
import com.ixretro.abegal.utils.ABGlideUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABNetworkUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.abegal.utils.ABSharedUtil
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.database.data.cloud.CloudVideoBean
import com.ixretro.localplayer.TvdCloud
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.listener.OnCheckedListener
import com.zhihu.matisse.listener.OnSelectedListener

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import java.io.File

/**
 * Registered with ARouter under this path. Callers pass personId, label and cover as extras, plus
 * the optional requestCode and mDeviceMine extras that initData reads.
 */
@Route(path = "/main/AICharacterDetailsActivity")
class AICharacterDetailsActivity : LibBindingActivity<MainActivityAiCharacterDetailsBinding, AIViewModel>(), View.OnClickListener {
    /**
     * Injected by ARouter.inject in onCreate. It is the id for every video page request, the
     * avatar upload and the remark screen's lid, so it must be set before getData runs.
     */
    @Autowired(name = "personId")
    lateinit var personId: String

    /**
     * Shown in tvMark, or the unmarked text when empty, and replaced when the remark screen
     * returns a different newLabel.
     */
    @Autowired(name = "label")
    lateinit var label: String

    /**
     * Image source for the circular header until a new avatar arrives through newAiPic.
     */
    @Autowired(name = "cover")
    lateinit var cover: String
    private var mRingerVolume = 0
    private var mAudioManager: AudioManager? = null
    private var mIsCloudMute = false
    lateinit var aiCharacterDetailsAdapter: AICharacterDetailsAdapter
    lateinit var linerLayoutManager: LinearLayoutManager
    private val TAG = "AICharacterDetailsActivity"
    var mRxPermissions: RxPermissions? = null
    /**
     * Read from the starting intent, 0 if absent, and sent back as the result code when the
     * toolbar back button finishes.
     */
    var requestCode = 0
    /**
     * Becomes true once the avatar or label changes and is returned to the caller as the
     * needRefresh extra.
     */
    var needRefreshAll = false
    /**
     * Must run before initView, because initView hands mDeviceMine to the adapter and hides the
     * edit icon when it is "no". Without the extra the default "yes" stays.
     */
    private fun initData() {
        this.requestCode = intent.getIntExtra("requestCode",0)
        if (intent.getStringExtra("mDeviceMine") != null) {
            mDeviceMine = intent.getStringExtra("mDeviceMine")!!
        }
        ABLogUtil.LOGI("mDeviceMine", " mDeviceMine:  " + mDeviceMine, false)
    }

    /**
     * Captured once in onCreate and passed unchanged with every page request, refreshes included,
     * so all pages are queried with the same timestamp.
     */
    lateinit var mCurrentTime: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields from the intent extras. It has to come before initView and
        // getData, which read label, cover and personId.
        ARouter.getInstance().inject(this)
        // The current time string in "yyyy-MM-dd HH:mm:ss" is turned into a long, and the ""
        // prefix turns that back into decimal text.
        mCurrentTime = "" + ABTimeUtil.string2LongTime(ABTimeUtil.obtainCurrentItemTime(),
                "yyyy-MM-dd HH:mm:ss")
        // Order matters: the adapter created in initView must exist before initLiveData and
        // initListener use it, and getData comes last so results find their observers registered.
        initToolBar()
        initData()
        initView()
        initRefreshLayout()
        initLiveData()
        initListener()
        getData()
    }





    private fun getData() {
        // Requests page viewModel.PAGE with 10 items. Results come back through
        // cloudVideoResultBeanMutableLiveData rather than a return value.
        viewModel.getAIPersonCloudVideo(personId,viewModel.PAGE,10,"0",mCurrentTime,this.supportFragmentManager)

    }

    private fun initRefreshLayout() {

        binding.srlCloudList.setOnRefreshListener(object : OnRefreshListener {
            public override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.srlCloudList.setEnableLoadMore(false)
                // A refresh restarts paging, so the observer treats the answer as page 1 and
                // replaces the list.
                viewModel.PAGE = 1
                getData()

            }
        })
        binding.srlCloudList.setOnLoadMoreListener(object : OnLoadMoreListener {
            public override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more asks for the next page. For example, after pages 1 and 2 it requests
                // 3, and the observer appends those rows.
                viewModel.PAGE = viewModel.PAGE+1
                getData()
            }
        })

    }

    /**
     * Row whose player was started last. It is assigned on the first playVideo call, and the
     * seletedPosition check makes sure that happens before it is read.
     */
    lateinit var lastHolder: BaseViewHolder
    private fun initLiveData() {
        // After a delete the list is reloaded from page 1, so removed rows disappear.
        viewModel.deleteAiVideo.observe(this, androidx.lifecycle.Observer {
            binding.srlCloudList.setEnableLoadMore(false)
            viewModel.PAGE = 1
            getData()
        })
        viewModel.newAiPic.observe(this, androidx.lifecycle.Observer {
            // A new avatar makes the caller's data stale, so needRefreshAll is set and the header
            // is reloaded with the returned image.
            needRefreshAll = true
            ABGlideUtil.loadCircleCrop(binding.ivMemberHeader,it,R.drawable.ic_cloud_album_normal)
        })
        // A failed page ends the refresh or load-more (the view model has already stepped PAGE back).
        viewModel.exception.observe(this, androidx.lifecycle.Observer {
            binding.srlCloudList.finishRefresh(false)
            binding.srlCloudList.finishLoadMore(false)
        })
        viewModel.cloudVideoResultBeanMutableLiveData.observe(this, androidx.lifecycle.Observer {
            val list:MutableList<CloudVideoBean> = it?.results as MutableList<CloudVideoBean>
            ABLogUtil.LOGI("cloudVideoResultBeanMutableLiveData"," : " +" "+list.size+"PAGE="+viewModel.PAGE,false)
            // Three cases. An empty page 1 shows the no-data view and clears the list. An empty
            // later page stops loading more. A non-empty page replaces the list on page 1 and is
            // appended otherwise.
            if (viewModel.PAGE == 1 && list.size == 0) {
                binding.srlCloudList.finishRefresh(false)
                binding.llNoData.visibility = View.VISIBLE
                aiCharacterDetailsAdapter.setNewData(list)
            } else if (list.size == 0) {
                binding.srlCloudList.finishLoadMoreWithNoMoreData()

            } else {
                if (viewModel.PAGE == 1) {
                    binding.llNoData.visibility = View.GONE
                    aiCharacterDetailsAdapter.setNewData(list)
                    binding.srlCloudList.finishRefresh(true)
                } else {
                    aiCharacterDetailsAdapter.addData(list)
                    binding.srlCloudList.finishLoadMore(true)
                    binding.srlCloudList.finishRefresh(true)
                }
                binding.srlCloudList.setEnableLoadMore(true)
            }
            // The appearance time comes from the first row of this response, formatted "yyyy-MM-dd
            // HH:mm". Any empty response hides the row, even on later pages.
            if (list.isNotEmpty()) {
                val dateToString = ABTimeUtil.getDateToString(list[0].createDate, "yyyy-MM-dd HH:mm");
                binding.llApear.visibility = View.VISIBLE
                binding.tvApearTime.text = dateToString
            } else {
                binding.llApear.visibility = View.GONE

            }
        })

    }


    override fun initVariableId(): Int = 0

    override fun initContextLayout(): Int {
        return R.layout.main_activity_ai_character_details
    }

    private fun initView() {
        // The permission helper must exist before the header click listener uses it.
        mRxPermissions = RxPermissions(this)
        ABGlideUtil.loadCircleCrop(binding.ivMemberHeader,cover,R.drawable.ic_cloud_album_normal)
        if (label.isNotEmpty()){
            binding.tvMark.text=label
        }else{
            binding.tvMark.text=getString(R.string.ai_unmarked)
        }
        linerLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        aiCharacterDetailsAdapter = AICharacterDetailsAdapter(ArrayList<CloudVideoBean>())
        aiCharacterDetailsAdapter.setDeviceMine(mDeviceMine)
        binding.recyclerview.layoutManager = linerLayoutManager
        binding.recyclerview.adapter = aiCharacterDetailsAdapter

        // When the device is not the user's own, the rename icon is hidden. The header click also
        // requires "yes" before allowing an avatar change.
        if (mDeviceMine=="no"){
            binding.ivEdit.visibility=View.GONE
        }

    }

    private fun initListener() {
        aiCharacterDetailsAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_more -> {


                    // Remembers which video the later confirm button will delete, since the
                    // confirmation comes back through onActivityResult.
                    deleteVideoId=aiCharacterDetailsAdapter.data[position].id
                    ABLogUtil.LOGI("positionclick", "deleteVideoId="+deleteVideoId, false)
                   val more = ARouter.getInstance()
                            .build("/main/DeleteMangerActivity")
                            .withInt("requestCode", 100998)
                            .withTransition(R.anim.slide_in_from_bottom, R.anim.login_out_exit)
                    // Resolve the route by hand so the result comes back to this activity
                    LogisticsCenter.completion(more)
                    // The destination class and extras of the completed postcard are copied into a
                    // plain Intent so startActivityForResult can use request code 10098.
                    // onActivityResult shows the confirm dialog when the result code is 100998.
                    val intent = Intent(this, more.destination)
                    intent.putExtras(more.extras)
                    startActivityForResult(intent, 10098)
                    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.login_out_exit)

                }
            }
        }

        // Opens the remark screen with request code 10095. A changed label comes back in
        // onActivityResult as newLabel with result code 10095.
        binding.ivEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ARouter.getInstance().build("/main/RemarkPersonActivity")
                    .withString("lid", personId)
                    .withString("label", label)
                    .navigation(this@AICharacterDetailsActivity, 10095)

            }
        })

        binding.ivMemberHeader.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only the device owner may change the avatar. The album opens only when all three
                // permissions are granted; otherwise a denied toast is shown, and errors from the
                // request are ignored.
                if (mDeviceMine == "yes") {
                    //判断是否有权限  设置头像
                    mRxPermissions!!.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .subscribe({
                                if (it){
                                    jumpToAlbum()
                                }else{
                                    CustomToast.showToastResource(R.string.permission_request_denied)
                                }
                            }, { })
                }

            }
        })

        aiCharacterDetailsAdapter.setOnPlayListener(object : AIVideoPlayCallBackInterface {
            public override fun playVideo(holder: BaseViewHolder, path: String?, tvd: TvdCloud?) {
                ABLogUtil.LOGI("positionclick", "start", false)
                // -1 means no row has played yet. When switching rows, say from position 2 to 5,
                // row 2's play and error panel ids are passed false before row 5 becomes
                // lastHolder. Tapping the same row again changes nothing here.
                if (seletedPosition == -1) {
                    seletedPosition = holder.adapterPosition
                    lastHolder=holder
                } else if (holder.adapterPosition != seletedPosition) {
                    seletedPosition = holder.adapterPosition
                    lastHolder.setGone(R.id.rl_tv_play, false)
                    if (lastHolder.getView<View>(R.id.rl_error_panel).visibility == View.VISIBLE) {
                        lastHolder.setGone(R.id.rl_error_panel,false)
                    }
                    lastHolder=holder
                }
                // Only a visible player is prepared with the path. The network type then decides:
                // type 3 starts playback at once, type 4 goes to networkMobile, and any other
                // value leaves the player unstarted.
                if (tvd != null && tvd.getVisibility() == View.VISIBLE) {
                    tvd.actionUp()
                    tvd.reset()
                    tvd.setUp(path, "", 0)
                    ABLogUtil.LOGI("playVideo", " start : "+path, false)
                    var netWorkType= ABNetworkUtil.getNetWorkType(Utils.getApp().applicationContext)
                    when (netWorkType) {
                        3 -> {
                            tvd.startVideo()
                        }
                        4 -> {
                            this@AICharacterDetailsActivity.networkMobile(holder, tvd)
                        }
                    }
                }
            }

            public override fun stopVideo() {
                ABLogUtil.LOGI("positionclick", "stop", false)
                 }
        })

        // Hands needRefreshAll back to the starting screen before closing with the custom
        // animation.
        mToolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ABLogUtil.LOGI("AIAllPeopleMarkedAdapter", "finishAIAllPersonActivity", false)
                val i_ = Intent()
                i_.putExtra("needRefresh", needRefreshAll)
                setResult(requestCode, i_)
                finishAnim()
            }
        })
        mToolbar.setNavigationIcon(R.drawable.ic_back_black)
        // Both dialog buttons are handled by this activity's onClick.
        binding.deletePeopleCancel.setOnClickListener(this)
        binding.deletePeopleConfirm.setOnClickListener(this)
    }
    /**
     * Uses the id stored at the last iv_more click. The deleteAiVideo observer then reloads the
     * list.
     */
    fun delete() {
        viewModel.deleteCloudVideo(deleteVideoId,this.supportFragmentManager)

    }
    /**
     * Either button hides the confirm dialog; only confirm deletes.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.delete_people_cancel) {
            binding.rlPeopleDialog.visibility = View.GONE
        } else if (id == R.id.delete_people_confirm) {
            binding.rlPeopleDialog.visibility = View.GONE
            delete()
        }
    }
    var listData: MutableList<CloudVideoBean> = ArrayList()
    var deleteVideoId = ""
    var mDeviceMine = "yes"
    /**
     * Adapter position of the row last played, or -1 before any playback.
     */
    var seletedPosition = -1
    /**
     * 跳转到相册进行选取
     */
    private fun jumpToAlbum() {
        // Opens the image picker with camera capture through this app's file provider. The chosen
        // image comes back in onActivityResult under request code 10094.
        Matisse.from(this)
            .choose(MimeType.ofImage()) //选择想要展示的资源类型 照片/视频/all.
            .countable(true)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    Utils.getApp().applicationContext.packageName + ".fileprovider"
                )
            ) // 设置7.0兼容的文件所存储的路径
            .maxSelectable(1)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(1)
            .thumbnailScale(0.85f) // 缩略图尺寸和屏幕尺寸比例
            .imageEngine(Glide4Engine()) // 显示内容的引擎
            .setOnSelectedListener(object : OnSelectedListener {

                public override fun onSelected(
                    uris: MutableList<Uri>,
                    paths: MutableList<String>
                ) {
                    ABLogUtil.LOGI(TAG, "onSelected: pathList=" + paths, false)
                }
            })
            .originalEnable(true)
            .maxOriginalSize(10)
            .autoHideToolbarOnSingleTap(true)
            .setOnCheckedListener(object : OnCheckedListener {
                public override fun onCheck(isChecked: Boolean) {
                    ABLogUtil.LOGI(TAG, "onCheck: isbChecked=$isChecked", false)
                }
            })
            .forResult(10094)
    }

    /**
     * The requestCode parameter shadows the field of the same name, so the checks below compare
     * the child screen's code, not the one this activity was started with.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


            if (requestCode == 10094 && resultCode == Activity.RESULT_OK) {
                // Only the first selected path is used. The picture is compressed with Luban, the
                // filter skips gif paths, and the compressed file is uploaded as this person's
                // avatar.
                if (Matisse.obtainPathResult(data).size > 0) {
                    val fileByUri = File(Matisse.obtainPathResult(data)[0])
                    ABLogUtil.LOGI("AICharacterDetailsActivity", "fileByUri  size  " +
                        fileByUri.length(), false)
                    Luban.with(this)
                            .load(fileByUri) // 传入要压缩的图片
                            .ignoreBy(100)
                            .filter { path -> !path.endsWith(".gif") }
                            .setCompressListener(object : OnCompressListener {
                                override fun onSuccess(file: File) {

                                    viewModel.uploadAvatar(personId,file.absolutePath,supportFragmentManager)
//                                 更新头像
                                }
                                override fun onStart() {}
                                // A compression failure logs the original file size and shows a
                                // server error toast; nothing is uploaded.
                                override fun onError(e: Throwable) {
                                    ABLogUtil.LOGI("AICharacterDetailsActivity", "onError  " +
                                            fileByUri.length() + "    " + e.message, false)
                                    CustomToast.showErrorToast(ABResourcesUtil.getString(R.string.server_error_40320))
                                }
                            }).launch()
                }
            }else if (requestCode == 10095 && resultCode == 10095) {
                // The label changes, and needRefreshAll turns true, only when the returned
                // newLabel differs from the text shown.
                if (data != null) {
                    val newLabel=data.getStringExtra("newLabel")
                    if (binding.tvMark.text != newLabel) {
                        needRefreshAll = true
                        binding.tvMark.text=newLabel
                        label=newLabel!!
                    }
                }
            }
        // Result 100998 from the delete menu opens the in-page confirm dialog, whose confirm
        // button calls delete.
        if (requestCode == 10098 && resultCode == 100998) {
            if (data != null) {
                binding.rlPeopleDialog.visibility = View.VISIBLE
            }
        }
        }

    /**
     * On network type 4 the clip is not started directly. If more than 30*24*60*60 = 2,592,000
     * seconds have passed since the MOBILE_TIPS value, read as seconds, the player is reset and a
     * warning with a play action is shown in the row. Tapping it shows loading and starts the clip
     * if the player is still visible. Otherwise nothing starts here.
     */
    private fun networkMobile(holder: BaseViewHolder, tvd: TvdCloud) {
        if (System.currentTimeMillis() / 1000 - ABSharedUtil.getLong(Utils.getApp().applicationContext,
                        "MOBILE_TIPS") > 30 * 24 * 60 * 60) {
            tvd.reset()
            showPlayerError(holder, getString(R.string.main_network_mobile), getString(R.string.main_network_mobile_play), View.OnClickListener {
                holder.setGone(R.id.rl_error_panel,false)
                if (tvd.visibility == View.VISIBLE) {
                    showPlayerLoading(holder, getString(R.string.loading))
                    tvd.startVideo()
                }
                val mMillisecond = tvd.seekToInAdvance
            })
        }

    }

    /**
     * Puts the row's error panel into message mode. The loading ids are passed false and the error
     * and retry ids true, and errorInfo and retryInfo go to their text ids. The retry text gets
     * the click listener before the panel id is passed true.
     */
    private fun showPlayerError(holder: BaseViewHolder, errorInfo: String, retryInfo: String, onClickListener: View.OnClickListener) {
        holder.setGone(R.id.tv_player_error_loading, false)
        holder.setGone(R.id.iv_player_error_loading, false)
        holder.setGone(R.id.tv_player_error, true)
        holder.setGone(R.id.tv_player_error_2_refresh, true)
        holder.setText(R.id.tv_player_error, errorInfo)
        holder.setText(R.id.tv_player_error_2_refresh, retryInfo)
        holder.getView<View>(R.id.tv_player_error_2_refresh).setOnClickListener(onClickListener)
        holder.setGone(R.id.rl_error_panel, true)
    }
    /**
     * Counterpart of showPlayerError. The error and retry ids are passed false,
     * loading_circle_black is loaded as a gif into the loading image, and loadingInfo goes to the
     * loading text before the panel id is passed true.
     */
    private fun showPlayerLoading(holder: BaseViewHolder, loadingInfo: String) {
        holder.setGone(R.id.tv_player_error, false)
        holder.setGone(R.id.tv_player_error_2_refresh, false)
        ABGlideUtil.loadGif(holder.getView<ImageView>(R.id.iv_player_error_loading), R.drawable.loading_circle_black)
        holder.setText(R.id.tv_player_error_loading, loadingInfo)
        holder.setGone(R.id.tv_player_error_loading, true)
        holder.setGone(R.id.iv_player_error_loading, true)
        holder.setGone(R.id.rl_error_panel, true)
    }
}
