/*
 * Defines the contract between a chat view and its presenter: presenter methods start paged
 * fetches of contacts, sessions and messages or end a chat, and results return through the view's
 * list callbacks, each taking a page number alongside the list.
 */
package io.ylim.kit.http.contract;

import com.velbevo.core.common.CoreBaseView;
import com.velbevo.core.common.Function;

import io.ylim.kit.http.presenter.IMCommonPresenter;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.Session;
import io.ylim.lib.model.UserInfo;

import java.util.List;

public interface ChatContract {

    /**
     * Every callback has an empty default body, so a view overrides only the lists it uses.
     */
    interface ChatView extends CoreBaseView {
        //获取会话列表
        default void onSessionList(int page, List<Session> sessionList) {
        }

        //获取消息记录列表
        default void onMessageList(int page, List<Message> messageList) {
        }

        //获取联系人列表
        default void onContactList(int page, List<UserInfo> contactList) {
        }
    }

    ;


    abstract class ChatContractPresenter extends IMCommonPresenter<ChatView> {

        public abstract int getPageSize();

        public abstract int getChatPageSize();

        //获取联系人列表 
        public abstract void getContact(int page);

        //获取会话列表 
        public abstract void getSessionList(int page);

        //获取消息列表 
        public abstract void getMessageList(int page, int flags, String targetUserId, String keyWords);

        public abstract void getLabelList(int page, String labelId);

        public abstract void endChat(String id, Function.Fun call);
    }
}
