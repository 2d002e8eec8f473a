/*
 * Holds the list screen shared by the all-goods and classify fragments. It binds the recycler to
 * one adapter and routes row taps to the public OnClickListener, then hands over to initChildData
 * so the subclass can read its arguments and load. The presenter is a new LivePresenter, which the
 * subclasses cast back to that type.
 */
package com.velbevo.meipinxiu.sdk.live.shop;

import android.view.LayoutInflater;
import android.view.View;

import com.velbevo.core.common.CoreBaseView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.V2BaseFragment;
import com.velbevo.meipinxiu.databinding.LiveFragmentShopGoodsListBinding;
import com.velbevo.meipinxiu.sdk.live.adapter.ShopCarGoodsAdapter;

import io.velbevo.livecommon.core.LivePresenter;
import io.velbevo.livecommon.model.LiveDataBean;
import io.velbevo.livecommon.widgets.LiveFixedLinearLayoutManager;

public abstract class IShopCarGoodsListFragment extends V2BaseFragment<LiveFragmentShopGoodsListBinding, LivePresenter> implements CoreBaseView {
    protected String roomId;
    protected String classesId;
    /**
     * One adapter per fragment, created with the field, so subclasses can add headers and set data
     * from initChildData.
     */
    protected final ShopCarGoodsAdapter adapter = new ShopCarGoodsAdapter();
    /**
     * Set by the subclass factory methods; while it is null, every tap is ignored.
     */
    public OnClickListener listener;

    protected abstract void initChildData();

    @Override
    protected void initAllMembersView(View v) {
        binding.recycler.setLayoutManager(new LiveFixedLinearLayoutManager(mActivity));
        binding.recycler.setAdapter(adapter);

        // A row tap reports the goods whatever its status.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener == null) return;
            LiveDataBean.Goods item = adapter.getItem(position);
            listener.onItem(item);
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (listener == null) return;
            LiveDataBean.Goods item = adapter.getItem(position);
            // The add and buy buttons act only for goods with status 1; taps on goods with any
            // other status are dropped without a message.
            if (view.getId() == R.id.add_car) {
                if (item.getStatus() == 1) {
                    listener.onAddCar(item);
                }
            } else if (view.getId() == R.id.go_shop) {
                if (item.getStatus() == 1) {
                    listener.onGoShop(item);
                }
            }
        });

        // Called last, after the recycler and click routing are set, so a subclass's first load
        // lands in a wired adapter.
        initChildData();
    }

    @Override
    protected LiveFragmentShopGoodsListBinding getBinding(LayoutInflater inflater) {
        return LiveFragmentShopGoodsListBinding.inflate(inflater);
    }

    @Override
    public LivePresenter createPresenter() {
        return new LivePresenter();
    }

    public interface OnClickListener {
        void onItem(LiveDataBean.Goods item);

        void onAddCar(LiveDataBean.Goods item);

        void onGoShop(LiveDataBean.Goods item);
    }
}
