/*
 * BaseView contract with two parameterless callbacks, success and verification.
 */
package com.velbevo.meipinxiu.view;

import com.velbevo.core.common.BaseView;

public interface StateView extends BaseView {

    void success();

    void verification();
}
