/*
 * Logs a user in by one of four routes: verification code, account, authorization code or
 * appBindAli. Each route that yields a token stores it with UserUtil.putToken and calls
 * getUserInfo, which saves the UserBean, broadcasts "login_success" and delivers the bean to the
 * EntityView. The authorization-code and appBindAli routes open the small loading dialog
 * themselves; when the returned code is not 200, they send the user to RegisterActivity instead.
 * Every completeDialog hook dismisses the dialog.
 */
package com.velbevo.meipinxiu.presenter;

import android.content.Intent;

import com.velbevo.core.bean.UserBean;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.activity.RegisterActivity;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.TokenBean;
import com.velbevo.meipinxiu.network.CompatMap;
import com.velbevo.meipinxiu.network.CompatPresenter;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends CompatPresenter<EntityView<UserBean>> {


    /**
     * Opens no dialog itself; its dismissals close one the caller may have shown before calling
     * it, and accountLogin behaves the same way.
     */
    public void VerificationLogin(HashMap hashMap) {
        new SubscriberRes<TokenBean>(Net.getService().VerificationLogin(hashMap)) {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                // The token is stored before getUserInfo is called, so it is in place when the
                // profile request is built.
                UserUtil.putToken(tokenBean.token);
                getUserInfo();
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };
    }

    public void accountLogin(HashMap hashMap) {
        new SubscriberRes<TokenBean>(Net.getService().accountLogin(hashMap)) {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                UserUtil.putToken(tokenBean.token);
                getUserInfo();
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };
    }

    public void authorizationCode(Map hashMap) {
        view.smallDialogLoading();
        new SubscriberRes<TokenBean>(Net.getService().authorizationCode(hashMap)) {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                // Only code 200 counts as a login. Any other code, e.g. 404, skips the token and
                // opens RegisterActivity with the TokenBean as the "bean" extra.
                if (tokenBean.code == 200) {
                    UserUtil.putToken(tokenBean.token);
                    getUserInfo();
                } else {
                    view.dismissSmallDialogLoading();
                    // Type 1 marks this route in the bean handed to RegisterActivity; appBindAli
                    // sets 2 instead.
                    tokenBean.type=1;
                    view.getContext().startActivity(new Intent(view.getContext(), RegisterActivity.class).putExtra("bean",tokenBean));

                }
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };
    }

    public void appBindAli(Map hashMap) {
        view.smallDialogLoading();
        new SubscriberRes<TokenBean>(Net.getService().appBindAli(hashMap)) {
            @Override
            public void onSuccess(TokenBean tokenBean) {
                if (tokenBean.code == 200) {
                    UserUtil.putToken(tokenBean.token);
                    getUserInfo();
                } else {
                    view.dismissSmallDialogLoading();
                    tokenBean.type=2;
                    view.getContext().startActivity(new Intent(view.getContext(), RegisterActivity.class).putExtra("bean",tokenBean));
                }
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };
    }

    public void getUserInfo() {
        new SubscriberRes<UserBean>(Net.getService().getUserInfo(CompatMap.get())) {
            @Override
            public void onSuccess(UserBean bean) {
                // The user is saved and the broadcast sent before the view gets the bean, so
                // receivers of "login_success" can already read the stored user.
                UserUtil.putUser(bean);
                SendReceiverHelper.send(BaseApp.getContext(), "login_success");
                view.dismissSmallDialogLoading();
                view.model(bean);
            }

            @Override
            public void completeDialog() {
                view.dismissSmallDialogLoading();
            }
        };
    }

}
