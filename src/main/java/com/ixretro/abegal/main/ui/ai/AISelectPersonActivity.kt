/*
 * Lets the user pick one person, or a leading "all people" entry, from a four-column grid.
 * onCreate reads selectLabels from the intent, builds the adapter, wires the listeners and
 * LiveData observer, then seeds listMarked with a blank first entry and asks AIViewModel for
 * everyone. When the list arrives, each status-1 item gets an initial and a checked flag inside an
 * RxJava Observable, is appended to listMarked, and the list is handed to the adapter. Tapping a
 * head closes the screen with result code 10093 plus the chosen lid and label.
 */
package com.ixretro.abegal.main.ui.ai

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainActivityAiChosePersonBinding
import com.ixretro.abegal.main.ui.main.adapter.AISelectedAdapter
import com.ixretro.abegal.main.ui.main.viewmodel.AIViewModel
import com.ixretro.abegal.main.util.AppManager
import com.ixretro.abegal.main.util.CommonUtils
import com.ixretro.abegal.utils.ABBarUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.database.ai.AIAllPeopleItemBean

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/main/AISelectPersonActivity")
class AISelectPersonActivity : AppCompatActivity() {

    private lateinit var viewModel: AIViewModel
    private lateinit var bindingDate: MainActivityAiChosePersonBinding

    /**
     * Grid contents. Index 0 is the blank "all people" entry added by getMessage, and status-1
     * people follow it. The adapter is given this list in onNext.
     */
    var listMarked: MutableList<AIAllPeopleItemBean> = ArrayList()
    lateinit var aiSelectedPeopleMarkedAdapter: AISelectedAdapter
    lateinit var markedGridLayoutManager: GridLayoutManager
    /**
     * The lid of the previously chosen person, or empty for "all people". An item whose lid equals
     * it starts checked.
     */
    var selectLabels = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        ABBarUtil.setNavBarVisibility(this, false)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        AppManager.getInstance().addActivity(this)
        bindingDate =
            DataBindingUtil.setContentView(this, R.layout.main_activity_ai_chose_person)
        viewModel = ViewModelProvider(this).get(AIViewModel::class.java)
        // initData must run before getMessage, whose checked flag depends on selectLabels.
        // initView must run before initListener, which uses the lateinit adapter.
        initData()
        initView()
        initListener()
        initLiveData()
        getMessage()
    }

    private fun getMessage() {
        // Clearing first keeps the blank entry at index 0 if this runs again.
        if (listMarked.size > 0) {
            listMarked.clear()
        }
        // A blank bean stands for all people and is checked only when no lid was passed. For
        // example, selectLabels "" checks it, while "42" leaves it unchecked and later checks the
        // person whose lid is "42".
        var aiSelectedPeopleItemBean = AIAllPeopleItemBean()
        if (selectLabels.length == 0) {
            aiSelectedPeopleItemBean.checked = true
        }
        listMarked.add(aiSelectedPeopleItemBean)

        // The result arrives through aiAllPeopleItemBeanList, which initLiveData observes.
        viewModel.getAIAllPeople()

    }

    private fun initData() {
        // The caller must supply "selectLabels". If the extra is missing, this throws
        // NullPointerException.
        selectLabels = intent.getStringExtra("selectLabels")!!
    }

    private fun initListener() {
        bindingDate.ivPersonBack.setOnClickListener {
            finish()
        }
        aiSelectedPeopleMarkedAdapter.setOnItemChildClickListener(object :
            BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.iv_person_head -> {
                        val lid: String
                        val mark: String
                        // Position 0 is the blank all-people entry, so it returns an empty lid and
                        // label. Any other position returns the tapped bean's lid and label.
                        if (position == 0) {
                            ABLogUtil.LOGI(
                                "initLiveData",
                                "initLiveData it.size" + "全部人物",
                                false
                            )
                            lid = ""
                            mark =""
                        } else {
                            lid = (aiSelectedPeopleMarkedAdapter.data[position] as AIAllPeopleItemBean).lid
                            mark = (aiSelectedPeopleMarkedAdapter.data[position] as AIAllPeopleItemBean).label
                            ABLogUtil.LOGI(
                                "initLiveData",
                                "initLiveData it.size" + (aiSelectedPeopleMarkedAdapter.data[position] as AIAllPeopleItemBean).lid,
                                false
                            )
                        }

                        val intent = Intent()
                        intent.putExtra("lid", lid)
                        intent.putExtra("mark", mark)
                        // Returns the "lid" and "mark" extras with result code 10093 and closes
                        // the screen.
                        setResult(10093, intent)
                        finish()
                    }
                    else -> {}
                }
            }
        })
    }

    private fun initLiveData() {

        viewModel.aiAllPeopleItemBeanList.observe(this,
            Observer { it ->
                ABLogUtil.LOGI("initLiveData", "initLiveData it.size" + it.size, false)

                // Each list the view model delivers is filtered into listMarked.
                sortListMarked(it)

            })

    }

    private fun initView() {

        // The adapter starts empty and receives data in onNext.
        aiSelectedPeopleMarkedAdapter = AISelectedAdapter(ArrayList())
        // Four columns per row.
        markedGridLayoutManager = GridLayoutManager(this, 4)
        bindingDate.rcAiChosePerson.layoutManager = markedGridLayoutManager
        bindingDate.rcAiChosePerson.adapter = aiSelectedPeopleMarkedAdapter


    }

    private fun sortListMarked(items: List<AIAllPeopleItemBean>) {
        // A null or empty list shows the no-data view and leaves the grid as it was.
        if (!items.isNullOrEmpty()) {
            bindingDate.llNodata.visibility = View.GONE
            val fresh: MutableList<AIAllPeopleItemBean> = ArrayList(listMarked.take(1))

            Observable.create(object :
                ObservableOnSubscribe<String> {
                override fun subscribe(emitter: ObservableEmitter<String>) {

                    // Items are appended to a new list after the blank entry, so each delivered
                    // list replaces the previous one. Only items with status 1 are kept, and each gets its initial from
                    // CommonUtils.getLetter on its label.
                    for (item in items) {

                        if (item.status == 1) {
                            val letter = CommonUtils.getLetter(item.label)
                            item.initial = letter
                            // Checks the previously chosen person, matched by lid.
                            if (selectLabels == item.lid) {
                                item.checked = true
                            }
                            fresh.add(item)
                        }
                    }

                    ABLogUtil.LOGI("initLiveDataForRoom", "start", false)
                    // The single "next" value carries no data; onNext reads listMarked itself.
                    emitter.onNext("next")
                }
            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                    .mainThread())
                .subscribe(object : io.reactivex.Observer<String> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: String) {
                        // Hands listMarked, blank entry first, to the adapter.
                        listMarked = fresh
                        aiSelectedPeopleMarkedAdapter.setNewData(listMarked)
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        } else {
            bindingDate.llNodata.visibility = View.VISIBLE
        }

    }

    override fun finish() {
        super.finish()
        // Every finish, including the one after a selection, uses no enter animation and
        // R.anim.login_out_exit as the exit animation.
        overridePendingTransition(0x0, R.anim.login_out_exit)
    }

}
