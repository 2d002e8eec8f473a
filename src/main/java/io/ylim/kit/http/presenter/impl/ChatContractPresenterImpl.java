/*
 * Implements the chat presenter with asynchronous GET requests for contacts, sessions, message
 * history and labelled messages, plus a POST that ends a chat. Each list request sends pageNo and
 * pageSize. Its callback first returns if no view is attached, then hands the view the requested
 * page with a list; errors and missing results yield an empty list. Session and message URLs
 * switch on the logged-in user's type.
 */
package io.ylim.kit.http.presenter.impl;

import androidx.okhttp.impl.Get;
import androidx.okhttp.impl.PostParams;

import com.velbevo.core.common.Function;
import com.velbevo.core.http.BaseHttpUrl;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.ToastHttp;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.core.model.Resp;
import com.velbevo.core.utils.Null;

import io.ylim.kit.bean.ContactRespBean;
import io.ylim.kit.bean.MessageRecord;
import io.ylim.kit.bean.MessageRespBean;
import io.ylim.kit.bean.SessionRespBean;
import io.ylim.kit.http.contract.ChatContract;
import io.ylim.lib.core.Core;
import io.ylim.lib.model.ChatUserType;
import io.ylim.lib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatContractPresenterImpl extends ChatContract.ChatContractPresenter {

    @Override
    public int getPageSize() {
        // Sent as pageSize by getContact and getSessionList.
        return 20;
    }

    @Override
    public int getChatPageSize() {
        // Sent as pageSize by getMessageList and getLabelList, separate from getPageSize so chat
        // history can be paged differently.
        return 20;
    }

    @Override
    public void getContact(int page) {
        Get.impl(BaseHttpUrl.ContactList).request(
                ReqParams.get().add("pageNo", page).add("pageSize", getPageSize()).build()
        ).enqueue(new HttpCallback<ObjResp<ContactRespBean>>() {
            @Override
            public void onError(int code, Exception e) {
                // The reply can arrive after the view detaches; without this check getView() would
                // be called with no view attached.
                if (!isViewAttached()) {
                    return;
                }
                // A failed request still reports the page with an empty list, so the view receives
                // exactly one callback per request either way.
                getView().onContactList(page, new ArrayList<>());
            }

            @Override
            public void onResponse(ObjResp<ContactRespBean> resp) {
                if (!isViewAttached()) {
                    return;
                }
                // A null result falls to the empty-list branch; a non-null result's records pass
                // through Null.compat before reaching the view.
                if (resp.getResult() != null) {
                    getView().onContactList(page,Null.compat(resp.getResult().records));
                } else {
                    getView().onContactList(page,new ArrayList<>());
                }
            }
        });
    }

    private String getSessionUrl() {
        // Users whose login type equals the customer value use SessionList; every other type uses
        // UserSessionList.
        if (Core.getLoginUserType() == ChatUserType.Customer.getValue()) {
            return BaseHttpUrl.SessionList;
        } else {
            return BaseHttpUrl.UserSessionList;
        }
    }

    @Override
    public void getSessionList(int page) {
        Get.impl(getSessionUrl()).request(
                ReqParams.get().add("pageNo", page).add("pageSize", getPageSize()).build()
        ).enqueue(new HttpCallback<ObjResp<SessionRespBean>>() {
            @Override
            public void onError(int code, Exception e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onSessionList(page, new ArrayList<>());
            }

            @Override
            public void onResponse(ObjResp<SessionRespBean> resp) {
                if (!isViewAttached()) {
                    return;
                }
                if (resp.getResult() != null) {
                    getView().onSessionList(page,Null.compat(resp.getResult().records));
                } else {
                    getView().onSessionList(page,new ArrayList<>());
                }
            }
        });
    }

    private String getMessageUrl() {
        // Same split as getSessionUrl: customer login type gets MessageList, any other gets
        // UserMessageList.
        if (Core.getLoginUserType() == ChatUserType.Customer.getValue()) {
            return BaseHttpUrl.MessageList;
        } else {
            return BaseHttpUrl.UserMessageList;
        }
    }

    @Override
    public void getMessageList(int page, int flags, String targetUserId, String keyWords) {
        // flag, keyWords and targetUserId are forwarded as given alongside paging, with pageSize
        // from getChatPageSize.
        Get.impl(getMessageUrl()).request(
                ReqParams.get()
                        .add("flag", flags)
                        .add("keyWords", keyWords)
                        .add("pageNo", page)
                        .add("pageSize", getChatPageSize())
                        .add("targetUserId", targetUserId)
                        .build()
        ).enqueue(new HttpCallback<ObjResp<MessageRespBean>>() {
            @Override
            public void onError(int code, Exception e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onMessageList(page, new ArrayList<>());
            }

            @Override
            public void onResponse(ObjResp<MessageRespBean> resp) {
                if (!isViewAttached()) {
                    return;
                }
                // Each record is unwrapped to its Message in the order returned, so a page of
                // three records yields three messages; the list stays empty when the result is
                // null.
                List<Message> list = new ArrayList<>();
                if (resp.getResult() != null) {
                    for (MessageRecord record : resp.getResult().getRecords()) {
                        list.add(record.getMessage());
                    }
                    getView().onMessageList(page, list);
                } else {
                    getView().onMessageList(page, list);
                }
            }
        });
    }

    @Override
    public void getLabelList(int page, String labelId) {
        // Label results arrive through onMessageList, the same callback as getMessageList, and
        // only labelId and paging are sent.
        Get.impl(BaseHttpUrl.LabelMessageList).request(
                ReqParams.get()
                        .add("labelId", labelId)
                        .add("pageNo", page)
                        .add("pageSize", getChatPageSize())
                        .build()
        ).enqueue(new HttpCallback<ObjResp<MessageRespBean>>() {
            @Override
            public void onError(int code, Exception e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onMessageList(page, new ArrayList<>());
            }

            @Override
            public void onResponse(ObjResp<MessageRespBean> resp) {
                if (!isViewAttached()) {
                    return;
                }
                List<Message> list = new ArrayList<>();
                if (resp.getResult() != null) {
                    for (MessageRecord record : resp.getResult().getRecords()) {
                        list.add(record.getMessage());
                    }
                    getView().onMessageList(page, list);
                } else {
                    getView().onMessageList(page, list);
                }
            }
        });
    }

    @Override
    public void endChat(String id, Function.Fun call) {
        // Posts the user id to end the chat; no view callback fires, and call runs only after a
        // successful response.
        PostParams.impl(BaseHttpUrl.EndChat).request(
                ReqParams.get().add("userId",id).build()
        ).enqueue(new HttpCallback<Resp>() {
            @Override
            public void onError(int code, Exception e) {
                // On error nothing is shown and call is not run.
                if (!isViewAttached()) {
                    return;
                }
            }

            @Override
            public void onResponse(Resp resp) {
                if (!isViewAttached()) {
                    return;
                }
                // ToastHttp.show receives every response that reaches an attached view, before the
                // success check.
                ToastHttp.show(resp);
                // call.apply runs only when resp.success(false) is true, and only while a view is
                // attached.
                if (resp.success(false)){
                    call.apply();
                }
            }
        });
    }
}
