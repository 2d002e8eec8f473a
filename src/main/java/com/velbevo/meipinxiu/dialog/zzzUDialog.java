/*
 * Lets the user switch the app between a fixed default backend and custom endpoints. It edits
 * three values: the main interface URL, the support-chat HTTP domain and the support-chat socket.
 * Each field is mirrored into a label as it changes. A radio group picks mode 1 (defaults, fields
 * hidden) or mode 2 (custom, fields shown and prefilled from stored config), and a history popup
 * can fill all three fields from a cached triple. On commit the chosen values are written to UrlSp
 * and KeFuDomainConfig, Const.resetResources is called, the triple is cached, and the dialog
 * closes before the caller's callback runs.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velbevo.core.common.Function;
import com.velbevo.core.config.KeFuDomainConfig;
import com.velbevo.core.config.KeFuDomains;
import com.velbevo.core.config.zzzConfigCachePop;
import com.velbevo.core.http.BaseHttpUrl;
import com.velbevo.core.http.Const;
import com.velbevo.core.http.UrlSp;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.ViewBindingDialog;
import com.velbevo.meipinxiu.databinding.V2DialogUrlConfigBinding;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class zzzUDialog extends ViewBindingDialog<V2DialogUrlConfigBinding> {

    @Override
    protected V2DialogUrlConfigBinding getBinding(LayoutInflater inflater) {
        return V2DialogUrlConfigBinding.inflate(inflater);
    }

    @Override
    protected void onBindingCreate() {

        // Switching radios re-applies the whole mode, so the fields are overwritten with defaults
        // or stored values and any unsaved edits are lost.
        binding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb1:
                    updateMode(1);
                    break;
                case R.id.rb2:
                    updateMode(2);
                    break;
            }
        });
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The labels track the field text live. setText calls in updateMode and in the
                // history pick also fire these watchers, so the labels follow those changes too.
                binding.text.setText("美品接口:\n" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.kefuEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.kefuText.setText("客服接口:\n" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.kefuEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.kefuText2.setText("客服socket:\n" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The history popup gets two callbacks: one copies a picked cached triple into the three
        // fields, and checkCaches lets it re-run the visibility check for this button.
        binding.histroy.setOnClickListener(view -> {
            new XPopup.Builder(getContext())
                    .popupAnimation(PopupAnimation.TranslateFromRight)
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .asCustom(new zzzConfigCachePop(getContext(), domains -> {
                        binding.et.setText(domains.getDomain());
                        binding.kefuEt.setText(domains.getChatDomain());
                        binding.kefuEt2.setText(domains.getChatWs());
                    }, this::checkCaches))
                    .show();
        });


        // updateUI first shows the stored values, then updateMode may overwrite the labels through
        // the watchers. A stored mode other than 1 or 2 checks no radio and leaves the fields
        // untouched.
        updateUI();
        updateMode(UrlSp.getInstance().getMode());

    }


    private void updateUI() {
        String url = UrlSp.getInstance().getUrl();

        String domain = KeFuDomainConfig.getInstance().getDomain();
        String ws = KeFuDomainConfig.getInstance().getWs();

        binding.text.setText("美品接口:\n" + url);
        binding.kefuText.setText("客服接口:\n" + domain);
        binding.kefuText2.setText("客服socket:\n" + ws);
    }

    private void updateMode(int mode) {
        if (mode == 1) {
            // RadioGroup.check on the already-checked id does not fire the listener again, so
            // calling it from inside the listener does not recurse.
            binding.rg.check(R.id.rb1);
            binding.et.setText("http://api.mall.example");
            binding.kefuEt.setText(BaseHttpUrl.BaseDomain);
            binding.kefuEt2.setText(BaseHttpUrl.BaseWs);
            // In default mode every editable card and the history button are hidden, so only the
            // radio choice and commit remain usable.
            binding.kefuCard2.setVisibility(View.GONE);
            binding.kefuCard.setVisibility(View.GONE);
            binding.card.setVisibility(View.GONE);
            binding.histroy.setVisibility(View.GONE);
        } else if (mode == 2) {
            binding.rg.check(R.id.rb2);
            binding.kefuCard2.setVisibility(View.VISIBLE);
            binding.kefuCard.setVisibility(View.VISIBLE);
            binding.card.setVisibility(View.VISIBLE);
            binding.et.setText(UrlSp.getInstance().getUrl());
            binding.kefuEt.setText(KeFuDomainConfig.getInstance().getDomain());
            binding.kefuEt2.setText(KeFuDomainConfig.getInstance().getWs());
            // The history button appears only if cached triples exist.
            checkCaches();
        }

    }


    public zzzUDialog(Context context, Function.Fun commit) {
        super(context);
        // The dialog is sized to 85% of the screen's smaller side; for example, on a 1080×2400
        // screen that gives (int)(1080 × 0.85) = 918 px.
        width((int) (ScreenUtil.getScreenMinOrientationSize(context) * 0.85f));
        setCanceledOnTouchOutside(false);
        binding.commit.setOnClickListener(view -> {

            // If neither radio is checked, both branches are skipped, yet the dialog still closes
            // and commit runs.
            if (binding.rb1.isChecked()) {
                // 恢复默认设置
                UrlSp.getInstance().setMode(1);
                UrlSp.getInstance().setUrl("http://api.mall.example");
                KeFuDomainConfig.getInstance().reset();
                Const.resetResources();

                // 缓存正式服
                KeFuDomainConfig.getInstance().addDomains(new KeFuDomains("http://api.mall.example", BaseHttpUrl.BaseDomain, BaseHttpUrl.BaseWs));
            } else if (binding.rb2.isChecked()) {
                String url = binding.et.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    ToolsUtils.toast("你还想不填???");
                    return;
                }
                // URLUtil.isNetworkUrl accepts only http and https URLs, so other schemes are
                // rejected with a toast.
                if (!URLUtil.isNetworkUrl(url)) {
                    ToolsUtils.toast("你还想加载别的???");
                    return;
                }
                String domain = binding.kefuEt.getText().toString().trim();
                String ws = binding.kefuEt2.getText().toString().trim();
                // An empty chat domain or socket aborts silently, with no toast, and the dialog
                // stays open.
                if (TextUtils.isEmpty(ws) || TextUtils.isEmpty(domain))
                    return;
                // 更改美品接口和ws
                UrlSp.getInstance().setMode(2);
                UrlSp.getInstance().setUrl(url);
                KeFuDomainConfig.getInstance().setDomain(domain);
                KeFuDomainConfig.getInstance().setWs(ws);
                // The resources are reset only after the new URL, domain and socket are stored, so
                // the reset sees the new values.
                Const.resetResources();
                // 缓存自定义地址
                KeFuDomainConfig.getInstance().addDomains(new KeFuDomains(url, domain, ws));
            }

            // The dialog is dismissed before the caller's callback runs, so the callback acts
            // after the new settings are saved.
            dismiss();
            commit.apply();
        });

    }

    /**
     * Both updateMode(2) and the history popup call this to show the history button when at least
     * one triple is cached and hide it otherwise.
     */
    private void checkCaches() {
        if (KeFuDomainConfig.getInstance().getDomainCaches().size() > 0)
            binding.histroy.setVisibility(View.VISIBLE);
        else
            binding.histroy.setVisibility(View.GONE);
    }
}
