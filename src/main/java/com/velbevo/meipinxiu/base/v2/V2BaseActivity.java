/*
 * Base activity that builds its content from a binding found from the subclass's generic type,
 * else a layout id, else createView. It then shows that content full screen or places it under a
 * toolbar. onCreate runs the subclass hooks in a fixed order: contentViewInit, presenter creation
 * and attach, initView, styleBar, initData. So initView and initData can already use the attached
 * presenter. ImmersionBar styles the system bars in both layouts, and onDestroy detaches the
 * presenter before the base class's own teardown.
 */
package com.velbevo.meipinxiu.base.v2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.core.widgets.StatusBarFrameLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseActivity;
import com.velbevo.meipinxiu.widget.CustomToolbar;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class V2BaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<P> implements BaseInitCallback, BaseInit<VB> {
    protected View contentView;
    protected VB binding;
    protected RelativeLayout mRoot;
    protected RelativeLayout layer;
    protected CustomToolbar mToolbar;
    protected StatusBarFrameLayout mToolbarRoot;
    protected ImmersionBar immersionBar;

    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    protected boolean compatOldInit() {
        return false;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    public boolean isLinearToolbar() {
        return true;
    }

    /**
     * Full screen is the default; V2BaseToolBarActivity returns false to get the toolbar layout.
     */
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding may set the content view itself and returns null when no binding class
        // applies. A null result sends the code on to the layout-id and createView fallbacks.
        binding = getBinding();
        if (binding != null) {
            contentView = binding.getRoot();
        } else {
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                // Inflated without a parent, so the layout root's own size attributes are dropped;
                // the toolbar path below adds it back with MATCH_PARENT both ways.
                contentView = LayoutInflater.from(this).inflate(layoutId,null);
            } else {
                contentView = createView();
            }
        }
        if (isFullScreen()) {
            setContentView(contentView);
            bindingBar();
        } else {
            if (isLinearToolbar()) {
                // Either layout holds the content_fl, root_rl, layer, toolbar and toolbar_root
                // views looked up below; in full-screen mode mRoot, layer, mToolbar and
                // mToolbarRoot stay null.
                setContentView(R.layout.layout_toolbar_lin);
            } else {
                setContentView(R.layout.layout_toolbar_rel);
            }
            if (contentView!=null){
                ViewGroup content_fl = findViewById(R.id.content_fl);
                content_fl.addView(contentView, new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mRoot = findViewById(R.id.root_rl);
            layer = findViewById(R.id.layer);
            mToolbar = findViewById(R.id.toolbar);
            mToolbarRoot = findViewById(R.id.toolbar_root);
            // Runs before setSupportActionBar, so toolbarCreate overrides can use the toolbar's
            // own views but not yet the support action bar.
            initToolbar();
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        contentViewInit();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this, this, getLifecycle());
        }
        initView();
        styleBar(this);
        initData();
    }

    /**
     * 装订状态栏
     */
    protected void bindingBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .navigationBarColor(com.velbevo.core.R.color.skin_bg_leve2)
                .statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
                .init();
    }

    /**
     * 初始化ToolBar
     */
    private void initToolbar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
                .navigationBarColor(com.velbevo.core.R.color.skin_white_black)
                .init();
        mToolbar.left.setImageResource(R.mipmap.icon_sk_arrow_back_black);
        mToolbar.left.setOnClickListener((v)->{
            hideSoftKeyBoard();
            finish();
        });
        toolbarCreate();
    }

    /**
     * 子类ToolBar初始化
     */
    protected void toolbarCreate() {

    }

    public void contentViewInit() {

    }

    public void styleBar(Activity activity) {

    }

    public boolean isPortrait(){
        // True only when ScreenUtil.isPad reports this device as a pad.
        if (ScreenUtil.isPad(this)){
            return true;
        }
        return false;
    }

    @Override
    public VB getBinding() {
        // Reads the first type argument written on the direct superclass, such as the binding
        // class in extends V2BaseToolBarActivity<SomeBinding, P>. A subclass whose superclass has
        // no type arguments gets null.
        java.lang.reflect.Type type = getClass().getGenericSuperclass();
        VB binding = null;
        if (type instanceof ParameterizedType) {
            Class<VB> camera = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
            if (ViewDataBinding.class.isAssignableFrom(camera) && camera != ViewDataBinding.class) {
                if (getLayoutId() == 0){
                    throw new IllegalArgumentException("使用ViewDataBinding需要重写getLayoutId()");
                }
                // DataBindingUtil inflates this layout id and sets it as the content view itself,
                // which is why a nonzero getLayoutId is required.
                binding = DataBindingUtil.setContentView(this, getLayoutId());
            } else if (ViewBinding.class.isAssignableFrom(camera) && camera != (Class<?>) ViewBinding.class) {
                try {
                    // Other view binding classes are built through their static
                    // inflate(LayoutInflater) method; if that fails, the layout id is set as
                    // content and null is returned.
                    Method inflate = camera.getDeclaredMethod("inflate", LayoutInflater.class);
                    binding = (VB) inflate.invoke(null, getLayoutInflater());
                } catch (Exception e) {
                    setContentView(getLayoutId());
                }
            } else {
                setContentView(getLayoutId());
            }
        }
        return binding;
    }

    @Override
    public View createView() {
        // Content used when neither a binding nor a layout id is given: an empty view.
        return new View(this);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initAllMembersView() {

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class's own destroy steps run.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
