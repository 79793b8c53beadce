/*
 * State is selected, an index into data, plus offset, the pixels the wheel is turned past that
 * item. turn shifts offset by a drag amount and moves selected one item each time offset passes
 * half an item height; onDraw places every row from those two values. Scrolling feeds turn, a
 * fling calls turnTo, and a release while animator is null calls turnTo on the current item so the
 * wheel snaps back to offset 0. turnTo animates the distance through turn in small steps and
 * notifies the listener only when the animation ends without being cancelled. Item height is text
 * size plus line spacing, and it sets both the measured height and the row spacing.
 */
package com.ixretro.core.widget.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.ixretro.core.widget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of items: the item in the middle is the selected one. Dragging turns the wheel,
 * it settles on the nearest item and then tells the listener. Items named in the flag list (or a
 * {@link WheelItem} whose own flag list holds its name) are drawn in the theme colour.
 */
public class ABWheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(ABWheelView<T> wheelView, T data, int position);
    }

    /**
     * The number of rows in the measured height; onDraw draws one extra row above and below so
     * rows turning into view are drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<T> data = new ArrayList<>();
    private final List<String> flags = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private OnItemSelectedListener<T> listener;
    private ValueAnimator animator;
    /**
     * Cyclic by default: indexes wrap around instead of stopping at the ends.
     */
    private boolean cyclic = true;
    private float textSize;
    private float lineSpacing;
    /**
     * At 0.9, text one row from the centre draws at 90% size and two rows away at 81%.
     */
    private float refractRatio = 0.9f;
    private int selected;
    /** how far the wheel is turned past the selected item, in pixels (down is positive) */
    private float offset;

    public ABWheelView(Context context) {
        this(context, null);
    }

    public ABWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defaults are 16 sp text and 16 dp spacing, and one row's height is their sum in
        // pixels.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running animation where it is, which can leave offset
                // partway between items.
                stopAnimation();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // GestureDetector gives dy as the previous minus the new position, so a downward
                // finger gives a negative dy and -dy turns the wheel down.
                turn(-dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // a fling turns the wheel on by a third of a second's worth of its speed
                int items = Math.round(vy / 3 / itemHeight());
                // For example, vy 3000 px/s with 40 px rows gives 3000/3/40 = 25 items; a downward
                // fling, with positive vy, goes toward lower indexes.
                turnTo(selected - items, 400);
                return true;
            }
        });
    }

    public void setData(List<T> list) {
        stopAnimation();
        data.clear();
        if (list != null) data.addAll(list);
        // Keeps the old selection when it still fits and otherwise takes the last item; an empty
        // list gives 0.
        selected = data.isEmpty() ? 0 : Math.min(selected, data.size() - 1);
        offset = 0;
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setFlag(List<String> flagged) {
        flags.clear();
        if (flagged != null) flags.addAll(flagged);
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextSize(float size, boolean isSp) {
        textSize = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size;
        requestLayout();
        invalidate();
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacing = isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics()) : spacing;
        requestLayout();
        invalidate();
    }

    /** How much smaller each step away from the middle draws its text (1 = no change). */
    public void setCurvedRefractRatio(float ratio) {
        refractRatio = ratio;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public T getSelectedItemData() {
        // Returns null for an empty wheel instead of failing on the index.
        return data.isEmpty() ? null : data.get(selected);
    }

    public void setSelectedItemPosition(int position, boolean smooth) {
        setSelectedItemPosition(position, smooth, 250);
    }

    public void setSelectedItemPosition(int position, boolean smooth, int duration) {
        if (data.isEmpty()) return;
        // Out-of-range positions are clamped, even on a cyclic wheel: -3 becomes 0, and 99 on a
        // 10-item list becomes 9.
        int target = Math.max(0, Math.min(position, data.size() - 1));
        if (smooth && duration > 0) {
            turnTo(target, duration);
        } else {
            // Jumping without animation notifies at once, while the smooth path notifies when its
            // animation ends.
            stopAnimation();
            selected = target;
            offset = 0;
            invalidate();
            notifySelected();
        }
    }

    private float itemHeight() {
        return textSize + lineSpacing;
    }

    private int normalize(int index) {
        int size = data.size();
        // Callers check for an empty list first, because size 0 would divide by zero here. Java's
        // % can be negative, so size is added back: -1 on 10 items gives ((-1 % 10) + 10) % 10 =
        // 9.
        if (cyclic) return ((index % size) + size) % size;
        return Math.max(0, Math.min(index, size - 1));
    }

    /** Turns the wheel by the given pixels, moving the selection item by item. */
    private void turn(float dy) {
        if (data.isEmpty()) return;
        offset += dy;
        float h = itemHeight();
        // Each time offset passes half an item, the selection moves one step toward lower indexes
        // and a full height is taken off, which keeps offset within ±h/2. With h at 40, an offset
        // of 30 becomes selected - 1 with an offset of -10.
        while (offset > h / 2) {
            // At the first item of a non-cyclic wheel, the offset is capped at half an item, so
            // dragging past the end stalls there; the loop below does the same at the last item.
            if (!cyclic && selected == 0) { offset = Math.min(offset, h / 2); break; }
            selected = normalize(selected - 1);
            offset -= h;
        }
        while (offset < -h / 2) {
            if (!cyclic && selected == data.size() - 1) { offset = Math.max(offset, -h / 2); break; }
            selected = normalize(selected + 1);
            offset += h;
        }
        invalidate();
    }

    private void turnTo(int target, int duration) {
        if (data.isEmpty()) return;
        stopAnimation();
        // Only a non-cyclic wheel clamps the target. A cyclic one keeps the raw target, for
        // example -2, and turn wraps the index as it passes 0.
        if (!cyclic) target = normalize(target);
        // distance to turn: a positive offset moves toward lower indexes
        float distance = (selected - target) * itemHeight() - offset;
        // done holds the amount already applied, so each update passes only the change since the
        // last one to turn.
        final float[] done = {0};
        // For example, with h 40, selected 5, target 3 and offset 10, the distance is 2 * 40 - 10
        // = 70 pixels.
        animator = ValueAnimator.ofFloat(0, distance);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            turn(value - done[0]);
            done[0] = value;
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            // This flag is needed because cancelling a ValueAnimator also calls onAnimationEnd.
            boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) return;
                // offset is zeroed so that rounding left over from the summed steps does not stay.
                offset = 0;
                invalidate();
                notifySelected();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void notifySelected() {
        if (listener != null && !data.isEmpty()) listener.onItemSelected(this, data.get(selected), selected);
    }

    private boolean isFlagged(T item) {
        // String.valueOf gives "null" for a null item and otherwise calls toString, which is also
        // the text that is drawn.
        String name = String.valueOf(item);
        if (flags.contains(name)) return true;
        // A WheelItem is also flagged when its own flag list holds its name.
        return item instanceof WheelItem && ((WheelItem) item).getFlags().contains(((WheelItem) item).getName());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A release while animator is null, such as after a slow drag, snaps to the current item
        // in 150 ms. After a fling, onFling has already set animator during the detector call
        // above.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && animator == null) {
            turnTo(selected, 150);
        }
        // Keeps the parent from taking the gesture while the finger is down, and releases it on up
        // or cancel.
        getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 16 sp and 16 dp at density 3 and font scale 1 give rows of 96 px, so the
        // wanted height is 480 px plus padding unless the parent's spec limits it.
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int theme = ContextCompat.getColor(getContext(), R.color.colorTheme);
        // i runs from -3 to 3: the five visible rows plus one row at each edge for rows turning
        // into view.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            // A non-cyclic wheel leaves the rows past its ends blank.
            if (!cyclic && (index < 0 || index >= data.size())) continue;
            T item = data.get(normalize(index));
            // Row i sits i heights from the centre, shifted by offset; with h 40 and offset 10,
            // row -1 is drawn 30 px above the centre.
            float y = centerY + i * h + offset;
            float steps = Math.abs(y - centerY) / h;
            // Size shrinks by refractRatio for each row of distance, so 1.5 rows at 0.9 draws at
            // about 85%.
            paint.setTextSize(textSize * (float) Math.pow(refractRatio, steps));
            // Colour is chosen by slot i rather than by data position, so the centre slot stays
            // black as offset moves it.
            int color = isFlagged(item) ? theme : (i == 0 ? Color.BLACK : Color.GRAY);
            paint.setColor(color);
            // Alpha fades linearly toward 0 at 3.5 rows but never drops below 20%; one row away
            // gives about 71%.
            paint.setAlpha((int) (255 * Math.max(0.2f, 1 - steps / (VISIBLE_ITEMS / 2f + 1))));
            // Subtracting half of descent plus ascent centres the text's height on y.
            canvas.drawText(String.valueOf(item), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        // The two lines frame the centre row, one item height apart.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }
}
