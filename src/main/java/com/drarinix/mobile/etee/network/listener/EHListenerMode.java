package com.drarinix.mobile.etee.network.listener;

/**
 * 请求模式
 */
public enum EHListenerMode
{
    /**无加载动画模式**/
	NONE,
	/**对话框模式**/	
	DIALOG,
	/**layout控制加载动画**/
	LAYOUT
}
