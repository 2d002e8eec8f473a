/*
 * Form for adding or editing a shipping address. The intent's type extra picks the mode: 0 adds,
 * with no toolbar button, and any other value edits, with a delete button and fields filled in
 * from an AddressBean extra. The region picker callback and the prefill both write the shared
 * province, city and area fields, which save sends as separate values. Saving checks the inputs in
 * order, encrypts the phone with AESUtil and sends the map to the presenter. success then posts a
 * type 4 notice and a home refresh value, and closes.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.bean.AddressBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.dialog.DeletePop;
import com.velbevo.meipinxiu.helper.LiveDataHelper;
import com.velbevo.meipinxiu.presenter.AddAddressPresenter;
import com.velbevo.meipinxiu.utils.CitySelectUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.StateView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends ToolBarActivity<AddAddressPresenter> implements StateView, View.OnClickListener {

    /**
     * Set only when the addressBean extra is present; the delete action and the edit branch of
     * save read its id.
     */
    public AddressBean addressBean;
    /**
     * The three region parts sent on save. The picker callback or the prefill sets them, and they
     * stay null until one of those runs.
     */
    public String province;
    public String city;
    public String area;
    /**
     * 0 means add mode and any other value means edit; read from the intent in provideTitle.
     */
    public int type;
    /**
     * State of the default toggle, sent on save as isDefault 1 for true and 0 for false.
     */
    public boolean isMoRen;

    EditText tvName;
    EditText tvTel;
    TextView tvArea;
    EditText etAddress;
    ImageView ivMoren;
    TextView tvSave;

    @Override
    protected String provideTitle() {
        // type is assigned here, and provideButton also tests it, so provideTitle must run first.
        // Otherwise type is still 0 and no delete button is offered.
        type = getIntent().getIntExtra("type", 0);
        return type == 0 ? "新增地址" : "修改地址";
    }

    @Override
    protected String provideButton() {
        return type == 0 ? null : "删除";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_add_address;
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvName = findViewById(R.id.tv_name);
        tvTel = findViewById(R.id.tv_tel);
        tvArea = findViewById(R.id.tv_area);
        etAddress = findViewById(R.id.et_address);
        ivMoren = findViewById(R.id.iv_moren);
        tvSave = findViewById(R.id.tv_save);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.ll_area).setOnClickListener(this);
        ivMoren.setOnClickListener(this);
        tvSave.setOnClickListener(this);


        // The picker reports each level separately. Keeping them apart lets save send the parts
        // while the label shows them joined, e.g. parts A, B, C display as ABC.
        CitySelectUtils.initPicker(new CitySelectUtils.OnConfirmListener() {
            @Override
            public void onClickfirm(String shengfen, String shi, String qu) {
                province = shengfen;
                city = shi;
                area = qu;

                tvArea.setText(shengfen + shi + qu);
            }
        });

        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");
        // Only a passed bean prefills the form; otherwise the fields start empty and isMoRen stays
        // false.
        if (addressBean != null) {

            province = addressBean.getProvince();
            city = addressBean.getCity();
            area = addressBean.getArea();

            tvArea.setText(addressBean.getProvince() +
                    addressBean.getCity() +
                    addressBean.getArea());

            tvName.setText(addressBean.getName());
            tvTel.setText(addressBean.getTel());
            etAddress.setText(addressBean.getDetailed());

            // An isDefault of 0 means not default, and any other value counts as default.
            if (addressBean.getIsDefault() == 0) {
                isMoRen = false;
                ivMoren.setImageResource(R.mipmap.off);
            } else {
                isMoRen = true;
                ivMoren.setImageResource(R.mipmap.on);
            }

        }


    }

    @Override
    public void success() {

        // Type 4 is the notice AddressActivity listens for to reload its list from page 1.
        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
        baseNoticeBean.type = 4;
        EventBus.getDefault().post(baseNoticeBean);

        // Also posts 1 to the shared home refresh live data before closing.
        LiveDataHelper.getInstance().getRefreshHomeListLive().postValue(1);
        finishActivity();

    }

    @Override
    public void verification() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Deletion goes through a DeletePop confirmation; only confirming sends the bean's id
            // to deleteShippingAddress.
            case R.id.tv_edit:

                // 弹出对话框
                new XPopup.Builder(getContext()).asCustom(new DeletePop(getContext(), new DeletePop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("id", addressBean.getId());
                        presenter.deleteShippingAddress(hashMap);
                    }
                })).show();

                break;
            // The soft keyboard is hidden before the picker opens. The current region text is
            // passed so the picker can start from it.
            case R.id.ll_area:
                // 选择地区
                ((InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);

                CitySelectUtils.showPickerViewThree(this, tvArea.getText().toString());
                break;
            case R.id.iv_moren:

                // Flips the flag and swaps the on/off image to match; nothing is sent until save.
                isMoRen = !isMoRen;
                if (isMoRen) {
                    ivMoren.setImageResource(R.mipmap.on);
                } else {
                    ivMoren.setImageResource(R.mipmap.off);
                }

                break;

            case R.id.tv_save:

                // Checks run in this order and stop at the first failure, each with its own toast:
                // name, phone present, phone format via TextUtil.isMobile, region, then detailed
                // address.
                String region = tvArea.getText().toString();
                String address = etAddress.getText().toString();
                String name = tvName.getText().toString();
                String tel = tvTel.getText().toString();

                if (StringUtil.isEmpty(name)) {
                    ToolsUtils.toast("请输入收货人名称");
                    return;
                }
                if (StringUtil.isEmpty(tel)) {
                    ToolsUtils.toast("请输入手机号码");
                    return;
                }
                if (!TextUtil.isMobile(tel)) {
                    ToolsUtils.toast("手机号码格式错误");
                    return;
                }
                // This tests the shown region text, not the province, city and area fields, so a
                // prefilled region passes.
                if (StringUtil.isEmpty(region)) {
                    ToolsUtils.toast("请选择所在地区");
                    return;
                }
                if (StringUtil.isEmpty(address)) {
                    ToolsUtils.toast("请输入详细地址");
                    return;
                }

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("name", name);
                // The phone is encrypted before it is sent. The other values go as entered, and
                // the region goes as its three parts rather than the joined label.
                hashMap.put("tel", AESUtil.encrypt(tel));
                hashMap.put("province", province);
                hashMap.put("city", city);
                hashMap.put("area", area);
                hashMap.put("detailed", address);
                if (isMoRen) {
                    hashMap.put("isDefault", 1);
                } else {
                    hashMap.put("isDefault", 0);
                }
                // Add mode sends the map as is, while edit mode first adds the bean's id and calls
                // editShippingAddress.
                if (type == 0) {
                    presenter.addShippingAddress(hashMap);
                } else {
                    hashMap.put("id", addressBean.getId());
                    presenter.editShippingAddress(hashMap);
                }


                break;
        }
    }
}
