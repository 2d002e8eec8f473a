// Stand-in for XUI (com.xuexiang.xui): an item that names itself in a picker column.
package com.xuexiang.xui.widget.picker.wheelview.interfaces;

public interface IPickerViewItem {
    String getPickerViewText();
}
