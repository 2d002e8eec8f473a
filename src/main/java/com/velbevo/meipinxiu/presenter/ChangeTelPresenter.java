/*
 * Replaces the phone number, shows a toast, then reloads and caches the user profile. It closes
 * the screen through finishActivity instead of reporting success.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.bean.UserBean;
import com.velbevo.meipinxiu.network.CompatMap;
import com.velbevo.meipinxiu.network.CompatPresenter;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class ChangeTelPresenter extends CompatPresenter<StateView> {
	public void replaceTel(HashMap map) {
		new SubscriberRes<String>(Net.getService().replaceTel(HttpUtils.getMap(map))) {
			@Override
			public void completeDialog() {

			}

			@Override
			public void onSuccess(String s) {
				// The toast appears as soon as the replace succeeds, before the profile reload, so
				// it is already shown even if the reload later fails.
				ToolsUtils.toast("更换成功");
				getUserInfo();
			}
		};
	}

	public void getUserInfo() {
		new SubscriberRes<UserBean>(Net.getService().getUserInfo(CompatMap.get())) {
			@Override
			public void completeDialog() {

			}

			@Override
			public void onSuccess(UserBean userBean) {
				UserUtil.putUser(userBean);
				// Closes the screen only after the new profile is stored.
				view.finishActivity();
			}
		};
	}
}
