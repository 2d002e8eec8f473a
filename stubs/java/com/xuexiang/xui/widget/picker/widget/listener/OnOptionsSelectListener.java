// Stand-in for XUI (com.xuexiang.xui): the confirmed choice of an options picker (one index per
// column); returning true keeps the picker open.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
