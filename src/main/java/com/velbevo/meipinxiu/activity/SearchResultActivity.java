/*
 * Shows a list of goods or shops matching a query, and queries it again when the user edits the
 * query, taps a sort tab, refreshes or scrolls. The launching intent's from and type extras choose
 * the endpoint: goods, goods inside a shop, brand, area or type lists, coupon shops or coupon
 * goods. Every request builder shares orderBy and page. Each response handler stops the refresh
 * indicators, then either adds results or, when page 1 comes back empty, shows an empty-state
 * header and asks the presenter for a list of 20 items beneath it. The types field records which
 * adapter the last non-empty response left attached, so later handlers can switch between the
 * goods grid and the shop list.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.adapter.SearchShopAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.SearchBean;
import com.velbevo.meipinxiu.beans.ShopTuiBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.SearchResultPresenter;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.GreenDaoManager;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The generic arguments bind the base refresh screen to SearchResultPresenter and a CollectAdapter
 * of CollectBean items. recyclerView, adapter, presenter, mRefreshLayout, page and count are used
 * here but not declared here, so they come from the superclass chain.
 */
public class SearchResultActivity extends SwipeRefreshActivity<SearchResultPresenter, CollectAdapter, CollectBean> implements View.OnClickListener {

    /**
     * These view fields are bound in initAllMembersView and stay null until it runs, so no request
     * method may be called before it.
     */
    EditText etContent;
    ImageView ivClean;
    TextView tvXiaoliang;
    TextView tvPrice;
    TextView tvShop;
    TextView search_tv;
    ImageView ivType;
    LinearLayout llTop;
    SwipeRecyclerView recycleView;
    ImageView ivBg;
    TextView tvContent;
    TextView tvGuang;
    LinearLayout llNoBg;
    /**
     * The query passed in the intent. It only seeds etContent; every request reads the query back
     * from etContent instead.
     */
    public String content;
    /**
     * An intent extra that picks the endpoint together with from. Under from 0, 0 means goods
     * search and 1 means search inside a shop. Under from 1 or 2, 7 means the brand list and any
     * other value goes through getList.
     */
    public int type;
    /**
     * Holds the order code of the last non-empty response that set it, starting at 1. A value of 4
     * means selectGoodsByShop left the shop adapter attached, so the goods handlers rebuild a
     * CollectAdapter before adding items. Any other value makes selectGoodsByShop build a fresh
     * SearchShopAdapter.
     */
    public int types = 1;
    /**
     * The sort code sent to the server and shown by changeUI: 1 is sales, 2 or 3 is price in
     * either direction, 4 is the shop tab, and 0 means no tab has been tapped yet.
     */
    public int orderBy = 0;
    /**
     * An intent extra, default 0. startReq and startSearchRequest branch only on 0 to 4 and send
     * nothing for any other value.
     */
    public int from = 0;
    /**
     * Sent as shopId by shopSearch and as id by both coupon queries.
     */
    public String shopId;
    public String categoryOne;
    public String categoryId;
    /**
     * The price direction. The price tab flips it; true maps to orderBy 2 and false to 3.
     */
    public boolean low;
    public boolean isShop;
    /**
     * Becomes true once a response returned items and false after an empty first page. While it is
     * true, loadMore advances page and queries again; otherwise it hands the call to the base
     * class.
     */
    private boolean hasListData;
    public String classification;
    /**
     * Toggle state of the iv_type button: true shows a single-column list with adapter type 2,
     * false shows the two-column grid with type 1.
     */
    public boolean isType;
    /**
     * The empty-result header, inflated once and reused. Handlers detach it from any parent before
     * adding it again, because an Android view can have only one parent.
     */
    public View header;
    /**
     * Created by selectGoodsByShop or selectCouponShop when they switch the list to shops, and
     * null until then.
     */
    public SearchShopAdapter searchShopAdapter;

    @Override
    public SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    /**
     * Created once from the application resources during construction. The same instance serves
     * every layout the handlers install, and its hasHead flag tracks whether the empty header is
     * shown.
     */
    private final ProduceGridDecoration decoration = new ProduceGridDecoration(2, BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_10), true);

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns, the same count as the grid managers that the response handlers and the
        // iv_type toggle install later.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected CollectAdapter provideAdapter() {
        return new CollectAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return decoration;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search_result;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etContent = findViewById(R.id.et_content);
        ivClean = findViewById(R.id.iv_clean);
        tvXiaoliang = findViewById(R.id.tv_xiaoliang);
        tvPrice = findViewById(R.id.tv_price);
        tvShop = findViewById(R.id.tv_shop);
        ivType = findViewById(R.id.iv_type);
        llTop = findViewById(R.id.ll_top);
        recycleView = findViewById(R.id.recycle_view);
        ivBg = findViewById(R.id.iv_bg);
        tvContent = findViewById(R.id.tv_content);
        tvGuang = findViewById(R.id.tv_guang);
        llNoBg = findViewById(R.id.ll_no_bg);
        search_tv = findViewById(R.id.search_tv);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_clean).setOnClickListener(this);
        tvXiaoliang.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvShop.setOnClickListener(this);
        ivType.setOnClickListener(this);
        // The extras are read only here and never assigned again in this class, so from and type
        // stay fixed for the life of the activity.
        from = getIntent().getIntExtra("from", 0);
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
        shopId = getIntent().getStringExtra("shopId");
        categoryOne = getIntent().getStringExtra("categoryOne");
        categoryId = getIntent().getStringExtra("categoryId");
        classification = getIntent().getStringExtra("classification");
        // Inflated with no parent. It is attached through addHeaderView only when a first page
        // comes back empty.
        header = View.inflate(getContext(), R.layout.ui_head_kong_search, null);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clean icon and the search button in step with the text. An empty field
                // disables search_tv, so a tap cannot send an empty query.
                if (StringUtil.isEmpty(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                    search_tv.setEnabled(false);
                    search_tv.setClickable(false);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                    search_tv.setEnabled(true);
                    search_tv.setClickable(true);
                }
            }
        });
        // On the keyboard action, an empty query only shows a toast and any other text starts a
        // fresh search. Returning false leaves the event unconsumed, so the editor's default
        // handling still runs.
        etContent.setOnEditorActionListener((view, i, keyEvent) -> {
            if (StringUtil.isEmpty(view.getText().toString())) {
                ToolsUtils.toast("请输入搜索内容");
            } else {
                startSearchRequest(view.getText().toString());
            }
            return false;
        });
        // Reads the adapter field at click time, so it uses whichever CollectAdapter is attached.
        // Handlers that replace adapter register the same listener on the new instance.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", adapter.getData().get(position).getId()));
            }
        });
        // Same path as the keyboard action but without the empty check. It relies on the button
        // being disabled while the field is empty.
        search_tv.setOnClickListener(v -> startSearchRequest(etContent.getText().toString()));

        // Setting the text fires afterTextChanged, so the icon and button match the passed query.
        // It must come before startReq, because every request reads its title from etContent, not
        // from content.
        etContent.setText(content);
        startReq();
    }

    /**
     * Runs a search the user started. It records the query in history, then dispatches by from,
     * type and orderBy starting again from the first page.
     */
    private void startSearchRequest(String text) {
        // Resetting page makes each handler treat the response as a first page and clear the old
        // list.
        page = 1;
        SearchBean searchBean = new SearchBean();
        // The query text serves as both the id and the content of the history record.
        searchBean.setId(text);
        searchBean.setContent(text);
        GreenDaoManager.replaceDate(searchBean);
        // Any from value outside 0 to 4, or from 0 with a type other than 0 or 1, sends no
        // request. The history record is still saved.
        if (from == 0) {
            if (type == 0) {
                // Unlike startReq, this respects the shop tab: with orderBy 4, a new query reloads
                // the shop list instead of the goods grid.
                if (orderBy == 4) {
                    selectGoodsByShop();
                } else {
                    goodsSearch();
                }
            } else if (type == 1) {
                shopSearch();
            }
        } else if (from == 1 || from == 2) {
            if (type == 7) {
                searchBrandRecommend();
            } else {
                getList();

            }
        } else if (from == 3) {
            selectCouponShop();
        } else if (from == 4) {
            selectCouponGoods();
        }
    }

    /**
     * Sends the initial request and sets tab visibility along the way: the shop tab appears only
     * for goods search, and coupon goods hide the whole sort bar. It sends the current page and
     * orderBy without resetting them. It never checks orderBy 4, so paths that need the shop list
     * call selectGoodsByShop themselves.
     */
    private void startReq() {

        Logger.e("=======执行:" + from + ",type:" + type);
        if (from == 0) {
            if (type == 0) {
                tvShop.setVisibility(View.VISIBLE);
                goodsSearch();
            } else if (type == 1) {
                tvShop.setVisibility(View.GONE);
                shopSearch();
            }
        } else if (from == 1 || from == 2) {
            if (type == 7) {
                searchBrandRecommend();
            } else {
                getList();

            }
        } else if (from == 3) {
            selectCouponShop();
        } else if (from == 4) {
            llTop.setVisibility(View.GONE);
            selectCouponGoods();
        }
    }

    @Override
    protected void request() {
        // With the shop tab active, a refresh replays the tab click, which resets page to 1 and
        // reloads shops. Otherwise startReq runs with whatever page is current.
        if (orderBy == 4) {
            onClick(tvShop);
        } else {
            startReq();
        }
    }

    @Override
    protected void loadMore() {
        Logger.e("loadMore：" + hasListData);
        if (hasListData) {
            page++;
            if (orderBy == 4) {
                selectGoodsByShop();
            } else {
                startReq();
            }
        } else {
            super.loadMore();
        }
    }

    @Override
    public void onClick(View v) {
        // Each sort tab sets orderBy, restyles the tabs through changeUI and resets page before
        // querying. As a result its handler sees a first page and replaces the list rather than
        // adding to it.
        switch (v.getId()) {

            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_clean:
                // Clearing the text fires afterTextChanged, which hides this icon and disables
                // search_tv. No request is sent.
                etContent.setText("");
                break;
            case R.id.iv_type:
                isType = !isType;
                if (isType) {
                    ivType.setImageResource(R.mipmap.icon_tuwen);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // The list branch keeps the adapter attached and only calls
                    // notifyDataSetChanged, so the rows already loaded are rebound with the new
                    // type.
                    adapter.setType(2);
                    adapter.notifyDataSetChanged();
                } else {
                    ivType.setImageResource(R.mipmap.icon_tupian);
                    GridLayoutManager manager = new GridLayoutManager(this, 2);
                    recyclerView.setLayoutManager(manager);
                    adapter.setType(1);
                    // The grid branch also turns off header-as-flow and attaches the adapter again
                    // through recycleView, the view bound in initAllMembersView.
                    adapter.setHeaderViewAsFlow(false);
                    recycleView.setAdapter(adapter);
                }
                break;
            case R.id.tv_xiaoliang://销量
                ivType.setVisibility(View.VISIBLE);
                orderBy = 1;
                changeUI();
                page = 1;
                // Sort taps re-sort through the endpoint of the current screen: search inside a
                // shop, goods search, coupon shops, coupon goods, or getList for type-based lists.
                if (from == 0 && type == 1) {
                    shopSearch();
                } else if (from == 0) {
                    goodsSearch();
                } else if (from == 3) {
                    selectCouponShop();
                } else if (from == 4) {
                    selectCouponGoods();
                } else {
                    getList();
                }
                break;
            case R.id.tv_price://价格
                ivType.setVisibility(View.VISIBLE);
                // The direction flips only when price is already active or no tab has been chosen.
                // Coming from sales (1) or shop (4) keeps the last direction. Example: the first
                // tap from orderBy 0 sets low to true and gives 2, a second tap gives 3, and then
                // sales followed by price gives 3 again.
                if (orderBy != 1 && orderBy != 4) {
                    low = !low;
                }
                if (low) {
                    orderBy = 2;
                } else {
                    orderBy = 3;
                }
                changeUI();
                page = 1;
                // Routes the same way as the sales tab, so the new direction goes to the endpoint
                // of the current screen.
                if (from == 0 && type == 1) {
                    shopSearch();
                } else if (from == 0) {
                    goodsSearch();
                } else if (from == 3) {
                    selectCouponShop();
                } else if (from == 4) {
                    selectCouponGoods();
                } else {
                    getList();
                }
                break;
            case R.id.tv_shop:
                isShop = true;
                // The layout toggle is hidden because the shop list installs its own linear layout
                // and adapter.
                ivType.setVisibility(View.GONE);
                orderBy = 4;
                changeUI();
                page = 1;
                // Always queries shops, whatever from and type are, unlike the other two tabs.
                selectGoodsByShop();
                break;
        }
    }

    /**
     * Loads the brand list for from 1 or 2 with type 7. It sends the title through
     * Null.compatNullValue, along with the sort code, paging, token and the location read from
     * ACache.
     */
    private void searchBrandRecommend() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderBy", orderBy);
        map.put("title", Null.compatNullValue(etContent.getText().toString()));
        map.put("pageNo", page);
        map.put("pageSize", count);
        map.put("token", UserUtil.getToken());
        // lat and lng are read as stored objects from ACache and go into the map unchanged.
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().searchBrandGoods(map)) {
            @Override
            public void onSuccess(ArrayList<CollectBean> searchBean) {
                // completeDialog stops both indicators as well, so they also end when that
                // callback runs.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // On an empty first page, the handler clears the list, shows the empty header in a
                // fresh two-column grid and loads the presenter's list beneath it. An empty later
                // page falls to the else branch and adds nothing.
                if (page == 1 && searchBean.size() == 0) {
                    recyclerView.removeAllViews();
                    // The header may still be attached from an earlier empty result. Removing it
                    // first lets addHeaderView take it again without an error.
                    ViewGroup parent = (ViewGroup) header.getParent();
                    if (parent != null) {
                        parent.removeView(header);
                    }
                    adapter.getData().clear();
                    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                    decoration.setHasHead(true);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(adapter);
                    adapter.addHeaderView(header);
                    adapter.setHeaderViewAsFlow(false);
                    hasListData = false;
                    // Asks the presenter for page 1 with 20 items. Because hasListData is now
                    // false, the next load-more goes to the base loadMore.
                    presenter.getList(1, 20);
                } else {
                    // A value of 4 means the shop adapter from selectGoodsByShop is attached, so a
                    // new CollectAdapter with the details click listener replaces the field before
                    // results are added.
                    if (types == 4) {
                        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                        recyclerView.setLayoutManager(manager);
                        adapter = new CollectAdapter();
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", adapter.getData().get(position).getId()));
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                    // Storing orderBy here is how the next response handler, and
                    // selectGoodsByShop, know which adapter is attached.
                    types = orderBy;
                    // A first page replaces the list: the empty header goes away, the decoration
                    // drops its header flag, the sort bar reappears and old items are cleared
                    // before the new ones are added.
                    if (page == 1) {
                        adapter.removeAllHeaderView();
                        decoration.setHasHead(false);
                        llTop.setVisibility(View.VISIBLE);
                        adapter.getData().clear();
                    }
                    hasListData = true;
                    adapter.addData(searchBean);
                }

            }

            @Override
            public void completeDialog() {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        };
    }

    public void getList() {
        Map<String, Object> map = new HashMap<>();
        // type is sent as text, so a type of 5 becomes "5". The title is sent raw, unlike in the
        // brand request.
        map.put("type", "" + type);
        map.put("orderBy", orderBy);
        map.put("title", etContent.getText().toString());
        map.put("pageNo", page);
        map.put("pageSize", count);
        map.put("token", UserUtil.getToken());
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
        // Apart from brand lists, from 1 searches by area and every other from value that reaches
        // here searches by type. Brand lists (type 7) are redirected to searchBrandRecommend.
        if (from == 1 || type == 7) {
            if (type == 7) {
                Logger.e("getList===品牌搜索");
                searchBrandRecommend();
            } else {
                new SubscriberRes<ArrayList<CollectBean>>(Net.getService().searchByArea(map)) {
                    @Override
                    public void onSuccess(ArrayList<CollectBean> searchBeans) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Handles empty pages and adapter swaps the same way as
                        // searchBrandRecommend, here for the area endpoint.
                        if (page == 1 && searchBeans.size() == 0) {
                            recyclerView.removeAllViews();
                            ViewGroup parent = (ViewGroup) header.getParent();
                            if (parent != null) {
                                parent.removeView(header);
                            }
                            adapter.getData().clear();
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                            recyclerView.setLayoutManager(manager);
                            decoration.setHasHead(true);
                            recyclerView.setAdapter(adapter);
                            adapter.addHeaderView(header);
                            adapter.setHeaderViewAsFlow(false);
                            hasListData = false;
                            presenter.getList(1, 20);
                        } else {
                            if (types == 4) {
                                GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                                recyclerView.setLayoutManager(manager);
                                adapter = new CollectAdapter();
                                adapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                                        startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", adapter.getData().get(position).getId()));
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            }
                            types = orderBy;
                            if (page == 1) {
                                adapter.removeAllHeaderView();
                                decoration.setHasHead(false);
                                llTop.setVisibility(View.VISIBLE);
                                adapter.getData().clear();
                            }
                            hasListData = true;
                            adapter.addData(searchBeans);
                        }
                    }

                    @Override
                    public void completeDialog() {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                };
            }
        } else {
            // The type endpoint serves from 2 and any other from value that reaches this branch.
            // Its response handling is the same as the area branch.
            new SubscriberRes<ArrayList<CollectBean>>(Net.getService().searchByType(map)) {
                @Override
                public void onSuccess(ArrayList<CollectBean> searchBeans) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    if (page == 1 && searchBeans.size() == 0) {
                        recyclerView.removeAllViews();
                        ViewGroup parent = (ViewGroup) header.getParent();
                        if (parent != null) {
                            parent.removeView(header);
                        }
                        adapter.getData().clear();
                        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                        recyclerView.setLayoutManager(manager);
                        decoration.setHasHead(true);
                        recyclerView.setAdapter(adapter);
                        adapter.addHeaderView(header);
                        adapter.setHeaderViewAsFlow(false);
                        hasListData = false;
                        presenter.getList(1, 20);
                    } else {
                        if (types == 4) {
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                            recyclerView.setLayoutManager(manager);
                            adapter = new CollectAdapter();
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                                    startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", adapter.getData().get(position).getId()));
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }
                        types = orderBy;
                        if (page == 1) {
                            adapter.removeAllHeaderView();
                            decoration.setHasHead(false);
                            llTop.setVisibility(View.VISIBLE);
                            adapter.getData().clear();
                        }
                        hasListData = true;
                        adapter.addData(searchBeans);
                    }
                }

                @Override
                public void completeDialog() {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            };
        }
    }

    /**
     * Goods search for from 0 with type 0. It sends the query as title and adds classification
     * only when that intent extra is non-empty.
     */
    public void goodsSearch() {
        Map<String, Object> map = new HashMap<>();
        String s = etContent.getText().toString();
        map.put("orderBy", orderBy);
        map.put("title", s);
        map.put("pageNo", page);
        map.put("pageSize", count);
        // An empty or absent classification leaves the key out of the map, rather than sending an
        // empty value.
        if (!StringUtil.isEmpty(classification)) {
            map.put("classification", classification);
        }
        map.put("token", UserUtil.getToken());
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().goodsSearch(map)) {
            @Override
            public void onSuccess(ArrayList<CollectBean> searchBeans) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore(true);
                if (page == 1 && searchBeans.size() == 0) {
                    recyclerView.removeAllViews();
                    ViewGroup parent = (ViewGroup) header.getParent();
                    if (parent != null) {
                        parent.removeView(header);
                    }
                    adapter.getData().clear();
                    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                    recyclerView.setLayoutManager(manager);
                    decoration.setHasHead(true);
                    recyclerView.setAdapter(adapter);
                    adapter.addHeaderView(header);
                    adapter.setHeaderViewAsFlow(false);
                    hasListData = false;
                    presenter.getList(1, 20);
                } else {
                    if (types == 4) {
                        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                        recyclerView.setLayoutManager(manager);
                        adapter = new CollectAdapter();
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapters, View view, int position) {
                                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", adapter.getData().get(position).getId()));
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                    types = orderBy;
                    // hasListData is set here before the first-page clear. Nothing reads it in
                    // between, so the result is the same as in the other handlers.
                    hasListData = true;
                    if (page == 1) {
                        adapter.removeAllHeaderView();
                        decoration.setHasHead(false);
                        llTop.setVisibility(View.VISIBLE);
                        adapter.getData().clear();
                    }
                    adapter.addData(searchBeans);
                }
            }

            @Override
            public void completeDialog() {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore(true);
            }
        };
    }

    /**
     * Loads the shop list behind the shop tab. It sends name, page and a category built from
     * classification, but no orderBy or location. It shows ShopTuiBean items in SearchShopAdapter
     * with a linear layout.
     */
    public void selectGoodsByShop() {
        String s = etContent.getText().toString();
        String category = Null.compatNullValue(classification);
        Map<String, Object> map = new HashMap<>();
        // The query goes under name here, while the goods endpoints send it as title.
        map.put("name", s);
        map.put("pageNo", page);
        map.put("pageSize", count);
        map.put("category", category);
        map.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<ShopTuiBean>>(Net.getService().selectGoodsByShop(map)) {
            @Override
            public void onSuccess(ArrayList<ShopTuiBean> searchBeans) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore(true);
                if (page == 1 && searchBeans.size() == 0) {
                    recyclerView.removeAllViews();
                    ViewGroup parent = (ViewGroup) header.getParent();
                    if (parent != null) {
                        parent.removeView(header);
                    }
                    adapter.getData().clear();
                    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                    recyclerView.setLayoutManager(manager);
                    decoration.setHasHead(true);
                    recyclerView.setAdapter(adapter);
                    adapter.addHeaderView(header);
                    adapter.setHeaderViewAsFlow(false);
                    hasListData = false;
                    presenter.getList(1, 20);
                } else {
                    // A new shop adapter is built only when the shop list is not already attached.
                    // With types at 4, later pages and repeated searches reuse the existing
                    // adapter.
                    if (types != 4) {
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(manager);
                        searchShopAdapter = new SearchShopAdapter();
                        recyclerView.setAdapter(searchShopAdapter);
                    }
                    types = orderBy;
                    hasListData = true;
                    if (page == 1) {
                        // The header is removed from the goods adapter. That adapter stays in the
                        // adapter field while the shop adapter is on screen, so a later empty page
                        // can attach it again with the header.
                        adapter.removeAllHeaderView();
                        decoration.setHasHead(false);
                        llTop.setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(manager);
                        recycleView.setAdapter(searchShopAdapter);
                        // setNewData replaces the shop items for page 1, using an empty list when
                        // there are none; later pages add to the end through addData.
                        searchShopAdapter.setNewData(searchBeans.size() > 0 ? searchBeans : new ArrayList<ShopTuiBean>());
                    } else {
                        searchShopAdapter.addData(searchBeans);
                    }
                    // The click listener is set again on every non-empty response. Each click
                    // opens ShopActivity with the id of the tapped shop.
                    searchShopAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id",
                                    searchShopAdapter.getData().get(position).id));
                        }
                    });

                }
            }

            @Override
            public void completeDialog() {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore(true);
            }
        };
    }


    /**
     * Searches goods inside one shop (from 0, type 1). categoryOne, categoryId and title are sent
     * only when non-empty, and the map goes through HttpUtils.getMap before the call. Its handler
     * never swaps adapters based on types; it only records orderBy.
     */
    public void shopSearch() {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("orderBy", orderBy);
        if (!StringUtil.isEmpty(categoryOne)) {
            map.put("categoryOne", categoryOne);
        }
        if (!StringUtil.isEmpty(categoryId)) {
            map.put("categoryId", categoryId);
        }
        if (!StringUtil.isEmpty(etContent.getText().toString())) {
            map.put("title", etContent.getText().toString());
        }
        map.put("pageNo", page);
        map.put("pageSize", count);
        map.put("token", UserUtil.getToken());
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().shopSearch(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<CollectBean> searchBeans) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore(true);
                if (page == 1 && searchBeans.size() == 0) {
                    recyclerView.removeAllViews();
                    ViewGroup parent = (ViewGroup) header.getParent();
                    if (parent != null) {
                        parent.removeView(header);
                    }
                    adapter.getData().clear();
                    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                    recyclerView.setLayoutManager(manager);
                    decoration.setHasHead(true);
                    recyclerView.setAdapter(adapter);
                    adapter.addHeaderView(header);
                    adapter.setHeaderViewAsFlow(false);
                    hasListData = false;
                    presenter.getList(1, 20);
                } else {
                    hasListData = true;
                    types = orderBy;
                    if (page == 1) {
                        adapter.removeAllHeaderView();
                        decoration.setHasHead(false);
                        llTop.setVisibility(View.VISIBLE);
                        adapter.getData().clear();
                    }
                    adapter.addData(searchBeans);
                }
            }

            @Override
            public void completeDialog() {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore(true);
            }
        };
    }

    /**
     * Loads coupon goods for from 4. It sends shopId as id, the text as name only when present,
     * and the location from ACache.
     */
    public void selectCouponGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", shopId);
        if (!StringUtil.isEmpty(etContent.getText().toString())) {
            map.put("name", etContent.getText().toString());
        }
        map.put("pageNo", page);
        map.put("pageSize", count);
        map.put("token", UserUtil.getToken());
        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
        new SubscriberRes<ArrayList<CollectBean>>(Net.getService().selectCouponGoods(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<CollectBean> be) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore(true);
                if (page == 1 && be.size() == 0) {
                    recyclerView.removeAllViews();
                    ViewGroup parent = (ViewGroup) header.getParent();
                    if (parent != null) {
                        parent.removeView(header);
                    }
                    adapter.getData().clear();
                    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                    recyclerView.setLayoutManager(manager);
                    decoration.setHasHead(true);
                    recyclerView.setAdapter(adapter);
                    adapter.addHeaderView(header);
                    adapter.setHeaderViewAsFlow(false);
                    hasListData = false;
                    presenter.getList(1, 20);
                } else {
                    // This handler shows the sort bar on every non-empty page, not only the first,
                    // so the bar that startReq hides for from 4 returns as soon as results arrive.
                    // It leaves types unchanged.
                    llTop.setVisibility(View.VISIBLE);
                    hasListData = true;
                    if (page == 1) {
                        adapter.removeAllHeaderView();
                        decoration.setHasHead(false);
                        adapter.getData().clear();
                    }
                    adapter.addData(be);
                }
            }

            @Override
            public void completeDialog() {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore(true);
            }
        };
    }

    /**
     * Loads coupon shops for from 3. The request carries shopId as id, an optional name, paging
     * and token, but no sort code or location.
     */
    public void selectCouponShop() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", shopId);
        if (!StringUtil.isEmpty(etContent.getText().toString())) {
            map.put("name", etContent.getText().toString());
        }
        map.put("pageNo", page);
        map.put("pageSize", count);
        map.put("token", UserUtil.getToken());
        new SubscriberRes<ArrayList<ShopTuiBean>>(Net.getService().selectCouponShop(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<ShopTuiBean> be) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore(true);
                // The layout toggle is hidden on every response, empty or not.
                ivType.setVisibility(View.GONE);
                if (page == 1 && be.size() == 0) {
                    recyclerView.removeAllViews();
                    ViewGroup parent = (ViewGroup) header.getParent();
                    if (parent != null) {
                        parent.removeView(header);
                    }
                    adapter.getData().clear();
                    GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                    recyclerView.setLayoutManager(manager);
                    decoration.setHasHead(true);
                    recyclerView.setAdapter(adapter);
                    adapter.addHeaderView(header);
                    adapter.setHeaderViewAsFlow(false);
                    hasListData = false;
                    presenter.getList(1, 20);
                } else {
                    hasListData = true;
                    if (page == 1) {
                        adapter.removeAllHeaderView();
                        decoration.setHasHead(false);
                        adapter.getData().clear();
                        // Every first page builds a fresh SearchShopAdapter in a linear layout,
                        // and later pages add to it. Load-more advances only after a non-empty
                        // response has set hasListData, and on page 1 that same response created
                        // this adapter.
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(manager);
                        searchShopAdapter = new SearchShopAdapter();
                        recyclerView.setAdapter(searchShopAdapter);
                        searchShopAdapter.setNewData(be.size() > 0 ? be : new ArrayList<ShopTuiBean>());
                    } else {
                        searchShopAdapter.addData(be);
                    }
                    searchShopAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id",
                                    searchShopAdapter.getData().get(position).id));
                        }
                    });
                }
            }

            @Override
            public void completeDialog() {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore(true);
            }
        };
    }

    /**
     * Styles the three tabs from orderBy: the active tab gets 14sp bold text in text_one, and the
     * others get 13sp regular text in text_second. The price icon is paixujiang for 2, paixusheng
     * for 3 and paixu for 1 and 4. Any other value, including 0, leaves the styling untouched.
     */
    public void changeUI() {
        Drawable drawable;
        if (orderBy == 1) {
            tvXiaoliang.setTextSize(14);
            tvXiaoliang.setTextColor(getResources().getColor(R.color.text_one));
            tvXiaoliang.setTypeface(Typeface.DEFAULT_BOLD);
            tvPrice.setTextSize(13);
            tvPrice.setTextColor(getResources().getColor(R.color.text_second));
            tvPrice.setTypeface(Typeface.DEFAULT);
            drawable = getResources().getDrawable(R.mipmap.paixu);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvShop.setTextSize(13);
            tvShop.setTextColor(getResources().getColor(R.color.text_second));
            tvShop.setTypeface(Typeface.DEFAULT);
        } else if (orderBy == 2) {
            tvXiaoliang.setTextSize(13);
            tvXiaoliang.setTextColor(getResources().getColor(R.color.text_second));
            tvXiaoliang.setTypeface(Typeface.DEFAULT);
            tvPrice.setTextSize(14);
            tvPrice.setTextColor(getResources().getColor(R.color.text_one));
            tvPrice.setTypeface(Typeface.DEFAULT_BOLD);
            drawable = getResources().getDrawable(R.mipmap.paixujiang);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvShop.setTextSize(13);
            tvShop.setTextColor(getResources().getColor(R.color.text_second));
            tvShop.setTypeface(Typeface.DEFAULT);
        } else if (orderBy == 3) {
            tvXiaoliang.setTextSize(13);
            tvXiaoliang.setTextColor(getResources().getColor(R.color.text_second));
            tvXiaoliang.setTypeface(Typeface.DEFAULT);
            tvPrice.setTextSize(14);
            tvPrice.setTextColor(getResources().getColor(R.color.text_one));
            tvPrice.setTypeface(Typeface.DEFAULT_BOLD);
            drawable = getResources().getDrawable(R.mipmap.paixusheng);

            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvShop.setTextSize(13);
            tvShop.setTextColor(getResources().getColor(R.color.text_second));
            tvShop.setTypeface(Typeface.DEFAULT);
        } else if (orderBy == 4) {
            tvXiaoliang.setTextSize(13);
            tvXiaoliang.setTextColor(getResources().getColor(R.color.text_second));
            tvXiaoliang.setTypeface(Typeface.DEFAULT);
            tvPrice.setTextSize(13);
            tvPrice.setTextColor(getResources().getColor(R.color.text_second));
            tvPrice.setTypeface(Typeface.DEFAULT);
            drawable = getResources().getDrawable(R.mipmap.paixu);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvShop.setTextSize(14);
            tvShop.setTextColor(getResources().getColor(R.color.text_one));
            tvShop.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

}
