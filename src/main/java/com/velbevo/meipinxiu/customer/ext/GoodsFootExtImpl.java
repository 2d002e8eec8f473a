/*
 * Reads an optional bundle from the chat screen's launch intent and, one second later, sends a
 * goods card or an order card to the conversation's target user. The bundle's "type" value picks
 * the branch: 1 builds a goods message from image, price, name, id and goods type, 2 builds an
 * order message from the order fields, and any other value sends nothing. The pending send is kept
 * in a main-thread Handler and a Runnable field so that onDestroy can cancel it if the chat closes
 * before the delay runs out.
 */
package com.velbevo.meipinxiu.customer.ext;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.okhttp.core.utils.OkHttpUtil;

import com.velbevo.meipinxiu.databinding.FooterGoodsSendBinding;

import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatFragment;
import io.ylim.kit.chat.extension.headfoot.ChatHeadFootExtCall;
import io.ylim.kit.chat.extension.headfoot.ChatHeadFootExtension;
import io.ylim.kit.databinding.YiImCardOrderBinding;
import io.ylim.kit.manager.MessageManager;
import io.ylim.lib.listener.SendMessageCallback;
import io.ylim.lib.message.GoodsMessage;
import io.ylim.lib.message.OrderMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;

import java.util.HashMap;
import java.util.Map;

public class GoodsFootExtImpl implements ChatHeadFootExtension {
    /**
     * Holds the pending send so onDestroy can remove it; each init call that finds type 1 or 2
     * replaces it.
     */
    private Runnable runnable;
    /**
     * Bound to the main looper, so the delayed send runs on the UI thread, where the activity
     * state is checked.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FooterGoodsSendBinding binding;
    private YiImCardOrderBinding orderBinding;

    @Override
    public void initChatHeadAndFoot(Context context, ChatFragment fragment, Intent intent, ChatConversationUserCall user, Conversation.ConversationType type, ChatHeadFootExtCall call) {
        // Nothing is sent if the intent or its "bundle_data" bundle is missing; a missing "type"
        // defaults to 0, which matches neither branch.
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle_data");
            if (bundle != null) {
                int extType = bundle.getInt("type", 0);
                if (extType == 1) {
                    // These keys become the goods message fields through OkHttpUtil.reqParams. A
                    // missing string extra is stored as null, and a missing "goods_type" as 0.
                    final Map<String, Object> map = new HashMap<>();
                    String picUrl = bundle.getString("image");
                    String price = bundle.getString("price");
                    String name = bundle.getString("name");
                    map.put("picUrl", picUrl);
                    map.put("price", price);
                    map.put("name", name);
                    map.put("id", bundle.getString("id"));
                    map.put("type", bundle.getInt("goods_type"));
                    runnable = () -> {
                        // Checked again when the runnable runs, because the activity may close
                        // during the one-second delay; a null or finishing activity drops the send
                        // silently.
                        if (user.getChatActivity() == null) return;
                        if (user.getChatActivity().isFinishing()) return;
                        GoodsMessage message = GoodsMessage.obtain(OkHttpUtil.reqParams(map));
                        MessageManager.getInstance().sendGoodsMessage(user.getTargetUser(), type, message, new SendMessageCallback() {
                            @Override
                            public void onError(Message message, int errorCode) {

                            }

                            @Override
                            public void onSuccess(Message message) {

                            }
                        });
                    };
                    // Sent after 1000 ms rather than at once; onDestroy removes it if the screen
                    // goes away first.
                    handler.postDelayed(runnable, 1000);
                } else if (extType == 2) {
                    String orderId = bundle.getString("orderId");
                    String orderNumber = bundle.getString("orderNumber");
                    String orderStatus = bundle.getString("orderStatus");
                    // orderType defaults to 1 when absent. MessageClickImpl later uses this value
                    // to pick the screen that a tapped order card opens.
                    int orderType = bundle.getInt("orderType", 1);
                    String orderPrice = bundle.getString("orderPrice");

                    runnable = () -> {
                        if (user.getChatActivity() == null) return;
                        if (user.getChatActivity().isFinishing()) return;
                        OrderMessage message = OrderMessage.obtain(orderNumber,
                                orderId, orderStatus, orderPrice, orderType);
                        MessageManager.getInstance().sendOrderMessage(user.getTargetUser(), type, message, new SendMessageCallback() {
                            @Override
                            public void onError(Message message, int errorCode) {

                            }

                            @Override
                            public void onSuccess(Message message) {

                            }
                        });
                    };
                    // Same one-second delay and cancellation path as the goods branch.
                    handler.postDelayed(runnable, 1000);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // removeCallbacksAndMessages(null) on the next line also clears every other post still
        // queued on this handler.
        if (runnable != null) handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public boolean onBackPressed() {
        // Never claims the back press.
        return false;
    }

}
