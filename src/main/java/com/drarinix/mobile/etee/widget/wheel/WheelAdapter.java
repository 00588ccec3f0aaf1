/*
 * Supplies a wheel with its item count, maximum length and item text.
 */
package com.drarinix.mobile.etee.widget.wheel;

/**
 * 滚轮适配器
 */
public interface WheelAdapter {
    int getItemsCount();

    int getMaximumLength();

    String getItem(int index);
}
