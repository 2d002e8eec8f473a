/*
 * Pages through a list of image paths in a ViewPager, one PhotoView per page on a black
 * background. Views are built lazily in instantiateItem and cached by position in a SparseArray.
 * destroyItem only detaches a page, so returning to it re-attaches the same view instead of
 * loading the image again. The page count is fixed when the adapter is constructed.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.photoview.PhotoView;
import com.velbevo.meipinxiu.utils.TextUtil;

import java.util.ArrayList;

public class PicturePageAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> mListUrls;
    /**
     * The page count is taken from the list at construction. A null list gives 0 pages, and later
     * changes to the list do not change the count.
     */
    private int size;

    private OnPictureClickListener mOnPictureClickListener;
    private OnPictureLongClickListener mOnPictureLongClickListener;
    private SparseArray<View> mViews = new SparseArray<View>();


    public PicturePageAdapter(ArrayList<String> listUrls, Context context) {
        this.mContext = context;
        this.mListUrls = listUrls;
        size = listUrls == null ? 0 : listUrls.size();
    }


    /**
     * Returns the live cache of page views, keyed by position, as the field itself.
     */
    public SparseArray<View> getData() {
        return mViews;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged
        // and instantiate each one again. instantiateItem then serves those pages from the cache.
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewGroup viewGroup = (ViewGroup) container;
        // Only the view is detached here. It stays in mViews, so instantiateItem can add it back
        // when the page returns.
        viewGroup.removeView(mViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A cached view is added back to the container when it has no parent; a newly built view
        // is added to the container here as well.
        View touchView = mViews.get(position);
        try {
            if (touchView == null) {
                PhotoView view = new PhotoView(mContext);
                view.setBackgroundColor(Color.BLACK);

                // Paths starting with "http" load with mode 2, and every other path loads with
                // mode 100.
                if (mListUrls.get(position).startsWith("http")) {
                    TextUtil.getImagePath(mContext, mListUrls.get(position), view, 2);
                } else {
                    TextUtil.getImagePath(mContext, mListUrls.get(position), view, 100);
                }
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                mViews.put(position, view);
                // once cached, the new view is returned even if adding it fails
                touchView = view;
                ((ViewPager) container).addView(view);
                return view;
            } else if (touchView.getParent() == null) {
                // A cached view that destroyItem detached has no parent, so it is added back here.
                // A view that is still attached is returned as it is, which avoids adding it to
                // the container twice.
                container.addView(touchView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return touchView;
    }


    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        mOnPictureClickListener = onPictureClickListener;
    }

    public void setOnPictureLongClickListener(OnPictureLongClickListener onPictureLongClickListener) {
        mOnPictureLongClickListener = onPictureLongClickListener;
    }

    /**
     * 点击图片监听
     */
    public interface OnPictureClickListener {
        void OnClick();
    }

    /**
     * 长按图片监听
     */
    public interface OnPictureLongClickListener {
        void OnLongClick();
    }

}
