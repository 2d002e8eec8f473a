/*
 * Binds the backpack page: a four-column grid of owned gifts where a tap highlights a cell, the
 * send button spends one unit and then reports position and gift through sendCall, and the record
 * button calls lookRecordCall. The single grid adapter field is reused on every rebind, so its
 * selection and its list carry over between binds, and revertGift edits that same list.
 */
package io.velbevo.livecommon.funs.gift.pop;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.utils.ToastUtil;

import io.velbevo.livecommon.R;
import io.velbevo.livecommon.listener.LiveFun;
import io.velbevo.livecommon.model.Gift;

public class BackPackBinder extends QuickItemBinder<BackPackEntity> {
    BackPackGridAdapter adapter = new BackPackGridAdapter();
    private final LiveFun.Fun2<Integer, Gift> sendCall;
    private final LiveFun.Fun lookRecordCall;

    public BackPackBinder(LiveFun.Fun2<Integer, Gift> sendCall, LiveFun.Fun lookRecordCall) {
        // Registering the record button lets onChildClick receive its taps.
        addChildClickViewIds(R.id.check_record);
        this.sendCall = sendCall;
        this.lookRecordCall = lookRecordCall;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @Nullable BackPackEntity data) {
        RecyclerView view = holder.getView(R.id.recycler);
        view.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // With no item animator, the notifyItemChanged after a send redraws the cell without the
        // default change fade.
        view.setItemAnimator(null);
        adapter.setOnItemClickListener((adapter, itemView, i) -> {
            this.adapter.changeIndex(i);
        });
        view.setAdapter(adapter);
        adapter.setNewInstance(data.getGifts());

        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.send_gift) {
                // 校验礼物背包数量
                Gift gift = this.adapter.getItem(position);
                // Quantity 1 passes, since 0 is not below 0, and drops to 0; quantity 0 gives -1
                // and stops here with a not-enough toast.
                if((gift.getQuantity() - 1)<0){
                    ToastUtil.showToast("数量不足");
                    return;
                }
                ((Gift) this.adapter.getData().get(position)).setQuantity(gift.getQuantity()-1);
                this.adapter.notifyItemChanged(position);
                if (sendCall != null) {
                    // The item is read after the decrement, so the callback gets the reduced
                    // quantity.
                    sendCall.apply(position, this.adapter.getItem(position));
                }
            }
        });
    }

    /**
     * 恢复背包中的礼物数量
     * @param position 下标
     */
    public void revertGift(int position){
        // Out-of-range positions are ignored; the count rises by one, and GiftPop redraws it by
        // rebinding the page.
        if(position<adapter.getData().size()){
            Gift gift = adapter.getItem(position);
            ((Gift) adapter.getData().get(position)).setQuantity(gift.getQuantity()+1);
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder holder, @NonNull View view, BackPackEntity data, int position) {
        if (view.getId() == R.id.check_record) {
            // 查看送出背包礼物数量
            if (lookRecordCall != null) {
                lookRecordCall.apply();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_bind_backpack;
    }
}
