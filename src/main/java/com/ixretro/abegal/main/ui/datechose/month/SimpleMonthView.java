/*
 * Custom cell renderer for the haibin CalendarView month grid. For each day cell the library calls
 * onLoopStart first, then onDrawSelected if the cell is selected, then onDrawScheme for unselected
 * cells that have schemes, and onDrawText last. Backgrounds are rounded rectangles inset by
 * mPadding, and scheme entries become one or two small dots near the bottom of the cell. When
 * ABTimeUtil.isAfterToday reports true for a date, it picks a white background and the other-month
 * text paint. onDrawSelected also keeps the previous and current selected dates across redraws in
 * the last and current fields.
 */
package com.ixretro.abegal.main.ui.datechose.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.ixretro.abegal.main.util.CommonUtils;
import com.ixretro.abegal.utils.ABLogUtil;
import com.ixretro.abegal.utils.ABTimeUtil;

import java.util.List;

public class SimpleMonthView extends MonthView {

    /**
     * Fill paint for the scheme dots; onDrawScheme recolors it for each entry, so at any moment it
     * holds the color of the last dot drawn.
     */
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Fill for the rounded background of current-month cells, shared by onDrawScheme and
     * onDrawText so both kinds of cell get the same tint.
     */
    private Paint mCloudEffectivePaint = new Paint();//当前云录制
    /**
     * Fill for the rounded background of the selected cell.
     */
    private Paint mSelectedDatePaint = new Paint();
    private Paint mSchemeCirclePaint = new Paint();
    /**
     * Fill for the single dot shown on a selected cell that has schemes.
     */
    private Paint mSchemeCircleSelectedPaint = new Paint();

    private Paint mAfterTodayPaint = new Paint();//在今天之后
    /**
     * Dot radius in pixels; mPadding is the inset of every rounded rectangle from all four cell
     * edges.
     */
    private int mRadius;
    private int mPadding;

    private int mH;
    private int mW;

    /**
     * A zero in any part means that date has not been recorded yet; onDrawSelected fills these
     * fields and moves current into last when the selection changes.
     */
    private int lastY = 0,lastM = 0,lastD = 0;//上一状态
    private int currentY = 0,currentM = 0,currentD = 0;//当前状态

    View view;

    public SimpleMonthView(Context context) {
        super(context);

        mRadius = SizeUtils.dp2px(2.0F);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xFF333333);

        mSchemeBasicPaint.setFakeBoldText(true);
        // The 4dp inset on each side leaves 8dp between the backgrounds of neighbouring cells.
        mPadding = CommonUtils.dip2px(getContext(),4.0F);
        mH = CommonUtils.dip2px(getContext(),2.0F);
        mW = CommonUtils.dip2px(getContext(),8.0F);

        mSchemeCirclePaint.setAntiAlias(true);
        mSchemeCirclePaint.setStyle(Paint.Style.FILL);

        mSchemeBasicPaint.setColor(0xFF333333);//设置颜色
        mCloudEffectivePaint.setAntiAlias(true);
        mCloudEffectivePaint.setStyle(Paint.Style.FILL);
        mCloudEffectivePaint.setColor(0x1A23D3D3);

        mSelectedDatePaint.setAntiAlias(true);
        mSelectedDatePaint.setStyle(Paint.Style.FILL);
        mSelectedDatePaint.setColor(0xFF23D3D3);

        mAfterTodayPaint.setAntiAlias(true);
        mAfterTodayPaint.setStyle(Paint.Style.FILL);
        mAfterTodayPaint.setColor(Color.WHITE);

        mSchemeCircleSelectedPaint.setAntiAlias(true);
        mSchemeCircleSelectedPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeCircleSelectedPaint.setColor(Color.WHITE);

        mSchemeBasicPaint.setFakeBoldText(true);

        view = this;
    }

    /**
     * Runs before the cells are drawn and resets the dot radius to the same 2dp the constructor
     * uses.
     */
    @Override
    protected void onPreviewHook() {
        mRadius = SizeUtils.dp2px(2.0F);
        mSchemePaint.setStyle(Paint.Style.STROKE);//只绘制图形轮廓（描边）。
    }

    /**
     * No per-cell setup is needed before each cell's drawing hooks run.
     */
    @Override
    protected void onLoopStart(int x, int y) {
    }

    /**
     * 绘制已云录制形状
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //自定义标记
        List<Calendar.Scheme> shemeList =  calendar.getSchemes();
        // A cell with no scheme entries gets neither background nor dots here.
        if(shemeList == null||shemeList.size()==0){
            return;
        }
        ABLogUtil.LOGI("SimpleMonthView", "shemesSize=" + shemeList.size() + "x=" + x + "y=" + y ,false);
        mSelectedPaint.setStyle(Paint.Style.FILL);

        //绘制当前月份的云录制样式
        if(calendar.isCurrentMonth()){
            // Only current-month cells get the background; neighbouring-month cells shown in the
            // grid can still get the two-dot layout below.
            canvas.drawRoundRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, 15,15, mCloudEffectivePaint);
        }

        int centerW = x + mItemWidth/2;
        // The dots sit 30 raw pixels above the cell bottom, a value that is not density scaled,
        // unlike the radius.
        int centerH = y + mItemHeight - 30;
        int shchemeWidth = SizeUtils.dp2px(2.0F);
        // Index 0 takes the left slot and every later index the same right slot, so a third entry
        // is drawn over the second.
        for(int i = 0;i < shemeList.size(); i++){
            Calendar.Scheme scheme = shemeList.get(i);
            if(scheme.getShcemeColor() == 0){
                mSchemeBasicPaint.setColor(0xFF83CD32);
            }else {
                mSchemeBasicPaint.setColor(0xFFFFC64A);
            }

            // Two dots are each moved by shchemeWidth * 1.4. At density 3, shchemeWidth is 6px and
            // the shift is (int) 8.4 = 8. With a 6px radius the left dot spans centerW-14 to
            // centerW-2 and the right one centerW+2 to centerW+14, which leaves a 4px gap.
            if(shemeList.size()>1){
                if(i>0){
                    //将右圆向右平移点，使画面中有个空隙（透明）的效果
                    int rightCenterW = (int) (centerW + (shchemeWidth * 1.4));
                    canvas.drawCircle(rightCenterW, centerH, mRadius, mSchemeBasicPaint);
                }else {
                    //将左圆向左平移点，使画面中有个空隙（透明）的效果
                    int leftCenterW = centerW - (int) (shchemeWidth * 1.4);
                    canvas.drawCircle(leftCenterW, centerH, mRadius, mSchemeBasicPaint);
                }
            }else {
                // A single entry is centred, but only in current-month cells; the log line below
                // runs either way.
                if(calendar.isCurrentMonth()) {
                    canvas.drawCircle(centerW, centerH, mRadius, mSchemeBasicPaint);
                }
                ABLogUtil.LOGI("SimpleMonthView", "onDrawScheme=" + calendar.getMonth()+calendar.getDay() ,false);
            }
        }


    }

    /**
     * 绘制选中形状
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @return 返回true 则继续绘制onDrawScheme，这里返回false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int centerW = x + mItemWidth/2;
        int centerH = y + mItemHeight - 30;

        // The selected background is drawn whether or not the date is in the current month.
        canvas.drawRoundRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, 15,15, mSelectedDatePaint);
        // Only this one white dot marks a selected cell with schemes, because returning false
        // keeps the library from calling onDrawScheme for it.
        if(hasScheme) {
            //有云录制
            canvas.drawCircle(centerW, centerH, mRadius , mSchemeCircleSelectedPaint);
        }

        //记录上一次与当前选中的日期
        if(lastY == 0||lastM == 0||lastD == 0){
            // last stays zero after the first draw, so the next draw copies current into it.
            // Example: selecting day A sets current to A on the first draw, and the next draw sets
            // last to A. Selecting day B then leaves last at A and current at B.
            lastY = currentY;
            lastM = currentM;
            lastD = currentD;
        }


        // Zero fields mean nothing is recorded yet, so the first draw takes this cell's date
        // directly.
        if(currentY == 0||currentM == 0||currentD == 0){
            currentY = calendar.getYear();
            currentM = calendar.getMonth();
            currentD = calendar.getDay();
        }

        // The selected cell is redrawn on every invalidate, so only a different year, month or day
        // shifts current into last; redrawing the same selection keeps last as it is.
        if (!(currentY == calendar.getYear()&&currentM == calendar.getMonth()&&currentD == calendar.getDay())){//当前状态改变
            lastY = currentY;
            lastM = currentM;
            lastD = currentD;

            currentY = calendar.getYear();
            currentM = calendar.getMonth();
            currentD = calendar.getDay();

        }

        ABLogUtil.LOGI("SimpleMonthView", "lastY="+lastY+"lastM="+lastM+"lastD="+lastD+"currentY="+currentY+"currentM="+currentM+"currentD="+currentD,false);
        return false;
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有云录制
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;//获取日历格中心x
        // mTextBaseLine is the library's baseline offset inside a cell, so adding the cell's y
        // gives the baseline for this row.
        float baseLineY = mTextBaseLine + y;

        //设置选中与标记日期的文字颜色
        if(isSelected){
            mSelectTextPaint.setColor(0XFFFFFFFF);
        }else{
            mSelectTextPaint.setColor(0XFFED5353);
        }

        // mSchemeTextPaint is recolored for every cell; below it is only used for unselected
        // current-month days that have schemes and are not today.
        if(hasScheme){
            mSchemeTextPaint.setColor(0XFF111111);
        }else {
            mSchemeTextPaint.setColor(0XFFED5353);
        }

        //设置选中日期的文字颜色
        if (isSelected) {
            // A selected date for which ABTimeUtil.isAfterToday is true is drawn with the
            // other-month paint instead of the select paint.
            if(ABTimeUtil.isAfterToday(calendar.getYear(),calendar.getMonth(),calendar.getDay())){
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baseLineY,
                        mOtherMonthTextPaint);//设置非当前月点击用的日历文字颜色
            }else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baseLineY,
                        mSelectTextPaint);
            }

        } else if (hasScheme) {//有云录制的日期文字颜色
            // Today's cell keeps the current-month paint even when it has schemes, so it stands
            // apart from the other scheme days of the month.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baseLineY,
                    calendar.isCurrentDay() ? mCurMonthTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);//设置非当前月点击用的日历文字颜色
        } else {//无标记的日期
            if(ABTimeUtil.isAfterToday(calendar.getYear(),calendar.getMonth(),calendar.getDay())){//今天之后的日期用白色背景

                // The white background is drawn before the digit so the text stays on top of it.
                canvas.drawRoundRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, 15,15, mAfterTodayPaint);
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLineY, mOtherMonthTextPaint);//设置非当前月点击用的日历文字颜色

            }else {//今天及之前的日期
                // Today and the other current-month days both resolve to mCurMonthTextPaint here,
                // so only the month decides which paint is used.
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        baseLineY,
                        calendar.isCurrentDay() ? mCurMonthTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);//设置非当前月点击用的日历文字颜色
                ABLogUtil.LOGI("SimpleMonthView", "getDay=" + calendar.getMonth() +"月"+calendar.getDay() +"日",false);
                //当前月份日期的背景
                if(calendar.isCurrentMonth()){
                    // This matches the tint onDrawScheme gives current-month cells with schemes,
                    // so every day of the month up to today shares one background.
                    canvas.drawRoundRect(x + mPadding, y + mPadding,x + mItemWidth - mPadding, y + mItemHeight - mPadding, 15,15, mCloudEffectivePaint);
                }
            }

        }
    }

}
