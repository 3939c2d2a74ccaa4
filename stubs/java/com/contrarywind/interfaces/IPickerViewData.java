// Replacement for Android-PickerView's wheel data interface (com.contrarywind:Android-PickerView, not served on the registry).
package com.contrarywind.interfaces;

/**
 * 选择器的一项：显示getPickerViewText()
 */
public interface IPickerViewData {
    String getPickerViewText();
}
