/*
 * Shows a list of image files as full-screen horizontal pages, one image per swipe. It is reached
 * through an ARouter path and receives the paths and a starting index. onCreate injects those
 * arguments, postpones the shared-element enter transition, scrolls to the starting page and then
 * resumes the transition. A PagerSnapHelper keeps pages aligned, and a scroll listener resets the
 * zoom on the page that settles. Leaving the screen records the first visible path as the album
 * cover, and the options menu shares the visible file.
 */
package com.ixretro.abegal.local.album.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.ixretro.abegal.local.R
import com.ixretro.abegal.local.album.adapter.LocalImagePreviewAdapter
import com.ixretro.abegal.local.databinding.LocalImagePreviewActivityBinding
import com.ixretro.abegal.utils.ABBarUtil
import com.ixretro.abegal.utils.ABFileShareUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.common.core.LibViewModel
import com.ixretro.core.widget.ABPhotoView
import java.io.File
import java.util.ArrayList

@Route(path = "/local/ImagePreviewActivity")
class ImagePreviewActivity : LibBindingActivity<LocalImagePreviewActivityBinding, LibViewModel>() {
    private val TAG: String = javaClass.name
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Filled by ARouter.inject in onCreate; it must be set before the lazy adapter is first read.
     */
    @Autowired(name = "imageArr")
    lateinit var mImageArr: ArrayList<String>

    /**
     * The index arrives as a string and is parsed with toInt; text that is not a number throws
     * NumberFormatException.
     */
    @Autowired(name = "position")
    lateinit var mCurrentPosition: String

    /**
     * Starts at 0. If the screen opens on index 3, the first idle state sees 3 ≠ 0 and runs the
     * zoom check.
     */
    var lastPosition = 0

    /**
     * The adapter is lazy so it is first built in initRecycleView, after injection has filled
     * mImageArr.
     */
    private val mImagePreviewAdapter by lazy {
        LocalImagePreviewAdapter(R.layout.local_item_image_preview, mImageArr)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initRecycleView and initShareCallback, which read both injected fields.
        ARouter.getInstance().inject(this)
        BarUtils.setStatusBarColor(this, 0)
        ABBarUtil.setNavBarImmersive(this)
        // The transition waits here and resumes in initRecycleView, once the starting page is set.
        supportPostponeEnterTransition()

        // The order matters: the RecyclerView must have its layout manager before
        // initScrollConflict's listener uses linearLayoutManager.
        initShareCallback()
        initRecycleView()
        initScrollConflict()
        initView()

        binding.ivImageBack.setOnClickListener { onBackPressed() }
        binding.ivImageShare.setOnClickListener { }
    }


    /**
     * 初始化recycleView
     */
    private fun initRecycleView() {
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImagePreview.layoutManager = linearLayoutManager
        binding.rvImagePreview.adapter = mImagePreviewAdapter
        pagerSnapHelper.attachToRecyclerView(binding.rvImagePreview)
        // For position "3", item 3 is placed flush with the left edge, offset 0.
        linearLayoutManager.scrollToPositionWithOffset(mCurrentPosition.toInt(), 0)
        supportStartPostponedEnterTransition()
    }

    /**
     * 页面切换时重置图片缩放
     */
    private fun initScrollConflict() {

        binding.rvImagePreview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    //滚动停止时
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The same pagerSnapHelper that snaps the pages is asked for the centred
                        // view. If there is none, nothing happens.
                        val view = pagerSnapHelper.findSnapView(linearLayoutManager)
                        view ?: return

                        val position = linearLayoutManager.getPosition(view)
                        //如果当前viewpage没有变化则不需要设置scale
                        if (lastPosition == position) return
                        lastPosition = position
                        val viewHolder = binding.rvImagePreview.findViewHolderForAdapterPosition(lastPosition)!!
                        val itemView = viewHolder.itemView
                        itemView?.let {
                            // A page left at scale 2.5 is animated back to 1.0. A page already at
                            // 1.0 is left untouched.
                            if (viewHolder.itemView.findViewById<ABPhotoView>(R.id.iv_image_preview)!!.scale != 1.0f)
                                viewHolder.itemView.findViewById<ABPhotoView>(R.id.iv_image_preview)!!
                                    .setScale(1.0f, true)
                        }


                    }
                }
            }
        })
    }

    /**
     * sharedElement callback（获取跟随返回时的共享元素）
     */
    private fun initShareCallback() {
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                // Uses the page shown now, or the starting index before layout. If that holder is
                // not laid out, no element is mapped.
                val visiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                val viewHolder =
                    binding.rvImagePreview.findViewHolderForAdapterPosition(
                        if (visiblePosition != RecyclerView.NO_POSITION) visiblePosition
                        else mCurrentPosition.toInt()
                    )
                viewHolder ?: return
                viewHolder.itemView ?: return
                // Maps the first transition name to the image view of that page.
                sharedElements[names[0]] =
                    viewHolder.itemView.findViewById<View>(R.id.iv_image_preview)!!
            }
        })
    }

    /**
     * 初始化view
     */
    private fun initView() {
        setSupportActionBar(binding.tlImageviewPerview)
        binding.tlImageviewPerview.setNavigationOnClickListener { onBackPressed() }
        //设置状态栏样式高度
        val layoutParams = binding.tlImageviewPerview.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the toolbar down by BarUtils.e(), because the bars were made immersive in
        // onCreate.
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
    }


    override fun initVariableId(): Int {
        return 0
    }

    override fun initContextLayout(): Int {
        return R.layout.local_image_preview_activity
    }

    /**
     * 返回时记录当前显示的图片作为封面
     */
    override fun onBackPressed() {
        // With one snapped page filling the screen, the first visible item is the page being
        // shown.
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION)
            // The path is written to LocalAlbumActivity.mCurClickCover before the screen finishes.
            LocalAlbumActivity.mCurClickCover = mImageArr[position]
        super.onBackPressed()
    }


    /**
     * 显示menu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)
        return true
    }

    /**
     * item的监听都会跑回这个callback
     */

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_button) {
            // Uses the same first-visible lookup as onBackPressed to pick the file to share.
            val position = linearLayoutManager.findFirstVisibleItemPosition()
            ABLogUtil.LOGI(TAG, mImagePreviewAdapter.data[position], false)
            ABFileShareUtil.share(
                this,
                File(mImagePreviewAdapter.data[position]),
                "",
                "image/*"
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }




    override fun onDestroy() {
        super.onDestroy()
        // Empties the injected list when the activity is destroyed.
        mImageArr.clear()
    }

    /**
     * One lazy instance serves both attachToRecyclerView and findSnapView; a second instance would
     * find no snap view.
     */
    val pagerSnapHelper by lazy {
        PagerSnapHelper()
    }

}
