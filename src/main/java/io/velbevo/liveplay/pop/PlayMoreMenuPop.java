/*
 * Bottom popup showing the live player's more-actions menu, built on XPopup's BottomPopupView with
 * the live_pop_play_more layout. On creation, each menu item is wired to its matching
 * PlayMoreMenuPopListener callback, which receives the popup itself so the listener can act on it
 * or dismiss it. The cancel button dismisses the popup without calling the listener.
 */
package io.velbevo.liveplay.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.liveplay.R;

public class PlayMoreMenuPop extends BottomPopupView {


    /**
     * May be null; every item handler checks it first, so with no listener the items do nothing
     * when tapped.
     */
    private PlayMoreMenuPopListener listener;

    public PlayMoreMenuPop(@NonNull Context context, PlayMoreMenuPopListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        // The popup uses this layout as its content; LivePopPlayMoreBinding binds the same layout,
        // so both depend on the ids looked up in onCreate.
        return R.layout.live_pop_play_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // findViewById returns null for an id that is absent from the layout, so each lookup below
        // relies on live_pop_play_more declaring that id.
        findViewById(R.id.home).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (listener != null)
                    listener.onGoHome(PlayMoreMenuPop.this);
            }
        });
        findViewById(R.id.shop_car).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (listener != null)
                    listener.onShopCar(PlayMoreMenuPop.this);
            }
        });
        findViewById(R.id.order).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (listener != null)
                    listener.onOrder(PlayMoreMenuPop.this);
            }
        });
        findViewById(R.id.foot).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (listener != null)
                    listener.onFoot(PlayMoreMenuPop.this);
            }
        });
        findViewById(R.id.customer).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (listener != null)
                    listener.onCustomer(PlayMoreMenuPop.this);
            }
        });
        findViewById(R.id.share).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (listener != null)
                    listener.onShare(PlayMoreMenuPop.this);
            }
        });

        findViewById(R.id.report).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (listener != null)
                    listener.onReport(PlayMoreMenuPop.this);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                // Cancel closes the popup itself, while the other items leave dismissing to the
                // listener, which receives this popup as its argument.
                PlayMoreMenuPop.this.dismiss();
            }
        });
    }


    /**
     * Callbacks for the seven menu items other than cancel; each receives the popup that fired it.
     */
    public interface PlayMoreMenuPopListener {
        void onGoHome(PlayMoreMenuPop menuPop);

        void onShopCar(PlayMoreMenuPop menuPop);

        void onOrder(PlayMoreMenuPop menuPop);

        void onFoot(PlayMoreMenuPop menuPop);

        void onCustomer(PlayMoreMenuPop menuPop);

        void onShare(PlayMoreMenuPop menuPop);

        void onReport(PlayMoreMenuPop menuPop);
    }

}
