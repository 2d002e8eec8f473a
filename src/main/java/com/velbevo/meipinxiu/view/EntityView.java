/*
 * BaseView contract that receives a single model of type M.
 */
package com.velbevo.meipinxiu.view;

import com.velbevo.core.common.BaseView;

public interface EntityView<M> extends BaseView{
    void model(M m);
}
