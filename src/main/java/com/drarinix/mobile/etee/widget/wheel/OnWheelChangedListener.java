package com.drarinix.mobile.etee.widget.wheel;

/**
 * 滚轮改变事件
 */
public interface OnWheelChangedListener {
	/**
	 * 当前轮改变了实际值
	 * @param wheel 滚轮调用这个监听器
	 * @param oldValue 以前选择的值
	 * @param newValue 当前选择的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
