/*
 * Shows a bottom-style dialog where the user browses a calendar, picks a year and month on a
 * linked wheel, and picks begin and end times on two half-hour wheels, then reports the choice to
 * an OnResultListener. Callers run setSelected first, then show(), which stores the requested date
 * and times off the main thread and marks the matching selected day as checked before the fragment
 * is displayed. onCreateView binds the layout, applies those values, and builds the year, month
 * and hour lists on a worker; it then posts back to the UI thread to fill the wheels and scroll
 * the calendar. Tapping the title or hours rows animates panels open and closed, and the submit
 * button either collapses the year/month panel or validates the times and delivers the result.
 */
package com.ixretro.abegal.cloud.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.ixretro.abegal.cloud.R
import com.ixretro.abegal.cloud.databinding.CloudDialogCalendarBinding
import com.ixretro.abegal.cloud.widget.calendar.SelectedBean
import com.ixretro.abegal.cloud.widget.calendar.daysOfWeekFromLocale
import com.ixretro.abegal.cloud.widget.calendar.getYearMonth
import com.ixretro.abegal.cloud.widget.calendar.obtainDisPlayNumber
import com.ixretro.abegal.cloud.widget.calendar.setTextColorRes
import com.ixretro.abegal.cloud.widget.calendar.model.CalendarDay
import com.ixretro.abegal.cloud.widget.calendar.model.DayOwner
import com.ixretro.abegal.cloud.widget.calendar.ui.DayBinder
import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.abegal.utils.ABThreadPoolUtil
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.core.widget.calendar.CalendarUtils
import com.ixretro.core.widget.dialog.ABDialogFragment
import com.ixretro.core.widget.listener.OnResultListener
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.core.widget.wheel.ABWheelView
import com.ixretro.core.widget.wheel.WheelItem
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.threeten.bp.YearMonth

class CloudCalendarDialog : ABDialogFragment(), View.OnClickListener {
    /**
     * Drives the open/close height animation of the time panel; a new instance is created on each
     * toggle.
     */
    lateinit var mValueAnimator: ValueAnimator
    private lateinit var mView: View
    private lateinit var mWvTimeBegin: ABWheelView<String>
    private lateinit var mWvTimeEnd: ABWheelView<String>
    /**
     * False while the time panel is collapsed; flipped only when a time animation finishes, so
     * true means the panel is expanded.
     */
    private var mAnimationEnd: Boolean = false

    var mContext: Context? = null
    var mBeginHours: MutableList<String> = ArrayList()
    var mEndHours: MutableList<String> = ArrayList()

    private var mYears: MutableList<WheelItem> = ArrayList()
    private var mMonths: MutableList<MutableList<WheelItem>> = ArrayList()

    /**
     * Defaults equal the first begin entry and the last end entry that onCreateView builds, so the
     * wheels can find them.
     */
    var mBeginTime: String = "00:00"
    var mEndTime: String = "23:59"

    /**
     * Empty values are replaced with today's parts in initToday; show() overwrites them with the
     * caller's date.
     */
    var mThisYear = ""
    var mThisMonth = ""
    var mThisDays = ""

    private var mOnResultListener: OnResultListener? = null

    private lateinit var mLayoutParams: LinearLayout.LayoutParams

    /**
     * Stays -1 until the posted measurement in initView runs; used as the full height of the
     * year/month panel.
     */
    private var mCalendarHeight = -1
    /**
     * Days passed to setSelected; the calendar highlights these and isChecked marks the one
     * matching the requested date.
     */
    internal var selectedDays: MutableList<SelectedBean> = ArrayList()

    @SuppressLint("StaticFieldLeak")
    internal var mBinding: CloudDialogCalendarBinding? = null

    private lateinit var mRotateAnimation: RotateAnimation
    private lateinit var mCalendarYearAnimator: ValueAnimator

    private var selectedYear: MutableList<String> = ArrayList()

    /**
     * Tracks the title arrow's direction; it is toggled only after the rotation ends.
     */
    internal var mYearAndMonthRotate = false

    companion object {
        var TAG = "CloudCalendarDialog"
    }

    /**
     * Rotates the arrow about its centre: when isExpland is true it turns from 180 to 0 degrees,
     * otherwise from 0 to 180; fillAfter keeps the end angle after the 150 ms run.
     */
    private fun arrowRotate(imageView: ImageView, isExpland: Boolean, animationListener: Animation.AnimationListener?) {
        mRotateAnimation = RotateAnimation(
                if (isExpland) 180f else 0f, if (isExpland) 0f else 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        )
        mRotateAnimation.interpolator = LinearInterpolator()
        mRotateAnimation.duration = 150
        mRotateAnimation.fillAfter = true
        mRotateAnimation.setAnimationListener(animationListener)
        imageView.startAnimation(mRotateAnimation)
    }

    /**
     * Toggles the year/month panel by animating its height: from mCalendarHeight down to 0 when it
     * is showing, otherwise from 1 up to mCalendarHeight.
     */
    private fun calendarHeightAdimation() {
        val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        if (mBinding!!.llCalendarYearMonth.visibility != View.GONE) {
            mCalendarYearAnimator = ValueAnimator.ofInt(mCalendarHeight, 0)
        } else {
            // Starting at 1 rather than 0 keeps the first frame from tripping the height == 0
            // check, which would hide the panel again.
            mCalendarYearAnimator = ValueAnimator.ofInt(1, mCalendarHeight)
        }
        mCalendarYearAnimator.duration = 200
        mCalendarYearAnimator.addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            // Once the collapse reaches 0 the panel is set to GONE, which is the state the next
            // call checks to choose expanding.
            if (layoutParams.height == 0) {
                mBinding!!.llCalendarYearMonth.visibility = View.GONE
            }
            mBinding!!.llCalendarYearMonth.layoutParams = layoutParams

        }
        mCalendarYearAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The panel must be visible before expansion frames run, or the growing height
                // would not be drawn.
                if (mBinding!!.llCalendarYearMonth.visibility == View.GONE) {
                    mBinding!!.llCalendarYearMonth.visibility = View.VISIBLE
                }
            }
        })
        mCalendarYearAnimator.start()
    }

    /**
     * Sets the calendar up for five years either side of the current month and scrolls to the
     * current month.
     */
    private fun initCaleendar() {
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusYears(5)
        val endMonth = currentMonth.plusYears(5)
        val firstDayOfWeek = daysOfWeekFromLocale().toList()
        mBinding?.acvCalendar?.setup(startMonth, endMonth, firstDayOfWeek)
        mBinding?.acvCalendar?.scrollToMonth(currentMonth)
        mBinding?.acvCalendar?.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View): DayViewContainer {
                return DayViewContainer(this@CloudCalendarDialog, view)
            }

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.setDay(day)
                val textView = container.getTextView()
                textView.text = day.date.dayOfMonth.toString()

                // Only days of the shown month are styled; in-list days get light gray text, or
                // the checked background with white text when isChecked, while days not in the
                // list get the other background with black text.
                if (day.owner == DayOwner.THIS_MONTH) {
                    val data = day.date.toString()
                    // Matches on the day's ISO text, e.g. 2024-03-07, so entries given to
                    // setSelected must use the same yyyy-MM-dd form.
                    val index = selectedDays.indexOfFirst { o -> o.data == data }
                    if (index != -1) {
                        setTextColorRes(textView, R.color.colorLightGray)
                        if (selectedDays[index].isChecked!!) {
                            textView.setBackgroundResource(R.drawable.bg_calendar_unselected)
                            textView.setTextColor(ABResourcesUtil.getColor(R.color.colorWrite))
                        } else {
                            textView.background = null
                        }
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_calendar_selected)
                        textView.setTextColor(ABResourcesUtil.getColor(R.color.colorBlack))
                    }
                } else {
                    // Leading and trailing days of neighbouring months are made invisible by a
                    // transparent text colour.
                    setTextColorRes(textView, R.color.colorTransparent)
                    textView.background = null
                }

            }

        }

        // When maxRowCount is 6 the title follows the month reported by the scroll; otherwise it
        // is taken from the first and last shown dates and only updated if both fall in the same
        // month.
        mBinding?.acvCalendar?.monthScrollListener = { calendarMonth ->
            if (mBinding?.acvCalendar != null && mBinding?.acvCalendar?.maxRowCount == 6) {
                mBinding?.tvCalendarTitleYear?.text = calendarMonth.yearMonth.year.toString()
                mBinding?.tvCalendarTitleMonth?.text = obtainDisPlayNumber(calendarMonth.yearMonth.monthValue)
            } else {
                val currentYearData = calendarMonth.weekDays.first().first().date
                val nextYearData = calendarMonth.weekDays.last().last().date
                if (getYearMonth(currentYearData) == getYearMonth(nextYearData)) {
                    mBinding?.tvCalendarTitleYear?.text = getYearMonth(currentYearData).year.toString()
                    mBinding?.tvCalendarTitleMonth?.text = obtainDisPlayNumber(getYearMonth(currentYearData).monthValue)
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.tvCalendarSubmit?.setOnClickListener(this)
        mBinding?.ivCalendarClose?.setOnClickListener(this)
        mBinding?.llCalendarHours?.setOnClickListener(this)
        mBinding?.llCalendarTitle?.setOnClickListener(this)
    }

    /**
     * Fills any empty year, month or day from today's date and writes the date and times into the
     * header views.
     */
    private fun initToday() {
        val days = CalendarUtils.toDateParts(Date())

        if (mThisYear.isEmpty()) {
            mThisYear = days[0].toString()
        }

        if (mThisMonth.isEmpty()) {
            // padTwoDigits is used so the month matches the two-digit names built for the month
            // wheel.
            mThisMonth = CalendarUtils.padTwoDigits(days[1])
        }

        if (mThisDays.isEmpty()) {
            mThisDays = CalendarUtils.padTwoDigits(days[2])
        }

        mBinding?.tvCalendarTitleYear?.text = mThisYear
        mBinding?.tvCalendarTitleMonth?.text = mThisMonth
        mBinding?.tvCalendarTimeBegin?.text = mBeginTime
        mBinding?.tvCalendarTimeEnd?.text = mEndTime
    }

    private fun initView() {
        // Posted so the day height and week header are measured after layout; the scroll area is
        // sized to five day rows.
        mBinding?.acvCalendar?.post {
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)

            layoutParams.height = mBinding!!.acvCalendar.dayHeight * 5
            mBinding!!.nsCalendarScroll.layoutParams = layoutParams
            // Panel height is the five rows plus the week header, e.g. dayHeight 120 and header 60
            // give 660 px.
            mCalendarHeight = mBinding!!.acvCalendar.dayHeight * 5 + mBinding!!.llCalendarWeeks.measuredHeight
        }
    }

    /**
     * Runs on the UI thread after the worker has filled mYears, mMonths and the hour lists, so the
     * indexing here assumes those lists are filled.
     */
    private fun initWheelView() {

        mBinding?.wvYearMonth?.let {
            it.setLinkageData(mYears, mMonths)
            it.setTextSize(18f, true)
            it.setCurvedRefractRatio(0.8f)
            it.setLineSpacing(20f, true)

            it.optionsWv1.setFlag(selectedYear)

            it.optionsWv1.isCyclic = false

            var index1 = 0
            var index2 = 0
            // Finds the year row equal to mThisYear; if none matches, index 0 is used, and on
            // repeats the last match wins.
            for (index in mYears.indices) {
                if (mYears[index]?.name?.trim() == mThisYear)
                    index1 = index
            }

            // Month names are compared with the display form of mThisMonth, so a month like "3"
            // still matches its padded entry.
            for (index in (mMonths[index1].indices)) {
                if (mMonths[index1][index]?.name?.trim() == obtainDisPlayNumber(mThisMonth.toInt()))
                    index2 = index
            }

            ABLogUtil.LOGI(TAG, "===========> wvYearMonth  selectedItemPosition     $index1          $index2", false)
            mBinding?.wvYearMonth?.optionsWv1?.setSelectedItemPosition(index1, true)
            mBinding?.wvYearMonth?.optionsWv2?.setSelectedItemPosition(index2, true, 200)

            // Attached after the initial positions are set.
            it.setOnOptionsSelectedListener(OnOptionsSelectedListener(it, this))
        }

        mWvTimeBegin.setData(mBeginHours)
        mWvTimeBegin.setOnItemSelectedListener(object : ABWheelView.OnItemSelectedListener<String> {
            override fun onItemSelected(view: ABWheelView<String>, data: String?, position: Int) {
                // Reads the time from this dialog's own list by position, so the label and
                // mBeginTime always come from mBeginHours.
                mBeginTime = mBeginHours[position]
                mBinding?.tvCalendarTimeBegin?.text = mBeginTime
            }
        })
        // Preselects the wheel at mBeginTime; an unmatched time leaves position 0, the first
        // entry.
        var beginSelectedIndex: Int = 0
        for (index in mBeginHours.indices) {
            if (mBeginHours[index].trim() == mBeginTime)
                beginSelectedIndex = index
        }
        mWvTimeBegin.setSelectedItemPosition(beginSelectedIndex, true)


        mWvTimeEnd.setData(mEndHours)
        mWvTimeEnd.setOnItemSelectedListener(object : ABWheelView.OnItemSelectedListener<String> {
            override fun onItemSelected(view: ABWheelView<String>, data: String?, position: Int) {
                mEndTime = mEndHours[position]
                mBinding?.tvCalendarTimeEnd?.text = mEndTime
            }
        })
        // Same lookup for the end wheel; an unmatched time falls back to its first entry.
        var endSelectedIndex: Int = 0
        for (index in mEndHours.indices) {
            if (mEndHours[index].trim() == mEndTime)
                endSelectedIndex = index
        }
        mWvTimeEnd.setSelectedItemPosition(endSelectedIndex, true)

        ABLogUtil.LOGI(TAG, "===========>   3 ", false)

    }

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mView = LayoutInflater.from(mContext).inflate(R.layout.cloud_dialog_calendar, null)
        mBinding = DataBindingUtil.bind(mView)
        // Cached as typed wheels because the timing and selection code reaches them many times.
        mWvTimeBegin = mBinding?.wvTimeBegin as ABWheelView<String>
        mWvTimeEnd = mBinding?.wvTimeEnd as ABWheelView<String>

        // initToday must run before the worker's posted block, since initWheelView and
        // scrollToMonth read mThisYear and mThisMonth.
        initToday()
        initView()
        initCaleendar()
        initListener()

        val calculator = ABThreadPoolUtil.getCalculator()
        calculator.setCallback(OnCalculatorErrorHandler())
        calculator.execute(Runnable {
            ABLogUtil.LOGI(TAG, "===========>   1 ", false)
            // Cleared first so recreating the view does not append a second set of years and
            // months.
            mYears.clear()
            mMonths.clear()
            var maxYear = 2019
            try {
                // two-digit year: the leading digit of the current year is dropped
                val currentYear = CalendarUtils.toDateParts(Date())[0].toString()
                // For example, 2024 gives "024", which parses to 24, so minYear is 15 and the
                // wheel lists 2015 to 2024.
                maxYear = currentYear.subSequence(1, currentYear.length).toString().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val minYear = maxYear - 9

            for (index in minYear.rangeTo(maxYear)) {
                // Prefixes "20" to the padded value, so 15 becomes "2015".
                val year: String = CalendarUtils.padTwoDigits(index).let {
                    "${"20"}${it}"
                }
                val listMonth: MutableList<WheelItem> = ArrayList()
                // Each year gets twelve month entries, 01 to 12, each with an empty list of days.
                for (month in 0..11) {
                    val months = CalendarUtils.padTwoDigits(month + 1)
                    val date: MutableList<String> = ArrayList()
                    listMonth.add(WheelItem(months, date))
                }
                mYears.add(WheelItem(year))
                mMonths.add(listMonth)
            }

            mBeginHours.clear()
            mEndHours.clear()
            // The 48 steps alternate hour and half hour: index 3 gives 3 / 2 = 1 and an odd index,
            // so "01:30"; the list runs 00:00 to 23:30.
            for (index in 0..47) {
                if (index % 2 == 0) {
                    val hour = CalendarUtils.padTwoDigits(index / 2).let {
                        "${it}:00"
                    }
                    mBeginHours.add(hour)
                } else {
                    val hour = CalendarUtils.padTwoDigits(index / 2).let {
                        "${it}:30"
                    }
                    mBeginHours.add(hour)
                }
            }
            mEndHours.addAll(mBeginHours)
            // The end list copies the 48 begin slots and adds 23:59, giving 49 entries so the day
            // can end at its last minute.
            mEndHours.add("23:59")

            // Posting to the calendar view moves the wheel setup back onto the UI thread.
            mBinding?.acvCalendar?.post {
                ABLogUtil.LOGI(TAG, "===========>   2 ", false)
                initWheelView()
                scrollToMonth()
            }
        })


        return mView

    }

    /**
     * Converts dp to pixels with rounding, e.g. 150 dp at density 2.0 gives 300.5, truncated to
     * 300.
     */
    private fun px(dipValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * Expands the time panel from 0 to 150 dp, or collapses it back, based on mAnimationEnd at the
     * moment the animation starts.
     */
    private fun timeAnimation() {
        mLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )

        if (mAnimationEnd) {
            mValueAnimator = ValueAnimator.ofInt(px(150f), 0)
        } else {
            mValueAnimator = ValueAnimator.ofInt(0, px(150f))
        }
        mValueAnimator.duration = 150

        mValueAnimator.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            // The divider appears once the expanding height passes 50 px and hides once a collapse
            // drops below 50 px.
            if (!mAnimationEnd) {
                if (animatedValue > 50) mBinding!!.vCalendarDividing.visibility = View.VISIBLE
            } else {
                if (animatedValue < 50) mBinding!!.vCalendarDividing.visibility = View.GONE
            }
            mLayoutParams.height = animatedValue
            mBinding!!.llCalendarTime.layoutParams = mLayoutParams
        }

        mValueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Wheels are hidden only after a collapse ends, and the flag flips here, so a tap
                // during a running animation still sees the old direction.
                if (!mAnimationEnd) {
                    mWvTimeBegin.visibility = View.VISIBLE
                    mWvTimeEnd.visibility = View.VISIBLE
                } else {
                    mWvTimeBegin.visibility = View.GONE
                    mWvTimeEnd.visibility = View.GONE
                }
                mAnimationEnd = !mAnimationEnd
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // On expand the wheels are shown at the start so they are revealed as the panel
                // grows.
                if (!mAnimationEnd) {
                    mWvTimeBegin.visibility = View.VISIBLE
                    mWvTimeEnd.visibility = View.VISIBLE
                }
            }
        })
        mValueAnimator.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.tv_calendar_submit -> {
                // While the year/month panel is showing, submit only closes it and scrolls to the
                // chosen month; the dialog stays open.
                if (mBinding!!.llCalendarYearMonth.visibility == View.VISIBLE) {
                    calendarHeightAdimation()
                    scrollToMonth()
                } else {
                    // With no listener set, the dialog just dismisses without reporting.
                    mOnResultListener?.run {
                        val endTime = ABTimeUtil.string2LongTime(mEndTime, "HH:mm")
                        val beginTime = ABTimeUtil.string2LongTime(mBeginTime, "HH:mm")

                        // run is inline, so these returns leave onClick and skip dismiss: an end
                        // before the start shows a toast, and equal times keep the dialog open
                        // silently.
                        if (endTime < beginTime) {
                            CustomToast.showToastRes(R.string.widget_time_error)
                            return
                        } else if (endTime == beginTime) {
                            return
                        }
                        // If no selected day is checked, or none of the selected days falls in the
                        // chosen year and month, the result is "-1" for year, month and day, with
                        // the times kept.
                        val size: Int = selectedDays.filter {
                            it.isChecked!!
                        }.size
                        if (size > 0) {
                            val size2: Int = selectedDays.filter {
                                ABTimeUtil.string2Partten(it.data, "yyyy-MM-dd", "yyyy-MM").equals("$mThisYear-$mThisMonth")
                            }.size
                            if (size2 > 0) {
                                this.onResult(mThisYear, mThisMonth, mThisDays, mBeginTime, mEndTime)
                            } else {
                                this.onResult("-1", "-1", "-1", mBeginTime, mEndTime)
                            }
                        } else {
                            this.onResult("-1", "-1", "-1", mBeginTime, mEndTime)
                        }
                    }
                    this.dismiss()
                }
            }
            R.id.iv_calendar_close -> this.dismiss()
            R.id.ll_calendar_hours -> {
                // The current flag sets the arrow direction, and timeAnimation toggles it when
                // done.
                arrowRotate(mBinding!!.ivCalendarTimeExpand, this.mAnimationEnd, null)
                timeAnimation()
            }
            R.id.ll_calendar_title -> {
                // The arrow's direction flag flips only when the rotation ends, not when it
                // starts.
                arrowRotate(mBinding!!.ivCalendarTitleExpand, this.mYearAndMonthRotate, object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        mYearAndMonthRotate = !mYearAndMonthRotate
                    }

                    override fun onAnimationStart(animation: Animation?) {
                    }
                })
                calendarHeightAdimation()
                scrollToMonth()
            }
        }

    }

    /**
     * Scrolls the calendar to mThisYear/mThisMonth; a non-numeric or out-of-range value is logged
     * and ignored.
     */
    private fun scrollToMonth() {
        try {
            val month = YearMonth.of(mThisYear.toInt(), mThisMonth.toInt())
            mBinding?.acvCalendar?.scrollToMonth(month)
        } catch (e: Exception) {
            e.printStackTrace()
            ABLogUtil.LOGE(CloudCalendarDialog::class.java.name, " scrollToMonth error : ${e.message}", false, true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reset so the time panel is treated as collapsed the next time the dialog opens.
        mAnimationEnd = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a frameless style with the AGCalendarDialog theme.
        setStyle(STYLE_NO_FRAME, R.style.AGCalendarDialog)
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes the full width and 80% of the screen height, e.g. 2000 px gives 1600
        // px.
        val height: Int = (mContext!!.resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
        dialog!!.setCanceledOnTouchOutside(true)
    }

    fun refreshCalendar() {
        // postInvalidate may be called from any thread.
        mBinding?.acvCalendar?.postInvalidate()
    }

    public fun setOnResultListener(onResultListener: OnResultListener) {
        this.mOnResultListener = onResultListener
    }

    /**
     * Must run before show, which looks up the requested day in selectedDays; each date starts
     * unchecked and its year is added to selectedYear for the year wheel.
     */
    fun setSelected(daysArr: MutableList<String>? = ArrayList()) {
        selectedDays.clear()
        selectedYear.clear()
        ABLogUtil.LOGE(CloudCalendarDialog::class.java.name, " daysArr   : ${daysArr?.size}", false, true)
        daysArr?.forEach {
            selectedDays.add(SelectedBean(it, false))
            selectedYear.add(string2String(it, "yyyy-MM-dd", "yyyy"))
        }
    }

    @SuppressLint("CheckResult")
    fun show(manager: FragmentManager, tag: String?, year: String, month: String, day: String, startTime: String, endTime: String, daysArr: MutableList<String>? = ArrayList()) {
        Observable.create(ObservableOnSubscribe<String> { emitter ->

            mThisYear = year
            mThisMonth = month
            mThisDays = day
            mBeginTime = startTime
            mEndTime = endTime

            if (mThisDays.isNotEmpty()) {
                // The key is built as year-month-day with the day in display form, so it only
                // matches entries stored in the same yyyy-MM-dd layout.
                val find = selectedDays.find { it -> it.data == "$mThisYear-$mThisMonth-${obtainDisPlayNumber(mThisDays.toInt())}" }
                find?.isChecked = true
            }
            emitter.onNext("")
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<String> { t: String ->
            mBinding?.wvYearMonth?.optionsWv1?.setFlag(selectedYear)
            super.show(manager, tag)
        })


    }

    /**
     * Reformats a date string from one pattern to another in the default locale, returning the
     * input unchanged if parsing fails.
     */
    fun string2String(date: String, beforePartten: String, afterPartten: String): String {
        try {
            val formatBefore = SimpleDateFormat(beforePartten, Locale.getDefault())
            val formatAfter = SimpleDateFormat(afterPartten, Locale.getDefault())
            val dateBefore: Date = formatBefore.parse(date)
            return formatAfter.format(dateBefore)
        } catch (e: Exception) {
        }
        return date
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
