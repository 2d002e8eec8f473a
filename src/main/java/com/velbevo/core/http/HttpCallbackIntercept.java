/*
 * Hook that returns true to stop a Resp from reaching onResponse.
 */
package com.velbevo.core.http;

import com.velbevo.core.model.Resp;

public interface HttpCallbackIntercept {
    boolean onIntercept(Resp body);

}
