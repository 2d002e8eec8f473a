/*
 * Toolbar variant of the base activity. It turns off full-screen mode so content sits under the
 * toolbar, and fills the toolbar title when the toolbar is created. Its helpers recolour the
 * title, right-side text and icons, swap the back icon and make the toolbar background
 * transparent. They use mToolbar, mRoot and mToolbarRoot, which the base class sets in onCreate,
 * so they work only once onCreate has built the toolbar.
 */
package com.velbevo.meipinxiu.base.v2;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.velbevo.core.R;
import com.velbevo.core.common.BasePresenter;

public abstract class V2BaseToolBarActivity<VB extends ViewDataBinding, P extends BasePresenter> extends V2BaseActivity<VB, P> {




    /**
     * 设置Title
     *
     * @return resource
     */
    protected int getTitleResId(){
        // 0 means no resource title, and toolbarCreate then falls back to provideTitle.
        return 0;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void toolbarCreate() {
        super.toolbarCreate();
        // A resource id wins over provideTitle. The base provideTitle returns null, so by default
        // neither applies and the layout's own title text stays.
        int titleResId = getTitleResId();
        // Any exception while setting the title is swallowed, leaving the title as it was.
        try {
            if (titleResId!=0){
                mToolbar.title.setText(titleResId);
            }else {
                String title=provideTitle();
                if (!TextUtils.isEmpty(title)){
                    mToolbar.title.setText(title);
                }
            }
        }catch (Exception e){
            //quiet
        }
    }

    /**
     * 设置ToolBar文本
     * @param title
     */
    public void setToolbarTitle(String title){
        // Null or empty titles are ignored, so this cannot clear the title.
        if (!TextUtils.isEmpty(title)){
            mToolbar.title.setText(title);
        }
    }

    /**
     * 设置Root背景
     * @param resId
     */
    public void rootBackgroundRes(int resId){
        // Setting a root background also makes the toolbar root transparent; when mRoot is null,
        // as in full-screen mode, nothing happens.
        if (mRoot!=null){
            mRoot.setBackgroundResource(resId);
            transparentToolbar();
        }
    }

    /**
     * 白色主题
     */
    public void whiteTheme(){
        // Pairs the black back icon with a white title, white right text and white-tinted right
        // icons. Each toolbar child is null-checked, so toolbars that lack some of them still
        // work.
        blackBack();
        if (mToolbar.title!=null){
            mToolbar.title.setTextColor(ContextCompat.getColor(this,R.color.colorCompat_white));
        }
        if (mToolbar.rightTv!=null){
            mToolbar.rightTv.setTextColor(ContextCompat.getColor(this,R.color.colorCompat_white));
        }
        if (mToolbar.rightIv!=null){
            mToolbar.rightIv.setImageTintList(getResources().getColorStateList(R.color.colorCompat_white));
        }

        if (mToolbar.rightIv2!=null){
            mToolbar.rightIv2.setImageTintList(getResources().getColorStateList(R.color.colorCompat_white));
        }

        if (mToolbar.rightIv3!=null){
            mToolbar.rightIv3.setImageTintList(getResources().getColorStateList(R.color.colorCompat_white));
        }
    }

    /**
     * 白色主题
     */
    public void whiteSkinTheme(){
        // Works like whiteTheme, but with the white back icon and the skin_whiteText2 colour.
        whiteBack();
        if (mToolbar.title!=null){
            mToolbar.title.setTextColor(ContextCompat.getColor(this,R.color.skin_whiteText2));
        }
        if (mToolbar.rightTv!=null){
            mToolbar.rightTv.setTextColor(ContextCompat.getColor(this,R.color.skin_whiteText2));
        }
        if (mToolbar.rightIv!=null){
            mToolbar.rightIv.setImageTintList(getResources().getColorStateList(R.color.skin_whiteText2));
        }

        if (mToolbar.rightIv2!=null){
            mToolbar.rightIv2.setImageTintList(getResources().getColorStateList(R.color.skin_whiteText2));
        }

        if (mToolbar.rightIv3!=null){
            mToolbar.rightIv3.setImageTintList(getResources().getColorStateList(R.color.skin_whiteText2));
        }
    }

    /**
     * 黑色返回键
     */
    public void blackBack(){
        if (mToolbar.left!=null){
            mToolbar.left.setImageResource(com.velbevo.meipinxiu.R.mipmap.icon_sk_arrow_back_black);
        }
    }

    /**
     * 白色返回键
     */
    public void whiteBack(){
        if (mToolbar.left!=null){
            mToolbar.left.setImageResource(com.velbevo.meipinxiu.R.mipmap.icon_sk_arrow_back_white);
        }
    }

    /**
     * 自定义返回键
     * @param iconRes
     */
    public void backRes(int iconRes){
        if (mToolbar.left!=null){
            mToolbar.left.setImageResource(iconRes);
        }
    }

    /**
     * 透明Toolbar
     */
    public void transparentToolbar(){
        if (mToolbarRoot!=null){
            mToolbarRoot.setBackgroundResource(com.velbevo.meipinxiu.R.color.transparent);
        }
    }
}
