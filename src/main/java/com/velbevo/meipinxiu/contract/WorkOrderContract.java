/*
 * Declares work order submission. The presenter takes customer id, contact name, phone, question
 * and picture strings, and the view learns the outcome through onSubmitSuccess with a boolean.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.presenter.CommonPresenter;

public interface WorkOrderContract {

    interface WorkOrderView extends BaseView {
        void onSubmitSuccess(boolean success);
    }

    abstract class WorkOderPresenter extends CommonPresenter<WorkOrderView> {

        public abstract void submitOrder(String customerId, String contactName, String phone, String question, String pic);

    }
}
