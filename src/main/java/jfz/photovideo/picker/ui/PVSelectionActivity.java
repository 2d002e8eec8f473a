/*
 * Reads every setting from the PVSpec singleton while running, builds the grid and folder list,
 * then starts the loader, whose results arrive through onEmpty or onLoaderComplete. The fields
 * folders, shown and selected are shared: both adapters read them, showFolder picks which folder
 * list is shown, toggle edits the selection and refreshes the commit button and grid, and commit
 * turns the selection into the result intent.
 */
package jfz.photovideo.picker.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jfz.media.picker.core.utils.PathUtils;
import jfz.photovideo.picker.R;
import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoAndVideoLoaderAdapterImpl;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.impl.PhotoVideoLoaderCallback;

/**
 * The picker screen: the media store's photos and videos of the asked types in a grid, newest
 * first, one folder at a time ("all" first, then one per folder, chosen from the folder list under
 * the title). Tapping a cell selects or unselects it, up to maxSelectNumber (with 1, a tap swaps the
 * choice; with showSingleMediaType, images and videos are not mixed). The commit button returns
 * RESULT_OK with the choice, in order of selection, as extra_result_item (the items),
 * extra_result_selection (uris), extra_result_selection_path (file paths) and
 * extra_result_selection_mimetype.
 */
public class PVSelectionActivity extends AppCompatActivity implements PhotoVideoLoaderCallback {
    /**
     * Keys of the result intent's extras, shared with callers reading onActivityResult.
     */
    public static final String EXTRA_RESULT_ITEM = "extra_result_item";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_SELECTION_MIMETYPE = "extra_result_selection_mimetype";

    /**
     * The live singleton, not a copy; each use reads its current values.
     */
    private final PVSpec spec = PVSpec.getInstance();
    /**
     * Kept in tap order; a cell's number is its index plus one, found through
     * PhotoVideoItem.equals by id.
     */
    private final List<PhotoVideoItem> selected = new ArrayList<>();
    /**
     * Index 0 is always titled as the whole library; an empty list until loading ends.
     */
    private List<List<PhotoVideoItem>> folders = Collections.emptyList();
    /**
     * Holds the very list object of the chosen folder, which lets FolderAdapter find the current
     * folder by reference.
     */
    private List<PhotoVideoItem> shown = Collections.emptyList();
    private PhotoAndVideoLoaderAdapterImpl loader;
    private TextView folderName;
    private TextView commit;
    private TextView empty;
    private View folderPanel;
    private final GridAdapter grid = new GridAdapter();
    private final FolderAdapter folderList = new FolderAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and inflation so every view uses it; applyStyle
        // with force overrides base attributes with the caller's theme.
        setTheme(R.style.PVSelection_Base);
        if (spec.theme != 0) {
            getTheme().applyStyle(spec.theme, true);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pv_activity_selection);
        folderName = findViewById(R.id.pv_selection_folder_tv);
        commit = findViewById(R.id.pv_selection_bottom_commit);
        empty = findViewById(R.id.empty_view_content);
        folderPanel = findViewById(R.id.pv_selection_folder_list_ll);
        findViewById(R.id.pv_selection_toolbar_back).setOnClickListener(v -> finish());
        findViewById(R.id.pv_selection_folder_ll).setOnClickListener(v ->
                folderPanel.setVisibility(folderPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // A tap on the panel outside its list closes it.
        folderPanel.setOnClickListener(v -> folderPanel.setVisibility(View.GONE));
        RecyclerView recycler = findViewById(R.id.pv_recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, spec.spanCount));
        recycler.setAdapter(grid);
        RecyclerView folderView = findViewById(R.id.pv_selection_folder_listview);
        folderView.setLayoutManager(new LinearLayoutManager(this));
        folderView.setAdapter(folderList);
        commit.setOnClickListener(v -> commit());
        // Shows a zero count and a disabled button before anything is loaded.
        refreshCommit();
        // Created last because its callbacks touch the views and adapters set up above.
        loader = new PhotoAndVideoLoaderAdapterImpl(this, this);
    }

    @Override
    protected void onDestroy() {
        if (loader != null) {
            loader.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onEmpty() {
        // An empty list makes showFolder show the empty view under the all-items title.
        folders = Collections.emptyList();
        showFolder(0);
    }

    @Override
    public void onLoaderComplete(List<List<PhotoVideoItem>> resultStandby) {
        // Stored by reference; the folder list is refreshed first, then the first folder is shown.
        folders = resultStandby;
        folderList.notifyDataSetChanged();
        showFolder(0);
    }

    private void showFolder(int index) {
        // An index past the end shows an empty grid instead of throwing.
        shown = index < folders.size() ? folders.get(index) : Collections.<PhotoVideoItem>emptyList();
        folderName.setText(folderTitle(index));
        empty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        grid.notifyDataSetChanged();
    }

    private String folderTitle(int index) {
        // Index 0 and empty folders get the all-items title; others use their first item's bucket
        // name, where a null name shows as null.
        if (index == 0 || index >= folders.size() || folders.get(index).isEmpty()) {
            return getString(R.string.pv_selection_all);
        }
        return String.valueOf(folders.get(index).get(0).getBucketName());
    }

    /** Selects or unselects item, within the spec's limits. */
    private void toggle(PhotoVideoItem item) {
        // A second tap unselects; the whole grid is refreshed because later items renumber, e.g.
        // removing B from A, B, C makes C number 2.
        if (selected.remove(item)) {
            refreshCommit();
            grid.notifyDataSetChanged();
            return;
        }
        // With a limit of 1 the old choice is replaced, so the limit message never appears there.
        if (spec.maxSelectNumber == 1) {
            selected.clear();
        } else if (selected.size() >= spec.maxSelectNumber) {
            Toast.makeText(this, getString(R.string.pv_selection_max_number, spec.maxSelectNumber), Toast.LENGTH_SHORT).show();
            return;
        }
        // Comparing with the first item is enough because a selection built this way never mixes
        // kinds; with a limit of 1 the list was just cleared, so swapping an image for a video is
        // allowed.
        if (spec.showSingleMediaType && !selected.isEmpty() && selected.get(0).isVideo() != item.isVideo()) {
            Toast.makeText(this, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(item);
        refreshCommit();
        grid.notifyDataSetChanged();
    }

    private void refreshCommit() {
        commit.setEnabled(!selected.isEmpty());
        // Shows count over limit; Locale.ROOT keeps the digits ASCII.
        commit.setText(String.format(Locale.ROOT, "确定(%d/%d)", selected.size(), spec.maxSelectNumber));
    }

    private void commit() {
        // A copy in tap order, since the extras keep the list.
        ArrayList<PhotoVideoItem> items = new ArrayList<>(selected);
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (PhotoVideoItem item : items) {
            uris.add(item.getContentUri());
            // getPath may copy the content into the cache, which runs synchronously here; a null
            // path is still added, so all four lists keep the same length and order.
            paths.add(PathUtils.getPath(this, item.getContentUri()));
            mimeTypes.add(item.getMimeType());
        }
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra(EXTRA_RESULT_ITEM, items)
                .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths)
                .putStringArrayListExtra(EXTRA_RESULT_SELECTION_MIMETYPE, mimeTypes));
        finish();
    }

    /**
     * Whole minutes and seconds, e.g. 125000 ms gives 2:05; hours are not split out, so 3725 s
     * gives 62:05.
     */
    private static String duration(long millis) {
        long s = millis / 1000;
        return String.format(Locale.ROOT, "%d:%02d", s / 60, s % 60);
    }

    /**
     * A bare holder; views are looked up again at each bind.
     */
    private static final class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
        }
    }

    private final class GridAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pv_selection_item_images, parent, false);
            // Square cells: e.g. a 1080 px wide parent with 4 columns gives 270 px; before layout
            // the width is 0 and the layout's own height stays.
            int size = parent.getWidth() / spec.spanCount;
            if (size > 0) {
                v.getLayoutParams().height = size;
            }
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PhotoVideoItem item = shown.get(position);
            ImageView image = holder.itemView.findViewById(R.id.item_selection_iv);
            if (spec.engine != null) {
                spec.engine.loadSelectionImage(PVSelectionActivity.this, image, item, position);
            }
            TextView video = holder.itemView.findViewById(R.id.item_video);
            video.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
            // The duration is set even when hidden; pictures have 0.
            video.setText(duration(item.getDuration()));
            // Found by id, so a reloaded item still shows its number.
            int order = selected.indexOf(item);
            holder.itemView.findViewById(R.id.item_layer).setVisibility(order >= 0 ? View.VISIBLE : View.GONE);
            TextView check = holder.itemView.findViewById(R.id.item_check);
            check.setText(order >= 0 ? String.valueOf(order + 1) : "");
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // Red when selected, translucent black when not, both with a white ring.
            circle.setColor(order >= 0 ? 0xFFE82828 : 0x66000000);
            circle.setStroke(2, Color.WHITE);
            check.setBackground(circle);
            // The listener captures this item; rebinding replaces it.
            holder.itemView.setOnClickListener(v -> toggle(item));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    private final class FolderAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pv_selection_item_folder, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            List<PhotoVideoItem> folder = folders.get(position);
            ((TextView) holder.itemView.findViewById(R.id.folder_dirName)).setText(folderTitle(position));
            ((TextView) holder.itemView.findViewById(R.id.folder_imgNums)).setText(String.valueOf(folder.size()));
            // Compared by reference, since shown is the chosen folder's own list.
            boolean current = !folders.isEmpty() && folders.get(position) == shown;
            holder.itemView.findViewById(R.id.folder_selectIv).setVisibility(current ? View.VISIBLE : View.INVISIBLE);
            ImageView thumb = holder.itemView.findViewById(R.id.folder_thumb);
            if (spec.engine != null && !folder.isEmpty()) {
                spec.engine.loadSelectionFolderImage(PVSelectionActivity.this, thumb, folder.get(0));
            }
            // The position is read at tap time, so it follows the item even if the list changed
            // after binding.
            holder.itemView.setOnClickListener(v -> {
                folderPanel.setVisibility(View.GONE);
                showFolder(holder.getAdapterPosition());
                // Rebinds every row so the check mark moves to the newly shown folder.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }
}
