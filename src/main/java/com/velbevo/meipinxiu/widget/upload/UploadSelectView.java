/*
 * Shows picked media as a grid of square upload tiles that never scrolls, with the add tile always
 * in the first position and no upper limit on entries. Callers fill it through addPaths and report
 * each upload by entry id through updatePercent, compressSuccess, updateUrl and error. Each entry
 * tile draws its progress overlay, progress bar and error icon from the entry's state. Thumbnail
 * loading, add, delete and preview requests all go to the OnGridImageSelect listener, and an entry
 * leaves the grid only when the host calls delete with it. allComplete, getImage, getVideo and
 * getAppendUrl read back the results.
 */
package com.velbevo.meipinxiu.widget.upload;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.velbevo.core.ext.drawable.DrawableTool;
import com.velbevo.meipinxiu.R;

import io.ylim.kit.picker.UploadImageBean;
import io.ylim.kit.utils.ToastUtils;
import io.ylim.lib.utils.YLIMUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadSelectView extends RecyclerView {
    /**
     * Entries in display order. Entry i is shown at adapter position i + 1, after the add tile.
     */
    private final List<UploadImageBean> filePath = new ArrayList<>();
    private final InnerAdapter adapter = new InnerAdapter();
    private final int spanCount;
    private int horOffset;
    /**
     * Width and height in pixels of every tile, fixed at construction.
     */
    private final int itemSize;

    public UploadSelectView(Context context) {
        this(context, null);
    }

    public UploadSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index: 2 is the column count (default 3) and 1 the horizontal
        // offset (default 20 px).
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UploadSelectView);
        spanCount = array.getInteger(2, 3);
        horOffset = array.getDimensionPixelSize(1, 20);
        array.recycle();

        // Set through the parent because the overridden setLayoutManager does nothing. Disabling
        // both scroll directions leaves any scrolling to an enclosing container.
        super.setLayoutManager(new GridLayoutManager(context, spanCount) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // Divides the shorter screen side, minus the offset, among the columns with integer
        // division: a 720 px side, a 20 px offset and 3 columns give 700 / 3 = 233 px per tile.
        itemSize = (YLIMUtils.getScreenMinOrientationWidth(context) - horOffset) / spanCount;

        init();
    }

    private void init() {
        // Uses the parent's setAdapter because this class's override discards its argument.
        super.setAdapter(adapter);
    }

    // Adapter, layout manager and decorations are fixed internally.
    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
    }

    @Override
    public void addItemDecoration(ItemDecoration decor) {
    }

    /**
     * Appends with no limit; the add tile stays in front.
     */
    public void addPaths(List<UploadImageBean> list) {
        filePath.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The + 1 converts the list index to an adapter position past the add tile, so entry 0 redraws
     * tile 1. Only that tile rebinds, which updates its progress bar.
     */
    public void updatePercent(long id, float progress) {
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).getId() == id) {
                filePath.get(i).setPercent(progress);
                adapter.notifyItemChanged(i + 1);
            }
        }
    }

    /**
     * Every entry with the id gets the URL. The full rebind also recomputes each tile's overlay
     * visibility.
     */
    public void updateUrl(long id, String url) {
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).getId() == id) {
                filePath.get(i).setUploadUrl(url);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the URL and sets the error flag. On the next bind the tile shows only the error icon,
     * with the overlay and progress bar gone.
     */
    public void error(long id) {
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).getId() == id) {
                filePath.get(i).setUploadUrl("");
                filePath.get(i).setUploadError(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void compressSuccess(long id) {
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).getId() == id) {
                filePath.get(i).setCompressSuccess(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes the first entry equal to item. If none matches, the list is unchanged but the grid
     * still rebinds. The host is expected to call this from its onDelete callback, since the view
     * removes nothing itself.
     */
    public void delete(UploadImageBean item) {
        filePath.remove(item);
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins URLs ending in ".mp4" with commas and none after the last: "a.mp4", "b.jpg", "c.mp4"
     * give "a.mp4,c.mp4". No videos give an empty string.
     */
    public String getVideo() {
        List<String> tmp = new ArrayList<>();
        for (UploadImageBean bean : filePath) {
            if (bean.getUploadUrl().endsWith(".mp4")) {
                tmp.add(bean.getUploadUrl());
            }
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tmp.size(); i++) {
            if (i == tmp.size() - 1) {
                builder.append(tmp.get(i));
            } else {
                builder.append(tmp.get(i));
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Each URL is followed by a comma, the last one too: "a.jpg" and "b.mp4" give "a.jpg,b.mp4,".
     * No entries give "".
     */
    public String getAppendUrl() {
        StringBuilder builder = new StringBuilder();
        for (UploadImageBean bean : filePath) {
            builder.append(bean.getUploadUrl());
            builder.append(",");
        }
        return builder.toString();
    }


    /**
     * Keeps every URL that does not end in ".mp4", so the getVideo example gives "b.jpg" here. An
     * empty URL left by error also lands in this result.
     */
    public String getImage() {
        List<String> tmp = new ArrayList<>();
        for (UploadImageBean bean : filePath) {
            if (!bean.getUploadUrl().endsWith(".mp4")) {
                tmp.add(bean.getUploadUrl());
            }
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tmp.size(); i++) {
            if (i == tmp.size() - 1) {
                builder.append(tmp.get(i));
            } else {
                builder.append(tmp.get(i));
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Checks entries in order and returns at the first failed or unfinished one, with a toast
     * naming which. A failed entry reports the error before its completion is looked at. An empty
     * list returns true silently.
     */
    public boolean allComplete() {
        for (UploadImageBean bean : filePath) {
            if (bean.isUploadError()) {
                ToastUtils.s(getContext(), R.string.yl_im_upload_t4);
                return false;
            }
            if (!bean.isUploadComplete()) {
                ToastUtils.s(getContext(), R.string.yl_im_upload_t5);
                return false;
            }
        }

        return true;
    }

    private class InnerAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 is the add tile and any other type is an entry tile. Inflating with a null
            // parent discards the root's XML layout size, so the holders set their own.
            if (viewType == 0) {
                return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gird_item_add, null));
            } else {
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gird_item_image, null));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                // On every bind, the add tile's container is passed to
                // DrawableTool.getUploadAddDrawable before its click listener is set.
                DrawableTool.getUploadAddDrawable(((AddViewHolder) holder).add_rl);
                holder.itemView.setOnClickListener((v) -> {
                    onAdd();
                });
            } else {
                ImageViewHolder holder1 = (ImageViewHolder) holder;

                // The add button occupies position 0.
                UploadImageBean bean = filePath.get(position - 1);

                // The listener receives the list index, not the adapter position.
                onLoadImage(holder1.image, position - 1, bean);

                holder1.delete.setOnClickListener((v) -> {
                    // Reports the list index and the bean captured at this bind. Removal happens
                    // only if the listener calls delete.
                    onDelete(position - 1, bean);
                });

                // Holders are recycled, so visibility is set on every bind instead of being left
                // over from a previous entry. The overlay shows while an entry is uploading, the
                // error icon once its upload has failed.
                holder1.delete.setVisibility(VISIBLE);
                final boolean uploadError = bean.isUploadError();
                holder1.upload_ing_rl.setVisibility(!uploadError && !bean.isUploadComplete() ? VISIBLE : GONE);
                holder1.error.setVisibility(uploadError ? VISIBLE : GONE);
                holder1.progress.setVisibility(uploadError ? GONE : VISIBLE);
                // The cast drops the fraction: an entry that has not failed or finished, at 42.7,
                // shows the overlay and a bar at 42. A failed entry shows only the error icon.
                holder1.progress.setProgress((int) bean.getPercent());

                holder1.itemView.setOnClickListener((v) -> {
                    // Preview needs a URL on this entry. It gets every entry's URL in list order,
                    // empty ones included, with index position - 1 pointing at this entry.
                    if (!TextUtils.isEmpty(bean.getUploadUrl())) {
                        ArrayList<String> items = new ArrayList<>();
                        for (UploadImageBean item : filePath) {
                            items.add(item.getUploadUrl());
                        }
                        onPreview(holder1.itemView.getContext(), position - 1, items);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // No entries give a single add tile, and otherwise there is one tile per entry plus
            // the add tile: two entries give 3 tiles, with the add tile at 0 and the entries at 1
            // and 2.
            if (filePath.size() == 0) {
                return 1;
            }
            else {
                return filePath.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the add tile, however many entries there are.
            if(position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        private class AddViewHolder extends ViewHolder {
            public LinearLayout add_rl;

            public AddViewHolder(@NonNull View itemView) {
                super(itemView);

                // Sizes each tile as an itemSize square, in place of the layout parameters lost by
                // inflating without a parent.
                itemView.setLayoutParams(new LayoutParams(itemSize, itemSize));
                add_rl = itemView.findViewById(R.id.add_rl);
            }
        }

        private class ImageViewHolder extends ViewHolder {
            public ImageView image;
            public RelativeLayout upload_ing_rl;
            public LinearProgressIndicator progress;
            public ImageView delete;
            public ImageView error;
            public TextView tip;
            public CircularProgressIndicator circle_progress;

            public ImageViewHolder(@NonNull View itemView) {
                super(itemView);

                itemView.setLayoutParams(new LayoutParams(itemSize, itemSize));
                image = itemView.findViewById(R.id.view_grid_image);
                upload_ing_rl = itemView.findViewById(R.id.upload_ing_rl);
                progress = itemView.findViewById(R.id.progress);
                delete = itemView.findViewById(R.id.delete);
                error = itemView.findViewById(R.id.error);
                tip = itemView.findViewById(R.id.tip);
                circle_progress = itemView.findViewById(R.id.circle_progress);
            }
        }
    }

    public void clear() {
        filePath.clear();
        adapter.notifyDataSetChanged();
    }

    private OnGridImageSelect onGridImageSelect;

    public void setOnGridImageSelect(OnGridImageSelect onGridImageSelect) {
        this.onGridImageSelect = onGridImageSelect;
    }

    private void onAdd() {
        if (this.onGridImageSelect != null) {
            // No limit or count is passed, since this grid keeps no maximum.
            onGridImageSelect.onAdd();
        }
    }

    private void onLoadImage(ImageView iv, int position, UploadImageBean bean) {
        if (this.onGridImageSelect != null) {
            onGridImageSelect.onLoadImage(iv, position, bean);
        }
    }

    private void onDelete(int position, UploadImageBean bean) {
        if (this.onGridImageSelect != null) {
            // Forwards the index and bean only; the entry stays in the list until the host calls
            // delete.
            onGridImageSelect.onDelete(position, bean);
        }
    }

    private void onPreview(Context context, int index, ArrayList<String> uris) {
        if (this.onGridImageSelect != null) {
            onGridImageSelect.onPreview(context, index, uris);
        }
    }

    public List<UploadImageBean> getFilePath() {
        // A new list with the same bean objects: structural changes to it do not touch the grid.
        return new ArrayList<>(filePath);
    }

    /**
     * onAdd, onLoadImage and onDelete must be implemented; onPreview defaults to doing nothing.
     */
    public interface OnGridImageSelect {
        void onAdd();

        void onLoadImage(ImageView image, int position, UploadImageBean item);

        void onDelete(int position, UploadImageBean item);

        default void onPreview(Context context, int index, ArrayList<String> uris) {
        }
    }
}
