/*
 * Lets a provider build summary text for a Session and report whether it summarizes a given
 * session.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;

import io.ylim.lib.model.Session;

public interface ISessionSummaryProvider {

    /**
     * 会话的摘要
     *
     * @param context 上下文
     * @param t       会话内容
     */
    Spannable getSessionSpannable(Context context, Session t);

    boolean isSessionSummaryType(Session session);
}
