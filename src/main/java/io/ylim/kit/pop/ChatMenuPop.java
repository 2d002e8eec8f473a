/*
 * A popup attached to a chat item, showing a single card from yl_im_pop_chat_menu. Tapping the
 * card runs cheHuiCall, if one was given, and then closes the popup.
 */
package io.ylim.kit.pop;

import android.content.Context;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.lxj.xpopup.core.AttachPopupView;
import com.velbevo.meipinxiu.listener.PerfectClickListener;

import io.ylim.kit.R;
import io.ylim.lib.listener.IMFunction;

public class ChatMenuPop extends AttachPopupView {

    private final IMFunction.Fun cheHuiCall;

    public ChatMenuPop(Context context,IMFunction.Fun cheHuiCall) {
        super(context);
        this.cheHuiCall = cheHuiCall;
    }

    @Override
    protected void onCreate() {
        // The listener is attached after super.onCreate so that the layout exists when
        // findViewById looks up the card.
        super.onCreate();
        ((MaterialCardView)findViewById(R.id.che_hui)).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (cheHuiCall != null) {
                    cheHuiCall.apply();
                }
                // Dismisses even when no callback was supplied.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.yl_im_pop_chat_menu;
    }

}
