/*
 * Shows a full-width dialog with a paged calendar, a collapsible two-level year/month wheel and
 * collapsible begin/end time wheels, and reports the chosen year, month, day and time range to an
 * OnResultListener. show() copies the caller's values into the m-prefixed fields and builds the
 * wheel data on background threads before showing the fragment. onCreateView then builds the
 * views, and either it or show's second subscriber sets up the wheels, depending on which finishes
 * first. Wheel moves and day taps write the shared
 * mThisYear/mThisMonth/mThisDays/mBeginTime/mEndTime fields, calendar scrolling only rewrites the
 * title texts, and submit reads the fields back before dismissing.
 */
package com.ixretro.core.widget.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ixretro.abegal.utils.ABLogUtil
import com.ixretro.abegal.utils.ABResourcesUtil
import com.ixretro.abegal.utils.ABTimeUtil
import com.ixretro.core.widget.R
import com.ixretro.core.widget.calendar.CalendarUtils
import com.ixretro.core.widget.calendar.ext.CalendarFormat
import com.ixretro.core.widget.calendar.ext.SelectedDay
import com.ixretro.core.widget.calendar.model.CalendarDay
import com.ixretro.core.widget.calendar.model.DayOwner
import com.ixretro.core.widget.calendar.ui.CalendarViewHolder
import com.ixretro.core.widget.calendar.ui.DayViewBinder
import com.ixretro.core.widget.databinding.DialogCalendarBinding
import com.ixretro.core.widget.listener.OnResultListener
import com.ixretro.core.widget.toast.CustomToast
import com.ixretro.core.widget.wheel.ABOptionsView
import com.ixretro.core.widget.wheel.ABWheelView
import com.ixretro.core.widget.wheel.WheelItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.threeten.bp.YearMonth

/**
 * Calendar dialog for picking a day and a time range
 */
class ABCalendarDialog : ABDialogFragment(), View.OnClickListener {
    companion object {
        /**
         * Log tag passed to ABLogUtil for the wheel messages.
         */
        private val TAG = ABCalendarDialog::class.java.simpleName
    }

    /**
     * Root of the inflated dialog layout, assigned in onCreateView and returned from it.
     */
    private lateinit var view: View
    /**
     * Set by DataBindingUtil.bind in onCreateView and null before that; show's wheel subscriber
     * checks it to decide whether the views exist yet.
     */
    var binding: DialogCalendarBinding? = null
        private set
    /**
     * Stored in onAttach; onCreateView inflates with it and onStart reads screen metrics from it,
     * so both rely on onAttach having run.
     */
    private var context: Context? = null
    //title
    var titleExpanded: Boolean = false
    //hours
    private var timeExpanded: Boolean = false
    /**
     * Rebuilt on every arrowRotate call; only the latest rotation is kept here.
     */
    private lateinit var rotateAnimation: RotateAnimation
    /**
     * Replaced with a fresh animator on each timeAnimation call, so listeners from earlier toggles
     * stay on the old instances.
     */
    lateinit var timeAnimator: ValueAnimator
    private lateinit var timeLayoutParams: LinearLayout.LayoutParams
    private lateinit var yearMonthAnimator: ValueAnimator
    private lateinit var wvTimeBegin: ABWheelView<String>
    private lateinit var wvTimeEnd: ABWheelView<String>
    private var resultListener: OnResultListener? = null
    /**
     * One entry per date passed to setSelected, all starting unselected; at most one is flagged
     * selected by a day tap or by show. The day binder colours cells from it and submit checks it.
     */
    private val selectedDays: MutableList<SelectedDay> = mutableListOf()
    /**
     * The year part of each record date, passed as the flag list of the first year/month wheel.
     */
    private val selectedYears: MutableList<String> = mutableListOf()
    /**
     * 48 half-hour strings built in onCreateView; the begin wheel's index maps straight into this
     * list.
     */
    private val beginTimes: MutableList<String> = mutableListOf()
    /**
     * Copy of beginTimes plus a final "23:59" entry, so it holds 49 items.
     */
    private val endTimes: MutableList<String> = mutableListOf()
    /**
     * Parallel to monthItems: entry i is a year and monthItems[i] holds the twelve month items for
     * that year, as the linkage data of wvYearMonth.
     */
    private val yearMonthItems: MutableList<WheelItem> = mutableListOf()
    private val monthItems: MutableList<List<WheelItem>> = mutableListOf()
    /**
     * Current begin time in HH:mm form; it must match an entry of beginTimes to be preselected,
     * otherwise the wheel starts at index 0.
     */
    var mBeginTime: String = "00:00"
    var mEndTime: String = "23:59"
    /**
     * Year, month and day of the current choice as strings; empty means unset, and initToday fills
     * them from today's date.
     */
    var mThisYear: String = ""
    var mThisMonth: String = ""
    var mThisDays: String = ""
    /**
     * Pixel height of the expanded year/month panel; it stays -1 until initView's posted block
     * measures the calendar.
     */
    private var calendarHeight = -1
    /**
     * Set false at the start of show and true once the wheel data is built, so onCreateView knows
     * whether it can set up the wheels itself.
     */
    private var wheelDataReady = false


    /**
     * rotate the expand arrow
     */
    private fun arrowRotate(imageView: ImageView, isExpland: Boolean, animationListener: Animation.AnimationListener?) {
        // Expanded goes from 180° back to 0°, collapsed from 0° to 180°, both pivoting on the
        // image centre.
        rotateAnimation = RotateAnimation(if (isExpland) 180f else 0f,
                if (isExpland) 0f else 180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
        val interpolator = LinearInterpolator()
        rotateAnimation.interpolator = interpolator
        rotateAnimation.duration = 150
        // Keeps the final angle after the animation ends, so the arrow stays turned.
        rotateAnimation.fillAfter = true
        // Title clicks pass a listener to flip titleExpanded when the rotation ends; time clicks
        // pass null.
        rotateAnimation.setAnimationListener(animationListener)
        imageView.startAnimation(rotateAnimation)
    }

    /**
     * expand or collapse the year/month picker
     */
    private fun calendarHeightAdimation() {
        // A fresh WRAP_CONTENT params object whose height the update listener overwrites on every
        // frame.
        val calendarLayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        // A panel that is not GONE counts as open and shrinks from calendarHeight to 0; otherwise
        // it grows.
        yearMonthAnimator = when (binding!!.llCalendarYearMonth.visibility != View.GONE) {
            true -> {
                ValueAnimator.ofInt(calendarHeight, 0)
            }
            else -> {
                // Growth starts at 1, not 0, because the update listener hides the panel whenever
                // the value is 0, which would undo the VISIBLE set in onAnimationStart.
                ValueAnimator.ofInt(1, calendarHeight)
            }
        }

        yearMonthAnimator.duration = 200
        yearMonthAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            calendarLayoutParams.height = value
            // Hides the panel on the last collapse frame so later clicks see it as closed.
            if (value == 0) binding!!.llCalendarYearMonth.visibility = View.GONE
            binding!!.llCalendarYearMonth.layoutParams = calendarLayoutParams
        }

        yearMonthAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Makes the panel visible before the first growth frame so the growing height
                // shows.
                if (binding!!.llCalendarYearMonth.visibility == View.GONE) binding!!.llCalendarYearMonth.visibility = View.VISIBLE
            }
        })
        yearMonthAnimator.start()
    }


    /**
     * set up the calendar view
     */
    private fun initCaleendar() {
        // The calendar spans five years either side of the current month and opens on the current
        // month.
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth.minusYears(5)
        val lastMonth = currentMonth.plusYears(5)
        val daysOfWeek = CalendarFormat.getDaysOfWeek()
        binding?.calendarView?.setup(firstMonth, lastMonth, daysOfWeek.toList())
        binding?.calendarView?.scrollToMonth(currentMonth)
        // Rebinds a day cell on every bind: bind(day) runs first because the holder's click
        // handler reads that day.
        binding?.calendarView?.dayBinder = object : DayViewBinder<DayViewHolder> {
            override fun bindDay(container: DayViewHolder, day: CalendarDay) {
                container.bind(day)
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()
                // Only days of the shown month get colour; leading and trailing days of other
                // months get transparent text and no background.
                if (day.owner == DayOwner.THIS_MONTH) {
                    // Matches the cell's date by its string form against SelectedDay.date, so
                    // record dates must use the same text format.
                    val index = selectedDays.indexOfFirst { it.date == day.date.toString() }
                    if (index != -1) {
                        CalendarFormat.setTextColorRes(textView, R.color.colorLightGray)
                        // The chosen record day and the other record days get different
                        // backgrounds and text colours; days without a record get the divider
                        // colour.
                        if (selectedDays[index].selected!!) {
                            textView.setBackgroundResource(R.drawable.bg_calendar_unselected)
                            textView.setTextColor(ABResourcesUtil.getColor(R.color.colorWrite))
                        } else {
                            textView.setBackgroundResource(R.drawable.bg_calendar_selected)
                            textView.setTextColor(ABResourcesUtil.getColor(R.color.colorBlack))
                        }
                    } else {
                        CalendarFormat.setTextColorRes(textView, R.color.colorDividing)
                        textView.background = null
                    }
                } else {
                    CalendarFormat.setTextColorRes(textView, R.color.colorTransparent)
                    textView.background = null
                }
            }

            override fun create(view: View) = DayViewHolder(view)
        }

        // The title follows the scrolled month.
        binding?.calendarView?.monthScrollListener = { count ->
            if (binding?.calendarView?.maxRowCount == 6) {
                binding?.tvCalendarTitleYear?.text = count.yearMonth.year.toString()
                binding?.tvCalendarTitleMonth?.text = CalendarFormat.getMonthName(count.yearMonth.monthValue)
            } else {
                // Otherwise the title changes only when the first and last visible days fall in
                // the same year and month; a span over two months leaves the previous title.
                val firstDate = count.weekDays.first().first().date
                val lastDate = count.weekDays.last().last().date
                if (CalendarFormat.toYearMonth(firstDate) == CalendarFormat.toYearMonth(lastDate)) {
                    binding?.tvCalendarTitleYear?.text = CalendarFormat.toYearMonth(firstDate).year.toString()
                    binding?.tvCalendarTitleMonth?.text = CalendarFormat.getMonthName(CalendarFormat.toYearMonth(firstDate).monthValue)
                }
            }
        }
    }

    /**
     * click listeners
     */
    private fun initListener() {
        // All four views route to onClick, which tells them apart by id.
        binding?.tvCalendarSubmit?.setOnClickListener(this)
        binding?.ivCalendarClose?.setOnClickListener(this)
        binding?.llCalendarHours?.setOnClickListener(this)
        binding?.llCalendarTitle?.setOnClickListener(this)
    }


    /**
     * fill in today's date where none is given
     */
    private fun initToday() {
        // Only empty fields are filled, so values set by show win over today's date.
        val now = Date()
        val dataParts = CalendarUtils.toDateParts(now)
        if (mThisYear.isEmpty()) mThisYear = dataParts[0].toString()
        // Month and day are padded to two digits, e.g. 3 becomes "03", to match the wheel items
        // and the record date strings.
        if (mThisMonth.isEmpty()) mThisMonth = CalendarUtils.padTwoDigits(dataParts[1])
        if (mThisDays.isEmpty()) mThisDays = CalendarUtils.padTwoDigits(dataParts[2])
        binding?.tvCalendarTitleYear?.text = mThisYear
        binding?.tvCalendarTitleMonth?.text = mThisMonth
        binding?.tvCalendarTimeBegin?.text = mBeginTime
        binding?.tvCalendarTimeEnd?.text = mEndTime
    }

    private fun initView() {
        // Posted so it runs after layout, when dayHeight and the week header's measured height are
        // known.
        binding?.calendarView?.post {
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The scroll area is five day-rows tall.
            layoutParams.height = binding!!.calendarView.dayHeight * 5
            binding!!.nsCalendarScroll.layoutParams = layoutParams
            // Panel height = five day-rows plus the weekday header; calendarHeightAdimation
            // animates to and from it.
            calendarHeight = binding!!.calendarView.dayHeight * 5 + binding!!.llCalendarWeeks.measuredHeight
        }
    }

    /**
     * set up the year/month and time wheels
     */
    private fun initWheelView() {
        // The year wheel is selected first, then the month wheel within that year's list.
        binding?.wvYearMonth?.run {
            setLinkageData(yearMonthItems, monthItems)
            setTextSize(18f, true)
            setCurvedRefractRatio(0.8f)
            setLineSpacing(20f, true)
            optionsWv1.setFlag(selectedYears)
            optionsWv1.isCyclic = false

            // Defaults to index 0 when mThisYear matches no year item.
            var selectedItempPosition_wv1 = 0
            yearMonthItems.forEachIndexed { index, it ->
                if (it.name?.trim() == mThisYear) selectedItempPosition_wv1 = index
            }

            var selectedItempPosition_wv2 = 0
            // mThisMonth must parse as an Int here or the call throws; month items are compared
            // against CalendarFormat.getMonthName of it.
            monthItems[selectedItempPosition_wv1].forEachIndexed { index, it ->
                if (it.name?.trim() == CalendarFormat.getMonthName(mThisMonth.toInt())) selectedItempPosition_wv2 = index
            }
            ABLogUtil.LOGI(TAG, "===========> wvYearMonth  selectedItemPosition     $selectedItempPosition_wv1          $selectedItempPosition_wv2", false)
            optionsWv1?.setSelectedItemPosition(selectedItempPosition_wv1, true)
            // The month wheel selection is passed an extra 200 after the year's.
            optionsWv2?.setSelectedItemPosition(selectedItempPosition_wv2, true, 200)

            setOnOptionsSelectedListener(object : ABOptionsView.OnOptionsSelectedListener<WheelItem> {
                // Fires while the wheel is still moving: it stores the year and month, updates the
                // title and scrolls the calendar to that month.
                override fun onOptionsSelectImmediate(wheelView: ABWheelView<WheelItem?>?, optionsView: ABOptionsView?, options1: Int, options2: Int, options3: Int) {
                    mThisYear = yearMonthItems[options1].name!!
                    mThisMonth = monthItems[options1][options2].name!!
                    binding?.tvCalendarTitleYear?.text = mThisYear
                    binding?.tvCalendarTitleMonth?.text = CalendarFormat.getMonthName(mThisMonth.toInt())
                    ABLogUtil.LOGI(TAG, "===========> wvYearMonth  onOptionsSelectImmediate($options1,$options2)   ${yearMonthItems[options1].name}____${monthItems[options1][options2].name}    $mThisYear     $mThisMonth", false)
                    scrollToMonth()
                }
                // Fires on the final selection: it stores the same values and updates the title
                // but does not scroll the calendar.
                override fun onOptionsSelected(wheelView: ABWheelView<WheelItem?>?, optionsView: ABOptionsView?, options1: Int, options2: Int, options3: Int) {
                    mThisYear = yearMonthItems[options1].name!!
                    mThisMonth = monthItems[options1][options2].name!!
                    binding?.tvCalendarTitleYear?.text = mThisYear
                    binding?.tvCalendarTitleMonth?.text = CalendarFormat.getMonthName(mThisMonth.toInt())
                    ABLogUtil.LOGI(TAG, "===========> wvYearMonth  onOptionsSelected($options1,$options2)   ${yearMonthItems[options1].name}____${monthItems[options1][options2].name}    $mThisYear     $mThisMonth", false)
                }
            })
        }

        wvTimeBegin.setData(beginTimes)
        // The wheel index is used directly on beginTimes, so the wheel data and the list must stay
        // the same list.
        wvTimeBegin.setOnItemSelectedListener(object : ABWheelView.OnItemSelectedListener<String> {
            override fun onItemSelected(
                wheelView: ABWheelView<String>,
                item: String,
                index: Int
            ) {
                mBeginTime = beginTimes[index]
                binding?.tvCalendarTimeBegin?.text = mBeginTime
            }
        })
        // Preselects the entry equal to mBeginTime, or index 0 when none matches.
        var selectedItempPosition_wv1 = 0
        beginTimes.forEachIndexed { index, it ->
            if (it.trim() == mBeginTime) {
                selectedItempPosition_wv1 = index
            }
        }
        wvTimeBegin.setSelectedItemPosition(selectedItempPosition_wv1, true)

        wvTimeEnd.setData(endTimes)
        wvTimeEnd.setOnItemSelectedListener(object : ABWheelView.OnItemSelectedListener<String> {
            override fun onItemSelected(
                wheelView: ABWheelView<String>,
                item: String,
                index: Int
            ) {
                mEndTime = endTimes[index]
                binding?.tvCalendarTimeEnd?.text = mEndTime
            }
        })
        // Same as for the begin wheel: mEndTime is matched against endTimes, so "23:59" selects
        // the last entry.
        var selectedItempPosition_wv2 = 0
        endTimes.forEachIndexed { index, it ->
            if (it.trim() == mEndTime) {
                selectedItempPosition_wv2 = index
            }
        }
        wvTimeEnd.setSelectedItemPosition(selectedItempPosition_wv2, true)
    }

    /**
     * Converts dp to pixels with rounding, e.g. 150 dp at density 2.0 gives 300.5, truncated to
     * 300.
     */
    private fun px(dipValue: Float): Int {
        val scale: Float = Resources.getSystem().displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * Scrolls the calendar to mThisYear/mThisMonth; non-numeric fields or a month outside 1–12
     * throw inside the try and are only logged.
     */
    private fun scrollToMonth() {
        try {
            val yearMonth = YearMonth.of(mThisYear.toInt(), mThisMonth.toInt())
            binding?.calendarView?.scrollToMonth(yearMonth)
        } catch (e: Exception) {
            e.printStackTrace()
            ABLogUtil.LOGE(ABCalendarDialog::class.java.name, " scrollToMonth error : ${e.message}", false, true)
        }
    }

    /**
     * expand or collapse the time pickers
     */
    private fun timeAnimation() {
        // Animates the time section between 0 and 150 dp; timeExpanded still holds the old state
        // during the animation and flips only in onAnimationEnd.
        timeLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        timeAnimator = when (timeExpanded) {
            true -> {
                ValueAnimator.ofInt(px(150f), 0)
            }
            else -> {
                ValueAnimator.ofInt(0, px(150f))
            }
        }
        timeAnimator.duration = 150
        timeAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            when (timeExpanded) {
                true -> {
                    // The divider under the time section disappears once a collapse drops below 50
                    // px, and reappears once an expansion passes 50 px.
                    if (value < 50) binding!!.vCalendarDividing.visibility = View.GONE
                }
                else -> {
                    if (value > 50) binding!!.vCalendarDividing.visibility = View.VISIBLE
                }

            }
            timeLayoutParams.height = value
            binding!!.llCalendarTime.layoutParams = timeLayoutParams
        }
        timeAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // After a collapse the wheels are hidden, after an expansion they stay shown; the
                // flag is then inverted.
                if (timeExpanded) {
                    wvTimeBegin.visibility = View.GONE
                    wvTimeEnd.visibility = View.GONE
                } else {
                    wvTimeBegin.visibility = View.VISIBLE
                    wvTimeEnd.visibility = View.VISIBLE
                }
                timeExpanded = !timeExpanded
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The wheels are shown before an expansion starts so they appear while the section
                // grows.
                if (!timeExpanded) {
                    wvTimeBegin.visibility = View.VISIBLE
                    wvTimeEnd.visibility = View.VISIBLE
                }
            }
        })
        timeAnimator.start()
    }


    //=============================================
    // Override Function
    //=============================================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Close dismisses without calling the result listener.
            R.id.iv_calendar_close -> dismiss()

            R.id.ll_calendar_title -> {
                // Rotates the arrow from the current titleExpanded state; the flag flips only when
                // the rotation ends.
                arrowRotate(binding!!.ivCalendarTitleExpand, titleExpanded, object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        titleExpanded = !titleExpanded
                    }

                    override fun onAnimationStart(animation: Animation) {}

                })
                // Toggles the year/month panel and moves the calendar to the chosen month.
                calendarHeightAdimation()
                scrollToMonth()
            }

            R.id.ll_calendar_hours -> {
                // The arrow rotates from the state before the toggle, matching timeAnimation,
                // which also reads timeExpanded before it flips.
                arrowRotate(binding!!.ivCalendarTimeExpand, timeExpanded, null)
                timeAnimation()
            }

            R.id.tv_calendar_submit -> {
                // While the year/month panel is open, submit only closes it and scrolls the
                // calendar; a second submit is needed to return a result.
                if (binding!!.llCalendarYearMonth.visibility == View.VISIBLE) {
                    calendarHeightAdimation()
                    scrollToMonth()
                    return
                }
                // Without a listener, submit skips the time checks and just dismisses.
                if (resultListener != null) {
                    val beginTimeLong = ABTimeUtil.string2LongTime(mEndTime, "HH:mm")
                    val endTimeLong = ABTimeUtil.string2LongTime(mBeginTime, "HH:mm")
                    // If the end time is earlier than the begin time, a toast is shown and the
                    // dialog stays open.
                    if (beginTimeLong < endTimeLong) {
                        CustomToast.showToastRes(R.string.widget_time_error)
                        return
                    }
                    // Equal begin and end times return silently, leaving the dialog open.
                    if (beginTimeLong == endTimeLong) {
                        return
                    }
                    // The real date is reported only if some selected record day falls in the
                    // chosen year-month, compared as "yyyy-MM"; otherwise year, month and day are
                    // all "-1", with the times still passed.
                    if (selectedDays.count { it.selected!! && ABTimeUtil.string2Partten(it.date, "yyyy-MM-dd", "yyyy-MM") == "${mThisYear}-${mThisMonth}" } > 0) {
                        resultListener?.onResult(mThisYear, mThisMonth, mThisDays, mBeginTime, mEndTime)
                    } else {
                        resultListener?.onResult("-1", "-1", "-1", mBeginTime, mEndTime)
                    }
                }
                dismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless dialog using the AGCalendarDialog style.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AGCalendarDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requested before the view is returned so the dialog shows no title bar.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar, null)
        binding = DataBindingUtil.bind(view)
        wvTimeBegin = binding?.wvTimeBegin as ABWheelView<String>
        wvTimeEnd = binding?.wvTimeEnd as ABWheelView<String>
        // Lists are cleared because onCreateView can run again for the same instance.
        beginTimes.clear()
        endTimes.clear()
        // 48 steps, two per hour: even index n gives the hour n/2 with ":00", odd gives ":30",
        // e.g. index 3 gives "01:30".
        for (index in 0 until 24 * 2) {
            if (index % 2 == 0) {
                beginTimes.add(CalendarUtils.padTwoDigits(index / 2) + ":00")
            } else {
                beginTimes.add(CalendarUtils.padTwoDigits(index / 2) + ":30")
            }
        }
        endTimes.addAll(beginTimes)
        endTimes.add("23:59")
        // initToday must run before the wheels are set up, since initWheelView parses mThisMonth
        // and matches mThisYear.
        initToday()
        initView()
        initCaleendar()
        initListener()
        // If the wheel data is already built, the wheels are set up here; otherwise show's second
        // subscriber does it once the data is ready.
        if (wheelDataReady) {
            initWheelView()
            scrollToMonth()
        }
        return view
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the time section flag so the next showing treats the time wheels as collapsed.
        timeExpanded = false
    }

    override fun onStart() {
        super.onStart()
        // Height is 80% of the screen, e.g. 2000 px tall gives 1600 px.
        val heigh: Int = (context!!.resources.displayMetrics.heightPixels * 0.8).toInt()
        val dialog = dialog!!
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, heigh)
        // Touching outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    //=============================================
    // public Function
    //=============================================

    fun refreshCalendar() {
        // Requests a redraw of the calendar, used after a day tap changes the selected flags.
        binding?.calendarView?.postInvalidate()
    }

    fun setOnResultListener(resultListener: OnResultListener) {
        this.resultListener = resultListener
    }

    /**
     * Replaces all record dates; each starts unselected, and a null list leaves both lists empty.
     */
    fun setSelected(daysArr: List<String>?) {
        selectedDays.clear()
        selectedYears.clear()
        ABLogUtil.LOGE(ABCalendarDialog::class.java.name, " daysArr   : ${daysArr?.size}", false, true)
        daysArr?.forEach {
            selectedDays.add(SelectedDay(it, false))
            // A date that fails to parse as yyyy-MM-dd is stored unchanged, since string2String
            // falls back to its input.
            selectedYears.add(string2String(it, "yyyy-MM-dd", "yyyy"))
        }
    }


    fun show(manager: FragmentManager, tag: String?, year: String, month: String, day: String, startTime: String, endTime: String, days: List<String>?) {
        // Cleared first so onCreateView does not build the wheels from the previous call's data.
        wheelDataReady = false
        // Copies the caller's values and marks the day on the io thread, then shows the fragment
        // on the main thread with the year flags applied.
        Observable.create<String> {
            mThisYear = year
            mThisMonth = month
            mThisDays = day
            mBeginTime = startTime
            mEndTime = endTime
            setSelected(days)
            // When a day is given, the selectedDays entry whose date equals the key built here, if
            // any, becomes the chosen one.
            if (mThisDays.isNotEmpty()) selectedDays.find { it.date == "$mThisYear-$mThisMonth-${CalendarFormat.getMonthName(mThisDays.toInt())}" }?.selected = true
            it.onNext("")
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { s ->
            binding?.wvYearMonth?.optionsWv1?.setFlag(selectedYears)
            super.show(manager, tag)
        }

        // Builds the year/month wheel data on the computation thread; it runs independently of the
        // first chain, so either may finish first.
        Observable.create<String> {
            yearMonthItems.clear()
            monthItems.clear()
            val nowYear = try {
                val currentTimeMillis = CalendarUtils.toDateParts(Date())[0].toString()
                currentTimeMillis.subSequence(1, currentTimeMillis.length).toString().toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                2019
            }
            // Ten consecutive years ending at nowYear, oldest first.
            for (index in (nowYear - 9)..nowYear) {
                val year = "20${CalendarUtils.padTwoDigits(index)}"
                val everyMonthsItems: MutableList<WheelItem> = mutableListOf()
                for (monthIndex in 0..11) {
                    val everyMonthList: MutableList<String> = mutableListOf()
                    // Each month item of a year gets the same list: the month part of every record
                    // date in that year.
                    days?.forEach {
                        if (year == string2String(it, "yyyy-MM-dd", "yyyy")) everyMonthList.add(string2String(it, "yyyy-MM-dd", "MM"))
                    }
                    val format = CalendarUtils.padTwoDigits(monthIndex + 1)
                    everyMonthsItems.add(WheelItem(format, everyMonthList))
                }
                yearMonthItems.add(WheelItem(year))
                monthItems.add(everyMonthsItems)
            }
            it.onNext("")
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe { s ->
            wheelDataReady = true
            if (binding == null) return@subscribe
            initWheelView()
            scrollToMonth()
        }
    }

    /**
     * Reformats a date string from one pattern to another with the default locale, e.g. a
     * yyyy-MM-dd string with "yyyy" keeps only the year; on any parse error the input comes back
     * unchanged.
     */
    fun string2String(date: String, beforePartten: String, afterPartten: String): String {
        return try {
            val formatBefore = SimpleDateFormat(beforePartten, Locale.getDefault())
            val dateBefore = formatBefore.parse(date)
            val formatAfter = SimpleDateFormat(afterPartten, Locale.getDefault())
            formatAfter.format(dateBefore)
        } catch (e: Exception) {
            date
        }
    }

    /**
     * A day cell. Tapping a day of the month shown that has records makes it the chosen day.
     */
    inner class DayViewHolder(view: View) : CalendarViewHolder(view) {
        /**
         * The cell view must be a TextView; the cast fails otherwise.
         */
        val textView = view as TextView
        /**
         * Set by bind before the cell is shown; the click handler reads it.
         */
        private lateinit var day: CalendarDay

        init {
            view.setOnClickListener {
                val date = day.date.toString()
                // Taps on days outside the shown month, or on days without a record, are ignored.
                if (day.owner != DayOwner.THIS_MONTH || selectedDays.none { it.date == date }) return@setOnClickListener
                // Sets the tapped day as the only selected entry, clearing all others.
                selectedDays.forEach { it.selected = it.date == date }
                mThisYear = day.date.year.toString()
                mThisMonth = CalendarFormat.getMonthName(day.date.monthValue)
                mThisDays = CalendarFormat.getMonthName(day.date.dayOfMonth)
                // Redraws so the binder repaints the cells with the new selection.
                refreshCalendar()
            }
        }

        fun bind(day: CalendarDay) {
            this.day = day
        }
    }
}
