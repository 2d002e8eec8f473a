/*
 * Shows the parcels of one order and the tracking steps of the selected parcel. initData wires two
 * lists and asks the presenter for data by the "expressNumber" extra. The presenter answers
 * through model, which fills the parcel list, writes the summary line and shows the first parcel's
 * tracking. Tapping a parcel marks it in the adapter and swaps the tracking list through change;
 * its copy button puts the parcel code on the clipboard.
 */
package com.velbevo.meipinxiu.activity;

import android.text.TextUtils;
import android.view.View;

import com.velbevo.core.utils.Utils;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.WuLiuAdapter;
import com.velbevo.meipinxiu.adapter.logistics.LogisticsInfoAdapter;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarActivity;
import com.velbevo.meipinxiu.beans.wuliu.KuaiDiBean;
import com.velbevo.meipinxiu.beans.wuliu.LogisticsBean;
import com.velbevo.meipinxiu.databinding.UiActivityWuliuBinding;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.presenter.WuLiuPresenter;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;

import io.ylim.kit.widget.FixedLinearLayoutManager;

import java.util.List;

public class WuLiuActivity extends V2BaseToolBarActivity<UiActivityWuliuBinding, WuLiuPresenter> implements EntityView<List<LogisticsBean>> {
    public String expressNumber;
    private final LogisticsInfoAdapter infoAdapter = new LogisticsInfoAdapter();
    public WuLiuAdapter wuLiuAdapter = new WuLiuAdapter();

    @Override
    public void initData() {
        expressNumber = getIntent().getStringExtra("expressNumber");
        //快递列表
        binding.wuliuRecycler.setLayoutManager(new FixedLinearLayoutManager(this));
        binding.wuliuRecycler.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener((adapter, view, i) -> {
            LogisticsBean bean = infoAdapter.getItem(i);
            // The highlight moves before the tracking list is replaced, so both lists stay on the
            // same parcel.
            infoAdapter.changeIndex(i);
            change(bean.data);
        });

        infoAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.copy) {
                LogisticsBean data = infoAdapter.getItem(i);
                if (data.data != null) {
                    Utils.copyString(data.data.getCode(), this);
                    ToolsUtils.toast(" 已复制");
                }
            }
        });
        //物流信息
        binding.recyclerView.setLayoutManager(new FixedLinearLayoutManager(this));
        binding.recyclerView.setAdapter(wuLiuAdapter);

        presenter.getExpressionData(expressNumber);
    }

    @Override
    public WuLiuPresenter createPresenter() {
        return new WuLiuPresenter();
    }

    @Override
    public void model(List<LogisticsBean> b) {
        // The reply can arrive after the screen has started closing; in that case the views are
        // left untouched.
        if (isFinishing()) return;
        binding.infoLl.setVisibility(View.VISIBLE);
        // The empty view is hidden first; change, called below, shows it again when the first
        // parcel has no tracking steps.
        binding.empty.setVisibility(View.GONE);
        if (b.size() > 0) {
            KuaiDiBean kuaiDiBean = b.get(0).data;
            String wuliu = "";
            // Example: two parcels whose first carries the name "X" give "X:共2个快递包裹"; with a blank
            // name the text is "共2个快递包裹". With no parcels the text is cleared and change is not
            // called.
            if (kuaiDiBean != null && !TextUtils.isEmpty(Null.compatNullValue(kuaiDiBean.name))) {
                wuliu = Null.compatNullValue(kuaiDiBean.name) + ":" + "共" + b.size() + "个快递包裹";
            } else
                wuliu = "共" + b.size() + "个快递包裹";

            binding.msg.setText(wuliu);
            change(kuaiDiBean);
        } else {
            binding.msg.setText("");
        }
        infoAdapter.setNewInstance(b);
    }

    private void change(KuaiDiBean bean) {
        // With a null bean the tracking adapter keeps its old rows, but they are hidden behind the
        // empty view.
        if (bean == null) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.empty.setVisibility(View.VISIBLE);
        } else {
            // The same list decides visibility and becomes the adapter data, so an empty list
            // hides the recycler and shows the empty view.
            List da = Null.compatNullList(bean.data);
            if (da.size() == 0) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.empty.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.empty.setVisibility(View.GONE);
            }
            wuLiuAdapter.replaceData(da);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_activity_wuliu;
    }

    @Override
    protected int getTitleResId() {
        return R.string.wu_liu_info;
    }
}
