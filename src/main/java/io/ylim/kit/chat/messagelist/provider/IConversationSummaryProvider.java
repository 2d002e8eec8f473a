/*
 * Lets a provider build summary text for its message body type and report which bodies it
 * summarizes.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;

import io.ylim.lib.model.MessageBody;

public interface IConversationSummaryProvider<T extends MessageBody> {

    /**
     * 当前消息的摘要
     *
     * @param context 上下文
     * @param t       消息内容
     */
    Spannable getSummarySpannable(Context context, T t);

    boolean isSummaryType(MessageBody messageBody);
}
