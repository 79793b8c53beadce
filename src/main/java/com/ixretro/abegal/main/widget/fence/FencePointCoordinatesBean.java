/*
 * Mutable x/y point of a fence polygon, as read by the point-in-polygon test, plus a boolean inDot
 * flag.
 */
package com.ixretro.abegal.main.widget.fence;

/**
 * 围栏上的一个点（视图坐标）
 */
public class FencePointCoordinatesBean {
    private float pointX;
    private float pointY;
    /** 是否为被按住的点 */
    private boolean inDot;

    public float getPointX() {
        return pointX;
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }

    public float getPointY() {
        return pointY;
    }

    public void setPointY(float pointY) {
        this.pointY = pointY;
    }

    public boolean isInDot() {
        return inDot;
    }

    public void setInDot(boolean inDot) {
        this.inDot = inDot;
    }
}
