package io.velbevo.livecommon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.velbevo.core.common.CoreBaseView;
import com.velbevo.core.utils.ToastUtil;

import io.velbevo.livecommon.core.LivePresenter;
import io.velbevo.livecommon.model.LiveInfo;

/**
 * A live room page (watching or pushing): the room it shows (the LiveInfo extra "LIVE_INFO"), the
 * user's role in it (extra "type", if given), the room's requests (LivePresenter) and the page's
 * layout. The screen stays on while the page shows. Without a room the page closes at once.
 */
public abstract class BaseLiveActivity<VB extends ViewBinding> extends AppCompatActivity implements CoreBaseView {
    protected VB binding;
    protected LiveInfo info;
    protected String type;
    protected LivePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (LiveInfo) getIntent().getSerializableExtra("LIVE_INFO");
        type = getIntent().getStringExtra("type");
        if (info == null) {
            ToastUtil.showToast("直播间不存在");
            super.finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPresenter = new LivePresenter();
        mPresenter.attachView(this, this, getLifecycle());
        binding = getBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
    }

    protected abstract VB getBinding(LayoutInflater layoutInflater);

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
