package com.velbevo.meipinxiu

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.velbevo.meipinxiu.listener.PerfectClickListener

/**
 * Runs [action] when the view is clicked, ignoring repeat clicks within a second
 * (PerfectClickListener), e.g. `binding.back doClick { finish() }`.
 */
infix fun View.doClick(action: (View) -> Unit) {
    setOnClickListener(object : PerfectClickListener() {
        override fun onViewClick(v: View) {
            action(v)
        }
    })
}

/**
 * This many dp in pixels, e.g. `10.getDp()`.
 */
fun Int.getDp(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
