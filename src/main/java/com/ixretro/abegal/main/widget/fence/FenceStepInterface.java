/*
 * Receives the fence edit step list and the current position within it.
 */
package com.ixretro.abegal.main.widget.fence;

import java.util.List;

/**
 * 围栏编辑步骤（撤销/重做）变化的监听
 */
public interface FenceStepInterface {

    void newStepList(List<ReturnOrGoBean> returnOrGoBeanList);

    void updatePosition(int position);
}
