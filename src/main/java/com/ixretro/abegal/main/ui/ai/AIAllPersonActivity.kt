/*
 * Shows the people recognised by the AI feature in two lists, unmarked (status 0) in a horizontal
 * row and marked (status 1) in a vertical list sorted by initial. getMessage clears both lists and
 * asks AIViewModel for data. The LiveData observer hands the result to sortListMarked, which
 * splits and sorts it, stores copies through ABAIPersonWrapper, then fills the adapters, counts
 * and empty-state views. Child screens are opened for a result, and onActivityResult reloads the
 * lists when they return needRefresh as true. Deleting a marked person stores its lid, shows a
 * confirm dialog, and reloads once the view model reports "Success".
 */
package com.ixretro.abegal.main.ui.ai

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainAiAllPersonActivityBinding
import com.ixretro.abegal.main.ui.main.adapter.AIAllPeopleMarkedAdapter
import com.ixretro.abegal.main.ui.main.adapter.AIAllPeopleNoMarkAdapter
import com.ixretro.abegal.main.ui.main.viewmodel.AIViewModel
import com.ixretro.abegal.main.util.CommonUtils
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABSharedUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.core.widget.helper.ItemTouchHelperAdapter
import com.ixretro.database.ai.AIAllPeopleItemBean
import com.ixretro.database.ai.AiPersonDataBean
import com.ixretro.database.wrapper.ABAIPersonWrapper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Collections

/**
 * The route path lets ARouter open this screen. The activity is also the single click listener for
 * the dialog buttons, the tips close icon and the more icon.
 */
@Route(path = "/main/AIAllPersonActivity")
class AIAllPersonActivity : LibBindingActivity<MainAiAllPersonActivityBinding, AIViewModel>(), View.OnClickListener {

    /**
     * These four are assigned in initView, so onCreate must call initView before initListener and
     * initLiveData touch them.
     */
    lateinit var noMarkLinearLayoutManager: LinearLayoutManager
    lateinit var markedLinearLayoutManager: LinearLayoutManager
    lateinit var aiAllPeopleMarkedAdapter: AIAllPeopleMarkedAdapter
    lateinit var aiAllPeopleNoMarkAdapter: AIAllPeopleNoMarkAdapter

    /**
     * Holds status 1 items filled by sortListMarked. getMessage clears it before each reload.
     */
    var listMarked = mutableListOf<AIAllPeopleItemBean>()
    /**
     * Holds status 0 items filled by sortListMarked. getMessage clears it before each reload.
     */
    var listNoMark = mutableListOf<AIAllPeopleItemBean>()
    /**
     * Collects an AiPersonDataBean copy of every status 0 and status 1 item, which is then passed
     * to insertPersonList. getMessage clears it before each reload.
     */
    var listForRoom = mutableListOf<AiPersonDataBean>()
    /**
     * Set to the lid of the row whose delete was tapped. Confirming sends it only when it is
     * non-empty.
     */
    var deleteLabelIds = ""
    /**
     * Read from the ALL_PEOPLE_MARK_TIPS preference. It decides whether the tips banner appears
     * while unmarked people exist.
     */
    var needShow = true
    /**
     * Takes the last needRefresh extra returned by a child screen. It is sent back to the caller
     * when the toolbar back button finishes this screen.
     */
    var needRefresh = false

    private var sortDisposable: Disposable? = null


    override fun initContextLayout() = R.layout.main_ai_all_person_activity

    override fun initVariableId() = 0
    /**
     * Each branch needs both the request code and the result code to match. A 10098 request that
     * returns 10092 opens the unmarked-people manager with request 10092. That screen's own return
     * is then handled by the last branch, which reloads when needRefresh is true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ABLogUtil.LOGI("initLiveDataForRoom", "requestCode=" + requestCode + "resultCode=" + resultCode, false)
        //AI 打标签完成刷新列表
        if (requestCode == 10091 && resultCode == 10091 && data != null) {
            // A missing extra reads as false, so no reload happens.
            needRefresh = data.getBooleanExtra("needRefresh", false)
            if (needRefresh) {
                getMessage()
            }
        }

        //个人详情返回。刷新列表
        if (requestCode == 10097 && resultCode == 10097 && data != null) {
            needRefresh = data.getBooleanExtra("needRefresh", false)
            if (needRefresh) {
                getMessage()
            }
        }
        //从删除管理页返回。打开未标记人员管理页
        if (requestCode == 10098 && resultCode == 10092) {
            ARouter.getInstance().build("/main/MangerNoMarkPeopleActivity").withInt("requestCode", 10092).navigation(this, 10092)
        }

        //未知识别管理返回，需要刷新数据

        if (requestCode == 10092 && resultCode == 10092 && data != null) {
            needRefresh = data.getBooleanExtra("needRefresh", false)
            if (needRefresh) {
                getMessage()
            }
        }
    }


    /**
     * Order matters here. initView builds the adapters that initListener and initLiveData use, and
     * getMessage comes last so its result reaches an observer that is already registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        ABLogUtil.LOGI("activity", "activityopen AIAllPersonActivity",false)
        initToolBar()
        initData()
        initView()
        initListener()
        initLiveData()
        getMessage()

    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, not only on creation.
        var title = getString(R.string.ai_all_person_title)
        setToolbarTitle(title)

    }

    override fun onDestroy() {
        sortDisposable?.dispose()
        super.onDestroy()
    }

    fun setToolbarTitle(title: String) {
        setCenterTitle(title)

    }

    /**
     * compareValues places a null initial before any letter. Collections.sort is stable, so people
     * with equal initials keep their incoming order.
     */
    fun sort() {
        Collections.sort(listMarked) { o1, o2 -> compareValues(o1.initial, o2.initial) }
    }


    private fun initData() {


    }

    /**
     * Reads all stored person entries and logs how many there are.
     */
    private fun getAllInfo() {
        val list = ABAIPersonWrapper.getInstance().obtainAllAiPersonInfo()
        ABLogUtil.LOGI("initLiveDataForRoom", "getAllInfo it.size=" + list.size, false)
        // 将 list 转换为 Map，以 lid 为键
        val map = list.associateBy { it.lid }
    }

    /**
     * The lists are rebuilt from the next observer result (sortListMarked), so the rows shown stay
     * until then. The data arrives later through getAIAllPeopleItemBeanList, not as a return value.
     */
    private fun getMessage() {
        viewModel.getAIAllPeople()
    }

    private fun initListener() {

        // A marked card opens the details screen with request code 10097. Its return is caught by
        // the 10097 branch of onActivityResult.
        aiAllPeopleMarkedAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    R.id.cd_marked_people -> {

                        // Cover, label and lid are read from the adapter's data at the tapped
                        // position. The lid is passed as personId.
                        ARouter.getInstance().build("/main/AICharacterDetailsActivity").withString("cover", aiAllPeopleMarkedAdapter.data[position].cover).withString("label", aiAllPeopleMarkedAdapter.data[position].label).withString("personId", aiAllPeopleMarkedAdapter.data[position].lid).withInt("requestCode", 10097).navigation(this@AIAllPersonActivity, 10097)
                    }
                }
            }
        }
        // An unmarked item has two targets: the remark button opens the marking screen, and the
        // head image opens the details screen.
        aiAllPeopleNoMarkAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {

            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    R.id.tv_to_remark -> {

                        // The image URL and lid come from listNoMark at the tapped position.
                        // Request code 10091 matches the first branch of onActivityResult.
                        val postcard = ARouter.getInstance().build("/main/AIMarkNewPersonActivity").withString("imageUrl", listNoMark[position].cover).withString("lid", listNoMark[position].lid).withInt("requestCode", 10091).withTransition(R.anim.slide_in_from_bottom, R.anim.login_out_exit)
                        // 补全路由信息后手动启动页面，并使用自定义转场动画
                        LogisticsCenter.completion(postcard)
                        // postcard.destination is filled only by LogisticsCenter.completion, so
                        // the completion call must come before this Intent is built.
                        val intent = Intent(this@AIAllPersonActivity, postcard.destination)
                        // Copying the postcard extras carries imageUrl, lid and requestCode into
                        // the manually built Intent.
                        intent.putExtras(postcard.extras)
                        startActivityForResult(intent, 10091)
                        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.login_out_exit)

                    }
                    // Opens the same details screen as a marked card, with the same request code
                    // 10097.
                    R.id.iv_person_head -> {
                        ARouter.getInstance().build("/main/AICharacterDetailsActivity").withString("cover", aiAllPeopleNoMarkAdapter.data[position].cover).withString("label", aiAllPeopleNoMarkAdapter.data[position].label).withString("personId", aiAllPeopleNoMarkAdapter.data[position].lid).withInt("requestCode", 10097).navigation(this@AIAllPersonActivity, 10097)

                    }
                }
            }
        }

        // All four views go through onClick below.
        binding.deletePeopleCancel.setOnClickListener(this)
        binding.deletePeopleConfirm.setOnClickListener(this)
        binding.ivNoMarkTpisClose.setOnClickListener(this)
        binding.ivAiMore.setOnClickListener(this)

    }

    /**
     * 添加数据变化监听
     */
    private fun initLiveData() {

        // Every emission, including those caused by reloads, is handled by sortListMarked.
        viewModel.getAIAllPeopleItemBeanList().observe(this, Observer { list ->
            ABLogUtil.LOGI("initLiveData","initLiveData it.size" + list.size, false)
            sortListMarked(list)
        })

        //删除  需要重新刷新列表
        viewModel.getDeleteAiPeople().observe(this, Observer {

            // Only the exact string "Success" triggers a reload. Any other value leaves the lists
            // as they are.
            if (it == "Success") {
                getMessage()
            }

        })
        getAllInfo()
        ABAIPersonWrapper.getInstance().obtainAiPersonInfo().observe(this, Observer { })

    }

    private fun initView() {
        needShow = ABSharedUtil.getBoolean(this, "ALL_PEOPLE_MARK_TIPS")
        val screenWidth = ScreenUtils.getScreenWidth()
        // Unmarked people scroll horizontally and marked people scroll vertically.
        noMarkLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        markedLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        aiAllPeopleMarkedAdapter = AIAllPeopleMarkedAdapter(mutableListOf(), screenWidth.toInt())
        aiAllPeopleNoMarkAdapter = AIAllPeopleNoMarkAdapter(mutableListOf())
        binding.rlNoRemarkPerson.layoutManager = noMarkLinearLayoutManager
        binding.rlRemarkPerson.layoutManager = markedLinearLayoutManager
        binding.rlRemarkPerson.adapter = aiAllPeopleMarkedAdapter
        binding.rlNoRemarkPerson.adapter = aiAllPeopleNoMarkAdapter

        // Tapping delete does not delete anything yet. It records the lid from listMarked at that
        // position and shows the confirm dialog, and onClick performs the request.
        aiAllPeopleMarkedAdapter.setDeleteOnClickLisetner(object : ItemTouchHelperAdapter {
            override fun onItemDelete(position: Int) {

                ABLogUtil.LOGI("AIAllPeopleMarkedAdapter", "AIAllPeopleNoMarkAdapter.delete=" + listMarked[position].label, false)
                deleteLabelIds = listMarked[position].lid
                binding.rlPeopleDialog.visibility = View.VISIBLE

            }

        })
        // Returns result code 10092 with the needRefresh flag so the calling screen can decide
        // whether to reload.
        mToolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ABLogUtil.LOGI("AIAllPeopleMarkedAdapter", "finishAIAllPersonActivity", false)
                val intent = Intent()
                intent.putExtra("needRefresh", needRefresh)
                setResult(10092, intent)
                finishAnim()

            }

        })
        mToolbar.setNavigationIcon(R.drawable.ic_back_black)


    }

    /**
     * Example: noMarkSize 0 shows the unmarked empty view and hides the tips regardless of
     * needShow. noMarkSize 3 with needShow true shows the tips instead. The marked empty view
     * depends only on markSize.
     */
    private fun setViewForListIsNull(noMarkSize: Int, markSize: Int) {

        if (noMarkSize == 0) {

            binding.llNoMarkedNoPeople.visibility = View.VISIBLE
            binding.rlMarkTips.visibility = View.GONE
        } else {
            binding.llNoMarkedNoPeople.visibility = View.GONE
            if (needShow) {

                binding.rlMarkTips.visibility = View.VISIBLE
            } else {
                binding.rlMarkTips.visibility = View.GONE
            }

        }

        binding.llMarkedNoPeople.visibility = if (markSize == 0) View.VISIBLE else View.GONE
    }

    /**
     * The Observable.create block fills the lists, sorts them and stores copies, then emits one
     * value whose onNext updates the UI. An empty list (no people, or the last one deleted) shows
     * the empty views and (0) counts.
     */
    private fun sortListMarked(list: List<AIAllPeopleItemBean>) {
            val noMark = mutableListOf<AIAllPeopleItemBean>()
            val marked = mutableListOf<AIAllPeopleItemBean>()
            val forRoom = mutableListOf<AiPersonDataBean>()
            var subscriber: io.reactivex.Observer<String> = object : io.reactivex.Observer<String> {

                // Example: 2 unmarked and 5 marked people give the labels "(2)" and "(5)" and hide
                // both empty views.
                override fun onNext(t: String) {
                    //处理完数据之后设置adapter的数据
                    listNoMark = noMark
                    listMarked = marked
                    listForRoom = forRoom
                    aiAllPeopleNoMarkAdapter.setNewData(listNoMark)
                    aiAllPeopleMarkedAdapter.setNewData(listMarked)
                    aiAllPeopleNoMarkAdapter.notifyDataSetChanged()
                    aiAllPeopleMarkedAdapter.notifyDataSetChanged()
                    binding.tvNoRemarkNum.text = "(" + listNoMark.size + ")"
                    binding.tvRemarkNum.text = "(" + listMarked.size + ")"
                    setViewForListIsNull(listNoMark.size, listMarked.size)
                }

                // Anything thrown inside the create block arrives here and is logged, so the UI
                // stays unchanged.
                override fun onError(e: Throwable) {
                    ABLogUtil.LOGI("initLiveDataForRoom", "sortListMarked error=" + e.message, false)
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    sortDisposable?.dispose()
                    sortDisposable = d
                }
            }
            Observable.create<String> { emitter ->
                // Background task code goes here

                list.forEach {
                    var aiPersonDataBean = AiPersonDataBean()
                    // Items with a status other than 0 or 1 go into none of the lists.
                    if (it.status == 0) {
                        noMark.add(it)
                        aiPersonDataBean.count = it.count
                        aiPersonDataBean.cover = it.cover
                        aiPersonDataBean.label = it.label
                        aiPersonDataBean.lid = it.lid
                        aiPersonDataBean.push = it.push
                        aiPersonDataBean.status = it.status
                        forRoom.add(aiPersonDataBean)
                    } else if (it.status == 1) {
                        // The initial must be set here, because sort() compares on it after the
                        // loop.
                        it.initial = CommonUtils.getLetter(it.label)

                        marked.add(it)
                        aiPersonDataBean.count = it.count
                        aiPersonDataBean.cover = it.cover
                        aiPersonDataBean.label = it.label
                        aiPersonDataBean.lid = it.lid
                        aiPersonDataBean.push = it.push
                        aiPersonDataBean.status = it.status
                        forRoom.add(aiPersonDataBean)
                    }

                }
                noMark.reverse()
                noMark.sort()
                // Runs after the loop, once every marked item has its initial.
                Collections.sort(marked) { o1, o2 -> compareValues(o1.initial, o2.initial) }
                ABLogUtil.LOGI("initLiveDataForRoom", "start", false)

                // The copies are stored before the single emission, so the UI update follows the
                // insert call.
                ABAIPersonWrapper.getInstance().insertPersonList(forRoom)

                emitter.onNext("next")
            }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) // Subscribe on a background thread
                .observeOn(AndroidSchedulers.mainThread()) // Observe on the main thread
                .subscribe(subscriber)




    }


    /**
     * The shared handler for the views registered at the end of initListener.
     */
    override fun onClick(v: View) {
        when (v.id) {

            //管理删除
            R.id.iv_ai_more -> {

                // The screen is started with request 10098 while its requestCode extra is 10092.
                // Its return is handled by the 10098 branch of onActivityResult.
                val postcard = ARouter.getInstance().build("/main/DeleteMangerActivity").withInt("requestCode", 10092).withTransition(R.anim.slide_in_from_bottom, R.anim.login_out_exit)
                // 补全路由信息后手动启动页面，并使用自定义转场动画
                LogisticsCenter.completion(postcard)
                val intent = Intent(this, postcard.destination)
                intent.putExtras(postcard.extras)
                startActivityForResult(intent, 10098)

                overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.login_out_exit);

            }

            //关闭删除框
            R.id.delete_people_cancel -> {
                binding.rlPeopleDialog.visibility = View.GONE

            }
            //删除
            R.id.delete_people_confirm -> {
                // The dialog closes whether or not a request is sent.
                binding.rlPeopleDialog.visibility = View.GONE

                if (deleteLabelIds.length > 0) {
                    // The view model reports the outcome through getDeleteAiPeople, whose observer
                    // reloads on "Success".
                    viewModel.deleteAiPeople(deleteLabelIds, supportFragmentManager)
                }
            }
            //关闭未标记类型弹框
            R.id.iv_no_mark_tpis_close -> {

                binding.rlMarkTips.visibility = View.GONE
                // Storing false means later visits read needShow as false, so setViewForListIsNull
                // keeps the tips hidden.
                ABSharedUtil.setBoolean(this, "ALL_PEOPLE_MARK_TIPS", false)
            }
        }
    }


}
