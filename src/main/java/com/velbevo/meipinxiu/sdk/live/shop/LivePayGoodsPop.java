/*
 * Bottom-sheet checkout for a live-stream product: the buyer picks a spec, quantity, address,
 * coupon, remark and payment method, then places and pays the order. Every change to spec,
 * quantity, address or coupon goes through updatePageData, which asks the live presenter for a
 * fresh quote and stores it in data. The payable amount and the wallet deduction are derived from
 * that quote by refreshPayPrice. checkPay turns the current state into an order map for
 * startOrder, which hands off to WeChat or Alipay or finishes directly. WeChat results, address
 * additions and cancellations come back through EventBus, so the popup registers on construction
 * and unregisters in onDestroy.
 */
package com.velbevo.meipinxiu.sdk.live.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.bean.LiveOrderResult;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.item.Item;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.core.ext.span.TextSpan;
import com.velbevo.core.utils.Null;
import com.velbevo.core.utils.NumberUtil;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ChangePasswordActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.dialog.AddressPop;
import com.velbevo.meipinxiu.dialog.BeiZhuPop;
import com.velbevo.meipinxiu.dialog.PayPasswordPop;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.PayHelper;
import com.velbevo.meipinxiu.listener.PayListener;
import com.velbevo.meipinxiu.sdk.live.adapter.LiveGoodsGuiGeAdapter;
import com.velbevo.meipinxiu.sdk.live.coupon.LiveCouponListPop;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.aes.AESUtil;

import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.model.LiveDataBean;
import io.velbevo.livecommon.model.PlaceOrderGoods;
import io.velbevo.livecommon.utils.LiveLog;
import io.velbevo.livecommon.widgets.text.AbcNumBoldText;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePayGoodsPop extends BottomPopupView {

    /**
     * Registers this popup on the default EventBus right away so payment and address notices reach
     * onAddressAddEvent; onDestroy undoes the registration. The list is passed through Null.compat
     * before it is stored and given to the adapter.
     */
    public LivePayGoodsPop(LiveService service, LiveDataBean.Goods item, String addressId, List<PlaceOrderGoods> list, Function.Fun payOrderCall) {
        super(service.getPageActivity());
        this.service = service;
        this.list = Null.compat(list);
        this.payOrderCall = payOrderCall;
        goods = item;
        this.addressId = addressId;
        EventBus.getDefault().register(this);
    }

    private final List<PlaceOrderGoods> list;
    /**
     * Optional callback run after a payment succeeds, fails through Alipay, or is reported done by
     * WeChat; each call site checks it for null.
     */
    private Function.Fun payOrderCall;
    private final LiveDataBean.Goods goods;
    private LiveService service;
    private ShapeableImageView image;
    private AbcNumBoldText goods_price;
    private TextView goods_sale_price;
    private ImageView remove;
    private TextView countTv;
    private RecyclerView recycler;
    private ImageView add;
    private Item item_guige;
    private Item item_address;
    private Item item_remark;
    private Item item_yunfei;
    private Item item_coupon;
    private RelativeLayout wallet_pay;
    private CheckBox wallet_check_iv;
    private RadioButton pay_ali;
    private RadioButton pay_wechat;
    private TextView pay_price;
    private TextView discount_price;
    private TextView start_pay;
    private AddressBeans addressBean;
    /**
     * Wallet balance used in price calculations, never negative because both assignments in
     * getUserInfo clamp it at 0.
     */
    private double userBalance;
    /**
     * Latest quote returned by placeOrder2; null until the first reply, and checkPay does nothing
     * while it is null.
     */
    private LiveOrderResult data;
    /**
     * Chosen address id. Every quote that returns addresses overwrites it with the first one, and
     * the address picker and EventBus refresh also change it.
     */
    private String addressId;
    /**
     * Coupon id sent with each quote, replaced by the id the server returns so a coupon it picks
     * is kept; an empty string means no coupon.
     */
    private String couponId;
    private TextView wallet_balance_tv;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_pay_goods;
    }

    @Override
    protected void onCreate() {
        image = findViewById(R.id.image);
        goods_price = findViewById(R.id.goods_price);
        goods_sale_price = findViewById(R.id.goods_sale_price);
        remove = findViewById(R.id.remove);
        countTv = findViewById(R.id.count);
        recycler = findViewById(R.id.recycler);
        add = findViewById(R.id.add);
        item_guige = findViewById(R.id.item_guige);
        item_address = findViewById(R.id.item_address);
        item_remark = findViewById(R.id.item_remark);
        item_yunfei = findViewById(R.id.item_yunfei);
        item_coupon = findViewById(R.id.item_coupon);
        wallet_pay = findViewById(R.id.wallet_pay);
        wallet_check_iv = findViewById(R.id.wallet_check_iv);
        wallet_balance_tv = findViewById(R.id.wallet_balance_tv);
        pay_ali = findViewById(R.id.pay_ali);
        pay_wechat = findViewById(R.id.pay_wechat);
        pay_price = findViewById(R.id.pay_price);
        discount_price = findViewById(R.id.discount_price);
        start_pay = findViewById(R.id.start_pay);
        // Spec chips are laid out with a flexbox manager so they wrap over several rows; tapping
        // one makes it the selected spec in the adapter.
        recycler.setLayoutManager(new FlexboxLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.adapter.changeItem(position);
        });
        findViewById(R.id.close).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                dismiss();
            }
        });
        initListener();
        // The change callback is registered before the list is set and the first spec is selected,
        // so that first selection can already drive specUpdate.
        adapter.setOnItemChangeCall(() -> specUpdate());
        adapter.setNewInstance(list);
        adapter.changeItem(0);
        getUserInfo();
    }

    private final LiveGoodsGuiGeAdapter adapter = new LiveGoodsGuiGeAdapter();

    private void getUserInfo() {
        // Seeds the balance from the cached user so price maths has a value before the server
        // replies; the reply then updates both the label and the balance.
        userBalance = Math.max(0, UserUtil.getUser().getMoney());
        service.getLivePresenter().getUser(bean -> {
            wallet_balance_tv.setText(TextSpan.get()
                    .add(TextSpan.build("可用余额：").textColor(Color.parseColor("#666666")))
                    .add(TextSpan.build(NumberUtil.getPrice(bean.getMoney())).textColor(Color.parseColor("#FF6700")))
                    .build());
            userBalance = Math.max(0, bean.getMoney());
        });
    }

    /**
     * Fits the quantity to the newly selected spec and then requests a new quote. For example,
     * with count 5 and stock 3 the count drops to 3. With count 0, stock 10 and a minimum of 2 the
     * count starts at 2; with stock 1 and a minimum of 2 it starts at 1.
     */
    private void specUpdate() {
        PlaceOrderGoods changeItem = adapter.getChangeItem();
        if (changeItem != null) {
            if (count > changeItem.getNumber()) {
                count = changeItem.getNumber();
                if (count == changeItem.getPurchase() && changeItem.getNumber() != 0) {
                    count = changeItem.getPurchase();
                }
            }
            LiveLog.e("countcountcount000000:" + count + "," + changeItem.getNumber());
            //no quantity set yet: start at the minimum purchase if stock allows it, else at 1
            if (count == 0 && changeItem.getNumber() != 0) {
                LiveLog.e("countcountcount1111:" + count);
                if (changeItem.getNumber() >= changeItem.getPurchase()) {
                    LiveLog.e("countcountcount222:" + changeItem.getNumber() + "," + changeItem.getPurchase());
                    count = changeItem.getPurchase();
                } else {
                    count = 1;
                }
            }

            LiveLog.e("countcountcount:" + count);
            countTv.setText(String.valueOf(count));
            item_guige.setDesc(changeItem.getSpecName());
            loadHeadData(changeItem.getSpecImg(), changeItem.getLivePrice(), changeItem.getDashingPrice());
            // Uses the id and prices of the selected spec. With no selection, the else branch only
            // shows the product's own picture and live price and asks for no quote.
            updatePageData(changeItem.getId(), count, couponId, addressId);
        } else {
            loadHeadData(goods.getPicUrl(), goods.getLivePrice(), goods.getLivePrice());
        }
    }

    /**
     * Asks the server to quote this spec, quantity, coupon and address, then rebuilds the address,
     * delivery and coupon rows from the reply. The click listeners are set again on every reply,
     * so they always capture the newest quote and the id and count passed to this call.
     */
    private void updatePageData(String id, int count, String couponId, String addressId) {
        service.getLivePresenter().placeOrder2(id, count, couponId, addressId, data -> {
            this.data = data;
            refreshPayPrice();
            //默认地址
            if (data.getAddressEntityList().size() > 0) {
                // A non-empty address list always resets the selection to its first entry, which
                // also replaces addressId for later quotes and for checkPay.
                addressBean = data.getAddressByFirst();
                item_address.setDesc(addressBean.address);
                this.addressId = addressBean.id;
            }
            item_address.setOnClickListener(new LiveClickListener() {
                @Override
                protected void onViewClick(View v) {
                    new XPopup.Builder(service.getPageActivity()).asCustom(new AddressPop(service.getPageActivity(), addressBean, data.getArrayAddressList(), new AddressPop.OnConfirmListener() {

                        @Override
                        public void onClickfirm(AddressBeans bean) {
                            item_address.setDesc(bean.address);
                            addressBean = bean;
                            LivePayGoodsPop.this.addressId = addressBean.id;
                            // Picking another address asks for a fresh quote, since postage and
                            // deliverability depend on the address.
                            updatePageData(id, count, couponId, LivePayGoodsPop.this.addressId);
                        }

                        @Override
                        public void onClickOther() {
                            JumpHelper.goAddAddress(service.getPageActivity());
                        }
                    })).show();
                }
            });

            // A delivery value of 0 is the only case that enables the pay button and shows
            // postage; any other value disables payment and shows that delivery is not supported.
            if (data.getDelivery() == 0) {
                start_pay.setEnabled(true);
                start_pay.setClickable(true);
                item_yunfei.setDesc("¥" + NumberUtil.getPrice(data.getPayPostage()));
            } else {
                start_pay.setEnabled(false);
                start_pay.setClickable(false);
                item_yunfei.setDesc("不支持配送");
            }

            // Taken from the reply before the coupon rows are built, so the picker opens with the
            // coupon the server actually applied.
            this.couponId = data.getCouponId();
            //优惠券信息
            if (data.getUserCouponList().size() > 0) {
                if (data.getCouponPrice() != 0) {
                    item_coupon.setDesc("¥" + NumberUtil.getPrice(data.getCouponPrice()));
                } else {
                    item_coupon.setDesc("选择优惠券");
                }
                item_coupon.setOnClickListener(new LiveClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        new XPopup.Builder(service.getPageActivity())
                                .asCustom(new LiveCouponListPop(service.getPageActivity(), LivePayGoodsPop.this.couponId, data.getUserCouponList(), coupon -> {
                                    // A null result from the coupon list clears the coupon; an
                                    // empty id is left out of the order map and the next quote is
                                    // made without a coupon.
                                    if (coupon != null) {
                                        LivePayGoodsPop.this.couponId = coupon.getId();
                                    } else {
                                        LivePayGoodsPop.this.couponId = "";
                                        item_coupon.setDesc("");
                                    }
                                    updatePageData(id, count, LivePayGoodsPop.this.couponId, LivePayGoodsPop.this.addressId);
                                })).show();
                    }
                });
            } else {
                item_coupon.setDesc("");
                item_coupon.setOnClickListener(new LiveClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        // With no usable coupons, tapping the row only shows the row's hint text
                        // as a toast.
                        ToastUtil.showToast(item_coupon.getHint());
                    }
                });
            }

        });
    }

    /**
     * Fills the header with the image, the large price with a smaller currency sign, and the
     * sale-price line; specUpdate passes the live price and the dashing price of the spec.
     */
    private void loadHeadData(String url, double price, double underPrice) {
        Glide.with(image).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(image);
        goods_price.setText(TextSpan.get()
                .add(TextSpan.build("¥").textSize(12))
                .add(TextSpan.build(NumberUtil.getPrice(price)).textSize(20)).build());
        goods_sale_price.setText("售价：¥" + NumberUtil.getPrice(underPrice));
    }

    /**
     * Quantity shared by the stepper, specUpdate and the order map; 0 until specUpdate first sets
     * it.
     */
    private int count;

    private void initListener() {
        // Decrements but never below 1, then raises the result to the minimum purchase with a
        // toast. For example, count 2 with minimum 2 goes to 1 and is pushed back to 2.
        remove.setOnClickListener(view -> {

            PlaceOrderGoods changeItem = adapter.getChangeItem();
            if (changeItem != null) {
                count = Math.max(1, count - 1);
                if (count < changeItem.getPurchase()) {
                    count = changeItem.getPurchase();
                    ToolsUtils.toast("该商品最少" + changeItem.getPurchase() + "件起购");
                }
                countTv.setText(String.valueOf(count));
                refreshPage();
            }
        });
        add.setOnClickListener(view -> {
            PlaceOrderGoods changeItem = adapter.getChangeItem();
            if (changeItem != null) {
                // Increments and caps at stock with a toast; with stock 0 this sets the count to
                // 0. Both stepper buttons then ask for a new quote through refreshPage.
                count = count + 1;
                if (count > changeItem.getNumber()) {
                    count = changeItem.getNumber();
                    ToastUtil.showToast("库存不足");
                }
                countTv.setText(String.valueOf(count));
                refreshPage();
            }
        });
        item_remark.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                BeiZhuPop beiZhu = new BeiZhuPop(service.getPageActivity(), item_remark.getText(), s -> item_remark.setDesc(s));
                // The dialog does not move for the keyboard itself; instead the keyboard height is
                // forwarded to the remark dialog, which is told the keyboard is open whenever the
                // height is non-zero.
                new XPopup.Builder(service.getPageActivity()).moveUpToKeyboard(false).isViewMode(false).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {
                        beiZhu.keyBoardPop(height != 0, height);
                    }
                }).asCustom(beiZhu).show();
            }
        });
        // Tapping anywhere on the wallet row toggles the checkbox, and the checkbox listener below
        // recomputes the online amount.
        wallet_pay.setOnClickListener(view -> {
            wallet_check_iv.setChecked(!wallet_check_iv.isChecked());
        });
        wallet_check_iv.setOnCheckedChangeListener((compoundButton, b) -> {
            refreshPayPrice();
        });
        // Consumes every touch event, so the radio button never toggles itself. On release this
        // code clears WeChat and flips Alipay, which keeps the two exclusive while still allowing
        // both to be off. The wallet can be combined with either one.
        pay_ali.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                pay_wechat.setChecked(false);
                pay_ali.setChecked(!pay_ali.isChecked());
                refreshPayPrice();
            }
            return true;
        });

        pay_wechat.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                pay_ali.setChecked(false);
                pay_wechat.setChecked(!pay_wechat.isChecked());
                refreshPayPrice();
            }
            return true;
        });
        start_pay.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                checkPay();
            }
        });

    }

    /**
     * Set by checkPay to true when the balance covers the whole quoted price, and read inside the
     * password callback.
     */
    private boolean buzu = false;

    /**
     * Returns before building the map if there is no quote, no selected spec, no address id or no
     * payment method. An empty address id is not caught here, only null.
     */
    private void checkPay() {
        if (service == null) {
            return;
        }
        if (data == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        PlaceOrderGoods changeItem = adapter.getChangeItem();
        if (changeItem == null) {
            ToastUtil.showToast("请选择规格");
            return;
        }
        if (addressId == null) {
            ToastUtil.showToast("请添加收货地址");
            return;
        }
        if (wallet_check_iv.isChecked() || pay_ali.isChecked() || pay_wechat.isChecked()) {

        } else {
            ToastUtil.showToast("请选择支付方式");
            return;
        }
        // Order fields sent to startLivePayOrder; couponId and remark are added only when they are
        // non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", changeItem.getId());
        map.put("quantity", count);
        map.put("userAddressId", addressId);
        if (!TextUtils.isEmpty(couponId)) {
            map.put("couponId", couponId);
        }
        String text = item_remark.getText();
        if (!TextUtils.isEmpty(text)) {
            map.put("remark", text);
        }
        if (wallet_check_iv.isChecked()) {
            if (UserUtil.getUser().getHasPayPwd() == 0) {
                ToolsUtils.toast("暂未设置支付密码");
                return;
            }
            // The password dialog shows the amount taken from the wallet: the whole price if the
            // balance covers it, otherwise the whole balance. For example, a price of 80 with a
            // balance of 50 shows 50 and leaves buzu false. The formatted string is parsed back
            // into a double for the dialog.
            double payPrice = data.getPayPrice();
            String dcompledPayPrice;
            buzu = false;
            if (payPrice <= userBalance) {
                dcompledPayPrice = NumberUtil.getPrice(Math.max(0, payPrice));
                buzu = true;
            } else {
                dcompledPayPrice = NumberUtil.getPrice(userBalance);
                buzu = false;
            }
            new XPopup.Builder(getContext()).isViewMode(false).asCustom(new PayPasswordPop(getContext(), Double.parseDouble(dcompledPayPrice),
                    new PayPasswordPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm(String password) {
                            // Recomputes the remainder still due online. If it is positive and the
                            // balance falls short, Alipay or WeChat must cover the rest, otherwise
                            // the order is stopped with a toast.
                            if (refreshPayPrice() <= 0) {
                            } else {
                                if (!buzu) {
                                    if (pay_ali.isChecked() || pay_wechat.isChecked()) {

                                    } else {
                                        ToastUtil.showToast("余额不足");
                                        return;
                                    }
                                }
                            }
                            // Wallet orders send balance 1 with the AES-encrypted password. type 1
                            // means WeChat and 2 means Alipay, and 3 is used only when the wallet
                            // alone pays.
                            map.put("balance", 1);
                            map.put("balancePassword", AESUtil.encrypt(password));
                            if (pay_wechat.isChecked()) {
                                map.put("type", 1);
                            } else if (pay_ali.isChecked()) {
                                map.put("type", 2);
                            } else if (wallet_check_iv.isChecked()) {
                                map.put("type", 3);
                            }
                            startOrder(map);
                        }

                        @Override
                        public void onClickChange() {
                            // Opens the password activity with type 1 and a title for setting the
                            // payment password.
                            service.getPageActivity().startActivity(new Intent(getContext(), ChangePasswordActivity.class).putExtra("type", 1).putExtra("title", "设置支付密码"));
                        }
                    })).show();
        } else {
            // Without the wallet, balance 0 is sent and the type comes from whichever of the two
            // external methods is checked; checkPay has already ensured that one is.
            map.put("balance", 0);
            if (pay_wechat.isChecked()) {
                map.put("type", 1);
            } else if (pay_ali.isChecked()) {
                map.put("type", 2);
            }
            startOrder(map);
        }
    }

    /**
     * Sends the order and branches on the returned type. For WeChat the result comes back later
     * through onAddressAddEvent. For Alipay both outcomes close the popup, with success going to
     * the order-success page and failure going to the order list. Any other type is treated as
     * already paid: it sends the success broadcast, opens the success page and closes.
     */
    private void startOrder(HashMap<String, Object> map) {
        service.getLivePresenter().startLivePayOrder(map, orderData -> {
            if (orderData.type == 1) {
                PayHelper.wechatPay(service.getPageActivity(), orderData);
            } else if (orderData.type == 2) {
                PayHelper.aliPay(service.getPageActivity(), orderData.data, new PayListener() {
                    @Override
                    public void onPaySuccess() {
                        SendReceiverHelper.send(service.getPageActivity(), "flash_sale_order_success");
                        JumpHelper.toSubmitOrderSuccess(service.getPageActivity(), 1, orderData.orderNumber);
                        if (payOrderCall != null) {
                            payOrderCall.apply();
                        }
                        dismiss();
                    }

                    @Override
                    public void onPayError(Exception e) {
                        JumpHelper.toOrder(service.getPageActivity(), 1);
                        if (payOrderCall != null) {
                            payOrderCall.apply();
                        }
                        dismiss();
                    }
                });
            } else {
                SendReceiverHelper.send(service.getPageActivity(), "flash_sale_order_success");
                JumpHelper.toSubmitOrderSuccess(service.getPageActivity(), 1, orderData.orderNumber);
                if (payOrderCall != null) {
                    payOrderCall.apply();
                }
                dismiss();
            }
        });
    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressAddEvent(BaseNoticeBean event) {
        // A type-4 notice asks for a new quote, which reloads the address list. A WeChat success
        // runs the callback and closes, while a cancel only reloads the balance.
        if (event.type == 4) {
            refreshPage();
        } else if (event.getEvent() == BaseNoticeBean.EVENT_WECHAT_PAY_SUCCESS) {
            if (payOrderCall != null) {
                payOrderCall.apply();
            }
            dismiss();
        } else if (event.getEvent() == BaseNoticeBean.EVENT_WECHAT_PAY_CANCEL) {
            getUserInfo();
        }
    }

    /**
     * Works out and shows the amount still due online, and returns it for checkPay. Without the
     * wallet it is the quoted price. With the wallet it is the price minus the balance, floored at
     * 0, so a price of 80 with a balance of 50 gives 30 and a balance of 100 gives 0. With no
     * quote yet it is 0.
     */
    private double refreshPayPrice() {
        double payPrice = 0;
        if (data != null) {
            if (!wallet_check_iv.isChecked()) {
                payPrice = data.getPayPrice();
            } else {
                if (userBalance >= data.getPayPrice()) {
                    payPrice = 0f;
                } else {
                    payPrice = data.getPayPrice() - userBalance;
                }
            }
        }
        payPrice = Math.max(0, payPrice);
        pay_price.setText(TextSpan.get()
                .add(TextSpan.build("在线支付 ").textColor(Color.BLACK).textSize(14))
                .add(TextSpan.build("¥").textColor(Color.parseColor("#EF024B")).textSize(12))
                .add(TextSpan.build(NumberUtil.getPrice(payPrice)).textStyle(Typeface.BOLD).textSize(24).textColor(Color.parseColor("#EF024B")))
                .build());
        return payPrice;
    }

    /**
     * Asks for a new quote with the current count, coupon and address, but only while a spec is
     * selected.
     */
    private void refreshPage() {
        PlaceOrderGoods changeItem = adapter.getChangeItem();
        if (changeItem != null) {
            updatePageData(changeItem.getId(), count, couponId, addressId);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in the constructor, so the bus stops holding this popup and
        // delivering events to it once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
