/*
 * An editable fence polygon is drawn on a custom Android View. Its vertices are kept in view
 * pixels, either parsed from a relative "x,y;x,y" string scaled by the view size or generated as a
 * regular 3- to 6-sided polygon around the view centre. When canEdit is set, touches drag one
 * vertex, clamped to the view, or translate the whole shape within its bounds. After a vertex
 * drag, the edges touching the moved vertex are tested against edges that share no vertex with
 * them, and a crossing switches to the warning colours. With a FenceStepInterface listener set,
 * each committed shape is deep-copied into an undo/redo history that stepReturnOrGo can restore.
 * Setters and touch handlers mostly only set flags such as canDraw, isCreate, forInit,
 * hasCreateCoordinates, isArea and isReturnOrGo, and the next onDraw reads them to decide what to
 * rebuild and draw.
 */
package com.ixretro.abegal.main.widget.fence;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixretro.abegal.main.R;
import com.ixretro.abegal.main.util.SpatialRelationUtil;
import com.ixretro.abegal.utils.ABLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is drawn until canDraw is set by changeMode, setBabyFenceNull, setBabyFenceCoordinates
 * or setCanDraw. The polygon is built lazily inside onDraw because building it needs the laid-out
 * width and height.
 */
public class ABFenceView extends View {

    private int mMode = 3;
    /**
     * Scratch coordinates of the vertex most recently generated by changeAreaMode; each loop pass
     * overwrites them.
     */
    private float x;
    private float y;
    float SegmentX;
    float SegmentY;
    float mScaleX;
    float mScaleY;
    /**
     * Touch-down position; during a whole-shape drag the offset is the current touch point minus
     * this point.
     */
    private float mPointX;
    private float mPointY;
    private Paint paintBorder;
    private Paint paintArea;
    private Paint paintBitmap;
    /**
     * Hit radius for grabbing a vertex, set in init to the full dot bitmap width. A touch
     * therefore counts as on a dot up to one bitmap width from its centre, while the bitmap itself
     * spans only half that width on each side.
     */
    private float dotRadius;
    /**
     * Single Path shared by every draw routine; each routine resets it and rebuilds it from its
     * own coordinate list before drawing.
     */
    private Path mPath;
    /**
     * Live vertices in view pixels. List order is the edge order of the closed polygon, and touch
     * handling, validation, drawing and history all read this list.
     */
    private List<FencePointCoordinatesBean> mCoordinatesBeanList;
    /**
     * Translated preview of the shape during a whole-shape drag; rebuilt from
     * mCoordinatesBeanListBase on every move and copied into the live list on release.
     */
    private List<FencePointCoordinatesBean> mCoordinatesBeanListForArea;
    /**
     * Snapshot of the live vertices taken at touch-down inside the shape, so each move offsets the
     * original positions instead of adding up offsets.
     */
    private List<FencePointCoordinatesBean> mCoordinatesBeanListBase;
    /**
     * Coordinate lists appended by addNewStepList and exposed through its getter and setter.
     */
    private List<List<FencePointCoordinatesBean>> mRecordCoordinatesBeanList;
    /**
     * Undo/redo history. Each entry holds a deep copy of the vertices and the index of the dragged
     * vertex, or -1 for shapes that were generated or parsed.
     */
    private List<ReturnOrGoBean> returnOrGoBeanList;

    /**
     * Entry being restored by stepReturnOrGo; onDraw copies its vertices into the live list once
     * while isReturnOrGo is set.
     */
    ReturnOrGoBean mReturnOrGoBean;


    /**
     * Dot Bitmap width and height.
     */
    private int mDotBitmapWidth;
    private int mDotBitmapHeight;
    /**
     * Normal and warning dot bitmaps; both are drawn centred using the normal bitmap's width and
     * height as offsets.
     */
    private Bitmap bitmapFence;
    private Bitmap bitmapFenceRed;
    private int mLength = 30;

    /**
     * Colour strings for Color.parseColor. The area variants repeat the stroke RGB with a leading
     * alpha byte, so the fill is translucent.
     */
    private String colorStroke = "#83CD32";
    private String colorArea = "#4c83CD32";
    private String colorWrong = "#FF2543";
    private String colorWrongArea = "#4cFF2543";
    /**
     * Cursor into returnOrGoBeanList. subRecordCoordinatesBeanList keeps entries up to this index,
     * and addNewStepList and stepReturnOrGo also move it.
     */
    private int currentRecordDrawPosition = 0;

    /**
     * Set by findPoint when an edge at the dragged vertex crosses another edge; selects the
     * warning paint colours and the red dot bitmap.
     */
    public boolean graphicsIsWrong = false;
    /**
     * Set by needResetWH so the next onDraw re-reads getWidth and getHeight and reports them to
     * the size listener.
     */
    private boolean mNeedResetWH = false;
    /**
     * One-shot flag from stepReturnOrGo; onDraw clears it in the same frame it restores the step.
     */
    private boolean isReturnOrGo = false;
    /**
     * onTouchEvent ignores all input unless this is true.
     */
    private boolean canEdit = false;
    /**
     * When false, the next onDraw regenerates a regular polygon, and changeAreaMode records it
     * without trimming the history; both paths set the flag back to true.
     */
    private boolean forInit = true;
    /**
     * onDraw returns immediately until this is set.
     */
    private boolean canDraw = false;

    /**
     * When true while isCreate is false, onDraw generates a regular polygon. Once it is true, the
     * saved coordinate string is not parsed again.
     */
    private boolean hasCreateCoordinates = false;

    /**
     * Cached view size, 0 until read after layout. Used to scale parsed coordinates, to centre
     * generated shapes and to clamp drags.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Relative fence coordinates as "x,y;x,y". An empty value means nothing is parsed, and a
     * regular polygon is generated instead.
     */
    private String babyFenceCoordinates = "";
    private int currentPosition = 0;

    /**
     * Measured in pixels and not scaled by screen density.
     */
    private int r = 200;//圆的半径
    public int n = 3;//N边形
    /**
     * Recomputed through getAngle whenever changeMode or the parse path in onDraw changes n.
     */
    private float angle = (float) (Math.PI * 2 / n);//根据n边，计算旋转角度

    private FenceViewWHChangedInterface mFenceViewWHChangedInterface;
    /**
     * Screen density in dpi, read in init and used by dip2px.
     */
    private int mDensityDpi = 1;
    /**
     * True while the current gesture started on a vertex; set on ACTION_DOWN and cleared by
     * setCanEdit.
     */
    private boolean isInDot = false;
    /**
     * True while the current gesture translates the whole polygon; onDraw then draws the preview
     * list instead of the live one.
     */
    private boolean isArea = false;
    /**
     * Records that the gesture changed the shape, so ACTION_UP adds one history step; a tap that
     * moved nothing adds none.
     */
    private boolean moveToNew = false;
    /**
     * The value -1 means no vertex, and findPoint then clears the warning flag.
     */
    private int isInDotPosition = 0;//拖拽点的位置
    /**
     * True once the live list holds a generated or parsed shape; onDraw routes vertex drags
     * through moveDraw only after this.
     */
    private boolean isCreate = false;

    /**
     * Every constructor runs init, so the lists, bitmaps and paints exist before any setter or
     * draw.
     */
    public ABFenceView(Context context) {
        super(context);
        init();
    }

    public ABFenceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ABFenceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ABFenceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Switches both the stroke paint and the fill paint between normal and warning colours; the
     * dot bitmap is chosen separately from graphicsIsWrong at draw time.
     */
    private void changePaintColor(boolean wrong) {
        if (wrong) {
            paintBorder.setColor(Color.parseColor(colorWrong));
            paintArea.setColor(Color.parseColor(colorWrongArea));
        } else {
            paintBorder.setColor(Color.parseColor(colorStroke));
            paintArea.setColor(Color.parseColor(colorArea));

        }
    }

    /**
     * Optional history listener. Every call to addReturnOrGo in this class is made only when it is
     * set, so without it no history is kept.
     */
    private FenceStepInterface mFenceStepInterface;

    /**
     * Checks whether moving vertex isInDotPosition made the polygon cross itself, and stores the
     * result in graphicsIsWrong. p2 is the previous vertex and p3 the next, wrapping at both ends;
     * further indices step forward from p3 with the same wrap. Only n of 4, 5 and 6 runs a test,
     * since a triangle cannot cross itself; for other n the flag keeps its old value. Example with
     * 5 vertices and index 4: p2 = 3, p3 = 0, p4 = 1, p5 = 2.
     */
    private void findPoint() {
        if (isInDotPosition == -1) {
            graphicsIsWrong = false;
            return;
        }
        int p2 = isInDotPosition - 1;
        int p3 = isInDotPosition + 1;
        // n is clamped so that a shape with fewer vertices than n is never indexed past its end.
        if (n > mCoordinatesBeanList.size()) {
            n = mCoordinatesBeanList.size();
        }
        // Wrap the neighbours: the next vertex after the last one is 0, and the vertex before the
        // first one is the last.
        if (isInDotPosition == mCoordinatesBeanList.size() - 1) {
            p2 = mCoordinatesBeanList.size() - 2;
            p3 = 0;
        } else if (isInDotPosition == 0) {
            p2 = mCoordinatesBeanList.size() - 1;
            p3 = 1;
        }
        // For a quadrilateral, p4 is the vertex opposite the dragged one, two steps ahead; for
        // index 2 of 4, p3 is 3 and p4 wraps to 0.
        if (n == 4) {
            int p4 = p3 + 1;
            if (p3 == mCoordinatesBeanList.size() - 1) {
                p4 = 0;
            }
            graphicsIsWrong = whetherHasIntersection(isInDotPosition, p3, p4, p2);
        } else if (n == 5) {
            int p4 = p3 + 1;
            if (p4 >= mCoordinatesBeanList.size()) {
                p4 = 0;
            }
            int p5 = p4 + 1;
            if (p5 >= mCoordinatesBeanList.size()) {
                p5 = 0;
            }
            graphicsIsWrong = whetherHasIntersection(isInDotPosition, p3, p4, p2, p5);
        } else if (n == 6) {
            int p4 = p3 + 1;
            if (p4 >= mCoordinatesBeanList.size()) {
                p4 = 0;
            }
            int p5 = p4 + 1;
            if (p5 >= mCoordinatesBeanList.size()) {
                p5 = 0;
            }
            int p6 = p5 + 1;
            if (p6 >= mCoordinatesBeanList.size()) {
                p6 = 0;
            }
            graphicsIsWrong = whetherHasIntersection(isInDotPosition, p3, p4, p2, p5, p6);
        }
    }

    /**
     * With A as the dragged vertex, B the next, C the opposite and D the previous, this tests AB
     * against CD and AD against BC. These are the two pairs of edges of a quadrilateral that share
     * no vertex.
     */
    private boolean whetherHasIntersection(int p1, int p2, int p3, int p4) {
        int whetherLinesIntersect1 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p2).getPointX(), mCoordinatesBeanList.get(p2).getPointY(), mCoordinatesBeanList.get(p3).getPointX(), mCoordinatesBeanList.get(p3).getPointY(), mCoordinatesBeanList.get(p4).getPointX(), mCoordinatesBeanList.get(p4).getPointY());
        int whetherLinesIntersect2 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p4).getPointX(), mCoordinatesBeanList.get(p4).getPointY(), mCoordinatesBeanList.get(p2).getPointX(), mCoordinatesBeanList.get(p2).getPointY(), mCoordinatesBeanList.get(p3).getPointX(), mCoordinatesBeanList.get(p3).getPointY());
        return whetherLinesIntersect1 >= 1 || whetherLinesIntersect2 >= 1;
    }

    /**
     * Parameters arrive as A (dragged), B (next), C, E (previous) and D, for the pentagon
     * A-B-C-D-E. The two edges that move with A, AB and AE, are tested against edges sharing no
     * vertex with them: AB against CD and DE, and AE against BC and CD.
     */
    private boolean whetherHasIntersection(int p1, int p2, int p3, int p4, int p5) {
        int whetherLinesIntersect1 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p2).getPointX(), mCoordinatesBeanList.get(p2).getPointY(), mCoordinatesBeanList.get(p3).getPointX(), mCoordinatesBeanList.get(p3).getPointY(), mCoordinatesBeanList.get(p5).getPointX(), mCoordinatesBeanList.get(p5).getPointY());
        int whetherLinesIntersect2 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p2).getPointX(), mCoordinatesBeanList.get(p2).getPointY(), mCoordinatesBeanList.get(p4).getPointX(), mCoordinatesBeanList.get(p4).getPointY(), mCoordinatesBeanList.get(p5).getPointX(), mCoordinatesBeanList.get(p5).getPointY());
        int whetherLinesIntersect3 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p4).getPointX(), mCoordinatesBeanList.get(p4).getPointY(), mCoordinatesBeanList.get(p2).getPointX(), mCoordinatesBeanList.get(p2).getPointY(), mCoordinatesBeanList.get(p3).getPointX(), mCoordinatesBeanList.get(p3).getPointY());
        int whetherLinesIntersect4 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p4).getPointX(), mCoordinatesBeanList.get(p4).getPointY(), mCoordinatesBeanList.get(p3).getPointX(), mCoordinatesBeanList.get(p3).getPointY(), mCoordinatesBeanList.get(p5).getPointX(), mCoordinatesBeanList.get(p5).getPointY());
        return whetherLinesIntersect1 >= 1 || whetherLinesIntersect2 >= 1 || whetherLinesIntersect3 >= 1 || whetherLinesIntersect4 >= 1;
    }

    /**
     * Parameters arrive as A (dragged), B (next), C, F (previous), D and E, for the hexagon
     * A-B-C-D-E-F. AB is tested against CD, DE and EF, and AF against BC, CD and DE, so each edge
     * at A is checked against the three edges that share no vertex with it.
     */
    private boolean whetherHasIntersection(int p1, int p2, int p3, int p4, int p5, int p6) {
        int whetherLinesIntersect1 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p2).getPointX(), mCoordinatesBeanList.get(p2).getPointY(), mCoordinatesBeanList.get(p3).getPointX(), mCoordinatesBeanList.get(p3).getPointY(), mCoordinatesBeanList.get(p5).getPointX(), mCoordinatesBeanList.get(p5).getPointY());
        int whetherLinesIntersect2 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p2).getPointX(), mCoordinatesBeanList.get(p2).getPointY(), mCoordinatesBeanList.get(p4).getPointX(), mCoordinatesBeanList.get(p4).getPointY(), mCoordinatesBeanList.get(p6).getPointX(), mCoordinatesBeanList.get(p6).getPointY());
        int whetherLinesIntersect3 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p2).getPointX(), mCoordinatesBeanList.get(p2).getPointY(), mCoordinatesBeanList.get(p5).getPointX(), mCoordinatesBeanList.get(p5).getPointY(), mCoordinatesBeanList.get(p6).getPointX(), mCoordinatesBeanList.get(p6).getPointY());
        int whetherLinesIntersect4 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p4).getPointX(), mCoordinatesBeanList.get(p4).getPointY(), mCoordinatesBeanList.get(p2).getPointX(), mCoordinatesBeanList.get(p2).getPointY(), mCoordinatesBeanList.get(p3).getPointX(), mCoordinatesBeanList.get(p3).getPointY());
        int whetherLinesIntersect5 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p4).getPointX(), mCoordinatesBeanList.get(p4).getPointY(), mCoordinatesBeanList.get(p3).getPointX(), mCoordinatesBeanList.get(p3).getPointY(), mCoordinatesBeanList.get(p5).getPointX(), mCoordinatesBeanList.get(p5).getPointY());
        int whetherLinesIntersect6 = getIntersection(mCoordinatesBeanList.get(p1).getPointX(), mCoordinatesBeanList.get(p1).getPointY(), mCoordinatesBeanList.get(p4).getPointX(), mCoordinatesBeanList.get(p4).getPointY(), mCoordinatesBeanList.get(p6).getPointX(), mCoordinatesBeanList.get(p6).getPointY(), mCoordinatesBeanList.get(p5).getPointX(), mCoordinatesBeanList.get(p5).getPointY());
        return whetherLinesIntersect1 >= 1 || whetherLinesIntersect2 >= 1 || whetherLinesIntersect4 >= 1 || whetherLinesIntersect5 >= 1 || whetherLinesIntersect3 >= 1 || whetherLinesIntersect6 >= 1;
    }

    /**
     * Tests whether (p1X, p1Y) lies on the segment from p2 to p3. A non-zero cross product rejects
     * points off the line, and the two range checks reject points beyond either end. The
     * collinearity check uses exact float equality. Example: (1,1) against (0,0)-(2,2) gives a
     * cross product of 0 and passes, while (3,3) is collinear but fails the x range check.
     */
    public boolean isPointOnSegment(float p1X, float p1Y, float p2X, float p2Y, float p3X, float p3Y) {
        if ((p2X - p1X) * (p3Y - p1Y) - (p3X - p1X) * (p2Y - p1Y) != 0) {
            return false;
        }
        if ((p1X > p2X && p1X > p3X) || (p1X < p2X && p1X < p3X)) {
            return false;
        }
        if ((p1Y > p2Y && p1Y > p3Y) || (p1Y < p2Y && p1Y < p3Y)) {
            return false;
        }
        return true;
    }

    // Returns 1 when segment p1-p2 crosses segment p3-p4 and stores the crossing point in SegmentX/SegmentY.
    private int getIntersection(float p1X, float p1Y, float p2X, float p2Y, float p3X, float p3Y, float p4X, float p4Y) {
        float x43, y43, x21, y21, x13, y13;
        float d, d1, d2;
        x43 = p4X - p3X;
        y43 = p4Y - p3Y;
        x21 = p2X - p1X;
        y21 = p2Y - p1Y;
        // d is the cross product of the two direction vectors; 0 means the segments are parallel
        // or collinear, which counts as no crossing.
        d = x21 * y43 - x43 * y21;
        if (d == 0) return 0;
        // sign records whether d is positive. The next two checks return 0 unless d1 and d2 fall
        // on the same side of zero as d, so neither ratio d1/d nor d2/d is negative.
        int sign = 0;
        if (d > 0) sign = 1;
        x13 = p1X - p3X;
        y13 = p1Y - p3Y;
        d1 = x21 * y13 - y21 * x13;
        if ((d1 < 0 ? 1 : 0) == sign) return 0;
        d2 = x43 * y13 - y43 * x13;
        if ((d2 < 0 ? 1 : 0) == sign) return 0;
        // Requiring |d1| and |d2| to be at most |d| keeps both ratios at or below 1, so the
        // crossing lies within both segments and not on their extensions.
        if ((Math.abs(d1) > Math.abs(d)) || (Math.abs(d2) > Math.abs(d))) return 0;
        // d2/d is the fraction along p1-p2. Example: p1(0,0), p2(2,2), p3(0,2), p4(2,0) gives d =
        // -8, d1 = -4 and d2 = -4, so the fraction is 0.5 and the crossing is (1,1).
        float intersectionX = p1X + (d2 / d) * x21;
        float intersectionY = p1Y + (d2 / d) * y21;
        ABLogUtil.LOGI("getIntersection", "x=" + intersectionX + "y=" + intersectionY, false);
        SegmentX = intersectionX;
        SegmentY = intersectionY;
        return 1;
    }


    /**
     * Creates the empty coordinate and history lists, loads both dot bitmaps and builds the three
     * paints. The width and height read here are 0 when the view has not yet been laid out; onDraw
     * and changeAreaMode re-read them while they are 0.
     */
    private void init() {
        ABLogUtil.LOGI("initABFenceView", "init=", false);
        mCoordinatesBeanList = new ArrayList<>();
        mCoordinatesBeanListForArea = new ArrayList<>();
        mCoordinatesBeanListBase = new ArrayList<>();
        mRecordCoordinatesBeanList = new ArrayList<>();
        returnOrGoBeanList = new ArrayList<>();
        mWidth = getWidth();
        mHeight = getHeight();
        bitmapFence = BitmapFactory.decodeResource(getResources(), R.drawable.ic_fence_dot, null);
        bitmapFenceRed = BitmapFactory.decodeResource(getResources(), R.drawable.ic_fence_dot_red, null);
        mDotBitmapWidth = bitmapFence.getWidth();
        mDotBitmapHeight = bitmapFence.getHeight();
        dotRadius = mDotBitmapWidth;
        mDensityDpi = getResources().getDisplayMetrics().densityDpi;
        paintBitmap = new Paint();
        paintBitmap.setTextAlign(Paint.Align.CENTER);
        paintBitmap.setAntiAlias(true);
        // paintArea keeps the default FILL style, so drawing the path with it fills the interior;
        // paintBorder is switched to STROKE to draw the outline.
        paintArea = new Paint();
        paintArea.setColor(Color.parseColor(colorArea));
        paintArea.setTextAlign(Paint.Align.CENTER);
        paintArea.setStrokeWidth(dip2px(1.6f));
        paintBorder = new Paint();
        paintBorder.setColor(Color.parseColor(colorStroke));
        paintBorder.setStrokeWidth(dip2px(1.6f));
        paintBorder.setStyle(Paint.Style.STROKE);
        paintBitmap.setAntiAlias(true);


    }

    /**
     * Converts dp to pixels against the 160 dpi baseline: at 480 dpi the scale is 3, so the 1.6 dp
     * stroke width becomes 4.8 px.
     */
    private float dip2px(float dpValue) {
        float scale = mDensityDpi / 160f;
        return dpValue * scale;
    }


    /**
     * Angular step between generated vertices; n = 4 gives PI/2, which places the vertices 90
     * degrees apart.
     */
    public float getAngle() {
        return (float) (Math.PI * 2 / n);
    }

    /**
     * Chooses one of three drawing paths from the flags. These are the whole-shape drag preview,
     * the vertex-drag or undo/redo path through moveDraw, and a default path that first creates
     * the shape if needed and then draws it. The view size is re-read here while it is still 0 or
     * after a reset request, and the size listener receives the new values.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!canDraw) {
            return;
        }
        if (mWidth == 0 || mHeight == 0 || mNeedResetWH) {
            mNeedResetWH = false;
            mWidth = getWidth();
            mHeight = getHeight();
            if (mFenceViewWHChangedInterface != null) {
                mFenceViewWHChangedInterface.WHChangedResult(mWidth, mHeight);
            }
        }
        ABLogUtil.LOGI("initABFenceView", "isInDot=" + isInDot + "=isCreate=" + isCreate + "=isReturnOrGo=" + isReturnOrGo + "=hasCreateCoordinates=" + hasCreateCoordinates + "=isArea" + isArea + "forInit=" + forInit + "canDraw" + canDraw, false);
        // During a whole-shape drag only the translated preview is drawn; the live list stays
        // unchanged until the finger lifts.
        if (isArea) {
            drawForArea(canvas);
        } else {
            // A vertex drag after the shape exists goes through moveDraw, which validates and
            // draws the live list.
            if (isInDot && isCreate && !isReturnOrGo) {
                moveDraw(canvas);
            } else if (isReturnOrGo) {
                isReturnOrGo = false;
                mCoordinatesBeanList.clear();
                for (int i = 0; i < mReturnOrGoBean.getCoordinatesBeanList().size(); i++) {
                    FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
                    mFencePointCoordinatesBean.setPointX(mReturnOrGoBean.getCoordinatesBeanList().get(i).getPointX());
                    mFencePointCoordinatesBean.setPointY(mReturnOrGoBean.getCoordinatesBeanList().get(i).getPointY());
                    mCoordinatesBeanList.add(mFencePointCoordinatesBean);
                }
                moveDraw(canvas);
            } else {
                // No saved coordinates on the first draw means there is nothing to parse, so a
                // regular polygon will be generated.
                if (TextUtils.isEmpty(getBabyFenceCoordinates()) && forInit) {
                    hasCreateCoordinates = true;
                }
                // Generates the regular n-gon once; changeAreaMode sets isCreate, which stops this
                // from repeating on later frames.
                if (hasCreateCoordinates && !isCreate) {
                    changeAreaMode(n);
                }
                // setBabyFenceNull cleared forInit: regenerate the shape, record it without
                // trimming, then restore the flag.
                if (!forInit){
                    changeAreaMode(n);
                    forInit = true;
                }

                // The saved string is parsed only once, with its relative coordinates scaled by
                // the current view size; n follows the number of parsed points.
                if (TextUtils.isEmpty(getBabyFenceCoordinates()) || hasCreateCoordinates) {
                    hasCreateCoordinates = true;
                } else {
                    mCoordinatesBeanList = getFencePointCoordinatesBeans(getBabyFenceCoordinates(), mWidth, mHeight);
                    n = mCoordinatesBeanList.size();
                    angle = getAngle();
                    hasCreateCoordinates = true;
                    if (mPath == null) {
                        mPath = new Path();
                    }
                    mPath.reset();
                    for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
                        if (i == 0) {
                            mPath.moveTo(mCoordinatesBeanList.get(i).getPointX(), mCoordinatesBeanList.get(i).getPointY());
                        } else {
                            mPath.lineTo(mCoordinatesBeanList.get(i).getPointX(), mCoordinatesBeanList.get(i).getPointY());
                        }
                        ABLogUtil.LOGI("initABFenceView", "getPointX=" + mCoordinatesBeanList.get(i).getPointX() + "getPointY=" + mCoordinatesBeanList.get(i).getPointY(), false);
                    }
                    mPath.close();
                    isCreate = true;
                    // The parsed shape is recorded as a history entry with index -1, without
                    // trimming later entries.
                    if (mFenceStepInterface != null) {
                        List<FencePointCoordinatesBean> mAddCoordinatesBeanList = new ArrayList<>();
                        for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
                            FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
                            mFencePointCoordinatesBean.setPointX(mCoordinatesBeanList.get(i).getPointX());
                            mFencePointCoordinatesBean.setPointY(mCoordinatesBeanList.get(i).getPointY());
                            mAddCoordinatesBeanList.add(mFencePointCoordinatesBean);
                        }
                        addReturnOrGo(mAddCoordinatesBeanList, -1, false);
                    }
                }
                // The fill is drawn before the stroke, so the border stays visible on top of the
                // translucent area.
                if (mPath != null) {
                    canvas.drawPath(mPath, paintArea);
                    canvas.drawPath(mPath, paintBorder);
                }
                if (mCoordinatesBeanList != null) {
                    for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
                        ABLogUtil.LOGI("changeAreaMode", " i=" + i, false);
                        // Dot bitmaps are offset by half their size so each is centred on its
                        // vertex; the integer division shifts a 25 px bitmap by 12.
                        if (!graphicsIsWrong) {
                            canvas.drawBitmap(bitmapFence, mCoordinatesBeanList.get(i).getPointX() - mDotBitmapWidth / 2, mCoordinatesBeanList.get(i).getPointY() - mDotBitmapHeight / 2, paintBitmap);
                        } else {
                            canvas.drawBitmap(bitmapFenceRed, mCoordinatesBeanList.get(i).getPointX() - mDotBitmapWidth / 2, mCoordinatesBeanList.get(i).getPointY() - mDotBitmapHeight / 2, paintBitmap);
                        }

                    }
                }
            }
        }


    }

    /**
     * Draws the translated preview from mCoordinatesBeanListForArea with the same fill, stroke and
     * dots as the live shape. It uses whatever colours the last validation left.
     */
    private void drawForArea(Canvas canvas) {
        if (mPath == null) {
            mPath = new Path();
        }
        mPath.reset();
        for (int i = 0; i < mCoordinatesBeanListForArea.size(); i++) {
            if (i == 0) {
                mPath.moveTo(mCoordinatesBeanListForArea.get(i).getPointX(), mCoordinatesBeanListForArea.get(i).getPointY());
            } else {
                mPath.lineTo(mCoordinatesBeanListForArea.get(i).getPointX(), mCoordinatesBeanListForArea.get(i).getPointY());
            }
            ABLogUtil.LOGI("drawForArea", "getPointX=" + mCoordinatesBeanListForArea.get(i).getPointX() + "getPointY=" + mCoordinatesBeanListForArea.get(i).getPointY(), false);
        }
        mPath.close();
        if (mPath != null) {
            canvas.drawPath(mPath, paintArea);
            canvas.drawPath(mPath, paintBorder);
        }
        if (mCoordinatesBeanListForArea != null) {
            for (int i = 0; i < mCoordinatesBeanListForArea.size(); i++) {
                if (!graphicsIsWrong) {
                    canvas.drawBitmap(bitmapFence, mCoordinatesBeanListForArea.get(i).getPointX() - mDotBitmapWidth / 2, mCoordinatesBeanListForArea.get(i).getPointY() - mDotBitmapHeight / 2, paintBitmap);
                } else {
                    canvas.drawBitmap(bitmapFenceRed, mCoordinatesBeanListForArea.get(i).getPointX() - mDotBitmapWidth / 2, mCoordinatesBeanListForArea.get(i).getPointY() - mDotBitmapHeight / 2, paintBitmap);
                }

            }
        }
    }

    /**
     * Validates the live shape around the dragged vertex, sets the paints to match, then rebuilds
     * the path and draws it. It depends on isInDotPosition being the vertex that moved, or -1, as
     * left by touch handling or stepReturnOrGo.
     */
    public void moveDraw(Canvas canvas) {
        findPoint();
        changePaintColor(graphicsIsWrong);
        if (mPath == null) {
            mPath = new Path();
        }
        mPath.reset();
        for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
            if (i == 0) {
                mPath.moveTo(mCoordinatesBeanList.get(i).getPointX(), mCoordinatesBeanList.get(i).getPointY());
            } else {
                mPath.lineTo(mCoordinatesBeanList.get(i).getPointX(), mCoordinatesBeanList.get(i).getPointY());
            }
            ABLogUtil.LOGI("initABFenceView", "getPointX=" + mCoordinatesBeanList.get(i).getPointX() + "getPointY=" + mCoordinatesBeanList.get(i).getPointY(), false);
        }
        mPath.close();
        if (mPath != null) {
            canvas.drawPath(mPath, paintArea);
            canvas.drawPath(mPath, paintBorder);
        }
        if (mCoordinatesBeanList != null) {
            for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
                if (!graphicsIsWrong) {
                    canvas.drawBitmap(bitmapFence, mCoordinatesBeanList.get(i).getPointX() - mDotBitmapWidth / 2, mCoordinatesBeanList.get(i).getPointY() - mDotBitmapHeight / 2, paintBitmap);
                } else {
                    canvas.drawBitmap(bitmapFenceRed, mCoordinatesBeanList.get(i).getPointX() - mDotBitmapWidth / 2, mCoordinatesBeanList.get(i).getPointY() - mDotBitmapHeight / 2, paintBitmap);
                }
            }
        }
    }


    /**
     * Allowed range of the translation offset for a whole-shape drag, filled by getMaxDistance.
     * While the shape is inside the view, maxLeft and maxTop are 0 or negative, and maxRight and
     * maxBottom are the room left to the right and bottom edges.
     */
    float maxLeft;
    float maxTop;
    float maxRight;
    float maxBottom;

    /**
     * Finds the bounding box of the live vertices and turns it into offset limits that keep every
     * vertex inside the view. Example: x values from 100 to 300 in a 1080 px wide view give
     * maxLeft -100 and maxRight 780, so the shape can move 100 px left or 780 px right.
     */
    private void getMaxDistance(float pointX, float pointY) {
        for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
            FencePointCoordinatesBean mFencePointCoordinatesBean = mCoordinatesBeanList.get(i);
            if (i == 0) {
                maxLeft = mFencePointCoordinatesBean.getPointX();
                maxRight = mFencePointCoordinatesBean.getPointX();
                maxTop = mFencePointCoordinatesBean.getPointY();
                maxBottom = mFencePointCoordinatesBean.getPointY();
            } else {
                maxLeft = Math.min(mFencePointCoordinatesBean.getPointX(), maxLeft);
                maxTop = Math.min(mFencePointCoordinatesBean.getPointY(), maxTop);
                maxRight = Math.max(mFencePointCoordinatesBean.getPointX(), maxRight);
                maxBottom = Math.max(mFencePointCoordinatesBean.getPointY(), maxBottom);
            }
        }
        maxLeft = -maxLeft;
        maxTop = -maxTop;
        maxRight = mWidth - maxRight;
        maxBottom = mHeight - maxBottom;
        ABLogUtil.LOGI("getMaxDistance", "maxLeft=" + maxLeft + "=maxTop=" + maxTop + "=maxRight=" + maxRight + "=maxBottom=" + maxBottom, false);
    }

    /**
     * Runs only when canEdit is true, and returns true so the view keeps receiving the rest of
     * each gesture. ACTION_DOWN decides the gesture: a touch within dotRadius of a vertex drags
     * that vertex, a touch inside the polygon translates the whole shape, and any other touch does
     * nothing. ACTION_UP or ACTION_CANCEL commits a whole-shape move, and records one history step
     * when the shape changed and a listener is set.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canEdit) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isArea = false;
                    //单点Touch
                    mPointX = event.getX();
                    mPointY = event.getY();
                    PointF mPointCentral = new PointF();
                    mPointCentral.set(mPointX, mPointY);
                    ABLogUtil.LOGI("TouchDot", "pointX=" + mPointX + "pointY=" + mPointY, false);
                    // The first vertex within range wins, so overlapping dots resolve to the lower
                    // index; the bean is also marked with setInDot.
                    for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
                        PointF mPointDot = new PointF();
                        mPointDot.set(mCoordinatesBeanList.get(i).getPointX(), mCoordinatesBeanList.get(i).getPointY());
                        isInDot = isPointInCircle(mPointCentral, mPointDot, dotRadius);
                        if (isInDot) {
                            isArea = false;
                            isInDotPosition = i;
                            mCoordinatesBeanList.get(i).setInDot(true);
                            ABLogUtil.LOGI("TouchDot", "isInDotPosition=" + isInDotPosition, false);
                            break;
                        }
                    }
                    // A point-in-polygon test against the live vertices decides whether the touch
                    // starts a whole-shape drag.
                    if (!isInDot) {
                        FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
                        mFencePointCoordinatesBean.setPointX(mPointX);
                        mFencePointCoordinatesBean.setPointY(mPointY);
                        isArea = SpatialRelationUtil.isPolygonContainPoint(mFencePointCoordinatesBean, mCoordinatesBeanList);
                        if (isArea) {
                            // The base copies are new beans, so the offsets applied during the
                            // drag never alter the live vertices.
                            mCoordinatesBeanListBase.clear();
                            for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
                                FencePointCoordinatesBean mFencePointCoordinatesBean1 = new FencePointCoordinatesBean();
                                float pointX = mCoordinatesBeanList.get(i).getPointX();
                                float pointY = mCoordinatesBeanList.get(i).getPointY();
                                mFencePointCoordinatesBean1.setPointX(pointX);
                                mFencePointCoordinatesBean1.setPointY(pointY);
                                mCoordinatesBeanListBase.add(mFencePointCoordinatesBean1);
                            }
                            // The limits must exist before the first move event, and
                            // moveToChangXY(0, 0) fills the preview so the next frame draws the
                            // shape where it is.
                            getMaxDistance(0, 0);
                            moveToChangXY(0, 0);
                        }
                        ABLogUtil.LOGI("TouchDot", "isArea=" + isArea, false);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float pointX = event.getX();
                    float pointY = event.getY();
                    if (!isArea) {
                        // Vertex drags are clamped to the view: a touch at x = -15 puts the vertex
                        // at 0, and a touch past mWidth puts it on the right edge.
                        if (pointX <= 0) {
                            pointX = 0;
                        } else if (pointX >= mWidth) {
                            pointX = mWidth;
                        }

                        if (pointY <= 0) {
                            pointY = 0;
                        } else if (pointY >= mHeight) {
                            pointY = mHeight;
                        }
                        if (isInDot) {
                            if (checkWhetherOverstep(pointX, pointY)) {
                                break;
                            }
                            // The live bean is changed in place, so findPoint and the drawing code
                            // see the new position on the next frame.
                            mCoordinatesBeanList.get(isInDotPosition).setPointX(pointX);
                            mCoordinatesBeanList.get(isInDotPosition).setPointY(pointY);
                            moveToNew = true;
                            invalidate();
                        }
                    } else {
                        // The offset is measured from the down point, not from the previous move,
                        // and is clamped per axis. With maxLeft at -100, a drag of 150 px to the
                        // left moves the shape only 100 px.
                        float scaleX = pointX - mPointX;
                        float scaleY = pointY - mPointY;
                        if (scaleX <= maxLeft) {
                            scaleX = maxLeft;
                        }
                        if (scaleX >= maxRight) {
                            scaleX = maxRight;
                        }

                        if (scaleY <= maxTop) {
                            scaleY = maxTop;
                        }
                        if (scaleY >= maxBottom) {
                            scaleY = maxBottom;
                        }
                        moveToChangXY(scaleX, scaleY);
                        ABLogUtil.LOGI("TouchMove", "scaleX=" + scaleX + "scaleY=" + scaleY + "isArea=" + isArea, false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isArea) {
                        // Commits the preview: the live list is rebuilt from fresh copies of the
                        // translated points.
                        mCoordinatesBeanList.clear();
                        for (int i = 0; i < mCoordinatesBeanListForArea.size(); i++) {
                            FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
                            float pointX1 = mCoordinatesBeanListForArea.get(i).getPointX();
                            float pointY1 = mCoordinatesBeanListForArea.get(i).getPointY();
                            mFencePointCoordinatesBean.setPointX(pointX1);
                            mFencePointCoordinatesBean.setPointY(pointY1);
                            mCoordinatesBeanList.add(mFencePointCoordinatesBean);
                        }
                        moveToNew = true;
                    }
                    // addReturnOrGo deep-copies the live list and trims the redo entries, so later
                    // edits cannot change the recorded step.
                    if (mRecordCoordinatesBeanList != null && mFenceStepInterface != null && moveToNew) {
                        moveToNew = false;
                        List<FencePointCoordinatesBean> mAddCoordinatesBeanList = new ArrayList<>();
                        for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
                            FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
                            mFencePointCoordinatesBean.setPointX(mCoordinatesBeanList.get(i).getPointX());
                            mFencePointCoordinatesBean.setPointY(mCoordinatesBeanList.get(i).getPointY());
                            mAddCoordinatesBeanList.add(mFencePointCoordinatesBean);
                        }
                        addReturnOrGo(mCoordinatesBeanList, isInDotPosition, true);
                    }

                    break;
            }
        }

        return true;
    }

    /**
     * For each vertex other than the dragged one, compares the dx/dy ratio from that vertex to the
     * candidate point with the dx/dy ratio of the edge leaving that vertex. The last vertex's edge
     * wraps to index 0, and both ratios are logged when they are equal.
     */
    private boolean checkWhetherOverstep(float currentX, float currentY) {
        for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
            if (i != isInDotPosition) {
                if ((currentX - mCoordinatesBeanList.get(i).getPointX()) / (currentY - mCoordinatesBeanList.get(i).getPointY()) == (i + 1 == mCoordinatesBeanList.size() ? (mCoordinatesBeanList.get(i).getPointX() - mCoordinatesBeanList.get(0).getPointX()) / (mCoordinatesBeanList.get(i).getPointY() - mCoordinatesBeanList.get(0).getPointY()) : (mCoordinatesBeanList.get(i).getPointX() - mCoordinatesBeanList.get(i + 1).getPointX()) / (mCoordinatesBeanList.get(i).getPointY() - mCoordinatesBeanList.get(i + 1).getPointY())
                )) {
                    ABLogUtil.LOGI("checkWhetherOverstep", "r1=" + (float) ((currentX - mCoordinatesBeanList.get(i).getPointX()) / (currentY - mCoordinatesBeanList.get(i).getPointY())) + "r2=" + (float) (i + 1 == mCoordinatesBeanList.size() ? (mCoordinatesBeanList.get(i).getPointX() - mCoordinatesBeanList.get(0).getPointX()) / (mCoordinatesBeanList.get(i).getPointY() - mCoordinatesBeanList.get(0).getPointY()) : (mCoordinatesBeanList.get(i).getPointX() - mCoordinatesBeanList.get(i + 1).getPointX()) / (mCoordinatesBeanList.get(i).getPointY() - mCoordinatesBeanList.get(i + 1).getPointY()))

                            , false);
                }
            }
        }
        return false;
    }

    /**
     * Compares squared distances, so no square root is needed, and a point on the boundary counts
     * as inside. Example: a touch 30 px right of and 40 px below a vertex is 50 px away, and hits
     * when dotRadius is 50 or more.
     */
    private boolean isPointInCircle(PointF mPointCentral, PointF mPointDot, float dotRadius) {
        return Math.pow((mPointCentral.x - mPointDot.x), 2) + Math.pow((mPointCentral.y - mPointDot.y), 2) <= Math.pow(dotRadius, 2);
    }

    /**
     * Rebuilds the preview as each base vertex plus the offset, each in a new bean, then requests
     * a redraw. The base list is filled at touch-down; if it is empty, the preview is empty too.
     */
    public void moveToChangXY(float pointX, float pointY) {
        mCoordinatesBeanListForArea.clear();
        for (int i = 0; i < mCoordinatesBeanListBase.size(); i++) {
            FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
            float pointX1 = mCoordinatesBeanListBase.get(i).getPointX();
            pointX1 = pointX1 + pointX;
            float pointY1 = mCoordinatesBeanListBase.get(i).getPointY() + pointY;
            mFencePointCoordinatesBean.setPointX(pointX1);
            mFencePointCoordinatesBean.setPointY(pointY1);
            mCoordinatesBeanListForArea.add(mFencePointCoordinatesBean);
        }
        invalidate();
    }

    /**
     * Appends the step's coordinate list to mRecordCoordinatesBeanList and moves the cursor to its
     * index. That is the same cursor subRecordCoordinatesBeanList uses to trim returnOrGoBeanList.
     * A null step is ignored.
     */
    public void addNewStepList(ReturnOrGoBean returnOrGoBean) {
        if (returnOrGoBean != null) {
            mRecordCoordinatesBeanList.add(returnOrGoBean.getCoordinatesBeanList());
            ABLogUtil.LOGI("addNewStepList", "mCoordinatesBeanList=" + returnOrGoBean.getCoordinatesBeanList().size(), false);
            currentRecordDrawPosition = mRecordCoordinatesBeanList.size() - 1;
        }
    }

    /**
     * Deep-copies the given vertices into a new history entry with the dragged index and appends
     * it; the parameter shadows the live-list field, so the list passed in is the one copied. With
     * isAdd, entries after the cursor are dropped except the new one, so recording after an undo
     * discards the redo branch. The listener then receives the whole history and the index of the
     * last entry.
     */
    public void addReturnOrGo(List<FencePointCoordinatesBean> mCoordinatesBeanList, int inDotPosition, boolean isAdd) {
        ABLogUtil.LOGI("addlist", "adddddd=" + inDotPosition + isAdd, false);
        List<FencePointCoordinatesBean> copyCoordinatesBeanList = new ArrayList<>();
        for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
            FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
            mFencePointCoordinatesBean.setPointX(mCoordinatesBeanList.get(i).getPointX());
            mFencePointCoordinatesBean.setPointY(mCoordinatesBeanList.get(i).getPointY());
            copyCoordinatesBeanList.add(mFencePointCoordinatesBean);
        }
        ReturnOrGoBean mReturnOrGoBean = new ReturnOrGoBean();
        mReturnOrGoBean.setCoordinatesBeanList(copyCoordinatesBeanList);
        mReturnOrGoBean.setIsInDotPosition(inDotPosition);
        returnOrGoBeanList.add(mReturnOrGoBean);
        if (isAdd) {
            subRecordCoordinatesBeanList();
        }
        if (mFenceStepInterface != null) {
            mFenceStepInterface.newStepList(returnOrGoBeanList);
            mFenceStepInterface.updatePosition(returnOrGoBeanList.size() - 1);
        }

    }


    /**
     * 设置围栏信息集合的监听接口
     */
    public void setFenceStepListener(FenceStepInterface mFenceStepListener) {
        this.mFenceStepInterface = mFenceStepListener;
    }

    public void setFenceViewWHChangedInterfaceListener(FenceViewWHChangedInterface mFenceViewWHChangedInterface) {
        this.mFenceViewWHChangedInterface = mFenceViewWHChangedInterface;
    }


    /**
     * 设置边数
     *
     * @param n number of sides
     */
    public void changeMode(int n, boolean needCreate) {
        isCreate = false;
        canDraw = true;
        this.n = n;
        angle = getAngle();
        forInit = true;
        hasCreateCoordinates = needCreate;
        postInvalidate();
    }

    /**
     * Requests a freshly generated regular polygon on the next frame, recorded in the history
     * without trimming later entries.
     */
    public void setBabyFenceNull() {
        forInit = false;
        canDraw = true;
        invalidate();
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }

    /**
     * 设置边数
     *
     * @param n number of sides
     */
    public void changeMode(int n) {
        isCreate = false;
        this.n = n;
        angle = getAngle();
        isInDotPosition = -1;
        postInvalidate();
    }

    /**
     * Replaces the live vertices with a regular n-sided polygon of radius r around the view
     * centre; mode only picks the starting rotation, and onDraw passes n for both. It then
     * validates, sets the paints and, when a listener is set, records the shape with index -1.
     * Redo entries are trimmed unless forInit is false.
     */
    public void changeAreaMode(int mode) {
        isCreate = true;
        // An offset of PI/(2n), with the y axis pointing down, puts one vertex straight above the
        // centre. For n = 3 the vertices sit at 150, 270 and 30 degrees, so the top vertex is 200
        // px above the centre and the other two are 100 px below. The whole triangle is then moved
        // down by a tenth of the height.
        if (mode == 3) {
            if (mCoordinatesBeanList == null) {
                mCoordinatesBeanList = new ArrayList<>();
            } else {
                mCoordinatesBeanList.clear();
            }

            if (mWidth == 0 || mHeight == 0) {
                mWidth = getWidth();
                mHeight = getHeight();
            }
            if (mPath == null) {
                mPath = new Path();
            }
            mPath.reset();
            for (int i = 1; i <= n; i++) {

                // mWidth / 2 is integer division, so a 1081 px wide view is centred at x = 540.
                x = (float) (r * Math.cos(angle * i
                        + Math.PI / (n * 2))) + mWidth / 2;
                y = (float) (r * Math.sin(angle * i
                        + Math.PI / (n * 2))) + mHeight / 2 + mHeight / 10;

                if (i == 1) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
                FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
                mFencePointCoordinatesBean.setPointX(x);
                mFencePointCoordinatesBean.setPointY(y);
                mCoordinatesBeanList.add(mFencePointCoordinatesBean);
            }
            mPath.close();
        } else if (mode == 4) {
            if (mCoordinatesBeanList == null) {
                mCoordinatesBeanList = new ArrayList<>();
            } else {
                mCoordinatesBeanList.clear();
            }

            if (mWidth == 0 || mHeight == 0) {
                mWidth = getWidth();
                mHeight = getHeight();
            }
            if (mPath == null) {
                mPath = new Path();
            }
            mPath.reset();
            for (int i = 1; i <= n; i++) {

                x = (float) (r * Math.cos(angle * i
                        + Math.PI / (n))) + mWidth / 2;
                y = (float) (r * Math.sin(angle * i
                        + Math.PI / (n))) + mHeight / 2;

                if (i == 1) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
                FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
                mFencePointCoordinatesBean.setPointX(x);
                mFencePointCoordinatesBean.setPointY(y);
                mCoordinatesBeanList.add(mFencePointCoordinatesBean);
            }
            mPath.close();
        } else if (mode == 5) {
            if (mCoordinatesBeanList == null) {
                mCoordinatesBeanList = new ArrayList<>();
            } else {
                mCoordinatesBeanList.clear();
            }

            if (mWidth == 0 || mHeight == 0) {
                mWidth = getWidth();
                mHeight = getHeight();
            }
            if (mPath == null) {
                mPath = new Path();
            }
            mPath.reset();
            for (int i = 1; i <= n; i++) {

                x = (float) (r * Math.cos(angle * i
                        - Math.PI / (n * 2))) + mWidth / 2;
                y = (float) (r * Math.sin(angle * i
                        - Math.PI / (n * 2))) + mHeight / 2;

                if (i == 1) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
                FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
                mFencePointCoordinatesBean.setPointX(x);
                mFencePointCoordinatesBean.setPointY(y);
                mCoordinatesBeanList.add(mFencePointCoordinatesBean);
            }
            mPath.close();
        } else if (mode == 6) {
            if (mCoordinatesBeanList == null) {
                mCoordinatesBeanList = new ArrayList<>();
            } else {
                mCoordinatesBeanList.clear();
            }

            if (mWidth == 0 || mHeight == 0) {
                mWidth = getWidth();
                mHeight = getHeight();
            }
            if (mPath == null) {
                mPath = new Path();
            }
            mPath.reset();

            for (int i = 1; i <= n; i++) {

                x = (float) (r * Math.cos(angle * i)) + mWidth / 2;
                y = (float) (r * Math.sin(angle * i)) + mHeight / 2;

                if (i == 1) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
                FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
                mFencePointCoordinatesBean.setPointX(x);
                mFencePointCoordinatesBean.setPointY(y);
                mCoordinatesBeanList.add(mFencePointCoordinatesBean);
            }
            mPath.close();
        }

        // Validation uses whatever isInDotPosition holds at this point; a value of -1 clears the
        // warning.
        findPoint();
        changePaintColor(graphicsIsWrong);
        if (mFenceStepInterface != null) {
            ABLogUtil.LOGI("addReturnOrGo", "forInit" + forInit, false);
            List<FencePointCoordinatesBean> mAddCoordinatesBeanList = new ArrayList<>();
            for (int i = 0; i < mCoordinatesBeanList.size(); i++) {
                FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
                mFencePointCoordinatesBean.setPointX(mCoordinatesBeanList.get(i).getPointX());
                mFencePointCoordinatesBean.setPointY(mCoordinatesBeanList.get(i).getPointY());
                mAddCoordinatesBeanList.add(mFencePointCoordinatesBean);
            }
            // forInit is false only after setBabyFenceNull; in that case the shape is recorded
            // without trimming and the flag is restored.
            if (forInit) {
                addReturnOrGo(mAddCoordinatesBeanList, -1, true);
            } else {
                addReturnOrGo(mAddCoordinatesBeanList, -1, false);
                forInit = true;
            }
        }
    }

    /**
     * Parses "x,y;x,y;..." relative coordinates and scales them to the given size.
     *
     * @param fenceCoordinates relative fence coordinates
     * @param width            width to scale x by
     * @param height           height to scale y by
     * @return the coordinates converted to display coordinates
     */
    public List<FencePointCoordinatesBean> getFencePointCoordinatesBeans(String fenceCoordinates, float width, float height) {
        ABLogUtil.LOGI("getFencePointCoordinatesBeans", "Baby_FenceCoordinates=" + fenceCoordinates + "width=" + width + "height=" + height, false);
        List<FencePointCoordinatesBean> mFencePointCoordinatesBeans = new ArrayList<>();
        List<Float> leftFenceCoordinates = new ArrayList<>();
        List<Float> topFenceCoordinates = new ArrayList<>();
        // Both separators become commas, so the values alternate x, y across the whole string. For
        // example, "0.5,0.25;0.75,0.5" at 800 x 600 yields (400, 150) and (600, 300).
        fenceCoordinates = fenceCoordinates.replace(";", ",");
        String[] split = fenceCoordinates.split(",");
        // Float.parseFloat throws NumberFormatException on a non-numeric or empty piece. An odd
        // number of values leaves the last x without a y, and topFenceCoordinates.get then throws
        // in the second loop.
        for (int i = 0; i < split.length; i++) {
            if (i % 2 == 0) {
                leftFenceCoordinates.add(Float.parseFloat(split[i]));
            } else {
                topFenceCoordinates.add(Float.parseFloat(split[i]));
            }

        }

        for (int i = 0; i < leftFenceCoordinates.size(); i++) {
            FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
            mFencePointCoordinatesBean.setPointX(leftFenceCoordinates.get(i) * width);
            mFencePointCoordinatesBean.setPointY(topFenceCoordinates.get(i) * height);
            mFencePointCoordinatesBeans.add(mFencePointCoordinatesBean);
        }
        return mFencePointCoordinatesBeans;

    }

    public List<List<FencePointCoordinatesBean>> getRecordCoordinatesBeanList() {
        return mRecordCoordinatesBeanList;
    }

    /**
     * Returns the live list itself, so changes made through it appear on the next draw and touch.
     */
    public List<FencePointCoordinatesBean> getCoordinatesBeanList() {
        return mCoordinatesBeanList;
    }

    /**
     * Replaces the list that touch handling, validation and drawing use; the view keeps working on
     * the caller's list object.
     */
    public void setCoordinatesBeanList(List<FencePointCoordinatesBean> mCoordinatesBeanList) {
        this.mCoordinatesBeanList = mCoordinatesBeanList;
    }


    public int getN() {
        return n;
    }


    /**
     * Sets only n; changeMode recomputes the angle together with n.
     */
    public void setN(int n) {
        this.n = n;
    }


    /**
     * @return returns the width of the View
     */
    public int getViewWidth() {
        return mWidth;
    }

    /**
     * Overrides the cached width; onDraw re-reads the real size only while it is 0 or after
     * needResetWH.
     */
    public void setViewWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public int getViewHeight() {
        return mHeight;
    }

    public void setViewHeight(int mHeight) {
        this.mHeight = mHeight;
    }


    public void setLength(int mLength) {
        this.mLength = mLength;
        invalidate();
    }

    /**
     * Gets the kid's electronic fence coordinates.
     */
    public String getBabyFenceCoordinates() {
        return babyFenceCoordinates;
    }

    /**
     * Set the kid's electronic fence coordinates.
     */
    public void setBabyFenceCoordinates(String babyFenceCoordinates) {
        this.babyFenceCoordinates = babyFenceCoordinates;
        ABLogUtil.LOGI("setBabyFenceCoordinates", "babyFenceCoordinates=" + babyFenceCoordinates + "isArea=" + isArea, false);
        canDraw = true;
        hasCreateCoordinates = false;
        isCreate = false;
        forInit = true;
        invalidate();
    }

    public void setRecordCoordinatesBeanList(List<List<FencePointCoordinatesBean>> recordCoordinatesBeanList) {
        mRecordCoordinatesBeanList = recordCoordinatesBeanList;
    }

    public List<ReturnOrGoBean> getReturnOrGoBeanList() {
        return returnOrGoBeanList;
    }

    /**
     * Replaces the history list that addReturnOrGo appends to and stepReturnOrGo reads.
     */
    public void setReturnOrGoBeanList(List<ReturnOrGoBean> returnOrGoBeanList) {
        this.returnOrGoBeanList = returnOrGoBeanList;
    }

    public void setArea(boolean area) {
        isArea = area;
    }


    /**
     * Restores the recorded step at currentRecordDrawPosition and redraws it.
     */
    public void stepReturnOrGo(int isInDotPosition, int currentRecordDrawPosition, ReturnOrGoBean bean) {
        ABLogUtil.LOGI("stepReturnOrGo", "currentRecordDrawPosition=" + currentRecordDrawPosition, false);
        ReturnOrGoBean returnOrGoBean = returnOrGoBeanList.get(currentRecordDrawPosition);
        this.mReturnOrGoBean = returnOrGoBean;
        isReturnOrGo = true;
        isArea = false;
        this.isInDotPosition = returnOrGoBean.getIsInDotPosition();
        mCoordinatesBeanList.clear();
        for (int i = 0; i < mReturnOrGoBean.getCoordinatesBeanList().size(); i++) {
            FencePointCoordinatesBean mFencePointCoordinatesBean = new FencePointCoordinatesBean();
            mFencePointCoordinatesBean.setPointX(mReturnOrGoBean.getCoordinatesBeanList().get(i).getPointX());
            mFencePointCoordinatesBean.setPointY(mReturnOrGoBean.getCoordinatesBeanList().get(i).getPointY());
            mCoordinatesBeanList.add(mFencePointCoordinatesBean);
        }
        invalidate();
        if (mFenceStepInterface != null) {
            this.currentRecordDrawPosition = currentRecordDrawPosition;
            mFenceStepInterface.updatePosition(currentRecordDrawPosition);
        }
    }


    /**
     * Keeps entries from 0 up to the cursor plus the final entry, drops everything between, then
     * moves the cursor to the end. Example: six entries with the cursor at 2 become entries 0, 1,
     * 2 and 5, with the cursor at 3. With the cursor at 4 or 5 nothing is dropped.
     */
    public void subRecordCoordinatesBeanList() {
        List<ReturnOrGoBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < returnOrGoBeanList.size(); i++) {

            if (i <= currentRecordDrawPosition) {
                dataBeans.add(returnOrGoBeanList.get(i));
            } else {
                if (i == returnOrGoBeanList.size() - 1) {
                    dataBeans.add(returnOrGoBeanList.get(i));
                }
            }
        }
        returnOrGoBeanList.clear();
        returnOrGoBeanList.addAll(dataBeans);
        currentRecordDrawPosition = returnOrGoBeanList.size() - 1;
    }

    /**
     * Empties the history list in place, so a list obtained earlier from getReturnOrGoBeanList is
     * emptied as well.
     */
    public void clearRecordCoordinatesBeanList() {
        if (returnOrGoBeanList != null) {
            returnOrGoBeanList.clear();
        }

    }

    /**
     * Only sets the flag; the size is re-read on the next frame, whenever that is drawn.
     */
    public void needResetWH() {
        if (!mNeedResetWH) {
            mNeedResetWH = true;
        }
    }

    /**
     * Same as needResetWH(), optionally requesting that frame at once.
     */
    public void needResetWH(boolean isInvalidate) {
        if (!mNeedResetWH) {
            mNeedResetWH = true;
        }
        if (isInvalidate) {
            invalidate();
        }
    }

    /**
     * Clearing isInDot stops a half-finished vertex drag from sending later frames through
     * moveDraw.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        isInDot = false;
    }

    public boolean isCanDraw() {
        return canDraw;
    }
}
