package com.drarinix.mobile.etee.widget.wheel;

public interface OnWheelClickedListener {
	/**
	 * 滚轮项目被点击
	 * @param wheel 调用这个方法的滚轮
	 * @param itemIndex 项索引
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
