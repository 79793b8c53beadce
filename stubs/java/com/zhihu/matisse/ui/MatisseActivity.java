/*
 * Stand-in for Matisse 0.5.x (com.zhihu.matisse): the picker screen, a plain grid of the images of
 * the device's album (MediaStore) of the chosen types, newest first. Tapping an image chooses it (up
 * to maxSelectable; with one, a tap replaces the choice); Apply returns the chosen images' Uris and
 * paths. With originalEnable an "original" switch is offered, refused while a chosen image is larger
 * than maxOriginalSize MB.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.abegal.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {

    private static final class Item {
        final Uri uri;
        final String path;
        final String mimeType;
        final long size;

        Item(Uri uri, String path, String mimeType, long size) {
            this.uri = uri;
            this.path = path;
            this.mimeType = mimeType;
            this.size = size;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final List<Item> chosen = new ArrayList<>();
    private SelectionCreator spec;
    private Button apply;
    private CheckBox original;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spec = SelectionCreator.spec;
        if (spec == null) {
            finish();
            return;
        }
        if (spec.orientation != -1) {
            setRequestedOrientation(spec.orientation);
        }
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        int columns = spec.gridExpectedSize > 0 ? Math.max(1, Math.round(width / (float) spec.gridExpectedSize)) : 3;
        cellSize = width / columns;
        if (items.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(R.string.matisse_empty);
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            RecyclerView grid = new RecyclerView(this);
            grid.setLayoutManager(new GridLayoutManager(this, columns));
            adapter = new GridAdapter();
            grid.setAdapter(adapter);
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        if (spec.originalEnable) {
            original = new CheckBox(this);
            original.setText(R.string.matisse_original);
            original.setOnCheckedChangeListener((button, checked) -> onOriginalChanged(checked));
            bar.addView(original);
        }
        apply = new Button(this);
        apply.setOnClickListener(v -> finishWithResult());
        bar.addView(apply);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateApply();
    }

    private void loadImages() {
        List<String> types = new ArrayList<>();
        for (MimeType type : spec.mimeTypes) {
            types.add(type.toString());
        }
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN (" + TextUtils.join(",", java.util.Collections.nCopies(types.size(), "?")) + ")";
        Uri content = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = getContentResolver().query(content, projection, selection,
                types.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(new Item(ContentUris.withAppendedId(content, cursor.getLong(0)), cursor.getString(1),
                        cursor.getString(2), cursor.getLong(3)));
            }
        }
    }

    private void toggle(Item item) {
        if (chosen.contains(item)) {
            chosen.remove(item);
        } else if (spec.maxSelectable == 1) {
            chosen.clear();
            chosen.add(item);
        } else if (chosen.size() < spec.maxSelectable) {
            chosen.add(item);
        } else {
            Toast.makeText(this, getString(R.string.matisse_max_selectable, spec.maxSelectable), Toast.LENGTH_SHORT).show();
            return;
        }
        if (original != null && original.isChecked() && tooLargeForOriginal()) {
            original.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        updateApply();
        if (spec.onSelectedListener != null) {
            List<Uri> uris = new ArrayList<>();
            List<String> paths = new ArrayList<>();
            for (Item chosenItem : chosen) {
                uris.add(chosenItem.uri);
                paths.add(chosenItem.path);
            }
            spec.onSelectedListener.onSelected(uris, paths);
        }
    }

    private boolean tooLargeForOriginal() {
        for (Item item : chosen) {
            if (item.size > spec.maxOriginalSize * 1024L * 1024L) {
                return true;
            }
        }
        return false;
    }

    private void onOriginalChanged(boolean checked) {
        if (checked && tooLargeForOriginal()) {
            Toast.makeText(this, getString(R.string.matisse_over_original, spec.maxOriginalSize), Toast.LENGTH_SHORT).show();
            original.setChecked(false);
            return;
        }
        if (spec.onCheckedListener != null) {
            spec.onCheckedListener.onCheck(checked);
        }
    }

    private void updateApply() {
        apply.setText(getString(R.string.matisse_apply, chosen.size()));
        apply.setEnabled(!chosen.isEmpty());
    }

    private void finishWithResult() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : chosen) {
            uris.add(item.uri);
            paths.add(item.path);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        result.putExtra(Matisse.EXTRA_RESULT_ORIGINAL_ENABLE, original != null && original.isChecked());
        setResult(RESULT_OK, result);
        finish();
    }

    private final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
            cell.setPadding(2, 2, 2, 2);
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(parent.getContext());
            badge.setTextColor(Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            cell.addView(badge, new FrameLayout.LayoutParams(cellSize / 4, cellSize / 4, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Item item = items.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView badge = (TextView) cell.getChildAt(1);
            int resize = (int) (cellSize * spec.thumbnailScale);
            ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
            // With no engine set, this stub decodes the full image straight into the cell; in
            // Matisse this case does not come up, since its spec starts with a Glide engine.
            if (spec.imageEngine == null) {
                image.setImageURI(item.uri);
            } else if (MimeType.GIF.toString().equals(item.mimeType)) {
                spec.imageEngine.loadGifThumbnail(MatisseActivity.this, resize, placeholder, image, item.uri);
            } else {
                spec.imageEngine.loadThumbnail(MatisseActivity.this, resize, placeholder, image, item.uri);
            }
            int index = chosen.indexOf(item);
            badge.setText(index < 0 ? "" : spec.countable ? String.valueOf(index + 1) : "\u2713");
            badge.setBackgroundColor(index < 0 ? Color.TRANSPARENT : 0xFF1E88E5);
            cell.setOnClickListener(v -> toggle(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
