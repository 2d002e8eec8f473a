/*
 * Dialog, three quarters of the screen wide, for typing an order quantity. call receives the
 * number only when it is within stock, at or above the minimum purchase, and within any nonzero
 * limit. Cancel just closes the dialog.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevo.core.common.Function;
import com.velbevo.core.dialog.BaseDialog;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class InputNumberDialog extends BaseDialog {

  private EditText et;
  private TextView confirm;
  private TextView cancel;

  public InputNumberDialog(Context context, int current, int reserve, int purchase, int limits,
      Function.Fun1<Integer> call) {
    super(context);

    width((int) (ScreenUtil.getScreenWidth(context) * 0.75f));

    // et is assigned only in initView, so this line needs initView to have already run inside
    // super(context).
    et.setText(String.valueOf(current));
    et.setSelection(String.valueOf(current).length());

    confirm.setOnClickListener(v -> {
      // Bounds are checked in order: stock, then minimum, then limit. Example with reserve 10,
      // purchase 2 and limits 5: 12 fails on stock, 1 on the minimum, 7 on the limit, and 4
      // passes.
      int value = Integer.parseInt(Null.compatNullNumber(et.getText().toString().trim()));
      if (value > reserve) {
        ToolsUtils.toast("库存不足");
        return;
      }
      if (value < purchase) {
        ToolsUtils.toast("该商品最少" + purchase + "件起购");
        return;
      }
      if (value > limits && limits != 0) {
        ToolsUtils.toast("该商品最多限购" + limits + "件");
        return;
      }
      call.apply(value);
      dismiss();
    });
  }

  @Override
  public void initView() {
    et = findViewById(R.id.et);
    confirm = findViewById(R.id.confirm);
    cancel = findViewById(R.id.cancel);
    cancel.setOnClickListener(v -> dismiss());
  }

  @Override
  public int resLayoutId() {
    return R.layout.dialog_input_number;
  }

}
