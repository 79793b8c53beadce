/*
 * Draws a horizontal track with a sliding knob that settles on one of four positions, plus a minus
 * mark at the left end and a plus mark at the right end. All geometry is recomputed from the view
 * width in onDraw, so positions only take effect after the next invalidate. Dragging the knob
 * moves mPointX. On release, getUpX snaps it to the nearest slot, stores the slot number in
 * mVernierType and reports it through typeChange. A tap outside the knob on either end slot calls
 * subtract or plus with the current type. initType and setType let callers place the knob from
 * code.
 */
package com.ixretro.abegal.main.widget.long_video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixretro.abegal.utils.ABLogUtil;

public class ScaleProgressView extends View {
    /**
     * The axis paint draws the track, the vernier paint draws the thicker knob and the scale paint
     * draws the thin minus and plus marks.
     */
    private Paint mAxisPaint;
    private Paint mVernierPaint;
    private Paint mScalePaint;
    private Paint mTest;
    //刻度尺高度
    public float mHeight;
    public int mEnd ;
    public int mStart ;
    //横轴的位置
    public int mAxisStart;
    public int mAxisWidth;
    public int mAxisHeight;
    //游标的位置
    public int mVernierStart ;
    public int mVernierEnd ;
    /**
     * Requested knob centre x in pixels. A value of 0 stands for the first slot, and onDraw clamps
     * it into the track.
     */
    public int mPointX = 0 ;
    public int mLastX = 0 ;
    public int mVernierWidth ;
    public int mVernierType ;
    /**
     * Set only when ACTION_DOWN lands inside the knob, so only a drag that starts on the knob
     * moves it and snaps on release.
     */
    private boolean isSelect = false;
    private ScaleChangeInterface scaleChangeInterface;
    private boolean isInit = false;
    /**
     * -1 means no pending position. onDraw applies any other value once, then resets it to -1.
     */
    private int initType = -1;
    private int mDensityDpi = 1;

    public void setTypeChangeListener(ScaleChangeInterface scaleChangeInterface){
        this.scaleChangeInterface = scaleChangeInterface;
    }

    /**
     * Converts dp to px with densityDpi/160. At 480 dpi, 26 dp becomes 78 px.
     */
    private float dip2px(float f) {
        return (f * (mDensityDpi / 160f));
    }

    public ScaleProgressView(Context context) {
        super(context);
        init();

    }

    public ScaleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public ScaleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDensityDpi = this.getResources().getDisplayMetrics().densityDpi;
        mHeight = dip2px(26);
        // Before layout getWidth() is 0, so these start at 0 and onDraw recomputes them from the
        // measured width.
        mAxisStart = (int) (getWidth() * 0.15);
        mAxisWidth = (int) (getWidth() * 0.7);
        //横轴
        mAxisPaint = new Paint();
        mAxisPaint.setAntiAlias(true);
        mAxisPaint.setStrokeCap(Paint.Cap.ROUND);
        mAxisPaint.setStrokeWidth(mHeight);
        mAxisPaint.setColor(Color.parseColor("#19FFFFFF"));

        //游标
        mVernierPaint = new Paint();
        mVernierPaint.setAntiAlias(true);
        mVernierPaint.setStrokeCap(Paint.Cap.ROUND);
        // The knob is 1.5 times the track height so it stands out. Its round caps add half the
        // stroke width at each end, which is why knob ends are later pulled in by mHeight * 1.5.
        mVernierPaint.setStrokeWidth((float) ((float) mHeight * 1.5));
        mVernierPaint.setColor(Color.parseColor("#65676B"));

        //刻度
        mScalePaint = new Paint();
        mScalePaint.setAntiAlias(true);
        mScalePaint.setStrokeCap(Paint.Cap.ROUND);
        mScalePaint.setStrokeWidth((float) ((float) mHeight * 0.1));
        mScalePaint.setColor(Color.parseColor("#876143"));

        mVernierType = 1 ;

        //test
        mTest = new Paint();
        mTest.setAntiAlias(true);
        mTest.setStrokeCap(Paint.Cap.ROUND);
        mTest.setStrokeWidth((float) ((float) mHeight * 0.1));
        mTest.setColor(Color.parseColor("#ffffff"));

    }

    //获得当前触碰点得坐标x在游标内
    public boolean getTouchX(float x) {
        if (x < mVernierStart) {
            return false;
        }
        if (x > mVernierEnd) {
            return false;
        }
        return true;
    }

    //获得吸附的x
    public int getUpX(float x) {
        int resultX = 0;
        if (x <= mAxisStart + mVernierWidth * 1.8) {
            resultX = 0;
            scaleChangeInterface.typeChange(1);
            mVernierType = 1;
        } else if (mAxisStart + mVernierWidth * 1.8 < x && x <= mAxisStart + mVernierWidth * 3) {
            resultX = mAxisStart + mVernierWidth * 2 + mVernierWidth / 2;
            scaleChangeInterface.typeChange(2);
            mVernierType = 2;
        } else if (mAxisStart + mVernierWidth * 3 < x && x <= mAxisStart + mVernierWidth * 4.5) {
            resultX = mAxisStart + mVernierWidth * 4;
            scaleChangeInterface.typeChange(3);
            mVernierType = 3;
        } else {
            resultX = mAxisStart + mVernierWidth * 6;
            scaleChangeInterface.typeChange(4);
            mVernierType = 4;
        }
        ABLogUtil.LOGI("ScaleProgressViewS", "resultX=" + resultX + "mAxisStart=" + (mAxisStart + mVernierWidth * 5) + "adadadada=" +
                (mVernierWidth - ((int) (mHeight * 1.5))), false);
        return resultX;
    }

    //设置初始类型，下次绘制时定位游标
    public void initType(int initType) {
        if (initType == 1) {
            this.initType = 1;
            mVernierType = 1;
        } else if (initType == 2) {
            this.initType = 2;
            mVernierType = 2;
        } else if (initType == 3) {
            this.initType = 3;
            mVernierType = 3;
        } else {
            this.initType = 4;
            mVernierType = 4;
        }
    }

    //是否点击加和减
    public int isClick(float x) {
        //减
        if (mAxisStart <= x && x < mAxisStart + mVernierWidth) {
            return 0;
        } else if (mAxisStart + mVernierWidth * 5 < x && x <= mAxisStart + mVernierWidth * 6) {
            return 1;
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a width of 600 this gives mAxisStart 60, mAxisWidth 540 and mVernierWidth (int) 480
        // / 6 = 80.
        mAxisStart = (int) (getWidth() * 0.10);
        mAxisWidth = getWidth() - mAxisStart;
        mVernierWidth = (int) (getWidth() * 0.80) / 6;
        if (isInit) {
            mVernierStart = mPointX - mVernierWidth / 2;
            // The end is shortened by the cap overhang so the drawn knob, including its caps,
            // spans about one mVernierWidth.
            mVernierEnd = mPointX + mVernierWidth / 2 - ((int) (mHeight * 1.5));
            // These two checks keep the knob between mStart and mEnd when a drag or slot value
            // such as 0 would push it past the track ends.
            if (mVernierStart <= mStart + mVernierWidth / 2) {
                mVernierStart = mStart + mVernierWidth / 2;
                mVernierEnd = mVernierStart + mVernierWidth - ((int) (mHeight * 1.5));
            }
            if (mVernierEnd >= mEnd + ((int) (mHeight * 1.5))) {
                mVernierEnd = mEnd + ((int) (mHeight * 1.5));
                mVernierStart = mEnd - mVernierWidth + ((int) (mHeight * 3));
            }
        } else {
            // The first draw places the knob from mVernierType and fixes mStart and mEnd, the
            // clamping limits. Those limits are not recomputed on later draws.
            isInit = true;
            mVernierStart = mAxisStart + mVernierWidth * mVernierType;
            mVernierEnd = mVernierStart + mVernierWidth - ((int) (mHeight * 1.5));
            mStart = mAxisStart + mVernierWidth - (int) (mHeight * 1.5);
            mEnd = mAxisWidth - mVernierWidth - (int) (mHeight * 1.5);
        }
        // A pending initType overrides the position computed above using the same slot formula as
        // getUpX and setType, then the same clamping is applied.
        if (initType > -1) {
            if (initType == 1) {
                mPointX = 0;
            } else if (initType == 2) {
                mPointX = mAxisStart + mVernierWidth * 2 + mVernierWidth / 2;
            } else if (initType == 3) {
                mPointX = mAxisStart + mVernierWidth * 4;
            } else {
                mPointX = mAxisStart + mVernierWidth * 6;
            }
            mVernierStart = mPointX - mVernierWidth / 2;
            mVernierEnd = mPointX + mVernierWidth / 2 - ((int) (mHeight * 1.5));
            if (mVernierStart <= mStart + mVernierWidth / 2) {
                mVernierStart = mStart + mVernierWidth / 2;
                mVernierEnd = mVernierStart + mVernierWidth - ((int) (mHeight * 1.5));
            }
            if (mVernierEnd >= mEnd + ((int) (mHeight * 1.5))) {
                mVernierEnd = mEnd + ((int) (mHeight * 1.5));
                mVernierStart = mEnd - mVernierWidth + ((int) (mHeight * 3));
            }
            initType = -1;
        }
        ABLogUtil.LOGI("ScaleProgressView", "mAxisStart=" + mAxisStart + "mAxisWidth=" + mAxisWidth + "getWidth()=" + getWidth(), false);
        ABLogUtil.LOGI("ScaleProgressViewF", "mVernierStart=" + mVernierStart + "mVernierEnd=" +
                mVernierEnd + "mVernierWidth=" + mVernierWidth + "(mHeight * 1.5)=" + (mHeight * 1.5), false);
        canvas.drawLine(mAxisStart, dip2px(30), mAxisWidth, dip2px(30), mAxisPaint);
        canvas.drawLine(mVernierStart, dip2px(30), mVernierEnd, dip2px(30), mVernierPaint);
        // A short horizontal dash left of mStart forms the minus mark.
        canvas.drawLine(mStart-dip2px(20), dip2px(30), mStart-dip2px(10), dip2px(30), mScalePaint);
        // This horizontal dash and the vertical one below cross at mAxisWidth minus 15 dp, forming
        // the plus mark.
        canvas.drawLine(mAxisWidth-dip2px(10), dip2px(30), mAxisWidth -dip2px(20), dip2px(30), mScalePaint);
        canvas.drawLine(mAxisWidth-dip2px(15), dip2px(25), mAxisWidth -dip2px(15), dip2px(35), mScalePaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps MOVE and UP events coming to this view after DOWN.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getTouchX(event.getX())) {
                    isSelect = true;
                    mLastX = (int) event.getX();
                } else {
                    isSelect = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                boolean isInner = getTouchX(event.getX());
                if (isSelect) {
                    mLastX = ((int) event.getX());
                    mPointX = (int) event.getX();
                    ABLogUtil.LOGI("ScaleProgressView", "isACTION_MOVE=" + isInner + "mPointX=" + mPointX, false);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isSelect) {
                    isSelect = false;
                    // Snaps using the last drag x, not the release x, and notifies the listener of
                    // the new slot.
                    mPointX = getUpX(mLastX);
                    invalidate();
                } else {
                    //非点击移动
                    int tempclick = isClick(event.getX());
                    if (tempclick != -1) {
                        ABLogUtil.LOGI("isClick", "isClick=" + isClick(event.getX()), false);
                        if (scaleChangeInterface != null) {
                            if (tempclick == 0) {
                                scaleChangeInterface.subtract(mVernierType);
                            } else {
                                scaleChangeInterface.plus(mVernierType);
                            }
                        }
                    }
                }
                break;
            // A cancelled drag snaps the same way as a release, so the knob never rests between
            // slots.
            case MotionEvent.ACTION_CANCEL:
                if (isSelect) {
                    isSelect = false;
                    mPointX = getUpX(mLastX);
                    invalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Unlike getUpX, this does not call typeChange. Types other than 1 to 4 leave the position
     * unchanged but still redraw.
     */
    public void setType(int type) {
            if (type == 1) {
                mPointX = 0;
                mVernierType = 1;
            } else if (type == 2) {
                mPointX = mAxisStart + mVernierWidth * 2 + mVernierWidth / 2;
                mVernierType = 2;
            } else if (type == 3) {
                mPointX = mAxisStart + mVernierWidth * 4;
                mVernierType = 3;
            } else if (type == 4){
                mPointX = mAxisStart + mVernierWidth * 6;
                mVernierType = 4;
          }
        invalidate();
    }
}
