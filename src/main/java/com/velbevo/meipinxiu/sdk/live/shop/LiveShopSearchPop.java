/*
 * Shows a full-screen search over the live group's goods: the user types a keyword and presses the
 * keyboard search key or the search button, and the presenter's matching goods are shown in the
 * adapter. Item taps and taps on the add_car and go_shop child views go to the same
 * LiveShopCarPop.Listener type the shop-car popup uses, with this popup as the view argument. The
 * StateView is shown when the field becomes empty or a search returns nothing, and hidden as soon
 * as text is entered.
 */
package com.velbevo.meipinxiu.sdk.live.shop;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.listener.TextWatcherImpl;
import com.velbevo.meipinxiu.sdk.live.adapter.ShopCarGoodsAdapter;
import com.velbevo.meipinxiu.widget.empty.StateView;

import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.model.LiveDataBean;
import io.velbevo.livecommon.widgets.LiveFixedLinearLayoutManager;

import java.util.ArrayList;

public class LiveShopSearchPop extends FullScreenPopupView {
    private LiveService service;
    private ImageView et_close;
    private TextView search;
    private EditText et;
    private RecyclerView recycler;
    private StateView state;
    /**
     * One adapter is reused for the popup's lifetime; each search or field clear replaces its
     * contents through setNewInstance.
     */
    private final ShopCarGoodsAdapter adapter = new ShopCarGoodsAdapter();
    private LiveShopCarPop.Listener listener;

    public LiveShopSearchPop(LiveService service, LiveShopCarPop.Listener listener) {
        // The popup is built on the page activity from the service, so the service must be
        // non-null at construction.
        super(service.getPageActivity());
        this.listener = listener;
        this.service = service;
    }

    @Override
    protected void onCreate() {
        et = findViewById(R.id.et);
        et_close = findViewById(R.id.et_close);
        search = findViewById(R.id.search);
        recycler = findViewById(R.id.recycler);
        state = findViewById(R.id.state);
        recycler.setLayoutManager(new LiveFixedLinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        et_close.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                et.setText("");
            }
        });
        et.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field also empties the results and shows the state view, so results
                // for an old keyword do not linger.
                if (TextUtils.isEmpty(s)) {
                    et_close.setVisibility(View.INVISIBLE);
                    adapter.setNewInstance(new ArrayList<>());
                    state.show();
                } else {
                    et_close.setVisibility(View.VISIBLE);
                    state.hide();
                }
            }
        });
        // A search action returns true even for a blank keyword, consuming it; any other action
        // returns false for default handling.
        et.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming means a keyword of only spaces is treated as empty and no request is
                // sent.
                String keyword = et.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    return true;
                }
                searchGoods(keyword);
                return true;
            }
            return false;
        });
        findViewById(R.id.out_side).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.close).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                dismiss();
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // With no listener, item and child taps are ignored.
            if (listener == null) {
                return;
            }
            LiveDataBean.Goods item = this.adapter.getItem(position);
            listener.onItem(this, item);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (listener == null) {
                return;
            }
            LiveDataBean.Goods item = this.adapter.getItem(position);
            // Child clicks on views other than add_car and go_shop fall through both branches and
            // do nothing.
            if (view.getId() == R.id.add_car) {
                listener.onAddCar(this, item);
            } else if (view.getId() == R.id.go_shop) {
                listener.onGoShop(this, item);
            }
        });
        search.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                String keyword = et.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                searchGoods(keyword);
            }
        });
    }

    private void searchGoods(String keyword) {
        // The search is limited to the group id from the live info, and each result list replaces
        // the previous one.
        service.getLivePresenter().getAppLiveGoodsList(service.getLiveInfo().getGroupId(), "", keyword, list -> {
            adapter.setNewInstance(list);
            if (list.size() == 0) {
                state.show();
            } else {
                // The keyboard is hidden only when goods are found; with no results it stays open
                // so the keyword can be edited.
                KeyboardUtils.hideSoftInput(getHostWindow());
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the base dismiss runs, so it does not stay open after the
        // popup closes.
        KeyboardUtils.hideSoftInput(getHostWindow());
        super.dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_live_shop_search;
    }
}
