package com.drarinix.mobile.etee.widget.wheel;

public interface OnWheelScrollListener {
	/**
	 * 滚动开始事件处理程序
	 * @param wheel the wheel 正在滚动
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 滚动结束事件处理程序
	 * @param wheel the wheel 正在滚动
	 */
	void onScrollingFinished(WheelView wheel);
}
