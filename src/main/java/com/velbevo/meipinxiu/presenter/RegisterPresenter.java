/*
 * Fetches the register page data with an empty parameter map and passes the result to a callback
 * supplied by the caller, not to the view.
 */
package com.velbevo.meipinxiu.presenter;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.RegisterPageBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<StateView> {

    public void getRegisterPage( Function.Fun1<RegisterPageBean>call){
        new SubscriberRes<RegisterPageBean>(Net.getService().getRegisterPage(new HashMap<>())){
            @Override
            public void onSuccess(RegisterPageBean bean) {
                if (call!=null){
                    call.apply(bean);
                }
            }

            @Override
            public void completeDialog() {
                // The completeDialog path also calls back, with a RegisterPageBean built from two
                // zeros, so callers must handle that bean as well as the server's; a null call is
                // skipped on both paths.
                if (call!=null){
                    RegisterPageBean res=new RegisterPageBean(0, 0);
                    call.apply(res);
                }
            }
        };

    }


}
