/*
 * Static helpers that build and start view animations: fades, translations, rotations, a scale
 * applied to each child of a layout, and a ValueAnimator that changes a view's layout height. All
 * the Animation-based helpers set fillAfter, so the view keeps the last frame when the animation
 * ends. Listener arguments are attached to the animation as given.
 */
package com.ixretro.abegal.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class ABAnimationUtil {
    public static void AlphaAnimation(View view, long duration, boolean hidden, Animation.AnimationListener listener, float... a) {
        // The varargs must hold at least two values, the start and end alpha; with fewer, this
        // line throws.
        Animation alphaAnimation = new AlphaAnimation(a[0],a[1]);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillEnabled(true);

        alphaAnimation.setAnimationListener(listener);

        view.startAnimation(alphaAnimation);
    }

    public static void TranslateAnimation(View view,int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, long duration, boolean isInfinite, Animation.AnimationListener listener) {
        Animation f = new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
        //播放速率控制，无论是哪个，Duration 都是一个必填项
        f.setDuration(duration);
        //启用 fillBefore / fillAfter 设置
        f.setFillEnabled(true);
        //设置结束位置
        f.setFillAfter(true);
        //设置往返重复模式
        if (isInfinite){
            // ValueAnimator.REVERSE has the same value as Animation.REVERSE, so the move plays
            // forward and back without end.
            f.setRepeatMode(ValueAnimator.REVERSE);
            f.setRepeatCount(Animation.INFINITE);
        }

        f.setAnimationListener(listener);

        view.setAnimation(f);
        f.startNow();
    }

    public static void ValueAnimationToViewHeight(View view,long duration,ViewGroup.LayoutParams layoutParams,int... a) {
        // Needs two ints, the start and end height. For example, 0 to 300 over 200 ms sets the
        // height on every frame, rising from 0 to 300 px.
        ValueAnimator animator = ValueAnimator.ofInt(a[0], a[1]);
        animator.addUpdateListener(animation -> {
            layoutParams.height =  (int) animation.getAnimatedValue();
            // Setting the params again makes the view request a new layout with the new height.
            view.setLayoutParams(layoutParams);
        });
        animator.setDuration(duration);
        animator.start();
    }

    public static void menuScaleAnimation(ViewGroup layoutMenu, int duration, boolean isAppear) {
        ScaleAnimation mAnimation;
        if (isAppear) {
            //scale 从小到大 从自身中心开始缩放  0放大到1
            mAnimation = new ScaleAnimation(0,1f,0,1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            //scale 从大到小 从自身中心开始缩放  1缩小到0
            mAnimation = new ScaleAnimation(1f,0,1f,0,
                    Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        }
        mAnimation.setFillAfter(true); //是设置动画播放之后 保持动画状态 不恢复到初始画状态
        // fillEnabled only governs fillBefore, so it does not cancel the fillAfter setting above.
        mAnimation.setFillEnabled(false);  //是否为View 设置动画结束时保留在动画最后一帧的状态
        mAnimation.setDuration(duration);
        mAnimation.setInterpolator(new LinearInterpolator());
        // The controller runs the animation on each child in child order, with each child starting
        // a fraction of the duration after the one before.
        LayoutAnimationController controller = new LayoutAnimationController(mAnimation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        layoutMenu.setLayoutAnimation(controller);
        layoutMenu.startLayoutAnimation();
    }

    public static void rotateAnimation(View view,float fromDegrees, float toDegrees, int duration, int pivotX, int pivotY, Interpolator interpolator,Animation.AnimationListener listener) {
        // pivotX and pivotY are passed as pivot types, so callers must give Animation constants
        // such as RELATIVE_TO_SELF. Both pivot values are fixed at 0.5, which with
        // RELATIVE_TO_SELF is the view's center.
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, pivotX, 0.5f, pivotY, 0.5f);
        rotate.setAnimationListener(listener);
        rotate.setInterpolator(interpolator);
        rotate.setDuration(duration);
        rotate.setFillAfter(true); //是设置动画播放之后 保持动画状态 不恢复到初始画状态
        rotate.setFillEnabled(true);  //是否为View 设置动画结束时保留在动画最后一frame 的状
        view.startAnimation(rotate);
    }

    public enum AnimationState{
        STATE_SHOW,STATE_HIDDEN
    }

    public static void showAndHiddenAnimation(View view, AnimationState state, long duration) {
        // The default fade runs 1 to 0 for hiding; showing swaps it to 0 to 1 and makes the view
        // visible first.
        float a = 1f;
        float b = 0f;
        if (state == AnimationState.STATE_SHOW) {
            a = 0;
            b = 1;
            view.setVisibility(View.VISIBLE);
        } else if (state == AnimationState.STATE_HIDDEN) {
            view.setVisibility(View.INVISIBLE);
        } else {
            // For a null state the animation runs from 0 to 0 and the visibility is left
            // unchanged.
            a = 0;
        }
        Animation alphaAnimation = new AlphaAnimation(a,b);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Clearing the animation at the end drops the fillAfter state, so the view then
                // shows with its own alpha and visibility.
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.setAnimation(alphaAnimation);
        alphaAnimation.start();

    }

}
