/*
 * Reports an operation's outcome: onSuccess, or onFailed with a code and description.
 */
package io.velbevo.livecommon.listener;

public interface ActionCallback {

    void onSuccess();

    void onFailed(int code, String desc);
}
