/*
 * One snapshot in the fence edit history: a list of points and an index stored as isInDotPosition.
 * The list is held by reference, so the snapshot stays fixed only if the list passed in is not
 * mutated afterwards.
 */
package com.ixretro.abegal.main.widget.fence;

import java.util.List;

/**
 * 围栏编辑的一步：当时的点集合和选中的点
 */
public class ReturnOrGoBean {
    private List<FencePointCoordinatesBean> coordinatesBeanList;
    private int isInDotPosition;

    public List<FencePointCoordinatesBean> getCoordinatesBeanList() {
        return coordinatesBeanList;
    }

    public void setCoordinatesBeanList(List<FencePointCoordinatesBean> coordinatesBeanList) {
        this.coordinatesBeanList = coordinatesBeanList;
    }

    public int getIsInDotPosition() {
        return isInDotPosition;
    }

    public void setIsInDotPosition(int isInDotPosition) {
        this.isInDotPosition = isInDotPosition;
    }
}
