/*
 * A paged list of shipping addresses that also serves as a picker. With no from extra, tapping an
 * item opens AddAddressActivity in edit mode. With one, the tapped address is returned as a 10086
 * result under dizhi and the screen closes. A child click always opens edit mode, and tv_edit
 * opens add mode. EventBus registration runs from initAllMembersView to onDestroy, and a type 4
 * notice reloads from page 1.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.core.bean.AddressBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.AddressAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.presenter.AddressPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends SwipeRefreshActivity<AddressPresenter, AddressAdapter, AddressBean> {


    /**
     * The from extra; when StringUtil.isEmpty reports it empty the list is browsed, otherwise it
     * picks.
     */
    public String select;

    @Override
    protected String provideTitle() {
        return "收货地址";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideButton() {
        return "新增地址";
    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AddressAdapter provideAdapter() {
        return new AddressAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        EventBus.getDefault().register(this);


        select = getIntent().getStringExtra("from");
        // The item is looked up by position in the adapter's current data. It is passed as
        // Serializable so the receiving screen can read it back with getSerializableExtra.
        adapter.setOnItemClickListener((adapter, view, position) -> {


            if (StringUtil.isEmpty(select)) {
                startActivity(new Intent(getContext(), AddAddressActivity.class)
                        .putExtra("type", 1).putExtra("addressBean", (Serializable) this.adapter.getData().get(position)));
            } else {
                setResult(10086, new Intent()
                        .putExtra("dizhi", (Serializable) this.adapter.getData().get(position)));
                finishActivity();
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            startActivity(new Intent(getContext(), AddAddressActivity.class)
                    .putExtra("type", 1).putExtra("addressBean", (Serializable) this.adapter.getData().get(position)));
        });


        // Loads the first page using the inherited page and count.
        presenter.getList(page, count);

        findViewById(R.id.tv_edit).setOnClickListener(view -> startActivity(new Intent(getContext(), AddAddressActivity.class).putExtra("type", 0)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        if (baseNoticeBean.type == 4) {
            // page is reset before the request so the reload starts over instead of fetching the
            // next page after a save or delete.
            page = 1;
            presenter.getList(page, count);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initAllMembersView, so no notices arrive
        // after the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
