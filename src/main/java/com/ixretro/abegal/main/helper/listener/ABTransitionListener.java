/*
 * Implements all five Transition.TransitionListener callbacks as empty methods, so a subclass
 * overrides only those it needs and the rest do nothing.
 */
package com.ixretro.abegal.main.helper.listener;

import android.transition.Transition;

/**
 * 过渡动画监听的空实现，使用者只覆写关心的回调。
 */
public class ABTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
