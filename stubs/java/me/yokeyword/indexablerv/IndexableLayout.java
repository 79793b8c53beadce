/*
 * Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv), which Maven Central does not
 * serve: a list of entries grouped under the first letter of their index field (its pinyin through
 * TinyPinyin for Chinese, '#' for what is not a letter), with a letter bar at the side that scrolls
 * to a group and, with the center overlay style, shows the touched letter. Only the members that the
 * app calls.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class IndexableLayout extends FrameLayout {

    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;
    public static final int MODE_NONE = 2;

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    /**
     * List group titles here are ordinary rows that scroll away with the list; the library also
     * keeps the current group's title pinned at the top by default (sticky title), which this stub
     * does not draw.
     */
    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final List<Row> rows = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter adapter;
    private TextView centerOverlay;
    private int compareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams(dp(24), LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setObserver(this::regroup);
        recyclerView.setAdapter(rowAdapter);
        // The grouping runs at once on the calling thread, so the list is filled before setAdapter
        // returns; the library builds the groups on a background thread and posts the result to
        // the main thread afterwards.
        regroup();
    }

    /** Shows the touched letter of the side bar in a box at the center. */
    public void setOverlayStyle_Center() {
        if (centerOverlay != null) {
            return;
        }
        centerOverlay = new TextView(getContext());
        centerOverlay.setBackgroundColor(0xCC333333);
        centerOverlay.setTextColor(Color.WHITE);
        centerOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        centerOverlay.setGravity(Gravity.CENTER);
        centerOverlay.setVisibility(GONE);
        addView(centerOverlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    private static String indexOf(String pinyin) {
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    @SuppressWarnings("unchecked")
    private void regroup() {
        rows.clear();
        List<Row> contents = new ArrayList<>();
        List<?> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            IndexableEntity entity = (IndexableEntity) items.get(i);
            String field = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy().trim();
            String pinyin = Pinyin.toPinyin(field, "").toUpperCase(Locale.ROOT);
            entity.setFieldPinyinIndexBy(pinyin);
            contents.add(new Row(indexOf(pinyin), pinyin, entity, i));
        }
        // Stable sort: letters A-Z, '#' last; within a group by the whole pinyin in MODE_ALL_LETTERS.
        Collections.sort(contents, (a, b) -> {
            if (!a.title.equals(b.title)) {
                return a.title.equals("#") ? 1 : b.title.equals("#") ? -1 : a.title.compareTo(b.title);
            }
            return compareMode == MODE_ALL_LETTERS ? a.pinyin.compareTo(b.pinyin) : 0;
        });
        List<String> letters = new ArrayList<>();
        for (Row row : contents) {
            if (!letters.contains(row.title)) {
                letters.add(row.title);
                rows.add(new Row(row.title, null, null, -1));
            }
            rows.add(row);
        }
        indexBar.setLetters(letters);
        rowAdapter.notifyDataSetChanged();
    }

    private void scrollToLetter(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).entity == null && rows.get(i).title.equals(letter)) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private static final class Row {
        final String title;
        final String pinyin;
        final IndexableEntity entity;
        final int originalPosition;

        Row(String title, String pinyin, IndexableEntity entity, int originalPosition) {
            this.title = title;
            this.pinyin = pinyin;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).entity == null ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    Row row = rows.get(position);
                    listener.onItemClick(v, row.originalPosition, position, row.entity);
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.entity == null) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else {
                adapter.onBindContentViewHolder(holder, row.entity);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** The side bar of group letters. */
    private final class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> letters = new ArrayList<>();

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xFF666666);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        }

        void setLetters(List<String> newLetters) {
            letters.clear();
            letters.addAll(newLetters);
            requestLayout();
            invalidate();
        }

        private int rowHeight() {
            return dp(16);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                    resolveSize(rowHeight() * letters.size(), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, rowHeight() * (i + 0.75f), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) {
                return false;
            }
            int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() / rowHeight())));
            String letter = letters.get(index);
            boolean up = event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
            if (!up) {
                scrollToLetter(letter);
            }
            if (centerOverlay != null) {
                centerOverlay.setText(letter);
                centerOverlay.setVisibility(up ? GONE : VISIBLE);
            }
            return true;
        }
    }
}
