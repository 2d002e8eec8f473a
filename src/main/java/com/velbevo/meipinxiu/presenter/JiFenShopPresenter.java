/*
 * Presenter with no members; it adds nothing to BasePresenter.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;

public class JiFenShopPresenter extends BasePresenter {
}
