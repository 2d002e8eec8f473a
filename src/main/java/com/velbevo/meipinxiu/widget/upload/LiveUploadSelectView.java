/*
 * Shows picked media as a grid of square upload tiles that never scrolls, with an add tile after
 * the entries until the count reaches max. Callers fill the list through addPaths, then report
 * each upload by entry id through updatePercent, compressSuccess, updateUrl and error, and each
 * change rebinds the affected tiles. Thumbnail loading, add requests and previews go to the
 * OnGridImageSelect listener, while the view deletes entries itself. Once uploads end, allComplete
 * checks their state, and getImage, getVideo or getAppendUrl turn the uploaded URLs into
 * comma-joined strings.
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
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.meipinxiu.R;

import io.ylim.kit.picker.UploadImageBean;

import java.util.ArrayList;
import java.util.List;

public class LiveUploadSelectView extends RecyclerView {
    /**
     * Entries in display order. Index i is also adapter position i, because the add tile, when
     * present, comes after them.
     */
    private final List<UploadImageBean> filePath = new ArrayList<>();
    private final InnerAdapter adapter = new InnerAdapter();
    private final int spanCount;
    private int horOffset;
    /**
     * Entry count at which the add tile disappears. It is read from attributes and defaults to 3.
     */
    private int max;
    /**
     * Width and height in pixels of every tile, fixed at construction.
     */
    private final int itemSize;

    public LiveUploadSelectView(Context context) {
        this(context, null);
    }

    public LiveUploadSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveUploadSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index rather than by name: 3 is the column count, 1 the
        // horizontal offset and 2 the maximum.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LiveUploadSelectView);
        spanCount = array.getInteger(3, 3);
        horOffset = array.getDimensionPixelSize(1, 20);
        max = array.getInteger(2, 3);
        array.recycle();

        // The parent's method is called because this class's own setLayoutManager ignores its
        // argument. Both scroll directions are disabled, so the grid never scrolls on its own and
        // sits inside whatever scrolling parent holds it.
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
        // Splits the shorter screen side, minus the offset, evenly across the columns with integer
        // division: a 1080 px side, a 20 px offset and 3 columns give 1060 / 3 = 353 px per tile.
        itemSize = (ScreenUtil.getScreenMinOrientationSize(context) - horOffset) / spanCount;

        init();
    }

    private void init() {
        // Goes to the parent because the overridden setAdapter discards whatever it is given.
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
     * Appends after the existing entries without checking max.
     */
    public void addPaths(List<UploadImageBean> list) {
        filePath.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Every entry whose id matches is updated. Entries sit at positions 0 to size-1, so only that
     * tile is redrawn.
     */
    public void updatePercent(long id, float progress) {
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).getId() == id) {
                filePath.get(i).setPercent(progress);
                adapter.notifyItemChanged(i);
            }
        }
    }

    public boolean isEmptyData() {
        return filePath.size() == 0;
    }

    /**
     * The loop keeps going after a match, so all entries sharing the id get the URL, and the whole
     * grid is rebound.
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
     * Clears the entry's URL as well as flagging it, so a failed entry carries an empty URL from
     * then on.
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
     * Removes by position in the list. The full rebind refreshes the positions captured by every
     * tile's click listeners.
     */
    public void delete(int index) {
        filePath.remove(index);
        adapter.notifyDataSetChanged();
    }

    /**
     * Collects URLs ending in ".mp4" and joins them with commas, with none after the last:
     * "a.mp4", "b.jpg", "c.mp4" give "a.mp4,c.mp4". No videos give an empty string.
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
     * Keeps every URL that does not end in ".mp4", so the getVideo example gives "b.jpg" here. An
     * empty URL also counts as an image.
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
     * Walks entries in order and stops at the first one that failed or has not finished, showing
     * the matching toast. For each entry the error flag is checked before completion. An empty
     * list returns true without a toast.
     */
    public boolean allComplete() {
        for (UploadImageBean bean : filePath) {
            if (bean.isUploadError()) {
                ToastUtil.showToast(R.string.yl_live_upload_t4);
                return false;
            } else if (!bean.isUploadComplete()) {
                ToastUtil.showToast(R.string.yl_live_upload_t5);
                return false;
            }
        }

        return true;
    }

    /**
     * Writes a comma after each URL, the last one included: "a.jpg" and "b.mp4" give
     * "a.jpg,b.mp4,". An empty list gives "".
     */
    public String getAppendUrl() {
        StringBuilder builder = new StringBuilder();
        for (UploadImageBean bean : filePath) {
            builder.append(bean.getUploadUrl());
            builder.append(",");
        }
        return builder.toString();
    }

    private class InnerAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 is the add tile and any other type is an entry tile. Layouts are inflated
            // without a parent, so the holder constructors replace their root layout parameters.
            if (viewType == 0) {
                return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_gird_item_add, null));
            } else {
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_gird_item_image, null));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                holder.itemView.setOnClickListener((v) -> {
                    onAdd();
                });
            } else {
                ImageViewHolder holder1 = (ImageViewHolder) holder;

                // No offset is needed: below max the add tile is last, so the position equals the
                // list index.
                UploadImageBean bean = filePath.get(position);

                onLoadImage(holder1.image, position, bean);

                // Position and bean are captured at bind time. Deleting triggers a full rebind,
                // which resets them on every tile.
                holder1.delete.setOnClickListener((v) -> {
                    onDelete(position, bean);
                });

                // Preview opens only for an entry that already has a URL. The list passed on holds
                // every entry's URL in order, empty ones included, so the index lines up with it.
                holder1.itemView.setOnClickListener((v) -> {
                    if (!TextUtils.isEmpty(bean.getUploadUrl())) {
                        ArrayList<String> items = new ArrayList<>();
                        for (UploadImageBean item : filePath) {
                            items.add(item.getUploadUrl());
                        }
                        onPreview(holder1.itemView.getContext(), position, items);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // With no entries only the add tile shows, and with exactly max entries there are max
            // tiles and no add tile. Otherwise there is one tile per entry plus one: with max 3,
            // two entries give 3 tiles, the last being the add tile.
            if (filePath.size() == 0) {
                return 1;
            } else if (filePath.size() == max) {
                return max;
            } else {
                return filePath.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // When the grid is full every position is an entry. Otherwise the last position is the
            // add tile (type 0).
            if (filePath.size() == max) {
                return 1;
            } else {
                if (position == getItemCount() - 1) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }

        private class AddViewHolder extends ViewHolder {
            public LinearLayout add_rl;

            public AddViewHolder(@NonNull View itemView) {
                super(itemView);

                // Forces the tile to an itemSize square, because inflating without a parent drops
                // the root's XML layout size.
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
            // Passes the limit and the current count, for example 3 and 1, which leaves room for 2
            // more entries.
            onGridImageSelect.onAdd(max, filePath.size());
        }
    }

    private void onLoadImage(ImageView iv, int position, UploadImageBean bean) {
        if (this.onGridImageSelect != null) {
            onGridImageSelect.onLoadImage(iv, position, bean);
        }
    }

    private void onDelete(int position, UploadImageBean bean) {
        // Removes the entry here without telling the listener, and the bean argument goes unused.
        delete(position);
    }

    private void onPreview(Context context, int index, ArrayList<String> items) {
        if (this.onGridImageSelect != null) {
            onGridImageSelect.onPreview(context, index, items);
        }
    }

    public List<UploadImageBean> getFilePath() {
        // A new list holding the same entry objects: adding to it or removing from it leaves the
        // grid unchanged, but the beans themselves are shared.
        return new ArrayList<>(filePath);
    }

    /**
     * Host callbacks. onPreview has an empty default, so only onAdd and onLoadImage must be
     * implemented.
     */
    public interface OnGridImageSelect {
        void onAdd(int max, int size);

        void onLoadImage(ImageView image, int position, UploadImageBean item);

        default void onPreview(Context context, int index, ArrayList<String> items) {
        }
    }
}
