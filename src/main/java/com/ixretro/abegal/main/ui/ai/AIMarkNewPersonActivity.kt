/*
 * Lets the user name the person identified by lid, either by typing a new label or by picking an
 * existing similar person from a four-column grid. onCreate injects the routed extras, then builds
 * the views, listeners and LiveData observers, and only after that asks AIViewModel for similar
 * people, so the adapter already exists when the list arrives. Typed text drives shared state: map
 * links labels to grid positions, and mainId, label and labelIds decide what editLabel receives
 * when the next button is pressed. A "Success" value from markAiPeople returns needRefresh and the
 * caller's position, then closes the screen.
 */
package com.ixretro.abegal.main.ui.ai

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainActivityAiMarkNewPersonBinding
import com.ixretro.abegal.main.ui.main.adapter.AISimilarityAdapter
import com.ixretro.abegal.main.ui.main.viewmodel.AIViewModel
import com.ixretro.abegal.main.util.AppManager
import com.ixretro.abegal.utils.ABBarUtil
import com.ixretro.abegal.utils.ABEditTextInputUtil
import com.ixretro.abegal.utils.ABGlideUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.database.ai.AISimilarityDataBean

@Route(path = "/main/AIMarkNewPersonActivity")
class AIMarkNewPersonActivity : AppCompatActivity() {
    private lateinit var viewModel: AIViewModel
    private lateinit var bindingDate: MainActivityAiMarkNewPersonBinding
    private var edtextCount = 0
    /**
     * Read from the "position" extra (default -1) and handed back unchanged in the result intent.
     */
    var positionClick = -1
    /**
     * Label to index in the adapter's list, rebuilt from each similarity list; only non-empty
     * labels are stored, and a repeated label keeps its highest index.
     */
    private lateinit var map: HashMap<String, Int>
    /**
     * Index of the grid item currently checked, or -1 when none is checked.
     */
    var lastPosition = -1
    var currentPosition = -1
    /**
     * Id sent to editLabel: the matched person's lid when the text equals a known label, otherwise
     * this screen's own lid.
     */
    private var mainId = ""
    private var label = ""
    private var labelIds = java.util.ArrayList<String>()
    private var requestCode = 0
    private lateinit var aiSimilarityAdapter: AISimilarityAdapter
    private var listData: MutableList<AISimilarityDataBean> = java.util.ArrayList()
    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * imageUrl and lid are filled by ARouter.inject in onCreate; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    @Autowired(name = "imageUrl")
    lateinit var imageUrl: String
    @Autowired(name = "lid")
    lateinit var lid: String


    override fun onCreate(savedInstanceState: Bundle?) {
        ABBarUtil.setNavBarVisibility(this, false)
        super.onCreate(savedInstanceState)
        // Must run before initView and getMessage, which read imageUrl and lid.
        ARouter.getInstance().inject(this)
        AppManager.getInstance().addActivity(this)
        bindingDate = DataBindingUtil.setContentView(
            this,
            R.layout.main_activity_ai_mark_new_person
        )
        viewModel = ViewModelProvider(this).get(AIViewModel::class.java)
        // initData creates map before the text watcher can fire, and initView creates the adapter
        // before the observers call setNewData on it.
        initData()
        initView()
        initListener()
        initLiveData()
        getMessage()
        ABLogUtil.LOGI("AISimilarityAdapter", "lid=" + lid + "positionClick = " + positionClick, false)
    }

    private fun getMessage() {
        // No similarity request is made when lid is empty, so the grid stays empty.
        if (lid.isNotEmpty()) {
            viewModel.obtainSimilarityPersonInfo(lid)
        }
    }

    private fun initData() {
        map = HashMap<String, Int>()
        this.requestCode = intent.getIntExtra("requestCode", 0)
        positionClick = intent.getIntExtra("position", -1)
    }


    private fun initListener() {
        bindingDate.ivPersonBack.setOnClickListener {
            finish()
        }
        bindingDate.btnNext.setOnClickListener {
            // Nothing is sent while the field is empty; label is re-read from the field here, so
            // whatever is typed is sent even when it matched an existing person.
            if (edtextCount > 0){
                label = bindingDate.edMarkName.text.toString()
                viewModel.editLabel(mainId, label, labelIds, supportFragmentManager)
            }
        }
    }

    private fun initLiveData() {
        viewModel.aiSimilarityDataBeanList.observe(this, Observer {
            this.listData = it as MutableList<AISimilarityDataBean>
            if (listData != null) {
                listData.reversed()
                listData.distinct()
                // For labels ["Tom", "", "Tom"] the loop leaves map as {"Tom" → 2}.
                for ((i, value) in listData.withIndex()) {
                    if (value.label.isNotEmpty()){
                        this.map[value.label] = i
                    }
                }
                aiSimilarityAdapter.setNewData(listData)
            }
        })

        viewModel.markAiPeople.observe(this, Observer {
            // Only the exact string "Success" closes the screen; any other value leaves it open.
            if ("Success" == it) {
                val intent = Intent()
                intent.putExtra("needRefresh", true)
                intent.putExtra("position", positionClick)
                // The requestCode extra (default 0) is used as the result code.
                this.setResult(this.requestCode, intent)
                finish()
            }
        })
    }


    private fun initView() {
        ABGlideUtil.loadCircleCrop(bindingDate.ivNewHead, imageUrl, R.drawable.ic_cloud_album_normal)
        aiSimilarityAdapter = AISimilarityAdapter(ArrayList())
        gridLayoutManager = GridLayoutManager(this, 4)
        bindingDate.rcSimilarityPerson.layoutManager = gridLayoutManager
        bindingDate.rcSimilarityPerson.adapter = aiSimilarityAdapter

        ABEditTextInputUtil.setEditTextInhibitInputSpeChat(bindingDate.edMarkName)
        bindingDate.edMarkName.maxLines = 1
        bindingDate.edMarkName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The length decides both the button style and whether the next button sends
                // anything.
                edtextCount = s.toString().length
                ABLogUtil.LOGI("AISimilarityAdapter", "afterTextChanged=" + s + "edtextCount = " + edtextCount, false)

                if (edtextCount > 0) {
                    changeButton(0)
                } else {
                    changeButton(1)
                }

                // A name matching an existing label selects that person; any other name becomes a new label
                if (map.size > 0) {
                    // The match is exact and case-sensitive: typing "Tom" with map {"Tom" → 2}
                    // checks item 2 and makes its lid the mainId with an empty label.
                    if (map[s.toString()] != null) {
                        currentPosition = map[s.toString()]!!
                        (aiSimilarityAdapter.data[currentPosition] as AISimilarityDataBean).setChecked(true)
                        mainId = (aiSimilarityAdapter.data[currentPosition] as AISimilarityDataBean).lid
                        label = ""
                        labelIds.add(lid)
                        ABLogUtil.LOGI("AISimilarityAdapter", "afterTextChanged=" + s + "label !null= " + label, false)
                        // A different earlier selection is unchecked; re-matching the same
                        // position leaves it checked.
                        if (lastPosition > -1 && lastPosition != currentPosition) {
                            (aiSimilarityAdapter.data[lastPosition] as AISimilarityDataBean).setChecked(false)
                            lastPosition = currentPosition
                        } else {
                            lastPosition = currentPosition
                        }
                        aiSimilarityAdapter.notifyDataSetChanged()
                        bindingDate.rcSimilarityPerson.smoothScrollToPosition(currentPosition)
                    } else {
                        // Text that matches no label turns the input into a new label for this
                        // screen's lid, clears labelIds and unchecks any earlier selection.
                        if (lastPosition > -1) {
                            mainId = lid!!
                            label = "$s"
                            if (labelIds.size > 0) {
                                labelIds.clear()
                            }
                            ABLogUtil.LOGI("AISimilarityAdapter", "afterTextChanged=" + s + "label null= " + label, false)
                            (aiSimilarityAdapter.data[lastPosition] as AISimilarityDataBean).setChecked(false)
                            lastPosition = -1
                            aiSimilarityAdapter.notifyDataSetChanged()
                        } else {
                            mainId = lid!!
                            label = "$s"
                            if (labelIds.size > 0) {
                                labelIds.clear()
                            }
                            ABLogUtil.LOGI("AISimilarityAdapter", "afterTextChanged=" + s + "label null= " + label, false)
                        }
                    }
                } else {
                    // With no labelled people loaded, any text targets this screen's lid and label
                    // is left as it was until the button is pressed.
                    mainId = lid!!
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ABLogUtil.LOGI("AISimilarityAdapter", "onTextChanged=$count", false)
            }

        })

        // Starts in the inactive style because the field is empty.
        changeButton(1)

        aiSimilarityAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                when (view.id) {
                    R.id.iv_person_head -> {
                        // setText triggers afterTextChanged, which does the actual selection; a
                        // person with an empty label clears the field and resets the button.
                        bindingDate.edMarkName.setText((aiSimilarityAdapter.data[position] as AISimilarityDataBean).label)
                    }
                    else -> {
                    }
                }
            }
        })

        bindingDate.rlMarkNew.setOnClickListener { finish() }

    }

    /**
     * 0 applies the active look, any other value the inactive look; only appearance changes, the
     * click handler checks edtextCount itself.
     */
    fun changeButton(type: Int) {
        if (type == 0) {
            bindingDate.btnNext.setButtonStartColor(Color.parseColor("#23D3D3"))
            bindingDate.btnNext.setButtonEndColor(Color.parseColor("#23D3D3"))
            bindingDate.btnNext.setShadowColor(Color.parseColor("#8823D3D3"))
            bindingDate.btnNext.button.setTextColor(Color.parseColor("#ffffff"))
        } else {
            bindingDate.btnNext.setButtonStartColor(Color.parseColor("#EEEEEE"))
            bindingDate.btnNext.setButtonEndColor(Color.parseColor("#EEEEEE"))
            bindingDate.btnNext.setShadowColor(Color.parseColor("#ffffff"))
            bindingDate.btnNext.button.setTextColor(Color.parseColor("#666666"))
        }
    }

    override fun finish() {
        super.finish()
        // Applied on every exit, including the back icon, the outer layout tap and the success
        // result.
        overridePendingTransition(
            0, R.anim.widget_dialog_out
        )
    }
}
