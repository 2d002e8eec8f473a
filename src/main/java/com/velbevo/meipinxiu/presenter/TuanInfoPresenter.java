package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.TuanInfoBean;
import com.velbevo.meipinxiu.view.EntityView;

/**
 * 拼团详情
 */
public class TuanInfoPresenter extends BasePresenter<EntityView<TuanInfoBean>> {

}
