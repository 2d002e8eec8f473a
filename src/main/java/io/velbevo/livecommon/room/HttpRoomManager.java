/*
 * Sends the room server's enter, leave and member-list requests over HTTP and delivers the replies
 * through ActionCallback or LiveFun.Fun1 instead of return values. For enter and leave, every
 * transport error and every unsuccessful response becomes the same code and message, so a failure
 * there carries no server detail.
 */
package io.velbevo.livecommon.room;

import androidx.okhttp.impl.Get;
import androidx.okhttp.impl.PostParams;

import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.model.ListResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.core.model.Resp;
import com.velbevo.core.utils.Logger;

import io.velbevo.livecommon.listener.ActionCallback;
import io.velbevo.livecommon.listener.LiveFun;
import io.velbevo.livecommon.model.ServerGroupUser;

import java.util.ArrayList;
import java.util.List;

public class HttpRoomManager {

    private static final HttpRoomManager mOurInstance = new HttpRoomManager();
    /**
     * Used for every failure in enterRoom and leaveRoom, so a caller always sees -1 with
     * UNKNOWN_MSG when anything goes wrong.
     */
    private final int ERROR_CODE_UNKNOWN = -1;
    private final String UNKNOWN_MSG = "未知错误";


    public static HttpRoomManager getInstance() {
        return mOurInstance;
    }

    public HttpRoomManager() {
    }

    /**
     * Posts groupId, id and type as request parameters. LiveRoomService calls this with type 3
     * right after it joins the IM group.
     */
    public void enterRoom(String groupId, String id, int type, ActionCallback callback) {
        PostParams.impl(LiveHttpUrl.enterRoom).request(ReqParams.get().add("groupId", groupId).add("id", id)
                .add("type", type).build()).enqueue(new HttpCallback<Resp>() {

            @Override
            public void onError(int errorCode, Exception e) {
                Logger.e("enterRoomHttpE:" + errorCode + "," + e.getMessage());
                // The errorCode and exception only go to the log. The caller gets the fixed
                // unknown-error pair.
                callback.onFailed(ERROR_CODE_UNKNOWN, UNKNOWN_MSG);
            }

            @Override
            public void onResponse(Resp resp) {
                Logger.e("enterRoomHttp:" + resp.toString());
                if (resp.success(false)) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(ERROR_CODE_UNKNOWN, UNKNOWN_MSG);
                }
            }
        });
    }

    /**
     * Works like enterRoom against the exit endpoint, sends only groupId and id, and logs neither
     * branch.
     */
    public void leaveRoom(String groupId, String id, ActionCallback callback) {
        PostParams.impl(LiveHttpUrl.exitRoom).request(ReqParams.get().add("groupId", groupId).add("id", id)
                .build()).enqueue(new HttpCallback<Resp>() {

            @Override
            public void onError(int errorCode, Exception e) {
                callback.onFailed(ERROR_CODE_UNKNOWN, UNKNOWN_MSG);
            }

            @Override
            public void onResponse(Resp resp) {
                if (resp.success(false)) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(ERROR_CODE_UNKNOWN, UNKNOWN_MSG);
                }
            }
        });
    }


    public void getRoomUserList(String groupId, LiveFun.Fun1<List<ServerGroupUser>> callback) {
        Get.impl(LiveHttpUrl.getRoomUser)
                .request(ReqParams.get()
                        .add("groupId", groupId)
                        .build()
                )
                .enqueue(new HttpCallback<ListResp<ServerGroupUser>>() {
                    @Override
                    public void onError(int errorCode, Exception e) {
                        // A failed request still answers with a new empty list, so the callback
                        // fires once and never receives the exception.
                        callback.apply(new ArrayList<>());
                    }

                    @Override
                    public void onResponse(ListResp<ServerGroupUser> resp) {
                        // The list is passed on exactly as getResult returns it, without the
                        // empty-list substitution used in the error branch.
                        callback.apply(resp.getResult());
                    }
                });
    }


}
