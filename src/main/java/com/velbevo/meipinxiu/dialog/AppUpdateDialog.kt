/*
 * Shows an update prompt built from a VersionBean. The back key and outside taps cannot cancel it.
 * Pressing the button passes the download URL to the caller's callback. The caller then reports
 * progress through progressPercent and finally calls complete, which turns the same button into an
 * install action with a new callback.
 */
package com.velbevo.meipinxiu.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.velbevo.core.common.Function
import com.velbevo.meipinxiu.base.v2.ViewBindingDialog
import com.velbevo.meipinxiu.listener.PerfectClickListener
import com.velbevo.core.utils.Null
import com.velbevo.meipinxiu.R
import com.velbevo.meipinxiu.beans.VersionBean
import com.velbevo.meipinxiu.databinding.DialogAppUpdateBinding

class AppUpdateDialog(context: Context, data: VersionBean, call: Function.Fun1<String>) :
    ViewBindingDialog<DialogAppUpdateBinding>(context) {

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Any nonzero forcedUpdate hides the close icon, which is the only dismiss control this
        // class wires.
        binding.ivClose.visibility = if (data.forcedUpdate != 0) View.GONE else View.VISIBLE
        binding.versionName.text = "${Null.compat(data.versionName)}版本更新"
        binding.tvContent.text = Null.compat(data.versionContent)
        binding.sure.setOnClickListener(object : PerfectClickListener() {
            override fun onViewClick(v: View) {
                // In updateMode 1, the button is hidden and the progress views appear at 0 before
                // the callback runs. The "0.0%" text is then replaced by the downloading label. In
                // other modes, the button stays visible.
                if (data.updateMode == 1) {
                    progressPercent(0f)
                    binding.percent.text = "下载中..."
                }
                call.apply(data.url)
            }
        })
    }


    override fun getBinding(inflater: LayoutInflater): DialogAppUpdateBinding{
        return DialogAppUpdateBinding.inflate(inflater)
    }

    override fun onBindingCreate() {
        binding.progress.progress = 0
        binding.ivClose.setOnClickListener { dismiss() }
    }

    fun progressPercent(percent: Float) {
        binding.progress.visibility = View.VISIBLE
        binding.percent.visibility = View.VISIBLE
        binding.sure.visibility = View.GONE
        var p = percent
        // Values above 100 are clamped, for example 130.5 becomes 100. Negative values pass
        // through unchanged. toInt truncates, so 42.7 sets the bar to 42 while the text reads
        // 42.7%.
        if (p > 100) p = 100f
        binding.progress.setProgressCompat(p.toInt(), true)
        binding.percent.text = "${p}%"
    }

    /**
     * Hides the progress views and shows the button again with the install label. The button's
     * listener is replaced, so a later press runs call instead of resending the URL.
     */
    fun complete(call: Function.Fun) {
        binding.percent.text = "100/100"
        binding.sure.visibility = View.VISIBLE
        binding.sure.setText(R.string.alert_install)
        binding.progress.visibility = View.INVISIBLE
        binding.percent.visibility = View.GONE
        binding.sure.setOnClickListener(object : PerfectClickListener() {
            override fun onViewClick(v: View) {
                call.apply()
            }
        })
    }


}
