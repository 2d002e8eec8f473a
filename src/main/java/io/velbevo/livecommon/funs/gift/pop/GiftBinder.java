/*
 * Binds the gift page: each bind puts a new four-column GiftGridAdapter on the page's
 * RecyclerView, fills it with the entity's gifts, highlights a tapped cell and passes the gift
 * under a pressed send button to sendCall.
 */
package io.velbevo.livecommon.funs.gift.pop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.velbevo.livecommon.R;
import io.velbevo.livecommon.listener.LiveFun;
import io.velbevo.livecommon.model.Gift;

public class GiftBinder extends QuickItemBinder<GiftEntity> {

    private final LiveFun.Fun1<Gift> sendCall;

    public GiftBinder(LiveFun.Fun1<Gift> sendCall) {
        this.sendCall = sendCall;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @Nullable GiftEntity data) {
        RecyclerView view = holder.getView(R.id.recycler);
        view.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // A new adapter starts with index -1, so any rebind, such as after GiftPop.updateGift,
        // drops the current selection.
        GiftGridAdapter adapter=new GiftGridAdapter();
        adapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
            adapter.changeIndex(position);
        });
        view.setAdapter(adapter);
        adapter.setNewInstance(data.getGifts());
        adapter.setOnItemChildClickListener((baseAdapter, view1, position) -> {
            if(view1.getId()==R.id.send_gift){
                // Unlike the backpack, nothing is counted down here, and only the gift goes out,
                // without its position.
                if (sendCall != null) {
                    sendCall.apply(adapter.getItem(position));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_bind_gift;
    }
}
