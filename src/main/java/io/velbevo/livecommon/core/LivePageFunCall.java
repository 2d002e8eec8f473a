/*
 * Declares page callbacks that a live page forwards to its registered listeners; onActivityResult
 * defaults to doing nothing.
 */
package io.velbevo.livecommon.core;

import android.content.Intent;

/**
 * <p>直播页面的所有回调方法</p>
 */
public interface LivePageFunCall {

    default void onActivityResult(LivePageFunCall activity, int requestCode, int resultCode, Intent data) {
    }
}
