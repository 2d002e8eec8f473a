/*
 * A bottom popup that lists online viewers in a vertical list. In onCreate it is filled with a
 * number of rows taken from Utils.randomNumber(10, 50), each named with a fixed prefix followed by
 * its index from 0. The exit view dismisses the popup through the debounced LiveClickListener.
 */
package io.velbevo.livecommon.funs.rank;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.core.utils.Utils;

import io.velbevo.livecommon.R;
import io.velbevo.livecommon.funs.rank.adapter.OnlineCountAdapter;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.widgets.LiveFixedLinearLayoutManager;

public class OnLineCountPop extends BottomPopupView {

    private RecyclerView recycler;
    /**
     * The adapter is created with the popup and attached in onCreate; the items added there are
     * appended to it.
     */
    private final OnlineCountAdapter adapter = new OnlineCountAdapter();

    public OnLineCountPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LiveFixedLinearLayoutManager(getContext()));
        int dp31 = ScreenUtil.dip2px(getContext(), 31);
        int dp24 = ScreenUtil.dip2px(getContext(), 24);
        // Adds 31 dp above the first row only and 24 dp below every row. Rows are therefore spaced
        // 24 dp apart, and the list starts 31 dp from its top.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = dp31;
                } else {
                    outRect.top = 0;
                }
                outRect.bottom = dp24;
            }
        });
        recycler.setAdapter(adapter);
        int number = Utils.randomNumber(10, 50);
        for (int i = 0; i < number; i++) {
            adapter.add("思思" + i);
        }
        findViewById(R.id.exit).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_pop_online_count;
    }
}
