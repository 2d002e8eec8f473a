/*
 * Lets the signed-in user move the account to a new phone number. The current number is shown, a
 * code is requested for it and for the new number, and both codes go to the presenter with the
 * numbers encrypted. Three text watchers keep isCode, isNewTel and isCodes in step with the
 * inputs, and they set the confirm button to full opacity only when all three hold. Each code
 * button is locked by isFlag or isFlag2 from the press until its request fails or its 60-second
 * countdown ends. getVerification restores type before verification() so the matching countdown
 * starts, and onDestroy cancels both timers.
 */
package com.velbevo.meipinxiu.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.presenter.ChangeTelPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

public class ChangeTelActivity extends ToolBarActivity<ChangeTelPresenter> implements StateView,View.OnClickListener {
    TextView etTel;
    EditText etCode;
    TextView tvCode;
    EditText etNewTel;
    EditText etCode2;
    TextView tvCode2;
    TextView tvSure;
    /**
     * Records which code button was pressed last. verification() reads it to decide which
     * countdown starts; getVerification keeps the value each request started with.
     */
    public int type=1;//1 验证旧手机号 2，验证新手机号
    /**
     * Each flag is written only by its own field's watcher in initAllMembersView; tv_sure acts
     * only when all three are true.
     */
    public boolean isCode,isNewTel,isCodes;
    /**
     * True from a code button press until that request fails or its countdown finishes; while
     * true, further presses of that button are ignored.
     */
    public boolean isFlag,isFlag2;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDown,countDown2;
    @Override
    public ChangeTelPresenter createPresenter() {
        return new ChangeTelPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        etTel = findViewById(R.id.et_tel);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        etNewTel = findViewById(R.id.et_new_tel);
        etCode2 = findViewById(R.id.et_code2);
        tvCode2 = findViewById(R.id.tv_code2);
        tvSure = findViewById(R.id.tv_sure);

        // Display only: onClick reads the old number from UserUtil again on each click, not from
        // this view.
        etTel.setText(UserUtil.getUser().getTel());
        // Alpha 128 gives the half-faded look for a button whose inputs are not ready; it does not
        // disable the view, so onClick repeats the checks itself.
        tvCode2.getBackground().setAlpha(128);
        tvSure.getBackground().setAlpha(128);

        tvCode.setOnClickListener(this);
        tvCode2.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())){
                    isCode=false;
                }else{
                    isCode=true;
                }

                // The same three-flag test runs in every watcher, so whichever field changes last
                // settles the confirm button's look.
                if (isCode&&isNewTel&&isCodes){
                    tvSure.getBackground().setAlpha(255);
                }else {
                    tvSure.getBackground().setAlpha(128);
                }
            }
        });

        etNewTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The new number must be non-empty and pass TextUtil.isMobile before its code
                // button and isNewTel light up.
                if (StringUtil.isEmpty(s.toString())|| !TextUtil.isMobile(s.toString())){
                    tvCode2.getBackground().setAlpha(128);
                    isNewTel=false;
                }else{
                    tvCode2.getBackground().setAlpha(255);
                    isNewTel=true;
                }
                if (isCode&&isNewTel&&isCodes){
                    tvSure.getBackground().setAlpha(255);
                }else {
                    tvSure.getBackground().setAlpha(128);
                }

            }
        });


        etCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())){
                    isCodes=false;
                }else{
                    isCodes=true;
                }
                if (isCode&&isNewTel&&isCodes){
                    tvSure.getBackground().setAlpha(255);
                }else {
                    tvSure.getBackground().setAlpha(128);
                }
            }

        });
    }

    @Override
    public void verification() {
        // type picks the timer: 1 drives tvCode through MyCount, and anything else drives tvCode2
        // through MyCount2, each for 60000 ms with a tick every 1000 ms.
        if (type==1) {
            countDown = new MyCount(60000, 1000).start();
        }else{
            countDown2 = new MyCount2(60000, 1000).start();
        }
    }

    @Override
    public void success() {

    }

    @Override
    public void onClick(View view) {
        // The old number comes from the stored user on every click, and the new number is trimmed
        // before any check.
        String tel=UserUtil.getUser().getTel();
        String newTel=etNewTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                if (StringUtil.isEmpty(tel)){
                    ToolsUtils.toast("请输入手机号");
                }else if (!TextUtil.isMobile(tel)){
                    ToolsUtils.toast("手机号格式不正确");
                }else if (!isFlag){
                    type=1;
                    isFlag=true;
                    // Both code buttons pass request kind 2; they differ only in the phone sent
                    // and the type set just before.
                    getVerification(tel,2);
                }
                break;

            case R.id.tv_code2:
                if (StringUtil.isEmpty(newTel)){
                    ToolsUtils.toast("请输入新手机号");
                }else if (!TextUtil.isMobile(newTel)){
                    ToolsUtils.toast("新手机号格式不正确");
                }else if (!isFlag2){
                    type=2;
                    isFlag2=true;
                    getVerification(newTel,2);
                }
                break;
            case R.id.tv_sure:
                // With any flag false, nothing happens and no toast shows; the checks below repeat
                // the validation with a message for each failure.
                if (isCode&&isNewTel&&isCodes){
                    String code=etCode.getText().toString();
                    String code2=etCode2.getText().toString();
                    if (StringUtil.isEmpty(tel)){
                        ToolsUtils.toast("请输入手机号");
                    }else if (!TextUtil.isMobile(tel)){
                        ToolsUtils.toast("手机号格式不正确");
                    }else if (StringUtil.isEmpty(code)){
                        ToolsUtils.toast("请输入验证码");
                    }else if (StringUtil.isEmpty(newTel)){
                        ToolsUtils.toast("请输新入手机号");
                    }else if (!TextUtil.isMobile(newTel)){
                        ToolsUtils.toast("新手机号格式不正确");
                    }else if (StringUtil.isEmpty(code2)){
                        ToolsUtils.toast("请输入验证码");
                    }else {
                        // Phone numbers are encrypted with AESUtil before sending, while both
                        // codes are sent as typed, without trimming.
                        HashMap map = new HashMap<>();
                        map.put("primaryTel", AESUtil.encrypt(tel));
                        map.put("primaryVerification", code);
                        map.put("tel", AESUtil.encrypt(newTel));
                        map.put("verification", code2);
                        presenter.replaceTel(map);
                    }
                }
                break;
        }
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish(){
            // Clearing isFlag here lets the next press of tv_code send a fresh request.
            tvCode.setText("重发");
            isFlag=false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode!=null) {
                // Whole seconds left come from integer division, e.g. 45500 ms left shows 45s.
                tvCode.setText(millisUntilFinished / 1000+"s");
            }
        }
    }

    class MyCount2 extends CountDownTimer {
        public MyCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish(){
            // Same as MyCount's finish, but for the new-number button and isFlag2.
            tvCode2.setText("重发");
            isFlag2=false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode2!=null) {
                tvCode2.setText(millisUntilFinished / 1000+"s");
            }
        }
    }

    /**
     * The parameter type is the request kind passed to the presenter. The callbacks use the
     * value of the field this.type captured when the request started, naming its button.
     */
    public void getVerification(String tel,int type){
        // Both buttons can be pressed before the first reply comes back. For example, tv_code
        // (type 1) then tv_code2 (type 2): the first reply writes 1 back, so verification() starts
        // MyCount, and the second writes 2 and starts MyCount2.
        final int button = this.type;
        presenter.getVerification(tel,type,()->{
            this.type = button;
            verification();
        },()->{
            // re-enable the button of the request that failed
            if (button == 1){
                isFlag = false;
            }else {
                isFlag2 = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks and onFinish from touching the views after the screen is gone.
        if (countDown != null) countDown.cancel();
        if (countDown2 != null) countDown2.cancel();
        super.onDestroy();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_change_tel;
    }

    @Override
    protected String provideTitle() {
        return "换绑手机号";
    }
}
