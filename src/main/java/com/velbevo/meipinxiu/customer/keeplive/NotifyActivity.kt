/*
 * Defines an activity that passes each intent it receives, at creation or by onNewIntent, to the
 * shared onHandler callback with the application context, then finishes. Any Throwable during
 * creation or new-intent handling also finishes it.
 */
package com.velbevo.meipinxiu.customer.keeplive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

/**
 * 透明界面·拉活
 */
open class NotifyActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            handleIntent(intent)
        } catch (t: Throwable) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        try {
            super.onNewIntent(intent)
            handleIntent(intent)
        } catch (t: Throwable) {
            finish()
        }
    }

    private fun handleIntent(intent: Intent?) {
        try {
            if (intent != null) {
                onHandler?.invoke(applicationContext, intent)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        // Reached whether the handler succeeded, threw, or was null, so the activity never stays
        // open.
        finish()
    }
    companion object {
        /**
         * Other code must assign this. While it is null, intents are ignored.
         */
        @JvmField
        var onHandler: ((Context, Intent) -> Unit)? = null
    }
}
