/*
 * Shows a non-scrolling grid of media picked for upload: an add cell always sits at position 0,
 * followed by one cell per UploadImageBean. This view owns the list. Callers append items with
 * addPaths and then update each item's state by id through updatePercent, updateUrl, error and
 * compressSuccess, each of which refreshes the grid. Adding, image loading, deletion and preview
 * are handed to an OnGridImageSelect listener, while getImage, getVideo and getAppendUrl turn the
 * uploaded URLs into comma-joined strings.
 */
package com.velbevo.meipinxiu.widget;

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

/**
 * Description : 选择上传的控件（图片 视频）
 */
public class UploadSelectView extends RecyclerView {
    /**
     * Items in display order. The adapter position of an item is always its index plus one,
     * because of the add cell.
     */
    private final List<UploadImageBean> filePath = new ArrayList<>();
    private final InnerAdapter adapter = new InnerAdapter();
    private OnGridImageSelect onGridImageSelect;

    /**
     * Number of columns, read from the styleable with a default of 3.
     */
    private final int spanCount;

    //每个子控件的大小
    private final int itemSize;
    /**
     * Horizontal space taken off the screen width before it is split among the columns. The
     * default is 20 px.
     */
    private int horOffset;

    public UploadSelectView(Context context) {
        this(context, null);
    }

    public UploadSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UploadSelectView);
        // Attributes are read by index (2 for the span count, 1 for the offset), so these reads
        // depend on the attribute order in the UploadSelectView styleable.
        spanCount = array.getInteger(2, 3);
        horOffset = array.getDimensionPixelSize(1, 20);
        array.recycle();

        // Calls super because the public setLayoutManager is overridden to do nothing. Scrolling
        // is turned off in both directions so the grid itself never scrolls.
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

        // Cells are square. For example, a 1080 px minimum screen width, an offset of 20 and 3
        // columns give (1080 - 20) / 3 = 353 px, with integer division dropping the remainder.
        itemSize = (YLIMUtils.getScreenMinOrientationWidth(context) - horOffset) / spanCount;
        init();
    }

    private void init() {
        // Uses super because the public setAdapter ignores its argument.
        super.setAdapter(adapter);
    }

    public void addPaths(List<UploadImageBean> paths) {
        filePath.addAll(paths);
        adapter.notifyDataSetChanged();
    }

    /**
     * The only update that refreshes a single cell, so the index is shifted by one for the add
     * cell. Every item with a matching id is updated, not just the first.
     */
    public void updatePercent(long id, float percent) {
        for (int i = 0; i < filePath.size(); i++) {
            if (filePath.get(i).getId() == id) {
                filePath.get(i).setPercent(percent);
                adapter.notifyItemChanged(i + 1);
            }
        }
    }

    /**
     * The stored URL is what the preview click and the URL getters read. The whole grid is redrawn
     * for each match.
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
     * A failed upload clears its URL and sets the error flag. The binder then shows the error
     * icon, and allComplete returns false.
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
     * Removes by equals on the bean, not by position. The whole adapter is refreshed so the cells
     * after it are rebound at their shifted positions.
     */
    public void delete(UploadImageBean index) {
        filePath.remove(index);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取视频 URL
     */
    public String getVideo() {
        // Keeps only URLs ending in .mp4 and joins them with commas, with none after the last. For
        // example, a.mp4 and b.mp4 give "a.mp4,b.mp4", and no videos give an empty string.
        List<String> list = new ArrayList<>();
        for (UploadImageBean bean : filePath) {
            if (bean.getUploadUrl().endsWith(".mp4")) {
                list.add(bean.getUploadUrl());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == (list.size() - 1)) {
                builder.append(list.get(i));
            } else {
                builder.append(list.get(i));
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 追加的 URL
     */
    public String getAppendUrl() {
        // Unlike getImage and getVideo, this includes every item, empty URLs too, and ends with a
        // comma: URLs a and b give "a,b,".
        StringBuilder builder = new StringBuilder();
        for (UploadImageBean bean : filePath) {
            builder.append(bean.getUploadUrl());
            builder.append(",");
        }
        return builder.toString();
    }

    /**
     * 图片
     */
    public String getImage() {
        // Everything that does not end in .mp4 counts as an image here, including items whose URL
        // is still empty.
        List<String> list = new ArrayList<>();
        for (UploadImageBean bean : filePath) {
            if (!bean.getUploadUrl().endsWith(".mp4")) {
                list.add(bean.getUploadUrl());
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == (list.size() - 1)) {
                builder.append(list.get(i));
            } else {
                builder.append(list.get(i));
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Stops at the first item that failed or has not finished, and shows the matching toast. An
     * empty list counts as complete.
     */
    public boolean allComplete(){
        for (UploadImageBean bean:filePath){
            if (bean.isUploadError()){
                ToastUtils.s(getContext(), R.string.yl_im_upload_t4);
                return false;
            }

            if (!bean.isUploadComplete()){
                ToastUtils.s(getContext(), R.string.yl_im_upload_t5);
                return false;
            }
        }
        return true;
    }

    public void clear(){
        filePath.clear();
        adapter.notifyDataSetChanged();
    }

    public void setOnGridImageSelect(OnGridImageSelect onGridImageSelect) {
        this.onGridImageSelect = onGridImageSelect;
    }

    /**
     * This override and the two below ignore calls from outside, so the internal adapter and grid
     * manager set in the constructor stay in place and no decorations are added.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        //空实现，禁用默认的adapter
    }

    @Override
    public void addItemDecoration(ItemDecoration decor) {
        //空实现，禁用默认的ItemDecoration
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        //空实现，禁用默认的LayoutManager
    }

    /**
     * 新增图片
     */
    private void onAdd() {
        if (onGridImageSelect != null) onGridImageSelect.onAdd();
    }

    /**
     * 图片加载
     *
     * @param imageView 图片控件
     * @param item      图片数据
     */
    private void onLoadImage(ImageView imageView, int position, UploadImageBean item) {
        if (onGridImageSelect != null) onGridImageSelect.onLoadImage(imageView, position, item);
    }

    private void onDelete(int index, UploadImageBean item) {
        if (onGridImageSelect != null) onGridImageSelect.onDelete(index, item);
    }

    private void onPreview(Context context, int position, ArrayList<String> media) {
        if (onGridImageSelect != null) onGridImageSelect.onPreview(context, position, media);
    }

    /**
     * Returns a new list, so changes to it do not reach the adapter. The beans inside are the same
     * objects.
     */
    public List<UploadImageBean> getFilePath() {
        return new ArrayList<>(filePath);
    }

    public interface OnGridImageSelect {
        void onAdd();

        void onLoadImage(ImageView view, int position, UploadImageBean item);

        void onDelete(int position, UploadImageBean item);

        /**
         * Does nothing by default, so implementers only need to override it when they want a
         * preview.
         */
        default void onPreview(Context context, int position, ArrayList<String> media) {
        }
    }

    private class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 is the add cell. The layouts are inflated without a parent, so the
            // holders' constructors give them their size.
            if (viewType == 0) {
                return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gird_item_add, null));
            } else {
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_gird_item_image, null));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                final AddViewHolder addHolder = (AddViewHolder) holder;
                DrawableTool.getUploadAddDrawable(addHolder.add_rl);
                holder.itemView.setOnClickListener(v -> onAdd());
            } else {
                final ImageViewHolder imageHolder = (ImageViewHolder) holder;
                // Positions are shifted by one for the add cell, so position 3 shows filePath
                // index 2. The index and the item are captured for the click handlers.
                final int index = position - 1;
                final UploadImageBean item = filePath.get(index);
                onLoadImage(imageHolder.image, index, item);
                imageHolder.delete.setOnClickListener(v -> onDelete(index, item));
                imageHolder.delete.setVisibility(VISIBLE);
                // Upload overlay shows while an item is uploading, the error icon once it has
                // failed; the delete icon is always shown for bound items.
                final boolean uploadError = item.isUploadError();
                imageHolder.upload_ing_rl.setVisibility(!uploadError && !item.isUploadComplete() ? VISIBLE : GONE);
                imageHolder.error.setVisibility(uploadError ? VISIBLE : GONE);
                imageHolder.progress.setVisibility(uploadError ? GONE : VISIBLE);
                // The percent is cut down to an int for the progress bar, so 42.9 shows as 42.
                imageHolder.progress.setProgress((int) item.getPercent());

                imageHolder.itemView.setOnClickListener(v -> {
                    // Preview is offered only once the tapped item has an uploaded URL. The list
                    // passed on holds every item's URL, empty ones included, together with the
                    // tapped index.
                    if (!TextUtils.isEmpty(item.getUploadUrl())) {
                        ArrayList<String> previewImage = new ArrayList<>();
                        for (UploadImageBean bean : filePath) {
                            previewImage.add(bean.getUploadUrl());
                        }
                        onPreview(imageHolder.itemView.getContext(), index, previewImage);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Always one more than the number of items because of the add cell. With no items,
            // only the add cell shows.
            if (filePath.size() == 0) {
                return 1;
            }
            return filePath.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        private class AddViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout add_rl;

            public AddViewHolder(View itemView) {
                super(itemView);
                // Sets the cell to an itemSize square, the size worked out in the constructor; the
                // image holder below does the same.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
                add_rl = (LinearLayout) itemView.findViewById(R.id.add_rl);
            }
        }

        private class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public RelativeLayout upload_ing_rl;
            public LinearProgressIndicator progress;
            public ImageView delete;
            public ImageView error;
            public TextView tip;
            public CircularProgressIndicator circle_progress;


            public ImageViewHolder(View itemView) {
                super(itemView);
                itemView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
                image = (ImageView) itemView.findViewById(R.id.view_grid_image);

                upload_ing_rl = itemView.findViewById(R.id.upload_ing_rl);
                progress = itemView.findViewById(R.id.progress);
                delete = itemView.findViewById(R.id.delete);
                error = itemView.findViewById(R.id.error);
                tip = itemView.findViewById(R.id.tip);
                circle_progress = itemView.findViewById(R.id.circle_progress);
            }
        }
    }
}
