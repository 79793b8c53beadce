/*
 * Shows a calendar of the days that have events for one device and returns the day the user taps
 * to the calling screen. onCreate gets the router-injected CreateTime and SelectDate values and
 * the intent extras. It then limits the calendar to the span from the creation month to the
 * current month, asks CloudAlbumViewModel for the event days and observes the answer, which
 * setCalendarData turns into day markers. onCalendarSelect does two jobs: scroll selections
 * refresh the month header and arrows, and clicks on a marked day finish the screen with a result.
 * currentY and currentM are shared between the selection, month-change and changeMonth paths.
 */
package com.ixretro.abegal.main.ui.datechose

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ixretro.abegal.main.R
import com.ixretro.abegal.main.databinding.MainActivityDateChoseBinding
import com.ixretro.abegal.main.ui.main.viewmodel.CloudAlbumViewModel
import com.ixretro.abegal.main.util.AppManager
import com.ixretro.abegal.utils.ABBarUtil
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.database.data.date.DateEventItem
import com.ixretro.database.data.date.DateItemBean

import java.util.HashMap

/**
 * The route path is what ARouter callers use to open this screen; the two Autowired fields below
 * are filled from the extras of that navigation.
 */
@Route(path = "/main/DateChoseActivity")
class DateChoseActivity : AppCompatActivity(), CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarLongClickListener, CalendarView.OnYearChangeListener,
    CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener {

    private lateinit var bindingDate: MainActivityDateChoseBinding
    /**
     * currentM (1 to 12) and currentY hold the month the calendar shows; onCreate, onMonthChange,
     * onCalendarSelect and changeMonth all write them.
     */
    private var currentM: Int = 0
    private var currentY: Int = 0
    var screenHeight = 0
    /**
     * Top margin of the date panel in pixels; initData replaces it with the DateRLHeight extra,
     * which is 0 when the extra is absent.
     */
    private var dateRLHeight = 795
    /**
     * startDate and endDate are parsed as "yyyy-MM-dd HH:mm:ss" in initView and initViewModle, so
     * they must use that format.
     */
    private lateinit var startDate: String
    private lateinit var endDate: String

    private lateinit var dateList: List<DateEventItem>
    private lateinit var dateTotalEvent: CloudAlbumViewModel
    private var listWeekNum: java.util.ArrayList<DateItemBean?>? = null
    private var listDateNum: java.util.ArrayList<DateItemBean?>? = null
    private var deviceAssignmentId = ""

    /**
     * Set by ARouter.inject in onCreate; reading it before injection throws, because the property
     * is lateinit.
     */
    @Autowired(name = "CreateTime")
    lateinit var createTime: String

    /**
     * Parsed in onCreate into initYYYY/initMM/initDD, the date the calendar opens on.
     */
    @Autowired(name = "SelectDate")
    lateinit var hasSelectTime: String

    /**
     * Placeholder bounds; initView replaces all four before the range is set.
     */
    private var maxYearMonth = 12
    private var maxYear = 2020
    private var minYearMonth = 1
    private var minYear = 2000

    /**
     * Kotlin's toString on a null extra gives the text "null", so a missing CurrentTime becomes
     * that string, not empty.
     */
    private var mSelectDate: String = ""

    private var initYYYY = 2020
    private var initMM = 1
    private var initDD = 1


    /**
     * Moves the shown month one step and wraps the year, e.g. back from 1/2021 gives 12/2020,
     * forward from 12/2020 gives 1/2021, then scrolls to day 1 of that month.
     */
    private fun changeMonth(isLastM: Boolean) {
        if (isLastM) {
            if (currentM == 1) {
                currentM = 12
                currentY--
            } else currentM--
            bindingDate.calendarview.scrollToCalendar(currentY, currentM, 1)
        } else {
            if (currentM == 12) {
                currentM = 1
                currentY++
            } else currentM++
            bindingDate.calendarview.scrollToCalendar(currentY, currentM, 1)
        }
    }

    /**
     * Must run before initView and initViewModle, which read startDate, endDate, dateRLHeight and
     * deviceAssignmentId.
     */
    private fun initData() {
            startDate = createTime
            endDate = ABTimeUtil.obtainCurrentItemTime()


            dateRLHeight = intent.getIntExtra("DateRLHeight", 0)
            mSelectDate = intent?.getStringExtra("CurrentTime").toString()
            deviceAssignmentId = intent?.getStringExtra("deviceAssignmentId").toString()

            ABLogUtil.LOGI(
                "DateChoseActivity",
                "height" + dateRLHeight + "mSelectDate=" + mSelectDate,
                false
            )
    }

    /**
     * Needs screenHeight and startDate set beforehand; onCreate calls it after both are assigned.
     */
    private fun initView() {

        // Places the panel at the vertical offset the caller passed.
        val params = bindingDate.rlDateShow.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = dateRLHeight
        bindingDate.rlDateShow.layoutParams = params

        bindingDate.ivDateBack.setOnClickListener {
            finish()
        }
        // Tapping the dim background outside the panel closes the screen.
        bindingDate.dateFatherBg.setOnClickListener { finish() }
        // 拦截点击，不让其传到背景上关闭页面
        bindingDate.rlDateChose.setOnClickListener { }
        bindingDate.rlDateShow.setOnClickListener { }
        bindingDate?.calendarview?.setOnCalendarSelectListener(this)
        bindingDate?.calendarview?.setOnYearChangeListener(this)
        // The lower bound comes from the creation time, e.g. "2019-05-10 08:00:00" gives minYear
        // 2019 and minYearMonth 5.
        minYear = ABTimeUtil.string2String(
            startDate,
            "yyyy-MM-dd HH:mm:ss",
            "yyyy"
        ).toInt()
        minYearMonth = ABTimeUtil.string2String(
            startDate,
            "yyyy-MM-dd HH:mm:ss",
            "MM"
        ).toInt()
        // The upper bound is the current year and month.
        maxYear =
            ABTimeUtil.string2String(
                ABTimeUtil.obtainCurrentItemTime(),
                "yyyy-MM-dd HH:mm:ss",
                "yyyy"
            )
                .toInt()
        maxYearMonth =
            ABTimeUtil.string2String(
                ABTimeUtil.obtainCurrentItemTime(),
                "yyyy-MM-dd HH:mm:ss",
                "MM"
            )
                .toInt()

        val currentMaxMonth = maxYearMonth
        // Days 1 and 31 make the range cover the whole first and last months, e.g. now in 2024-03
        // gives an end of 2024/3/31.
        bindingDate.calendarview.setRange(minYear, minYearMonth, 1, maxYear, currentMaxMonth, 31)

        // post runs after layout. If the panel's top margin is more than 38% of the screen it
        // moves to 25%, e.g. 900 on a 2000 px screen is 0.45, so the margin becomes 500.
        bindingDate.rlDateShow.post {
            val mas = (dateRLHeight.toFloat() / screenHeight).toFloat()
            ABLogUtil.LOGI(
                "DateChoseActivity",
                "height" + dateRLHeight + "mas=" + mas + "screenHeight = " + screenHeight,
                false
            )
            // 日期面板位置太靠下时，上移到屏幕高度的四分之一处
            if (mas > 0.38) {
                val marginTop = (screenHeight * 0.25).toInt()
                runOnUiThread {
                    val params =
                        bindingDate.rlDateShow.layoutParams as RelativeLayout.LayoutParams
                    params.topMargin = marginTop
                    bindingDate.rlDateShow.layoutParams = params
                }
            }
        }

        // The arrow buttons scroll the calendar with animation; the header and arrow labels are
        // refreshed when the calendar reports a non-click selection.
        bindingDate.llLastMonth.setOnClickListener { bindingDate.calendarview.scrollToPre(true) }
        bindingDate.llNextMonth.setOnClickListener { bindingDate.calendarview.scrollToNext(true) }

    }

    /**
     * Sends the event-day request, then observes the LiveData that carries the answer.
     */
    private fun initViewModle() {
        ABLogUtil.LOGI(
            "dateTotalEvent",
            "getCurrentTimeZone" + ABTimeUtil.getCurrentTimeZone()
                .replace("GMT", "") + "CurrentItemTime" + ABTimeUtil.obtainCurrentItemTime(),
            false
        )

        // Start and end go through getStringToDate, and the time-zone text loses its "GMT" prefix,
        // e.g. "GMT+08:00" becomes "+08:00".
        dateTotalEvent.obtainTotalEventList(
            deviceAssignmentId,
            ABTimeUtil.getStringToDate(startDate, "yyyy-MM-dd HH:mm:ss").toString(),
            ABTimeUtil.getStringToDate(endDate, "yyyy-MM-dd HH:mm:ss").toString(),
            ABTimeUtil.getCurrentTimeZone().replace("GMT", "")
        )

        dateTotalEvent.getmDateIndexData().observe(this, Observer {
            val DateEventItemSize = it.size
            // Only a non-null list replaces dateList and redraws the markers.
            if (it != null) {
                dateList = it
                setCalendarData()
            }
            ABLogUtil.LOGI(
                "dateTotalEvent",
                "dateTotalEvent.size" + DateEventItemSize.toString(),
                false
            )
        })
    }


    /**
     * The transition is set after super.finish so that the exit uses widget_dialog_out, with no
     * enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.widget_dialog_out)
    }

    /**
     * Maps 1 to 12 to localized month names; any other value gives an empty string.
     */
    fun getMonth(monthInt: Int): String {
        val str = when (monthInt) {
            1 -> getString(R.string.month_jan)
            2 -> getString(R.string.month_feb)
            3 -> getString(R.string.month_mar)
            4 -> getString(R.string.month_apr)
            5 -> getString(R.string.month_may)
            6 -> getString(R.string.month_jun)
            7 -> getString(R.string.month_jul)
            8 -> getString(R.string.month_aug)
            9 -> getString(R.string.month_sep)
            10 -> getString(R.string.month_oct)
            11 -> getString(R.string.month_nov)
            12 -> getString(R.string.month_dec)
            else -> ""
        }
        return str
    }

    /**
     * Builds a marker for one day; it sets the single scheme colour and text and also adds them as
     * a scheme entry.
     */
    fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        calendar.addScheme(color, text)
        return calendar
    }

    /**
     * Days after today are intercepted; the !! throws if the calendar passes null.
     */
    override fun onCalendarIntercept(calendar: Calendar?): Boolean {
        //可以根据这个日期进行自定义无效交互
        var isIntercept: Boolean =
            ABTimeUtil.isAfterToday(calendar!!.year, calendar.month, calendar.day)
        return isIntercept //true 拦截此日期不可点击
    }

    /**
     * Shows the intercepted date and whether a click or a scroll caused it.
     */
    override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
        Toast.makeText(
            this,
            "$calendar${if (isClick) "拦截不可点击" else "拦截滚动到无效日期"}", Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * 选择后的回调
     */
    @SuppressLint("SetTextI18n")
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        // The same callback serves both scroll selections (isClick false) and taps (isClick true).
        with(calendar) {
            if (this != null) {
                currentY = this.year
                currentM = this.month
            }
            // Scroll path: only the header and the arrow labels change.
            if (!isClick) {

                // A month name that contains 月 gives the year-first form, e.g. "2021年3月"; other
                // names give a form such as "Mar  2021".
                if (getMonth(currentM).contains("月")) {
                    bindingDate?.tvMidYM?.text = currentY.toString() + "年" + getMonth(currentM)
                } else {
                    bindingDate?.tvMidYM?.text = getMonth(currentM) + "  " + currentY.toString()
                }

                // Each arrow is hidden at its range bound, so the user can't scroll past the
                // creation month or the current month.
                if (currentY == maxYear && currentM == maxYearMonth) {
                    bindingDate?.llNextMonth?.visibility = View.GONE
                } else {
                    bindingDate?.llNextMonth?.visibility = View.VISIBLE
                }
                if (currentY == minYear && currentM == minYearMonth) bindingDate?.llLastMonth?.visibility =
                    View.GONE else bindingDate?.llLastMonth?.visibility =
                    View.VISIBLE

                // Neighbour labels wrap around the year: in December the next label is January,
                // and in January the previous label is December.
                if (currentM == 12) bindingDate?.tvNextMonth?.text =
                    getMonth(1) else bindingDate?.tvNextMonth?.text = getMonth(currentM!! + 1)
                if (currentM == 1) bindingDate?.tvLastMonth?.text =
                    getMonth(12) else bindingDate?.tvLastMonth?.text = getMonth(currentM!! - 1)

            } else {
                // 点击了才拿到对应事件时间
                if (calendar != null && TextUtils.isEmpty(calendar.scheme)) {
                    // An empty scheme means the day has no event. The "no event" toast appears
                    // only for today or earlier.
                    ABLogUtil.LOGI("DateChoseActivity", "点击事件关闭当前activity 传递事件没有事件", false)
                    if (!ABTimeUtil.isAfterToday(calendar.year, calendar.month, calendar.day)) {
                        CustomToast.showPlainToast(getString(R.string.toast_no_event))
                    }
                } else  {
                    ABLogUtil.LOGI("DateChoseActivity", "点击事件关闭当前activity 传递事件${calendar?.scheme}", false)
                    if (calendar != null) {
                        // Only days of the shown month return a result; days from neighbouring
                        // months shown in the grid do nothing.
                        if (calendar.isCurrentMonth) {
                            val datechosed =
                                calendar.month.toString() + "月" + calendar.day.toString() + "日"
                            // Built without zero padding and with two spaces before the time, e.g.
                            // 2021, 3, 5 gives "2021-3-5  23:59:59". It is shifted from the zero
                            // time zone to the default zone, then converted with getStringToDate.
                            val DateChoseCode =  //年-月-日 23:59:59
                                calendar.year.toString() + "-" + calendar.month.toString() + "-" + calendar.day.toString()+"  23:59:59"
                            val data = Intent()
                            val newDate = ABTimeUtil.zeroTimeZoneToDefaultTimeZone(DateChoseCode)
                            data.putExtra("Datechosed", datechosed)
                            data.putExtra("DateChoseCode", ABTimeUtil.getStringToDate(
                                newDate,"yyyy-MM-dd HH:mm:ss"))

                            // The caller must match result code 10086 to read Datechosed and
                            // DateChoseCode.
                            setResult(10086, data)
                            finish()
                        }
                    }
                }
                // 选中今天之后的日期时
                if (calendar != null) {
                    // After any tap on a day later than today, the calendar jumps back to today
                    // without animation.
                    if (ABTimeUtil.isAfterToday(calendar.year, calendar.month, calendar.day)) {
                        bindingDate.calendarview.scrollToCurrent(false)
                    }
                }
            }
        }
    }


    /**
     * The order matters: injection before initData (createTime), the layout before initView,
     * screenHeight before the posted layout check, and initData before initViewModle
     * (deviceAssignmentId).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ABBarUtil.setNavBarVisibility(this, false)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        bindingDate =
            DataBindingUtil.setContentView(this, R.layout.main_activity_date_chose)
        screenHeight = ScreenUtils.getAppScreenHeight()
        AppManager.getInstance().addActivity(this)
        dateTotalEvent = ViewModelProvider(this).get(CloudAlbumViewModel::class.java)

        initData()
        initView()
        initViewModle()

        // hasSelectTime must use "yyyy-MM-dd HH:mm:ss"; the calendar opens on that date and
        // currentY/currentM start from it.
        initYYYY =
            ABTimeUtil.string2String(hasSelectTime, "yyyy-MM-dd HH:mm:ss", "yyyy").toInt()
        initMM =
            ABTimeUtil.string2String(hasSelectTime, "yyyy-MM-dd HH:mm:ss", "MM").toInt()
        initDD = ABTimeUtil.string2String(hasSelectTime, "yyyy-MM-dd HH:mm:ss", "dd").toInt()
        bindingDate.calendarview.scrollToCalendar(initYYYY, initMM, initDD)
        currentM = initMM
        currentY = initYYYY
    }


    /**
     * 年份改变时的回调
     *
     * @param year
     */
    override fun onYearChange(year: Int) {
    }

    /**
     * Keeps currentY/currentM in step with the month the user has scrolled to.
     */
    override fun onMonthChange(year: Int, month: Int) {
        currentY = year
        currentM = month
        ABLogUtil.LOGI(
            "onMonthChange",
            "currentY" + currentY + "currentM=" + currentM,
            false
        )
    }


    /**
     * Turns each "yyyy-MM-dd" event day into a green marker, keyed by the Calendar's string form.
     * Two entries for the same day share one key, so the later one wins. The key is built from a
     * "事件" marker, but the stored value carries "假".
     */
    fun setCalendarData() {
        val map: MutableMap<String, Calendar> = HashMap()
        dateList.forEach {
            var dateHasEvent: String? = it.day

            val dateHasEventYYYY =
                ABTimeUtil.string2String(dateHasEvent, "yyyy-MM-dd", "yyyy")
            val dateHasEventMM =
                ABTimeUtil.string2String(dateHasEvent, "yyyy-MM-dd", "MM")
            val dateHasEventDD =
                ABTimeUtil.string2String(dateHasEvent, "yyyy-MM-dd", "dd")
            // An opaque ARGB colour for the markers.
            val colorCustomize = 0xFF40db25.toInt()
            map[getSchemeCalendar(
                dateHasEventYYYY.toInt(),
                dateHasEventMM.toInt(),
                dateHasEventDD.toInt(),
                colorCustomize,
                "事件"
            ).toString()] =
                getSchemeCalendar(
                    dateHasEventYYYY.toInt(),
                    dateHasEventMM.toInt(),
                    dateHasEventDD.toInt(),
                    colorCustomize,
                    "假"
                )
            ABLogUtil.LOGI(
                "dateTotalEvent",
                "dateHasEvent" + dateHasEvent + " Zone" + ABTimeUtil.getCurrentTimeZone()
                    .replace("GMT", "") + "y=" + dateHasEventYYYY + "M=" + dateHasEventMM + "d=" + dateHasEventDD,
                false
            )
        }
        // Replaces all scheme markers on the calendar with this map.
        bindingDate?.calendarview?.setSchemeDate(map)
    }


    /**
     * 点击超出范围的日期
     *
     * @param calendar
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * 长按日期触发
     *
     * @param calendar
     */
    override fun onCalendarLongClick(calendar: Calendar?) {
    }

    /**
     * 长按超出范围的日期触发
     *
     * @param calendar
     */
    override fun onCalendarLongClickOutOfRange(calendar: Calendar?) {
    }
}
