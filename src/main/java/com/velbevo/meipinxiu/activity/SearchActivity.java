/*
 * Shows saved search history and a hot-search list as flow-laid tags, and opens
 * SearchResultActivity for a typed or tapped query. Each query that is launched is first written
 * to the local database through GreenDaoManager.replaceDate. onResume reloads the whole table, so
 * the history list includes searches made before returning to this screen. The hot list arrives
 * through model() after presenter.getContent(). The type extra read at startup is passed unchanged
 * to every result screen.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.SearchAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.SearchBean;
import com.velbevo.meipinxiu.presenter.SearchPresenter;
import com.velbevo.meipinxiu.utils.GreenDaoManager;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;
import com.velbevo.meipinxiu.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Collections;

public class SearchActivity extends ToolBarActivity<SearchPresenter> implements EntityView<ArrayList<SearchBean>>, View.OnClickListener {
    /**
     * Read from the launching intent, 0 when absent, and only forwarded to SearchResultActivity.
     */
    public int type;
    public ArrayList<SearchBean> historyList;
    public SearchAdapter historyAdapter, hotAdapter;
    EditText etContent;
    ImageView ivClean;
    TextView searchTv;
    RecyclerView recyclerViewHistory, recyclerViewHot;

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etContent = findViewById(R.id.et_content);
        ivClean = findViewById(R.id.iv_clean);
        searchTv = findViewById(R.id.search_tv);
        recyclerViewHistory = findViewById(R.id.recyclerView_history);
        recyclerViewHot = findViewById(R.id.recyclerView_hot);
        type = getIntent().getIntExtra("type", 0);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        ivClean.setOnClickListener(this);
        // The search button starts disabled, and the watcher below enables it and shows the clear
        // icon only while the field is non-empty.
        searchTv.setEnabled(false);
        searchTv.setClickable(false);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())) {
                    ivClean.setVisibility(View.GONE);
                    searchTv.setEnabled(false);
                    searchTv.setClickable(false);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                    searchTv.setEnabled(true);
                    searchTv.setClickable(true);
                }
            }
        });
        // The keyboard action key searches the current text, or shows a toast when it is empty;
        // returning false leaves the event to the default handling.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (StringUtil.isEmpty(v.getText().toString())) {
                    ToolsUtils.toast("请输入搜索内容");
                } else {
                    toSearch(v.getText().toString());
                }
                return false;
            }
        });
        // Each list gets its own layout manager because a RecyclerView cannot share one with
        // another.
        FlowLayoutManager manager = new FlowLayoutManager(getContext(), true);
        historyAdapter = new SearchAdapter();
        recyclerViewHistory.setLayoutManager(manager);
        recyclerViewHistory.setAdapter(historyAdapter);

        FlowLayoutManager manager1 = new FlowLayoutManager(getContext(), true);
        hotAdapter = new SearchAdapter();
        recyclerViewHot.setLayoutManager(manager1);
        recyclerViewHot.setAdapter(hotAdapter);

        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Saves the tapped entry again before opening results with its content, the same
                // way a typed query is saved.
                GreenDaoManager.replaceDate(historyAdapter.getData().get(i));
                startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("content", historyAdapter.getData().get(i).getContent()).putExtra("type", type));
            }
        });
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                GreenDaoManager.replaceDate(hotAdapter.getData().get(i));
                startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("content", hotAdapter.getData().get(i).getContent()).putExtra("type", type));
            }
        });
        searchTv.setOnClickListener(view -> {
            toSearch(etContent.getText().toString());
        });
        presenter.getContent();
    }

    /**
     * The query text is used as the id as well as the content, so searching "shoes" twice writes a
     * bean with id "shoes" both times.
     */
    private void toSearch(String content) {
        SearchBean searchBean = new SearchBean();
        searchBean.setId(content);
        searchBean.setContent(content);
        GreenDaoManager.replaceDate(searchBean);
        startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("content", content).putExtra("type", type));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the full table every time the screen resumes, reverses the order loadAll
        // returns, and replaces the adapter contents instead of appending to them.
        historyList = (ArrayList<SearchBean>) GreenDaoManager.getSession().loadAll(SearchBean.class);
        if (historyList != null) {
            Collections.reverse(historyList);
            historyAdapter.getData().clear();
            historyAdapter.notifyDataSetChanged();
            historyAdapter.addData(historyList);
        }
    }

    @Override
    public void model(ArrayList<SearchBean> request) {
        // Appends rather than replaces, so hot entries pile up if model is called more than once.
        hotAdapter.addData(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_delete:
                // Clears both the stored table and the shown list; without clearing the adapter,
                // the old tags would stay visible until the next onResume.
                GreenDaoManager.getSession().getSearchBeanDao().deleteAll();
                historyAdapter.getData().clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_clean:
                etContent.setText("");
                break;
        }
    }
}
