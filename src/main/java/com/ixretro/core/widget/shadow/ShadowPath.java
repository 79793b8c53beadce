/*
 * Builds an Android Path for a rectangle whose four corners may each have their own radius, for
 * use as a shadow outline. Each radius is first forced into the range from zero to half the
 * shorter side. A square with all radii at that maximum becomes a circle; any other shape is
 * traced corner by corner with relative moves, each corner drawn as a quadratic curve.
 */
package com.ixretro.core.widget.shadow;

import android.graphics.Path;

import org.jetbrains.annotations.NotNull;

public final class ShadowPath {

    public static final ShadowPath INSTANCE = new ShadowPath();

    private ShadowPath() {
    }

    @NotNull
    public final Path createRoundedPath(
            float left,
            float top,
            float right,
            float bottom,
            float topLeftBitmap,
            float topRightBitmap,
            float bottomRightBitmap,
            float bottomLeftBitmap
    ) {
        Path path = new Path();
        // Negative radii are treated as square corners.
        if (topLeftBitmap < 0) {
            topLeftBitmap = 0;
        }

        if (topRightBitmap < 0) {
            topRightBitmap = 0;
        }

        if (bottomRightBitmap < 0) {
            bottomRightBitmap = 0;
        }

        if (bottomLeftBitmap < 0) {
            bottomLeftBitmap = 0;
        }

        float width = right - left;
        float height = bottom - top;
        // Half the shorter side is the largest radius that keeps opposite corners from
        // overlapping; for a 100 by 40 rectangle it is 20, so a radius of 30 becomes 20.
        float cornerMaxRadius = Math.min(width, height) / 2;

        if (topLeftBitmap > cornerMaxRadius) {
            topLeftBitmap = cornerMaxRadius;
        }

        if (topRightBitmap > cornerMaxRadius) {
            topRightBitmap = cornerMaxRadius;
        }

        if (bottomRightBitmap > cornerMaxRadius) {
            bottomRightBitmap = cornerMaxRadius;
        }

        if (bottomLeftBitmap > cornerMaxRadius) {
            bottomLeftBitmap = cornerMaxRadius;
        }

        // Only when the box is square and every corner is fully rounded is the outline an exact
        // circle, which a path of quadratic curves would only approximate.
        if (topLeftBitmap == topRightBitmap
                && topRightBitmap == bottomRightBitmap
                && bottomRightBitmap == bottomLeftBitmap
                && topLeftBitmap == cornerMaxRadius
                && width == height) {

            path.addCircle(left + cornerMaxRadius, top + cornerMaxRadius, cornerMaxRadius, Path.Direction.CW);
            return path;
        }

        // The trace starts on the right edge just below the top-right corner and runs up-left
        // along the top, down the left, right along the bottom and back up the right edge.
        path.moveTo(right, top + topRightBitmap);
        if (topRightBitmap > 0) {
            // The control point sits at the true corner, so the curve bends toward it and ends on
            // the top edge one radius in.
            path.rQuadTo(0, -topRightBitmap, -topRightBitmap, -topRightBitmap);
        } else {
            // This branch runs only when the radius is zero, so both moves have zero length and
            // the corner stays sharp.
            path.rLineTo(0, -topRightBitmap);
            path.rLineTo(-topRightBitmap, 0);
        }
        // Each straight side's length is the side minus the two radii at its ends, so the trace
        // meets the next corner exactly.
        path.rLineTo(-(width - topRightBitmap - topLeftBitmap), 0);
        if (topLeftBitmap > 0) {
            path.rQuadTo(-topLeftBitmap, 0, -topLeftBitmap, topLeftBitmap);
        } else {

            path.rLineTo(-topLeftBitmap, 0);
            path.rLineTo(0, topLeftBitmap);
        }
        path.rLineTo(0, height - topLeftBitmap - bottomLeftBitmap);
        if (bottomLeftBitmap > 0) {
            path.rQuadTo(0, bottomLeftBitmap, bottomLeftBitmap, bottomLeftBitmap);
        } else {
            path.rLineTo(0, bottomLeftBitmap);
            path.rLineTo(bottomLeftBitmap, 0);
        }
        path.rLineTo(width - bottomLeftBitmap - bottomRightBitmap, 0);
        if (bottomRightBitmap > 0) {
            path.rQuadTo(bottomRightBitmap, 0, bottomRightBitmap, -bottomRightBitmap);
        } else {
            path.rLineTo(bottomRightBitmap, 0);
            path.rLineTo(0, -bottomRightBitmap);
        }
        path.rLineTo(0, -(height - bottomRightBitmap - topRightBitmap));
        path.close();
        return path;
    }
}
