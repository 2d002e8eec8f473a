/*
 * Shown after an order succeeds. It tells the order lists to refresh and, when an order number is
 * passed, asks the presenter whether that order earned lottery draws. The "from" extra, which
 * defaults to 1, chooses which refresh broadcast is sent and where the order button leads. The
 * home button closes the activities tracked by ActivityUtil and opens MainActivity.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.dialog.Alert;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.CommentPresenter;
import com.velbevo.meipinxiu.utils.ActivityUtil;

public class SuccessActivity extends ToolBarActivity<CommentPresenter> implements View.OnClickListener {

    TextView tvContent;
    /**
     * Overwritten in initAllMembersView from the intent, keeping 1 when the extra is absent.
     */
    public int from = 1;
    private String orderNumber;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_success;
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvContent = findViewById(R.id.tv_content);
        from = getIntent().getIntExtra("from",1);
        orderNumber = getIntent().getStringExtra("orderNumber");

        // from 3 sends "refresh_pin_order_list", and every other value sends "refresh_order_list".
        if(from == 3){
            SendReceiverHelper.send(BaseApp.getContext(),"refresh_pin_order_list");
        }else{
            SendReceiverHelper.send(BaseApp.getContext(),"refresh_order_list");
        }

        // The lottery query runs only for a non-empty order number. The callback returns early if
        // the screen is already finishing, and a dialog appears only when bean.num is above 0. For
        // example, num 0 shows nothing, while num 2 offers a jump to the lottery.
        if(!TextUtils.isEmpty(orderNumber)){
            presenter.orderLottery(orderNumber,bean -> {
                if (isFinishing()){
                    return;
                }
                if(bean.num > 0){
                    Alert.get(this)
                            .title("抽奖")
                            .message(bean.msg)
                            .titleGravity(Gravity.CENTER)
                            .messageGravity(Gravity.CENTER)
                            .cancel("取消")
                            .confirm("去抽奖").confirmListener(dialog -> {
                                dialog.dismiss();
                                JumpHelper.toLottery(this);
                            })
                            .show();
                }
            });
        }


        findViewById(R.id.tv_home).setOnClickListener(this);
        findViewById(R.id.tv_order).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                // Activities tracked by ActivityUtil are finished first, so MainActivity opens
                // without this flow behind it.
                ActivityUtil.finishActivitys();
                startActivity(MainActivity.class);
                break;
            case R.id.tv_order:
                // Routes by from: 1 uses JumpHelper.toOrder with 2, 2 and 4 open OrderActivity
                // with type 2, 3 opens PinOrderActivity with type 0, and 5 opens
                // JiFenOrderActivity with type 2. Any other value only closes this screen, and
                // every branch finishes this screen.
                if (from == 1) {
                    JumpHelper.toOrder(this, 2);
                    finishActivity();
                } else if (from == 2) {
                    startActivity(new Intent(getContext(), OrderActivity.class).putExtra("type", 2));
                    finishActivity();
                } else if (from == 3) {
                    startActivity(new Intent(getContext(), PinOrderActivity.class).putExtra("type", 0));
                    finishActivity();
                } else if (from == 4) {
                    startActivity(new Intent(getContext(), OrderActivity.class).putExtra("type", 2));
                    finishActivity();

                }else if (from == 5) {
                    startActivity(new Intent(getContext(), JiFenOrderActivity.class).putExtra("type", 2));
                    finishActivity();
                }else {
                    finishActivity();
                }
                break;
        }
    }
}
