/*
 * Tests whether a point lies inside a polygon given as an ordered list of fence points. An empty
 * list gives false because the loop never runs.
 */
package com.ixretro.abegal.main.util;

import com.ixretro.abegal.main.widget.fence.FencePointCoordinatesBean;

import java.util.List;

/**
 * 点与多边形的空间关系
 */
public class SpatialRelationUtil {

    /**
     * 点是否在多边形内（射线法：向右的水平射线与各边相交的次数为奇数即在内）
     */
    public static boolean isPolygonContainPoint(FencePointCoordinatesBean point, List<FencePointCoordinatesBean> polygon) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            FencePointCoordinatesBean a = polygon.get(i);
            FencePointCoordinatesBean b = polygon.get(j);
            // An edge counts only if it straddles the point's y and the crossing lies to the right
            // of the point. Point (1,1) against edge (0,0)-(2,2) crosses at x 1, which is not
            // right of 1, so there is no toggle. The straddle check also keeps the divisor
            // nonzero.
            if ((a.getPointY() > point.getPointY()) != (b.getPointY() > point.getPointY())
                    && point.getPointX() < (b.getPointX() - a.getPointX()) * (point.getPointY() - a.getPointY())
                    / (b.getPointY() - a.getPointY()) + a.getPointX()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
