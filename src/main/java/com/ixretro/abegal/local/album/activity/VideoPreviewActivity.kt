/*
 * Shows local videos as horizontal pages, opening on the page given by the launcher and animating
 * in from a shared element. onCreate injects the routed extras and hides the system bars. It then
 * postpones the enter transition and builds the callback and the list; the transition resumes only
 * after the list has scrolled to the starting page. Playback is driven through static Tvd calls
 * tied to pause, resume, back and page detach, and on back the visible video's path is written to
 * LocalAlbumActivity.mCurClickCover.
 */
package com.ixretro.abegal.local.album.activity

import android.os.Bundle
import android.view.View

import androidx.core.app.SharedElementCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.ixretro.abegal.local.R
import com.ixretro.abegal.local.album.adapter.LocalVideoPreviewAdapter
import com.ixretro.abegal.local.databinding.LocalVideoPreviewActivityBinding
import com.ixretro.abegal.utils.ABBarUtil
import com.ixretro.abegal.utils.ABFileShareUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.common.core.LibViewModel
import com.ixretro.localplayer.Tvd

import java.io.File

@Route(path = "/local/VideoPreviewActivity")
class VideoPreviewActivity :
    LibBindingActivity<LocalVideoPreviewActivityBinding, LibViewModel>() {

    val pagerSnapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Filled from the "imageArr" extra, passed to the adapter, and cleared in onDestroy.
     */
    @Autowired(name = "imageArr")
    lateinit var mVideoArr : ArrayList<String>

    /**
     * Start index kept as text; it must parse as an integer, since toInt is called on it both when
     * scrolling and when mapping shared elements.
     */
    @Autowired(name = "position")
    lateinit var mCurrentPosition: String

    private val mVideoPreviewAdapter by lazy {
        LocalVideoPreviewAdapter(R.layout.local_item_video_preview, mVideoArr)
    }

    override fun initContextLayout(): Int {
        return R.layout.local_video_preview_activity
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads mVideoArr or mCurrentPosition, including the lazy
        // adapter, or the lateinit fields throw.
        ARouter.getInstance().inject(this)
        BarUtils.setStatusBarVisibility(this, false)
        ABBarUtil.setNavBarImmersive(this)
        window.navigationBarColor = ABResourcesUtil.getColor(R.color.colorBlack)

        // Held until initRecycleView has scrolled to the starting page, so the shared element
        // exists when the animation runs.
        supportPostponeEnterTransition()

        initShareCallback()
        initRecycleView()

    }

    private fun initShareCallback() {
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View>
            ) {
                // Looks up the holder for the start index; if it is not laid out, the map is left
                // as the framework built it.
                binding.rvVideoPreview.findViewHolderForItemId(
                    mVideoPreviewAdapter.getItemId(
                        mCurrentPosition.toInt()
                    )
                )?.let {
                    if(it.itemView != null){
                        // Only the first transition name is remapped, onto the item's player view.
                        val key = names[0]
                        val value = it.itemView.findViewById<View>(R.id.v_video_preview)!!
                        sharedElements[key] = value
                    }
                }
            }
        })
    }

    private fun initRecycleView() {
        linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvVideoPreview.apply {
            layoutManager = linearLayoutManager
            adapter = mVideoPreviewAdapter
            pagerSnapHelper.attachToRecyclerView(this)
        }

        // Offset 0 puts the start item flush with the left edge, e.g. position "3" opens directly
        // on the fourth video.
        linearLayoutManager.scrollToPositionWithOffset(mCurrentPosition.toInt(), 0)

        supportStartPostponedEnterTransition()

        // Stop playback when the playing item scrolls away, unless it is in fullscreen
        binding.rvVideoPreview.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val tvd = view.findViewById<Tvd>(R.id.v_video_preview)
                // Acts only when the page leaving the window holds the URL currently playing, so
                // detaching any other page never stops playback.
                if (tvd != null && Tvd.MCurrentTvd != null
                    && tvd.mTDataSource.containsTheUrl(Tvd.MCurrentTvd.mTDataSource.getCurrentUrl())
                ) {
                    Tvd.MCurrentTvd?.run {
                        if (screen != 1) {
                            Tvd.releaseAllVideos()
                        }
                    }
                }
            }

        })

        mVideoPreviewAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view?.id == com.ixretro.localplayer.R.id.iv_normal_back) {
                this.onBackPressed()
            } else if (view?.id == com.ixretro.localplayer.R.id.iv_share) {
                ABFileShareUtil.share(this, File(mVideoPreviewAdapter.data.get(position)), "", "video/*")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Tvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Tvd.goOnPlayOnResume()
    }

    override fun onBackPressed() {
        // A true result means the player consumed the back press, so the activity stays open.
        if (Tvd.backPress()) {
            return
        }
        val findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        // -1 means no page is visible; otherwise the album screen learns which video was last
        // shown.
        if (findFirstVisibleItemPosition != -1) {
            LocalAlbumActivity.mCurClickCover = mVideoArr[findFirstVisibleItemPosition]
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoArr.clear()
    }
}
