/*
 * Draws a scrolling playback timeline for two lists of recorded items: long videos and event
 * videos. The time in currentInterval always sits under the centre pointer, and the view draws
 * time ticks, long-video bars and colour-coded event blocks around it; dragging shifts that time.
 * A seek (finger lift, setCalstuff, setCurrentInterval or moveToDate with checking) starts two
 * background threads. One searches each list around currentInterval, and both meet at a two-party
 * CyclicBarrier whose action picks a list and calls startPlay on the LongVideoPlayInterface.
 * Auto-advance uses SeekForAutoNext instead, which re-searches one list behind a one-party barrier
 * running NextCollectPlayTask. The searches write shared fields (positions, inside flags,
 * distances, start times) that the barrier actions then read.
 */
package com.ixretro.abegal.main.widget.long_video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixretro.abegal.main.R;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.database.long_video.LongVideoItemBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

/***************************************************************
 * 板块作用:视频回放界面滑块控件
 **************************************************************/
public class ABPlayTimeLineView extends View {
    /**
     * Millisecond units for the tick arithmetic; ONE_H is 3,600,000.
     */
    private static int ONE_S = 1000;
    private static int ONE_H = ONE_S * 60 * 60;
    /**
     * A scale type picks both the tick spacing in dp (onDraw) and the milliseconds each tick spans
     * (milliscondsOfIntervalValue). Value 0 is private; 1 to 4 are the values callers pass to
     * changeType.
     */
    private final int SCALE_TYPE_BIG = 0;
    public static final int SCALE_TYPE_12H = 1;
    public static final int SCALE_TYPE_1H = 2;
    public static final int SCALE_TYPE_10M = 3;
    public static final int SCALE_TYPE_1M = 4;
    /**
     * Scale type that init starts with.
     */
    private final int SCALE_TYPE_SMALL = SCALE_TYPE_1H;

    //图片
    private Bitmap bitmapPointer, bitmapMotion, bitmapCall, bitmapFence, bitmapLiveView;
    //画笔
    private Paint paintScaleL, paintScaleS, paintPoint;
    /**
     * Event block colours chosen in onDraw by event type text: green for "6", yellow for "2", red
     * for "30", purple for "0".
     */
    private Paint paintGreen, paintYellow, paintPurple, paintRed;
    //属性
    private int scaleType;
    /**
     * Set by SeekForAutoNext from its index argument; NextCollectPlayTask branches on 0 or 1.
     */
    private int currentType = 0;
    /**
     * Time in epoch milliseconds shown under the centre pointer; every position drawn and every
     * search is relative to it.
     */
    private long currentInterval;
    /**
     * Pixel gap between neighbouring ticks, recomputed from perSpace in each onDraw; it stays 0
     * until the first draw.
     */
    private int intervalValue;
    /**
     * Upper and lower limits a drag may move currentInterval to; both are 0 until setCurrentMax
     * and setCurrentMin are called.
     */
    private long currentMax;
    private long currentMin;
    /**
     * Number of fingers currently down, kept by onTouchEvent. A drag moves the line only when it
     * is exactly 1, and moveTodate and refreshNow do nothing unless it is 0.
     */
    private int point = 0;
    /**
     * X of the last applied move event, so each ACTION_MOVE applies only the distance moved since
     * the previous one.
     */
    private float moveStartX = 0;
    private float scaleValue = 0;
    /**
     * While true, drags, moveTodate and refreshNow leave currentInterval alone.
     */
    private boolean onLock;
    /**
     * Tick spacing in dp for the current scale type, set in onDraw.
     */
    int perSpace;
    /**
     * formatterScale gives the HH:mm tick labels. formatterProject gives the 14-digit
     * yyyyMMddHHmmss strings used by the public string methods. Both use the default time zone.
     */
    private SimpleDateFormat formatterScale, formatterProject;

    /**
     * Event video items. findIndext searches them, and a startPlay call with first argument 0
     * passes an index into this list.
     */
    List<LongVideoItemBean> calstuff;

    /**
     * Long video items. findLongVideoIndext searches them, and a startPlay call with first
     * argument 1 passes an index into this list.
     */
    List<LongVideoItemBean> longVideoCalstuff;

    /**
     * Thread 定义
     */
    Thread threadLongVideo;
    /**
     * Search threads from the latest seek, kept so the next seek can interrupt them.
     */
    Thread threadEventVideo;

    /**
     * Told only by moveTodate, after a successful parse.
     */
    private OnZFTimeLineListener listener;

    /**
     * didMoveToDate receives the new centre time formatted as yyyyMMddHHmmss.
     */
    public interface OnZFTimeLineListener {
        void didMoveToDate(String date);
    }

    public void setListener(OnZFTimeLineListener listener) {
        this.listener = listener;
    }




    /**
     * Each constructor calls init after super, so the field initializers have already run and
     * init's values win.
     */
    public ABPlayTimeLineView(Context context) {
        super(context);
        init();
    }


    public ABPlayTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }



    public ABPlayTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Converts dp to pixels from the screen density; at 480 dpi the factor is 480/160 = 3, so 10
     * dp gives 30 px.
     */
    private float dip2px(float value) {
        return value * (mDensityDpi / 160f);
    }

    /**
     * Set to 1 by its initializer and replaced in init; init reads the real density before its
     * first dip2px call, so the paint sizes depend on that order.
     */
    private int mDensityDpi = 1;

    private void init() {
        // Created here so that the first Seek has a barrier to reset; every seek replaces it
        // afterwards.
        barrier =new CyclicBarrier(2,new CollectPlayTask());
        mDensityDpi = getResources().getDisplayMetrics().densityDpi;

        // Bitmaps are decoded once. Their heights size the event blocks and the axis band, so a
        // different drawable changes the layout.
        bitmapPointer = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zhizhen, null);
        bitmapMotion = BitmapFactory.decodeResource(getResources(), R.drawable.ic_vedio_motion, null);
        bitmapCall = BitmapFactory.decodeResource(getResources(), R.drawable.ic_vedio_call, null);
        bitmapFence = BitmapFactory.decodeResource(getResources(), R.drawable.ic_vedio_fence, null);
        bitmapLiveView = BitmapFactory.decodeResource(getResources(), R.drawable.ic_vedio_liveview, null);

        perSpace = 6;
        scaleType = SCALE_TYPE_SMALL;
        intervalValue = 0;
        // Alpha 1 is fully opaque.
        setAlpha(1);

        setBackgroundColor(Color.parseColor("#17181A"));

        // Gives the first draw a centre time of now, before any data or seek arrives.
        timeNow(); //设置时间为当前时间
        onLock = false;

        formatterScale = new SimpleDateFormat("HH:mm");
        formatterProject = new SimpleDateFormat("yyyyMMddHHmmss");

        paintScaleS = new Paint();
        paintScaleS.setColor(Color.parseColor("#7C7669"));
        paintScaleS.setTextSize(intDip2px(10));
        paintScaleS.setTextAlign(Paint.Align.CENTER);
        paintScaleS.setStrokeWidth(dip2px(1.6f));

        paintScaleL = new Paint();
        paintScaleL.setColor(Color.parseColor("#876143"));
        paintScaleL.setTextSize(intDip2px(14));
        paintScaleL.setTextAlign(Paint.Align.CENTER);
        paintScaleL.setStrokeWidth(dip2px(1.6f));

        paintGreen = new Paint();
        paintGreen.setColor(Color.parseColor("#83CD32"));
        paintGreen.setAntiAlias(true);
        paintYellow = new Paint();
        paintYellow.setColor(Color.parseColor("#FFD313"));
        paintYellow.setAntiAlias(true);
        paintPurple = new Paint();
        paintPurple.setColor(Color.parseColor("#836AFF"));
        paintPurple.setAntiAlias(true);
        paintRed = new Paint();
        paintRed.setColor(Color.parseColor("#FF2543"));
        paintRed.setAntiAlias(true);

        paintPoint = new Paint();
        paintPoint.setTextAlign(Paint.Align.CENTER);

        mEventAxisPaint = new Paint();
        mEventAxisPaint.setAntiAlias(true);
        // The translucent axis band drawn at 80 dp is as thick as the motion icon, in pixels.
        mEventAxisPaint.setStrokeWidth(bitmapMotion.getHeight());
        mEventAxisPaint.setColor(Color.parseColor("#19FFFFFF"));

        longVideoPaint = new Paint();
        longVideoPaint.setAntiAlias(true);
        // A 26 dp stroke centred on y = 80 dp, so long-video bars cover 67 dp to 93 dp.
        longVideoPaint.setStrokeWidth(dip2px(26f));
        longVideoPaint.setColor(Color.parseColor("#B48349"));


    }

    /**
     * Adds 0.6 before truncating, so fractions of 0.4 or more round up: 2.5 px becomes 3, while
     * 2.3 px becomes 2.
     */
    private int intDip2px(float value) {
        return (int) (dip2px(value) + 0.6);
    }

    /**
     * Milliseconds per pixel: the time one tick spans divided by the tick gap in pixels. At scale
     * 1H with a 30 px gap: 360,000 / 30 = 12,000 ms per px. At 12H with an 18 px gap: 1,200,000 /
     * 18 = 66,666 after truncation.
     */
    private long milliscondsOfIntervalValue() {
        if (scaleType == SCALE_TYPE_BIG) {
            return (long) (360 * 1000.0 / intervalValue);
        } else if (scaleType == SCALE_TYPE_12H) {
            return (long) (12 * 100 * 1000.0 / intervalValue);
        } else if (scaleType == SCALE_TYPE_1H) {
            return (long) (360 * 1000.0 / intervalValue);
        } else if (scaleType == SCALE_TYPE_10M) {
            return (long) (60 * 1000.0 / intervalValue);
        }

        return (long) (1000.0 / intervalValue);
    }

    /**
     * Sets the centre time to now, cut down to whole seconds: 12,345,678 becomes 12,345,000.
     */
    private void timeNow() {
        long now = System.currentTimeMillis();
        //去除毫秒
        currentInterval = now;
        currentInterval = currentInterval - currentInterval%1000;
        ABLogUtil.LOGI("currentInterval", "currentInterval=" + currentInterval, false);

    }

    /**
     * Barrier for the current seek. Each search task copies it when the task is built, so a later
     * replacement does not affect threads already running.
     */
    private CyclicBarrier barrier;

    /**
     * 点击刷新
     */
    public void Seek() {
        // Resetting breaks the previous barrier for any thread already waiting on it. That thread
        // gets BrokenBarrierException and returns without starting playback.
        if (barrier != null) {
            barrier.reset();
        }

        // A thread blocked in await gets InterruptedException. A thread still inside its search
        // does not check the flag and carries on to its own captured barrier.
        if (null != threadLongVideo) {
            threadLongVideo.interrupt();
        }

        if (null != threadEventVideo) {
            threadEventVideo.interrupt();
        }

        // With no data the old searches are still cancelled, but no new ones start.
        if (longVideoCalstuff == null || calstuff == null || (longVideoCalstuff.isEmpty() && calstuff.isEmpty())) {
            return;
        }
        ABLogUtil.LOGI("SeekFor", "currentInterval=" + currentInterval, false);

        // The barrier must be assigned before the tasks are built, because each task captures the
        // field at construction. With two parties, CollectPlayTask runs once both searches await,
        // on whichever thread arrives last, so startPlay is called off the UI thread.
        barrier = new CyclicBarrier(2,new CollectPlayTask());


        // Both threads read currentInterval as it is when they run, and they write the shared
        // position fields.
        threadLongVideo = new Thread(new LongVideoSearchTask());
        threadEventVideo =new Thread(new EventVideoSearchTask());
        threadLongVideo.start();
        threadEventVideo.start();
    }

    /**
     * Picks the next item to auto-play after one finishes. Index 0 re-searches only the long list
     * and index 1 only the event list; any other index just cancels the running searches.
     */
    public void SeekForAutoNext(int index, int number) {
        // Makes the next search choose the item after a gap instead of the nearest one; the search
        // that uses the flag clears it.
        isAutoNext = true;
        currentType = index;
        if (barrier != null) {
            barrier.reset();
        }

        if (null != threadLongVideo) {
            threadLongVideo.interrupt();
        }

        if (null != threadEventVideo) {
            threadEventVideo.interrupt();
        }

        if (longVideoCalstuff == null || calstuff == null || (longVideoCalstuff.isEmpty() && calstuff.isEmpty())) {
            return;
        }

        if (index == 0) {
            // Number 0 selects item 0; otherwise item number-1, so number 3 gives position 2.
            // Landing on 0 sets isEventScaleToZero, which NextCollectPlayTask uses to play event
            // item 0 rather than a long video.
            if (number == 0) {
                eventVideoCurrentPosition = 0;
            } else {
                eventVideoCurrentPosition = number - 1;
                if (eventVideoCurrentPosition == 0) {
                    isEventScaleToZero = true;
                }
            }

            if (longVideoCalstuff.size() > 0) {
                // How far the centre time is past the end of the current long item. An item
                // starting at 100,000 with duration "60" ends at 160,000, so a centre of 170,000
                // gives 10,000, which is at or past the end.
                long countTime = currentInterval -
                        (longVideoCalstuff.get(longVideoCurrentPosition).getCreateDate() +
                                (long) (Long.parseLong(longVideoCalstuff.get(longVideoCurrentPosition).getDuration())) * 1000);
                if (countTime >= 0) {
                    // At or past that end, the long index steps one down, unless already at 0, and
                    // isNeedCorrectLong stops NextCollectPlayTask taking its position-0 shortcut.
                    if (longVideoCurrentPosition > 0) {
                        longVideoCurrentPosition = longVideoCurrentPosition - 1;
                        isNeedCorrectLong = true;
                        longVideoStartTimeForNext = longVideoCalstuff.get(longVideoCurrentPosition).getCreateDate();
                    }
                }
            }
            ABLogUtil.LOGI("SeekForAutoNext", "currentInterval=" + currentInterval, false);
            // Start time compared with the long start time in NextCollectPlayTask.
            eventVideoStartTimeForNext = calstuff.get(eventVideoCurrentPosition).getCreateDate();
            // One party, so NextCollectPlayTask runs as soon as the single long search awaits, on
            // that search thread.
            barrier = new CyclicBarrier(1, new NextCollectPlayTask());
            // The long search then recomputes longVideoCurrentPosition and
            // longVideoStartTimeForNext from currentInterval, before NextCollectPlayTask reads
            // them.
            threadLongVideo = new Thread(new LongVideoSearchTask());
            threadLongVideo.start();

        } else if (index == 1) {
            // Mirror of the index 0 branch: the long position comes from number, and the event
            // position may step one down when the centre time is at or past the current event's
            // end.
            if (number == 0) {
                longVideoCurrentPosition = 0;
            } else {
                longVideoCurrentPosition = number - 1;
                if (longVideoCurrentPosition == 0) {
                    isLongVideoScaleToZero = true;
                }
            }

            if (calstuff.size() > 0) {
                long countTime = currentInterval -
                        (calstuff.get(eventVideoCurrentPosition).getCreateDate() +
                                (long) (Long.parseLong(calstuff.get(eventVideoCurrentPosition).getDuration())) * 1000);

                //处理两个路段相邻的问题 最后面
                if (countTime >= 0) {
                    if (eventVideoCurrentPosition > 0) {
                        eventVideoCurrentPosition = eventVideoCurrentPosition - 1;
                        isNeedCorrectEvent = true;
                        eventVideoStartTimeForNext = calstuff.get(eventVideoCurrentPosition).getCreateDate();

                    }
                }
            }

            // Start time compared in NextCollectPlayTask; the event search started below replaces
            // eventVideoStartTimeForNext and eventVideoCurrentPosition.
            longVideoStartTimeForNext = longVideoCalstuff.get(longVideoCurrentPosition).getCreateDate();
            ABLogUtil.LOGI("SeekForAutoNext", "currentInterval=" + currentInterval +
                    "eventVideoCurrentPosition=" + eventVideoCurrentPosition +
                    "longVideoCurrentPosition=" + longVideoCurrentPosition +
                    "eventS=" + eventVideoStartTimeForNext +
                    "longS=" + longVideoStartTimeForNext, false);
            barrier = new CyclicBarrier(1, new NextCollectPlayTask());
            threadEventVideo = new Thread(new EventVideoSearchTask());
            threadEventVideo.start();
        }
    }

    /**
     * Runs on the caller's thread and hands the long item found around eventStartTime to
     * onlySeekForLongVideo. The search also updates longS and longVideoStartTimeForNext, which are
     * measured from currentInterval, not from eventStartTime.
     */
    public void SeekForLongVideo(long eventStartTime) {
        longVideoCurrentPosition = findLongVideoIndext(longVideoCalstuff, 0,
                longVideoCalstuff.size() - 1, eventStartTime);
        longVideoPlayInterface.onlySeekForLongVideo(longVideoCurrentPosition);
    }

    public String currentTimeStr() {
        return formatterProject.format(currentInterval);
    }

    /**
     * Returns 0 when the text does not parse; moveToDate treats 0 as do nothing, so a bad string
     * leaves the timeline where it is.
     */
    public long timeIntervalFromStr(String time) {
        try {
            return formatterProject.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public String timeStrFromInterval(long time) {
        return formatterProject.format(time);
    }

    /**
     * Swaps in new lists without resetting the positions as setCalstuff does; the Seek recomputes
     * them when data remains.
     */
    public void afterDeleteDataStuff(List<LongVideoItemBean> calstuff, List<LongVideoItemBean> longVideoCalstuff) {
        this.calstuff = calstuff;
        this.longVideoCalstuff = longVideoCalstuff;
        refresh();
        Seek();
        lastCurrentTime= currentInterval;
    }


    /**
     * Takes effect on the next draw, where perSpace and intervalValue are recomputed. No seek is
     * started.
     */
    public void changeType(int type) {
        this.scaleType = type;
        invalidate();
    }

    /**
     * Only the event list is dropped; long bars keep drawing. Seek and the finger-lift seek return
     * early while calstuff is null.
     */
    public void clearVideoInfos() {
        calstuff = null;
        refresh();
    }

    /**
     * 二分查找当前时间对应的事件视频位置
     */
    public int findIndext(List<LongVideoItemBean> source, int left, int right, long currentTime) {
        // Finds the event item for currentTime and returns its index in source, or -1 when source
        // is empty. As side effects it sets inEventVideo, eventS and eventVideoStartTimeForNext,
        // and reports the bracketing items to eventVideoLastAndNextState.
        int findPosition = -1;
        // The search runs on a reversed copy, so source itself is not reordered. The copy is
        // treated as ascending by create date, and copy index i is source index size-1-i: with 5
        // items, copy index 1 is source index 3.
        List<LongVideoItemBean> longVideos = new ArrayList<>();
        longVideos.addAll(source);
        ABLogUtil.LOGI("findIndext", "Event_currentTime=" + currentTime, false);

        Collections.reverse(longVideos);

        // Empty list: -1 with no shared field touched; CollectPlayTask then plays the long list.
        if (longVideos.size() == 0) {
            return findPosition;
        }

        // Narrows to the pair of items around currentTime. With starts 10,000 to 50,000 in steps
        // of 10,000 and time 35,000: mid 2 (30,000 is less) sets left to 2, mid 3 (40,000 is more)
        // sets right to 3, and the loop stops at 2 and 3.
        while (right - left > 1) {
            ABLogUtil.LOGI("findIndext", "A*left=" + left + "right=" + right, false);

            int mid = left + (right - left) / 2;

            if (longVideos.get(mid).getCreateDate() == currentTime) {
                findPosition = longVideos.size() - 1 - mid;
                // On an exact start match it returns at once: the inside flag and the last/next
                // callback are skipped, and the distance is measured from currentInterval.
                eventS = Math.abs((int) (calstuff.get(findPosition).getCreateDate() - currentInterval));
                eventVideoStartTimeForNext = calstuff.get(findPosition).getCreateDate();
                return findPosition;
            } else if (longVideos.get(mid).getCreateDate() < currentTime) {
                left = mid;
            } else {
                right = mid;
            }
        }
        ABLogUtil.LOGI("findIndext", "B*left=" + left + "right=" + right, false);

        // With the full range every caller in this class passes, left equals right only for a
        // one-item list. When source is calstuff, the size > 1 test then fails and that one item
        // is chosen.
        if (left == right) {

            if (right == longVideos.size() - 1) {
                //从左往右最后一个
                long rightDiff = longVideos.get(right).getCreateDate() - currentTime;

                if (longVideos.get(right).getCreateDate() >= currentTime && calstuff.size() > 1) {
                    long leftDiff = currentTime - longVideos.get(right - 1).getCreateDate();
                    if (leftDiff <= rightDiff) {
                        findPosition = right - 1;
                    } else {
                        findPosition = right;
                    }
                } else {
                    findPosition = right;
                }
            } else {
                // Picks whichever of right-1 and right starts nearer, with ties going to right-1.
                long rightDiff = longVideos.get(right).getCreateDate() - currentTime;
                long leftDiff = currentTime - longVideos.get(right - 1).getCreateDate();
                if (leftDiff <= rightDiff) {
                    findPosition = right - 1;
                } else {
                    findPosition = right;
                }
            }
        } else {
            // Inside the left item wins, then inside the right item; otherwise the nearer start
            // wins, ties going to left. With left at 30,000 lasting "3" s, right at 40,000 and
            // time 35,000, neither contains it; both distances are 5,000, so left is chosen.
            long leftDiff = currentTime - longVideos.get(left).getCreateDate();
            long rightDiff = longVideos.get(right).getCreateDate() - currentTime;

        /*
            判断当前时间是否位于两个视频中间
         */
            long lastVideoCurrentTime = currentTime;

            if (longVideos.get(left).getCreateDate() <= lastVideoCurrentTime && lastVideoCurrentTime < longVideos.get(left).getCreateDate() + Integer.parseInt(longVideos.get(left).getDuration()) *1000) {
                findPosition = left;
                inEventVideo = true;
            } else if (longVideos.get(right).getCreateDate() <= lastVideoCurrentTime &&
                    lastVideoCurrentTime < longVideos.get(right).getCreateDate() + Integer.parseInt(longVideos.get(right).getDuration()) *1000) {
                findPosition = right;
                inEventVideo = true;
            } else {
                findPosition = leftDiff > rightDiff ? right : left;
                inEventVideo = false;
            }

        }
        /**
         * 首尾label 控制
         */
        longVideoPlayInterface.eventVideoLastAndNextState(findPosition,
                longVideos.size() - 1 - left,
                longVideos.size() - 1 - right, currentInterval);


        // When auto-advancing and not inside an item, the nearest rule is ignored. Left is chosen
        // only if it starts at or after currentTime, which happens when currentTime precedes the
        // first copy item; otherwise right, the item after the gap.
        if (isAutoNext && !inEventVideo) {
            isAutoNext = false;
            findPosition = longVideos.get(left).getCreateDate() >= currentTime ? left : right;
        }

        // Converts back to a source index; eventS is the start's distance from the centre time in
        // ms, used by CollectPlayTask.
        findPosition = longVideos.size() - 1 - findPosition;
        eventS = Math.abs((int) (calstuff.get(findPosition).getCreateDate() - currentInterval));
        eventVideoStartTimeForNext = calstuff.get(findPosition).getCreateDate();
        ABLogUtil.LOGI("findIndext", "C*left=" + left + "right=" + right + "findPosition=" + findPosition, false);

        return findPosition;
    }

    public int findLongVideoIndext(List<LongVideoItemBean> source, int left, int right, long currentTime) {

        // Long-list counterpart of findIndext with different rules: times outside the whole range
        // clamp to the end item, a gap chooses the later item, inLongVideo is only ever set true,
        // and nothing is reported to the listener.
        int findPosition = -1;
        List<LongVideoItemBean> longVideos = new ArrayList<>();
        longVideos.addAll(source);

        ABLogUtil.LOGI("findLIndext", "Long_currentTime=" + currentTime, false);

        // Same reversal and index mapping as findIndext.
        Collections.reverse(longVideos);

        if (longVideos.size() == 0) {
            return findPosition;
        }

        // At or before the first copy item's start: that item.
        if (currentTime <= longVideos.get(left).getCreateDate()) {
            findPosition = longVideos.size() - 1 - left;

            longS = Math.abs((int) (longVideoCalstuff.get(findPosition).getCreateDate() - currentInterval));
            longVideoStartTimeForNext = longVideoCalstuff.get(findPosition).getCreateDate();

            ABLogUtil.LOGI("findLIndext", "C*left=" + left + "right=" + right + "findPosition=" + findPosition, false);

            return findPosition;
        } else if (currentTime >= longVideos.get(right).getCreateDate() + Long.parseLong(longVideos.get(right).getDuration()) * 1000) {
            findPosition = longVideos.size() - 1 - right;

            longS = Math.abs((int) (longVideoCalstuff.get(findPosition).getCreateDate() - currentInterval));
            longVideoStartTimeForNext = longVideoCalstuff.get(findPosition).getCreateDate();

            ABLogUtil.LOGI("findLIndext", "C*left=" + left + "right=" + right + "findPosition=" + findPosition, false);

            return findPosition;
        }

        // Same bracketing loop as findIndext; an exact start match returns at once.
        while (right - left > 1) {
            ABLogUtil.LOGI("findLIndext", "A*left=" + left + "right=" + right, false);
            int mid = left + (right - left) / 2;

            if (longVideos.get(mid).getCreateDate() == currentTime) {
                findPosition = longVideos.size() - 1 - mid;

                longS = Math.abs((int) (longVideoCalstuff.get(findPosition).getCreateDate() - currentInterval));
                longVideoStartTimeForNext = longVideoCalstuff.get(findPosition).getCreateDate();
                return findPosition;
            } else if (longVideos.get(mid).getCreateDate() < currentTime) {
                left = mid;
            } else {
                right = mid;
            }
        }

        ABLogUtil.LOGI("findLIndext", "B*left=" + left + "right=" + right, false);

        // A one-item list reaches here only when currentTime lies after its start and before its
        // end, because the clamps above handle the rest, so right is chosen.
        if (left == right) {
            if (right == longVideos.size() - 1) {
                //从左往右最后一个
                if (longVideos.get(right).getCreateDate() >= currentTime) {
                    findPosition = right - 1;
                } else {
                    findPosition = right;
                }
            } else {
                long rightDiff = longVideos.get(right).getCreateDate() - currentTime;
                long leftDiff = currentTime - longVideos.get(right - 1).getCreateDate();
                if (leftDiff <= rightDiff) {
                    findPosition = right - 1;
                } else {
                    findPosition = right;
                }
            }
        } else {
            // Inside left or inside right sets inLongVideo; a gap chooses right, the later item,
            // and leaves inLongVideo as it was.
            if (longVideos.get(left).getCreateDate() <= currentTime && currentTime < longVideos.get(left).getCreateDate() + Integer.parseInt(longVideos.get(left).getDuration()) * 1000) {
                findPosition = left;
                inLongVideo = true;
            } else if (longVideos.get(right).getCreateDate() <= currentTime && currentTime < longVideos.get(right).getCreateDate() + Integer.parseInt(longVideos.get(right).getDuration()) * 1000) {
                findPosition = right;
                inLongVideo = true;
            } else {
                findPosition = right;
            }
        }

        /*
         *自动播放
         */
        if (isAutoNext && !inLongVideo) {
            // Same auto-advance rule as findIndext: left only when it starts at or after
            // currentTime, otherwise right.
            isAutoNext = false;
            findPosition = longVideos.get(left).getCreateDate() >= currentTime ? left : right;
        }

        // Back to a source index; longS is compared against eventS by CollectPlayTask.
        findPosition = longVideos.size() - 1 - findPosition;

        longS = Math.abs((int) (longVideoCalstuff.get(findPosition).getCreateDate() - currentInterval));
        longVideoStartTimeForNext = longVideoCalstuff.get(findPosition).getCreateDate();

        ABLogUtil.LOGI("findLIndext", "C*left=" + left + "right=" + right + "findPosition=" + findPosition, false);

        return findPosition;
    }

    public long getCurrentInterval() {
        return currentInterval;
    }

    public long getCurrentMax() {
        return currentMax;
    }

    public long getCurrentMin() {
        return currentMin;
    }

    /**
     * Stays locked until unLockMove or setOnLock(false).
     */
    public void lockMove() {
        onLock = true;
    }

    /**
     * 移动timeLine到指定时间处
     */
    public void moveToDate(long time,boolean isCheckPlay) {
        // 0 is the value timeIntervalFromStr returns for bad text, so it is ignored.
        if (time == 0) {
            return;
        }

        this.currentInterval = time;

        invalidate();

        // Unlike moveTodate, this ignores onLock and the finger count; the search runs only when
        // isCheckPlay is true.
        if (isCheckPlay) {
            Seek();
        }

        lastCurrentTime =  this.currentInterval;
    }

    /**
     * 移动timeLine到指定时间
     */
    public void moveTodate(String date) {
        // Skipped while locked or while a finger is down, so outside updates do not fight a drag.
        // The listener gets the parsed time re-formatted, and no search is started.
        if (!onLock && point == 0) {
            try {
                currentInterval = formatterProject.parse(date).getTime();
                invalidate();
                if (listener != null) {
                    listener.didMoveToDate(formatterProject.format(currentInterval));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Translucent band drawn over the bar row after everything else.
     */
    private Paint mEventAxisPaint;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ABLogUtil.LOGI("ABPlayTimeLineView", "onDetachedFromWindow", false);

    }

    /**
     * Used for long-video bars and for events whose type contains "5".
     */
    private Paint longVideoPaint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Tick gap in dp per scale type; at 480 dpi, 10 dp gives intervalValue 30 px.
        if (scaleType == SCALE_TYPE_BIG) {
            perSpace = 6;
        } else if (scaleType == SCALE_TYPE_12H) {
            perSpace = 6;
        } else if (scaleType == SCALE_TYPE_1H) {
            perSpace = 10;
        } else if (scaleType == SCALE_TYPE_10M) {
            perSpace = 12;
        } else {
            perSpace = 10;
        }
        if (intervalValue != intDip2px(perSpace)) {
            intervalValue = intDip2px(perSpace);
        }

        /**
         * 可见区域左右边界时间
         */
        long centerX = getWidth() / 2;
        // Half the width times ms per pixel gives the time shown on each side of the centre. A
        // 1080 px width at 12,000 ms/px shows 540 × 12,000 = 6,480,000 ms on each side.
        long timeMin = centerX * milliscondsOfIntervalValue();
        long leftInterval = currentInterval - (long) (timeMin);
        long timeMax = centerX * milliscondsOfIntervalValue();

        long rightInterval = currentInterval + (long) (timeMax);
        long firstTime, firstX;

        // firstTime is the first tick time after leftInterval; an exact multiple still moves one
        // step on. Example: leftInterval 1,000,000 with a 360,000 step gives 3 × 360,000 =
        // 1,080,000, and firstX = 80,000 / 12,000 = 6 px.
        if (scaleType == SCALE_TYPE_BIG) {
            long bigScale = 360 * 1000;
            firstTime = (long) (bigScale * (leftInterval / bigScale + 1));
            firstX = (long) ((firstTime - leftInterval) / milliscondsOfIntervalValue());
        } else if (scaleType == SCALE_TYPE_12H) {
            long bigScale = 12 * 100 * 1000;
            firstTime = (long) (bigScale * (leftInterval / bigScale + 1));
            firstX = (long) ((firstTime - leftInterval) / milliscondsOfIntervalValue());
        } else if (scaleType == SCALE_TYPE_1H) {
            long smallScale = 360 * 1000;
            firstTime = (long) (smallScale * (leftInterval / smallScale + 1));
            firstX = (long) ((firstTime - leftInterval) / milliscondsOfIntervalValue());
        } else if (scaleType == SCALE_TYPE_10M) {
            long smallScale = 60 * 1000;
            firstTime = (long) (smallScale * (leftInterval / smallScale + 1));
            firstX = (long) ((firstTime - leftInterval) / milliscondsOfIntervalValue());
        } else {
            firstTime = (long) (ONE_S * (leftInterval / ONE_S + 1));
            firstX = (long) ((firstTime - leftInterval) / milliscondsOfIntervalValue());
        }

        // One rectangle reused for every event block.
        RectF rectF = new RectF();

        //绘制长视频走势图
        if (null != longVideoCalstuff) {
            // A bar is drawn when its start or end falls inside the visible window, or it spans
            // the whole window. Its x is (time - leftInterval) / ms per px, so a start of
            // 1,120,000 with leftInterval 1,000,000 at 12,000 ms/px lands at x 10; ends beyond the
            // canvas are clipped.
            for (int i = 0; i < longVideoCalstuff.size(); i++) {
                LongVideoItemBean longVideoItemBean = longVideoCalstuff.get(i);
                long leftTime = longVideoItemBean.getCreateDate();
                long rightTime = longVideoItemBean.getCreateDate() + Integer.parseInt(longVideoItemBean.getDuration()) * 1000;

                ABLogUtil.LOGI("calstuff", "startInterval=" + leftTime +
                        "endInterval=" + rightTime +
                        "leftInterval=" + leftInterval +
                        "rightInterval=" + rightInterval, false);

                if (leftTime > leftInterval && leftTime < rightInterval) {
                    long startTime = (long) ((leftTime - leftInterval) / milliscondsOfIntervalValue());
                    long stopTime = (long) ((rightTime - leftInterval) / milliscondsOfIntervalValue());

                    canvas.drawLine(startTime, dip2px(80f), stopTime, dip2px(80f), longVideoPaint);

                } else if (rightTime > leftInterval && rightTime < rightInterval) {
                    long startTime = (long) ((leftTime - leftInterval) / milliscondsOfIntervalValue());
                    long stopTime = (long) ((rightTime - leftInterval) / milliscondsOfIntervalValue());

                    canvas.drawLine(startTime, dip2px(80f), stopTime, dip2px(80f), longVideoPaint);

                } else if (leftTime < leftInterval && rightTime > rightInterval) {

                    long startTime = (long) ((leftTime - leftInterval) / milliscondsOfIntervalValue());
                    long stopTime = (long) ((rightTime - leftInterval) / milliscondsOfIntervalValue());

                    canvas.drawLine(startTime, dip2px(80f), stopTime, dip2px(80f), longVideoPaint);
                }
            }
        }


        /**
         * 绘制事件视频
         */
        if (null != calstuff) {
            for (int i = 0; i < calstuff.size(); i++) {
                LongVideoItemBean timelineVideoItemBean = calstuff.get(i);

                long leftTime = timelineVideoItemBean.getCreateDate();

                long rightTime = timelineVideoItemBean.getCreateDate() + Integer.parseInt(timelineVideoItemBean.getDuration()) * 1000;

                ABLogUtil.LOGI("calstuff", "startInterval=" + leftTime +
                        "endInterval=" + rightTime +
                        "leftInterval=" + leftInterval +
                        "rightInterval=" + rightInterval, false);

                // Same visibility test as the long bars.
                if ((leftTime > leftInterval && leftTime < rightInterval)
                        || ((rightTime > leftInterval && rightTime < rightInterval))
                        || ((leftTime < leftInterval && rightTime > rightInterval))) {

                    long startTime = (long) ((leftTime - leftInterval) / milliscondsOfIntervalValue());
                    long stopTime = (long) ((rightTime - leftInterval) / milliscondsOfIntervalValue());

                    // The first matching test wins, so order matters. "26" is green because it
                    // contains "6"; "30" reaches red because it contains neither "6" nor "2"; "0"
                    // is purple only when nothing earlier matched; other types draw nothing.
                    if (timelineVideoItemBean.getEventType().contains("6")) {
                        rectF.left = startTime + 2;
                        rectF.top = dip2px(61);
                        rectF.right = stopTime;
                        rectF.bottom = dip2px(61) + bitmapCall.getHeight();

                        canvas.drawRoundRect(rectF, 14, 14, paintGreen);

                        // Icons are drawn only for scale types above 10M, which among the defined
                        // types is 1M alone.
                        if (scaleType > SCALE_TYPE_10M) {
                            canvas.drawBitmap(bitmapCall, startTime, dip2px(61), paintPoint);
                        }

                    } else if (timelineVideoItemBean.getEventType().contains("2")) {

                        rectF.left = startTime + 2;
                        rectF.top = dip2px(61);
                        rectF.right = stopTime;
                        rectF.bottom = dip2px(61) + bitmapMotion.getHeight();

                        canvas.drawRoundRect(rectF, 14, 14, paintYellow);

                        if (scaleType > SCALE_TYPE_10M) {
                            canvas.drawBitmap(bitmapMotion, startTime, dip2px(61), paintPoint);
                        }

                    } else if (timelineVideoItemBean.getEventType().contains("30")) {
                        rectF.left = startTime + 2;
                        rectF.top = dip2px(61);
                        rectF.right = stopTime;
                        rectF.bottom = dip2px(61) + bitmapFence.getHeight();

                        canvas.drawRoundRect(rectF, 14, 14, paintRed);

                        if (scaleType > SCALE_TYPE_10M) {
                            canvas.drawBitmap(bitmapFence, startTime, dip2px(61), paintPoint);
                        }

                    } else if (timelineVideoItemBean.getEventType().contains("5")) {
                        canvas.drawLine(startTime, dip2px(80f), stopTime, dip2px(80f), longVideoPaint);
                    } else if (timelineVideoItemBean.getEventType().contains("0")) {

                        rectF.left = startTime + 2;
                        rectF.top = dip2px(61);
                        rectF.right = stopTime;
                        rectF.bottom = dip2px(61) + bitmapLiveView.getHeight();

                        canvas.drawRoundRect(rectF, 14, 14, paintPurple);

                        if (scaleType > SCALE_TYPE_10M) {
                            canvas.drawBitmap(bitmapLiveView, startTime, dip2px(61), paintPoint);
                        }

                    }
                }
            }
        }

        // Walks right from firstX by intervalValue pixels and smallChange ms per tick until past
        // the width.
        while (firstX >= 0 && firstX <= getWidth()) {
            long oneScale = 5 * 60 * 1000;
            long longScale;
            long smallChange;

            // smallChange equals the time per tick used in milliscondsOfIntervalValue, which keeps
            // tick times in line with their x. oneScale marks labelled ticks and longScale marks
            // emphasised ones.
            if (scaleType == SCALE_TYPE_BIG) {
                oneScale = 5 * 60 * 1000;
                longScale = 5 * 60 * 1000;
                smallChange = 360 * 1000;
            } else if (scaleType == SCALE_TYPE_12H) {
                oneScale = 12 * 3600 * 1000;
                longScale = 2 * 3600 * 1000;
                smallChange = 12 * 100 * 1000;
            } else if (scaleType == SCALE_TYPE_1H) {
                oneScale = ONE_H;
                longScale = 60 * 1000 * 30;
                smallChange = 360 * 1000;
            } else if (scaleType == SCALE_TYPE_10M) {
                oneScale = 10 * 60 * 1000;
                longScale = 10 * 60 * 1000;
                smallChange = 1000 * 60;
            } else {
                smallChange = ONE_S;
                oneScale = ONE_S * 60;
                longScale = ONE_S * 10;
            }


            //判断是否是短线整数
            long flag = firstTime % oneScale;

            if (scaleType == SCALE_TYPE_12H) {
                // For 12H the raw time-zone offset is added first, so 12-hour labels land on local
                // midnight and noon; the raw offset leaves out daylight saving.
                flag = (firstTime + TimeZone.getDefault().getRawOffset()) % oneScale;
            }

            //判断是否是长线整数
            long flag2 = firstTime % longScale;

            long startTime = firstX;

            // At scale 1H: a tick at 7,200,000 has flag 0, so it gets the tall 35 to 58 dp line
            // and an HH:mm label. One at 5,400,000 has only flag2 0 and gets the 35 to 50 dp line
            // in the label paint. One at 5,760,000 gets the short paint.
            if (flag == 0 || flag2 == 0) {

                if (flag2 == 0 && flag != 0) {
                    //长线表示
                    canvas.drawLine(startTime, dip2px(35), startTime, dip2px(50f), paintScaleL);
                } else {

                    //大的长线表示
                    canvas.drawLine(startTime, dip2px(35), startTime, dip2px(58f), paintScaleL);
                    canvas.drawText(formatterScale.format(firstTime), startTime, dip2px(25), paintScaleL);
                }
            } else {
                //小的短线表示
                canvas.drawLine(startTime, dip2px(35), startTime, dip2px(50f), paintScaleS);
            }

            firstX = firstX + intervalValue;
            firstTime = firstTime + smallChange;
        }

        // Drawn last, so the band and the centred pointer sit on top of bars, blocks and ticks.
        canvas.drawLine(0, dip2px(80f), centerX * 2, dip2px(80f), mEventAxisPaint);
        canvas.drawBitmap(bitmapPointer, centerX - bitmapPointer.getWidth() / 2, dip2px(10), paintPoint);

    }


    /**
     * Must be set before data is given: findIndext and the barrier actions call it without a null
     * check.
     */
    public void setVideoPlayListener(LongVideoPlayInterface longVideoPlayInterface) {
        this.longVideoPlayInterface = longVideoPlayInterface;
    }

    private LongVideoPlayInterface longVideoPlayInterface;
    /**
     * 标记是否处于两个视频之间
     */
    private boolean isNeedCorrectLong = false;
    /**
     * Set by SeekForAutoNext when it steps the other list one down. NextCollectPlayTask reads them
     * to skip its position-0 shortcut, then clears them.
     */
    private boolean isNeedCorrectEvent = false;

    /**
     * Event item to play; -1 means none was found.
     */
    private int eventVideoCurrentPosition = -1;
    private long lastCurrentTime = 0;
    /**
     * Set when SeekForAutoNext lands on position 0, and cleared by NextCollectPlayTask when it
     * plays that item.
     */
    private boolean isEventScaleToZero = false;
    private boolean isLongVideoScaleToZero = false;
    private int leftOrRight = -1;
    /**
     * Set by the searches when the centre time lies inside an item; read and cleared by the
     * barrier actions.
     */
    private boolean inLongVideo = false;
    private boolean inEventVideo = false;
    /**
     * Set by SeekForAutoNext and cleared by whichever search uses it.
     */
    private boolean isAutoNext = false;

    /**
     * Runs on the single search thread once it awaits its one-party barrier.
     */
    private class NextCollectPlayTask implements Runnable {
        @Override
        public void run() {
            ABLogUtil.LOGI("SeekForAutoNext", "NextCollectThread"
                            + "currentInterval=" + currentInterval
                            + "eventVideoCurrentPosition=" + eventVideoCurrentPosition
                            + "longVideoCurrentPosition=" + longVideoCurrentPosition
                            + "longVideoStartTimeForNext-eventVideoStartTimeForNext="
                            + (longVideoStartTimeForNext - eventVideoStartTimeForNext),
                    false);

            // Event finished. A long item under the centre plays first. At event position 0 or -1
            // without correction, event item 0 plays only after a scale to zero, otherwise the
            // long item. Otherwise the start times decide.
            if (currentType == 0) {
                if (inLongVideo) {
                    inLongVideo = false;
                    longVideoPlayInterface.startPlay(1, longVideoCurrentPosition, currentInterval);
                } else if ((eventVideoCurrentPosition == 0 || eventVideoCurrentPosition == -1) &&
                        !isNeedCorrectEvent) {
                    if (isEventScaleToZero) {
                        isEventScaleToZero = false;
                        longVideoPlayInterface.startPlay(0, eventVideoCurrentPosition, currentInterval);
                    } else {
                        longVideoPlayInterface.startPlay(1, longVideoCurrentPosition, currentInterval);
                    }
                } else {
                    if (isNeedCorrectEvent || isNeedCorrectLong) {
                        isNeedCorrectEvent = false;
                        isNeedCorrectLong = false;
                    }

                    // The later-starting item is the candidate; play the other one only if the
                    // candidate starts before the centre. With centre 500,000, event start 600,000
                    // and long start 700,000, the event plays because it starts at or after the
                    // centre.
                    if (longVideoStartTimeForNext > eventVideoStartTimeForNext) {
                        if (eventVideoStartTimeForNext >= currentInterval) {
                            longVideoPlayInterface.startPlay(0, eventVideoCurrentPosition, currentInterval);
                        } else {
                            longVideoPlayInterface.startPlay(1, longVideoCurrentPosition, currentInterval);
                        }
                    } else {
                        if (longVideoStartTimeForNext >= currentInterval) {
                            longVideoPlayInterface.startPlay(1, longVideoCurrentPosition, currentInterval);
                        } else {
                            longVideoPlayInterface.startPlay(0, eventVideoCurrentPosition, currentInterval);
                        }
                    }
                }
            } else if (currentType == 1) {
                // Long video finished. Mirror of the branch above, without an inside check before
                // the position shortcut.
                if ((longVideoCurrentPosition == 0 ||
                        longVideoCurrentPosition == -1) &&
                        !isNeedCorrectLong) {
                    if (isLongVideoScaleToZero) {
                        isLongVideoScaleToZero = false;
                        longVideoPlayInterface.startPlay(1, longVideoCurrentPosition, currentInterval);
                    } else {
                        longVideoPlayInterface.startPlay(0, eventVideoCurrentPosition, currentInterval);
                    }
                } else {
                    if (isNeedCorrectEvent || isNeedCorrectLong) {
                        isNeedCorrectEvent = false;
                        isNeedCorrectLong = false;
                    }

                    if (longVideoStartTimeForNext > eventVideoStartTimeForNext) {
                        if (eventVideoStartTimeForNext >= currentInterval) {
                            longVideoPlayInterface.startPlay(0, eventVideoCurrentPosition, currentInterval);
                        } else {
                            longVideoPlayInterface.startPlay(1, longVideoCurrentPosition, currentInterval);
                        }
                    } else {
                        if (longVideoStartTimeForNext >= currentInterval) {
                            longVideoPlayInterface.startPlay(1, longVideoCurrentPosition, currentInterval);
                        } else {
                            longVideoPlayInterface.startPlay(0, eventVideoCurrentPosition, currentInterval);
                        }
                    }
                }
            }

            // Reports both positions; the last/next state is given the event position plus one and
            // the event position itself.
            if (longVideoPlayInterface != null) {
                longVideoPlayInterface.filtratePosition(eventVideoCurrentPosition, longVideoCurrentPosition);
                longVideoPlayInterface.eventVideoLastAndNextState(eventVideoCurrentPosition,
                        eventVideoCurrentPosition + 1, eventVideoCurrentPosition, currentInterval);
            }
        }
    }

    /**
     * Runs once both searches await, on whichever arrives last. An item containing the centre
     * wins, event first. Otherwise a -1 position sends play to the other list, and if both were
     * found the start nearer the centre wins.
     */
    private class CollectPlayTask implements Runnable {
        @Override
        public void run() {
            ABLogUtil.LOGI("CyclicBarrier", "CollectThread" + " start=false", false);

            if (inEventVideo) {
                ABLogUtil.LOGI("CyclicBarrier", "CollectThread" + " + inEventVideo=" + inEventVideo, false);

                longVideoPlayInterface.startPlay(0, eventVideoCurrentPosition, currentInterval);
                inEventVideo = false;
            } else if (inLongVideo) {

                ABLogUtil.LOGI("CyclicBarrier", "CollectThread" + " + inLongVideo=" + inLongVideo, false);

                longVideoPlayInterface.startPlay(1, longVideoCurrentPosition, currentInterval);
                inLongVideo = false;
            } else {

                ABLogUtil.LOGI("CyclicBarrier", "CollectThread" + " + inLongVideo=inEventVideo=false", false);

                ABLogUtil.LOGI("CyclicBarrier", "CollectThread" + " + inLongVideo=inEventVideo="
                        +"longVideoCurrentPosition="+longVideoCurrentPosition
                        +"eventVideoCurrentPosition="+eventVideoCurrentPosition
                        , false);
                if (eventVideoCurrentPosition < 0) {
                    longVideoPlayInterface.startPlay(1, longVideoCurrentPosition, currentInterval);
                } else if (longVideoCurrentPosition < 0) {
                    longVideoPlayInterface.startPlay(0, eventVideoCurrentPosition, currentInterval);
                } else if (longS >= eventS) {
                    longVideoPlayInterface.startPlay(0, eventVideoCurrentPosition, currentInterval);
                } else {
                    longVideoPlayInterface.startPlay(1, longVideoCurrentPosition, currentInterval);
                }
            }

            if (longVideoPlayInterface != null) {
                longVideoPlayInterface.filtratePosition(eventVideoCurrentPosition, longVideoCurrentPosition);

            }
        }
    }

    /**
     * 所有时间比较均是相对于当前时间而言已当前时间为基准
     */
    private int eventS = 0;
    /**
     * Distances in ms from the chosen item's start to currentInterval, written by the search
     * methods.
     */
    private int longS = 0;
    /**
     * Start times of the chosen items, compared in NextCollectPlayTask.
     */
    private long longVideoStartTimeForNext = 0;
    private long eventVideoStartTimeForNext = 0;


    private class EventVideoSearchTask implements Runnable {
        /**
         * Copies the barrier at construction, which is why Seek assigns the new barrier before
         * building the task.
         */
        private final CyclicBarrier taskBarrier = barrier;

        @Override
        public void run() {
            try {
                // The position is stored before await; CyclicBarrier makes writes before await
                // visible to the barrier action.
                int previousCurrent = findIndext(
                        calstuff, 0, calstuff.size() - 1, currentInterval);
                ABLogUtil.LOGI("CyclicBarrier", "EventVideoThread" + previousCurrent, false);

                eventVideoCurrentPosition = previousCurrent;

                taskBarrier.await();
            } catch (BrokenBarrierException e) {
                e.printStackTrace();

                ABLogUtil.LOGI("CyclicBarrier", "EventVideoThread+BrokenBarrierException" + e.getMessage(), false);
            } catch (InterruptedException e) {
                e.printStackTrace();
                ABLogUtil.LOGI("CyclicBarrier", "EventVideoThread+InterruptedException" + e.getMessage(), false);
            }
        }
    }

    public void setOnLock(boolean onLock) {
        this.onLock = onLock;
    }

    public int getLeftOrRight() {
        return leftOrRight;
    }

    /**
     * Reset to -1 by setCalstuff.
     */
    public void setLeftOrRight(int leftOrRight) {
        this.leftOrRight = leftOrRight;
    }

    private class LongVideoSearchTask implements Runnable {
        /**
         * Same barrier capture as EventVideoSearchTask.
         */
        private final CyclicBarrier taskBarrier = barrier;

        @Override
        public void run() {

            try {
                ABLogUtil.LOGI("CyclicBarrier", "leftOrRight=" + leftOrRight, false);

                int previousCurrent = findLongVideoIndext(
                        longVideoCalstuff, 0, longVideoCalstuff.size() - 1, currentInterval);

                // Stored before await so the barrier action sees it.
                longVideoCurrentPosition = previousCurrent;

                ABLogUtil.LOGI("CyclicBarrier", "LongVideoThread" + previousCurrent, false);
                taskBarrier.await();

            } catch (BrokenBarrierException e) {
                e.printStackTrace();
                ABLogUtil.LOGI("CyclicBarrier", "LongVideoThread+BrokenBarrierException" + e.getMessage(), false);
            } catch (InterruptedException e) {
                e.printStackTrace();
                ABLogUtil.LOGI("CyclicBarrier", "LongVideoThread+InterruptedException" + e.getMessage(), false);
            }
        }
    }

    /**
     * Long item to play; -1 means none was found.
     */
    private int longVideoCurrentPosition =-1;
    /**
     * Starts a seek at the new time; neither this nor the method below redraws.
     */
    public void setCurrentInterval(long currentInterval) {
        this.currentInterval = currentInterval;
        Seek();
    }

    public void setCurrentIntervalNotSeek(long currentInterval) {
        this.currentInterval = currentInterval;
    }

    /**
     * Drag bound checked in ACTION_MOVE.
     */
    public void setCurrentMax(long currentMax) {
        ABLogUtil.LOGI("LimitScroll","currentMax="+currentMax,false);
        this.currentMax = currentMax;
    }

    public void setCurrentMin(long currentMin) {
        ABLogUtil.LOGI("LimitScroll","currentMin="+currentMin,false);
        this.currentMin = currentMin;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits so the pointer down and up cases match.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                point = 1;
                moveStartX = event.getX();
                break;
            case MotionEvent.ACTION_UP:

                // Playback search starts only when the finger lifts, not during the drag.
                point = 0;
                ABLogUtil.LOGI("CyclicBarrier", "Seek", false);

                if (null == longVideoCalstuff || calstuff == null || (longVideoCalstuff.isEmpty() && calstuff.isEmpty())) {
                    break;
                }

                Seek();
                lastCurrentTime = currentInterval;
                break;
            // 有手指离开屏幕但还有手指在屏幕上
            case MotionEvent.ACTION_POINTER_UP:
                point--;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                point++;
                // The finger gap is recorded only when the count reaches 5.
                if (point == 5) {
                    scaleValue = Math.abs(event.getX(1) - event.getX(0));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Locked or multi-finger moves are consumed without moving the timeline.
                if (onLock) {
                    return true;
                }

                if (point != 1) {
                    return true;
                }

                if (null != longVideoPlayInterface) {
                    // Playback is paused on each applied move event.
                    longVideoPlayInterface.pause();
                }
                // A move that would leave the min to max range is dropped, and moveStartX is not
                // updated, so the next event measures from the older x.
                if (currentInterval - (long) (milliscondsOfIntervalValue() * (event.getX() - moveStartX)) > getCurrentMax() ||
                        currentInterval - (long) (milliscondsOfIntervalValue() * (event.getX() - moveStartX)) < getCurrentMin()) {
                    break;
                }

                // Dragging right moves to an earlier time: 10 px at 12,000 ms/px takes 120,000 ms
                // off currentInterval.
                currentInterval = currentInterval - (long) (milliscondsOfIntervalValue() * (event.getX() - moveStartX));
                moveStartX = event.getX();
                break;
        }

        // Redraws only when there is data to show.
        if (longVideoCalstuff != null && (!longVideoCalstuff.isEmpty() || (calstuff != null && !calstuff.isEmpty()))) {
            invalidate();
        }

        // Always true, so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void refresh() {
        invalidate();
    }

    public void unLockMove() {
        onLock = false;
    }

    /**
     * Snaps to now only when unlocked and no finger is down.
     */
    public void refreshNow() {
        if (!onLock && point == 0) {
            timeNow();
            refresh();
        }
    }

    /**
     * Both lists must be non-null. Both empty with a listener set reports state 0 and stops;
     * without a listener it carries on and Seek returns early.
     */
    public void setCalstuff(List<LongVideoItemBean> calstuff, List<LongVideoItemBean> longVideoCalstuff) {

        this.calstuff = calstuff;
        this.longVideoCalstuff = longVideoCalstuff;

        if (this.calstuff.size() == 0 && this.longVideoCalstuff.size() == 0) {
            if (null != longVideoPlayInterface) {
                longVideoPlayInterface.videoFinishState(0);
                return;
            }
        }

        if (null != longVideoPlayInterface) {
            longVideoPlayInterface.videoFinishState(2);
        }

        // Cleared so positions from the previous lists are not used if the new search fails or is
        // cancelled.
        longVideoCurrentPosition = -1;

        eventVideoCurrentPosition = -1;
        lastCurrentTime = 0;
        leftOrRight = -1;

        refresh();

        Seek();

        lastCurrentTime = currentInterval;
    }

    public void setCalstuff(List<LongVideoItemBean> calstuff, List<LongVideoItemBean> longVideoCalstuff, long currentInterval) {
        this.calstuff = calstuff;
        this.longVideoCalstuff = longVideoCalstuff;
        // The centre time is set first so the redraw and the search both use it.
        this.currentInterval = currentInterval;

        if (this.calstuff.size() == 0 && this.longVideoCalstuff.size() == 0) {
            if (null != longVideoPlayInterface) {
                longVideoPlayInterface.videoFinishState(0);
                return;
            }
        }

        if (null != longVideoPlayInterface) {
            longVideoPlayInterface.videoFinishState(2);
        }
        longVideoCurrentPosition = -1;

        eventVideoCurrentPosition = -1;
        lastCurrentTime = 0;
        leftOrRight = -1;

        refresh();

        Seek();
        lastCurrentTime = this.currentInterval;
    }
}
