/*
 * Presenter bound to an EntityView of BannerZhuanBean; it defines no requests of its own.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.beans.BannerZhuanBean;
import com.velbevo.meipinxiu.view.EntityView;

public class BannerZhuanPresenter extends BasePresenter<EntityView<BannerZhuanBean>> {
}
