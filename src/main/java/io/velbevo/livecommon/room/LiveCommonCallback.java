/*
 * Single-method result callback. LiveRoomService reports success as SUCCESS_CODE with SUCCESS.
 */
package io.velbevo.livecommon.room;

public interface LiveCommonCallback {
    int SUCCESS_CODE = 0;
    int CODE_10017 = 10017;
    int CODE_10010 = 10010;

    String SUCCESS = "SUCCESS";

    void onCallback(int code, String msg);
}
