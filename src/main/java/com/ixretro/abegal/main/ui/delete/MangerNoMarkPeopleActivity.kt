/*
 * Lets the user pick people with status 0 from the view model's people list, shown in a
 * four-column grid, and delete them. The list LiveData feeds sortListMarked, which filters and
 * sorts into a new list on an io thread, then stores it in listNoMark and hands it to the adapter
 * on the main thread.
 * Tapping an avatar or the select-all row flips each item's isChecked flag and records
 * position-to-lid pairs in map. The delete text joins those lids into selectedDelect and shows a
 * confirm panel, whose confirm button passes the string to the view model. When the deleteAiPeople
 * LiveData fires, the activity returns result 10092 with needRefresh set and finishes.
 */
package com.ixretro.abegal.main.ui.delete

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainManagerNoMarkActivityBinding
import com.ixretro.abegal.main.ui.main.adapter.ManagerNoMarkedAdapter
import com.ixretro.abegal.main.ui.main.viewmodel.AIViewModel
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.common.core.LibBindingActivity
import com.ixretro.database.ai.AIAllPeopleItemBean

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/main/MangerNoMarkPeopleActivity")
class MangerNoMarkPeopleActivity : LibBindingActivity<MainManagerNoMarkActivityBinding, AIViewModel>(),
    View.OnClickListener {
    /**
     * Keys are adapter positions and values are the lid of the item at that position; mutableMapOf
     * keeps insertion order, which becomes the order of ids in selectedDelect.
     */
    var map: MutableMap<Int,String> = mutableMapOf()
    private lateinit var managerAdapter: ManagerNoMarkedAdapter
    private lateinit var gradLayoutManager: GridLayoutManager
    var listNoMark: MutableList<AIAllPeopleItemBean> = mutableListOf()
    /**
     * Comma-joined lids built by the delete text's click handler and read by delete() once the
     * user confirms.
     */
    var selectedDelect = ""

    override fun initVariableId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolBar()
        initData()
        // initView creates managerAdapter, a lateinit property used by initListener and by the
        // list observer, so it has to run before both or they throw on first access.
        initView()
        initLivedata()
        initListener()
        getData()
        setCenterTitle(getString(R.string.ai_delete_person))
    }

    private fun initData() {

    }

    private fun initView() {

        managerAdapter = ManagerNoMarkedAdapter(mutableListOf())
        gradLayoutManager = GridLayoutManager(this, 4)
        binding.recyclerview.apply {
            adapter = managerAdapter
            layoutManager = gradLayoutManager
        }
        mToolbar.setNavigationIcon(R.drawable.ic_back_black)
    }

    private fun initListener() {
        // Only taps on the avatar view change selection; other child clicks fall through the when
        // and do nothing.
        managerAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_header -> {
                    ABLogUtil.LOGI("isSelected", "R.id.iv_header", false)
                    changeSelectedState(position)
                }
            }
        }

        binding.tvDeletePeople.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                    if (map.isNotEmpty()){
                        val stringBuilder = StringBuilder()
                        // Example: selecting position 3 (lid "x") and then position 1 (lid "y")
                        // gives map {3=x, 1=y}, and the loop builds "x,y", with a comma before
                        // every entry but the first.
                        for ((key,value) in map.entries){
                             if (stringBuilder.isEmpty()){
                                 stringBuilder.append(map.get(key))
                             }else{
                                 stringBuilder.append(","+map.get(key))
                             }
                        }
                        selectedDelect = stringBuilder.toString()
                        if (selectedDelect.isNotEmpty() && selectedDelect.length >0) {
                            // The panel stays visible until onClick handles its cancel or confirm
                            // button.
                            binding.rlPeopleDialog.visibility = View.VISIBLE
                        }
                        ABLogUtil.LOGI("isSelected", stringBuilder.toString(), false)
                    }
            }
        })

        binding.llAllChose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                allCheck()
            }

        })

        binding.deletePeopleCancel.setOnClickListener(this)
        binding.deletePeopleConfirm.setOnClickListener(this)
    }

    private fun initLivedata() {
        viewModel.aiAllPeopleItemBeanList.observe(this, Observer {
            ABLogUtil.LOGI("initLiveData", "initLiveData it.size"+it.size, false)
            // The empty-state view is shown only when the list has no items at all, before the
            // status filter is applied.
            if (it.isNotEmpty()) {
                binding.llNoData.visibility = View.GONE
            } else {
                binding.llNoData.visibility = View.VISIBLE
            }
            sortListMarked(it)
        })
        viewModel.deleteAiPeople.observe(this, Observer {
            val data = Intent().apply {
                putExtra("requestCode", 10092)
                putExtra("needRefresh", true)
            }
            // The same code is sent both as the result code and as the requestCode extra, together
            // with the needRefresh flag.
            setResult(10092, data)
            finish()


        })
    }

    private fun getData() {
        if (listNoMark.size > 0) {
            listNoMark.clear()
        }
        viewModel.getAIAllPeople()
    }

    // Collects the people with status 0 off the main thread, sorts them in descending order
    // and hands the result to the adapter on the main thread.
    private fun sortListMarked(list: List<AIAllPeopleItemBean>) {

        // An empty list skips the work entirely, so the adapter keeps whatever it showed before.
        if (list.isNotEmpty()) {
            val result: MutableList<AIAllPeopleItemBean> = mutableListOf()
            Observable.create(object : ObservableOnSubscribe<String> {
                override fun subscribe(emitter: ObservableEmitter<String>) {
                    for (bean in list) {
                        if (bean.status == 0) {
                            result.add(bean)
                        }
                    }
                    // sort() uses the bean's natural ordering, and reverse() turns that into
                    // descending order.
                    result.sort()
                    result.reverse()
                    ABLogUtil.LOGI("initLiveDataForRoom", "start", false)
                    // One value is emitted and onComplete is never called; the string is not used
                    // and only triggers onNext on the main thread.
                    emitter.onNext("next")
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: String) {
                    // Runs on the main thread because of observeOn, so touching the adapter here
                    // is allowed.
                    listNoMark = result
                    managerAdapter.setNewData(listNoMark)
                    managerAdapter.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        }
    }


    override fun onClick(v: View?) {
        // Handles the confirm panel's two buttons; both hide the panel, and only confirm starts
        // the deletion.
        when (v?.id) {
            R.id.delete_people_cancel -> {
                binding.rlPeopleDialog.visibility = View.GONE
            }
            R.id.delete_people_confirm -> {
                binding.rlPeopleDialog.visibility = View.GONE
                delete()
            }
        }

    }

    private fun changeSelectedState(position: Int) {
        if (managerAdapter.data != null) {
            // Flips the item's isChecked flag and adds or removes its lid in map, keyed by
            // position.
            if (managerAdapter.data.get(position).isChecked) {
                managerAdapter.data[position].isChecked = false
                map.remove(position)
            } else {
                managerAdapter.data[position].isChecked = true
                map.put(position,managerAdapter.data.get(position).lid)
            }
            managerAdapter.notifyDataSetChanged()
            // The delete text is coloured #999999 when map is empty and #000000 otherwise.
            if (map.isEmpty()){
                binding.tvDeletePeople.setTextColor(Color.parseColor("#999999"))
            }else{
                binding.tvDeletePeople.setTextColor(Color.parseColor("#000000"))
            }
        }
    }

    fun allCheck() {
        // ivCheck's selected state acts as the select-all toggle: when set, every item is
        // unchecked and map is cleared; otherwise every item is checked and map gets every index
        // with its lid.
        if (binding.ivCheck.isSelected) {
            for ((i, value) in managerAdapter.data.withIndex()) {
                managerAdapter.data[i].isChecked = false
            }
            map.clear()
            binding.ivCheck.isSelected = false
        } else {
            for ((i, value) in managerAdapter.data.withIndex()) {
                managerAdapter.data[i].isChecked = true
                map.put(i,managerAdapter.data.get(i).lid )
            }
            binding.ivCheck.isSelected = true
        }
        managerAdapter.notifyDataSetChanged()
    }

    fun delete(){
        // The view model receives the comma-joined lid string and the fragment manager; its result
        // comes back through the deleteAiPeople observer set up in initLivedata.
        viewModel.deleteAiPeople(selectedDelect,supportFragmentManager)
    }

    /**
     * Supplies the layout resource for this activity.
     */
    override fun initContextLayout() =  R.layout.main_manager_no_mark_activity
}
