/*
 * Full-screen popup that lists the cached domain sets from KeFuDomainConfig. Tapping a row hands
 * that entry to call and closes; tapping its remove control deletes it, saves the remaining list,
 * and when none remain runs empty and closes.
 */
package com.velbevo.core.config;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.velbevo.core.R;
import com.velbevo.core.common.Function;

public final class zzzConfigCachePop extends FullScreenPopupView {

    private Function.Fun1<KeFuDomains> call;
    private Function.Fun empty;

    /**
     * Both callbacks are invoked without null checks, so callers supply non-null ones.
     */
    public zzzConfigCachePop(Context context, Function.Fun1<KeFuDomains> call, Function.Fun empty) {
        super(context);
        this.call = call;
        this.empty = empty;
    }

    private RecyclerView recycler;
    private final DomainCacheAdapter adapter = new DomainCacheAdapter();

    @Override
    protected int getImplLayoutId() {
        return R.layout.zzz_dialog_url_config_caches;
    }

    @Override
    protected void onCreate() {
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        // Loads the list once on creation; later changes to the cache elsewhere are not shown
        // until the popup is rebuilt.
        adapter.setNewInstance(KeFuDomainConfig.getInstance().getDomainCaches());
        adapter.setOnItemClickListener((a, view, position) -> {
            KeFuDomains item = adapter.getItem(position);
            call.apply(item);
            dismiss();
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            KeFuDomains item = adapter.getItem(position);
            // The row is removed from the adapter first so that getData already excludes it when
            // written back.
            adapter.remove(item);
            KeFuDomainConfig.getInstance().removeDomains(adapter.getData());
            // Example: removing the only entry leaves size 0, so empty runs and the popup closes.
            if (adapter.getData().size() == 0) {
                empty.apply();
                dismiss();
            }
        });
    }

    static class DomainCacheAdapter extends BaseQuickAdapter<KeFuDomains, BaseViewHolder> {

        public DomainCacheAdapter() {
            super(R.layout.zzz_dialog_url_config_caches_item);
            // Registering the remove view is what makes the child click listener fire for it.
            addChildClickViewIds(R.id.remove);
        }

        @Override
        protected void convert(BaseViewHolder holder, KeFuDomains domains) {
            TextView domain = holder.getView(R.id.domain);
            TextView chat_domain = holder.getView(R.id.chat_domain);
            TextView ws = holder.getView(R.id.ws);

            domain.setText(domains.getDomain());
            chat_domain.setText(domains.getChatDomain());
            ws.setText(domains.getChatWs());
        }
    }
}
