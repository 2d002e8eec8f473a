/*
 * BaseView contract that takes lists of M and loads data.
 */
package com.velbevo.meipinxiu.view;

import com.velbevo.core.common.BaseView;

import java.util.List;

public interface ArrayView<M> extends BaseView {

    void addNews(List<M> items);

    void loadData();

}
