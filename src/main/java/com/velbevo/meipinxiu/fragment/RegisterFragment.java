/*
 * Runs a registration screen that gathers a mobile number, an SMS code and an optional invite; for
 * types 1 and 2 it also gathers a region and server-supplied extra fields, then posts everything
 * to one of two register endpoints. The type and an optional TokenBean come in through the
 * arguments set by newInstance; a non-null bean adds its login ids and routes the submit to
 * otherRegister. Extra fields reach the adapter through presenter.getUserField and model. Image
 * fields are filled by picking an image, uploading it in uploadFile and writing the returned path
 * into the item at index. On success the token is stored, the activity is finished and
 * SetPasswordActivity is opened.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.SetPasswordActivity;
import com.velbevo.meipinxiu.activity.WebUrlActivity;
import com.velbevo.meipinxiu.adapter.RegisterAdapter;
import com.velbevo.meipinxiu.base.ToolBarFragment;
import com.velbevo.meipinxiu.beans.RegisterBean;
import com.velbevo.meipinxiu.beans.TokenBean;
import com.velbevo.meipinxiu.helper.PermissionDeadAlert;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.ZhuCePresenter;
import com.velbevo.meipinxiu.utils.CitySelectUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.EntityView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 包名：com.velbevo.meipinxiu.fragment
 */
public class RegisterFragment extends ToolBarFragment<ZhuCePresenter> implements EntityView<ArrayList<RegisterBean>>, View.OnClickListener {
    EditText et_invite, etTel, etCode;
    /**
     * Selects the form: 0 hides the region row and the extra fields, while 1 and 2 show them and
     * load them from the presenter; the value is overwritten from the arguments in
     * initAllMembersView.
     */
    public int type = 0;
    TextView tvCode, tvAddress, tvXieyi;
    ImageView ivSelect;
    public RegisterAdapter adapter;//适配器
    public boolean isAgree;
    /**
     * Position of the adapter item whose image is being chosen; it is written before the picker
     * opens and read when the upload succeeds.
     */
    public int index = 0;
    /**
     * True while a code request is pending or the countdown runs; it is cleared on request
     * failure, when the timer finishes or when the view is destroyed.
     */
    public boolean isFlag;
    /**
     * The clicked child view of the item, kept so the uploaded image can be shown in it.
     */
    public ImageView imageView;
    LinearLayout ll_xuanze_area;
    RecyclerView recyclerView;//动态展示
    /**
     * Third-party login data; null means a plain phone registration through register.
     */
    public TokenBean bean;
    private MyCount myCount;

    /**
     * Keeps type and bean in the arguments Bundle so the fragment can read them back after it is
     * recreated.
     */
    public static RegisterFragment newInstance(int type, TokenBean bean) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ZhuCePresenter createPresenter() {
        return new ZhuCePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_register;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        etTel = view.findViewById(R.id.et_tel);
        etCode = view.findViewById(R.id.et_code);
        tvCode = view.findViewById(R.id.tv_code);
        tvAddress = view.findViewById(R.id.tv_address);
        ivSelect = view.findViewById(R.id.iv_select);
        tvXieyi = view.findViewById(R.id.tv_xieyi);
        ll_xuanze_area = view.findViewById(R.id.ll_xuanze_area);
        recyclerView = view.findViewById(R.id.recycle_view);
        et_invite = view.findViewById(R.id.et_invite);

        CitySelectUtils.initPicker();
        // Expects arguments set by newInstance; getArguments() returns null for a fragment built
        // any other way.
        type = getArguments().getInt("type", 0);
        bean = (TokenBean) getArguments().getSerializable("bean");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        adapter = new RegisterAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Types 1 and 2 get the same visibility, and any other value leaves the layout defaults in
        // place.
        if (type == 0) {
            ll_xuanze_area.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else if (type == 1) {
            ll_xuanze_area.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            ll_xuanze_area.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (type != 0) {
            // The fields arrive asynchronously through model; type 0 never requests them, so its
            // adapter stays empty.
            presenter.getUserField(type);
        }
        tvCode.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        view.findViewById(R.id.ll_address).setOnClickListener(this);
        view.findViewById(R.id.tv_next).setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        tvXieyi.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the clickable child of each item is an ImageView.
                imageView = (ImageView) view;
                PermissionDeadAlert.chooseImageFragment(RegisterFragment.this, () -> {
                    // index is set inside the callback passed to PermissionDeadAlert, just before
                    // the picker is launched, so it matches the imageView saved above.
                    index = position;
                    presenter.config(RegisterFragment.this,10086);
                });
            }
        });
    }

    /**
     * Filled only by the city picker listener; the submit for types 1 and 2 sends them as they
     * stand.
     */
    public String province;
    public String city;
    public String area;

    @Override
    public void onClick(View view) {
        // The number is read on every click, even for cases that do not use it.
        String mobile = etTel.getText().toString();
        switch (view.getId()) {
            case R.id.iv_select:
                isAgree = !isAgree;
                if (isAgree) {
                    ivSelect.setImageResource(R.mipmap.icon_select);
                } else {
                    ivSelect.setImageResource(R.mipmap.icon_unselect);
                }
                break;
            case R.id.ll_address:
            case R.id.tv_address:
                if (getActivity() != null) {
                    // The soft keyboard is hidden so it does not cover the picker; the window
                    // token needs a focused view, hence the null check.
                    if (getActivity().getCurrentFocus() != null) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    }
                }
                // The listener is set again on every click. The display text joins the three
                // parts, so "A", "B", "C" shows as "ABC".
                CitySelectUtils.setListener((provinces, citys, areas) -> {
                    this.province = provinces;
                    this.city = citys;
                    this.area = areas;
                    tvAddress.setText(provinces + citys + areas);
                });
                CitySelectUtils.showPickerViewThree(getContext(), tvAddress.getText().toString());
                break;
            case R.id.tv_code://获取验证码
                if (StringUtil.isEmpty(mobile)) {
                    ToolsUtils.toast("请输入手机号");
                } else {
                    if (TextUtil.isMobile(mobile)) {
                        // isFlag is set before the request so a second tap cannot send a
                        // duplicate; it is cleared only by failure, timer end or view destruction.
                        if (!isFlag) {
                            isFlag = true;
                            getVerification(mobile, 1);
                        }
                    } else {
                        ToolsUtils.toast("手机号格式不正确");
                    }
                }
                break;
            // Each validation failure shows a toast and returns, so nothing is sent until every
            // check passes.
            case R.id.tv_next:
                String address = tvAddress.getText().toString();
                String code = etCode.getText().toString();
                HashMap map1 = new HashMap();
                if (StringUtil.isEmpty(mobile)) {
                    ToolsUtils.toast("请输入手机号码");
                    return;
                }
                if (!TextUtil.isMobile(mobile)) {
                    ToolsUtils.toast("手机号码格式不正确");
                    return;
                }
                // identity is the type shifted by one: type 0 sends 1 and type 2 sends 3.
                map1.put("identity", type + 1);
                // Only the mobile number is encrypted with AESUtil; the code is sent as typed,
                // even if empty.
                map1.put("tel", AESUtil.encrypt(mobile));
                map1.put("verification", code);
                String invite = et_invite.getText().toString().trim();
                // The invite is added only when it is non-blank after trimming.
                if (!TextUtils.isEmpty(invite)) {
                    map1.put("invite", invite);
                }
                if (type == 0) {
                    if (bean != null) {
                        // aliId takes precedence; openId and unionId are sent only when aliId is
                        // empty.
                        if (!StringUtil.isEmpty(bean.aliId)) {
                            map1.put("aliId", bean.aliId);
                        } else {
                            map1.put("openId", bean.openId);
                            map1.put("unionId", bean.unionId);
                        }
                        map1.put("type", bean.type);
                        map1.put("avatar", bean.avatar);
                        map1.put("nickname", bean.nickname);
                        otherRegister(map1);
                    } else {
                        register(map1);
                    }
                } else if (type == 1 || type == 2) {
                    // The check reads the displayed address text, not the province, city and area
                    // fields.
                    if (StringUtil.isEmpty(address)) {
                        ToolsUtils.toast("请选择所在区域");
                        return;
                    }
                    map1.put("province", province);
                    map1.put("city", city);
                    map1.put("area", area);
                    ArrayList<RegisterBean> list = new ArrayList<>();
                    // The first item with an empty detail stops the submit. styles 1 asks the user
                    // to enter the value and other styles ask them to choose it. styles 3 must
                    // also pass the mobile-number check.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (StringUtil.isEmpty(adapter.getData().get(i).detail)) {
                            if (adapter.getData().get(i).styles == 1) {
                                ToolsUtils.toast("请输入" + adapter.getData().get(i).name);
                            } else {
                                ToolsUtils.toast("请选择" + adapter.getData().get(i).name);
                            }
                            return;
                        }
                        if (adapter.getData().get(i).styles == 3) {
                            if (!TextUtil.isMobile(adapter.getData().get(i).detail)) {
                                ToolsUtils.toast(adapter.getData().get(i).name + "格式不正确");
                                return;
                            }
                        }
                        list.add(adapter.getData().get(i));
                    }
                    // Every failure inside the loop returns, so reaching this point means all
                    // items were added and the sizes are equal.
                    if (list.size() < adapter.getData().size()) {
                        ToolsUtils.toast("请完善注册信息");
                    } else {
                        // The validated items are serialized into a single jsonData entry next to
                        // the plain fields.
                        map1.put("jsonData", HttpUtils.getJson(list));
                        if (bean != null) {
                            if (!StringUtil.isEmpty(bean.aliId)) {
                                map1.put("aliId", bean.aliId);
                            } else {
                                map1.put("openId", bean.openId);
                                map1.put("unionId", bean.unionId);
                            }
                            map1.put("avatar", bean.avatar);
                            map1.put("nickname", bean.nickname);
                            map1.put("type", bean.type);
                            otherRegister(map1);
                        } else {
                            register(map1);
                        }
                    }
                }
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("type", 2).putExtra("from", 11).putExtra("title", "用户注册协议"));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker returns without a result. Otherwise the cropped path of the
        // first selection is uploaded.
        if (null != data) {
            LocalMedia media = PictureSelector.obtainSelectorList(data).get(0);
            uploadFile(media.getCutPath());
        }
    }

    @Override
    public void model(ArrayList<RegisterBean> data) {
        // addData appends, so each call to model adds more fields after any already shown.
        adapter.addData(data);
    }

    public void uploadFile(String img) {
        HashMap map = new HashMap();
        File file = new File(ToolsUtils.getFilePath(img));
        // The key puts the filename into the multipart header: a file named a.jpg gives the part
        // name files"; filename="a.jpg.
        map.put("files\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        smallDialogLoading();
        new SubscriberRes<ArrayList<String>>(Net.getService().UploadImg(map)) {
            @Override
            public void onSuccess(ArrayList<String> fileBean) {
                dismissSmallDialogLoading();
                if (fileBean != null) {
                    // The first returned path becomes the item's detail, which is what the submit
                    // check later sees as filled.
                    adapter.getData().get(index).detail = fileBean.get(0);
                    TextUtil.getImagePath(getContext(), fileBean.get(0), imageView, 2);
                }
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }

    /**
     * On success a 60000 ms countdown with 1000 ms ticks runs; on failure isFlag is cleared so the
     * user can retry at once.
     */
    public void getVerification(String mobile, int type) {
        presenter.getVerification(mobile, type, () -> {
                    //申请成功
                    myCount = new MyCount(60000, 1000);
                    myCount.start();
                }, () -> {
                    //申请失败
                    isFlag = false;
                }
        );
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled so its callbacks stop writing to tvCode after the view is gone,
        // and isFlag is reset for the next view.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
            isFlag = false;
        }
        super.onDestroyView();
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and unlocks new code requests once the 60 seconds are over.
            tvCode.setText("重发");
            isFlag = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                // Whole seconds are left after integer division: 59500 ms shows as 59s.
                tvCode.setText((millisUntilFinished / 1000) + "s");
            }
        }
    }

    public void register(HashMap map) {
        new SubscriberRes<TokenBean>(Net.getService().register(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(TokenBean bean) {
                // The token is saved before the activity closes, ahead of the password step that
                // follows.
                UserUtil.putToken(bean.token);
                finishActivity();
                startActivity(SetPasswordActivity.class);
            }

            // Left empty because register never opens the small loading dialog, so there is
            // nothing to dismiss.
            @Override
            public void completeDialog() {

            }
        };
    }

    public void otherRegister(HashMap map) {
        // Same flow as register, but it hits the otherRegister endpoint; it is used whenever a
        // TokenBean was passed in.
        new SubscriberRes<TokenBean>(Net.getService().otherRegister(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(TokenBean bean) {
                UserUtil.putToken(bean.token);
                finishActivity();
                startActivity(SetPasswordActivity.class);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
