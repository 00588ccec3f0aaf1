package com.drarinix.mobile.etee.widget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    /**
     * 获取项容器
     *
     * @param index 项索引
     * @param cachedView 缓存视图，可以为空
     * @param parent parent 父容器
     * @return 项目生成的视图
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 获取项目的数量
     *
     * @return 项目的数量
     */
    int getItemsCount();

    /**
     * 创建一个空的项目视图
     *
     * @param cachedView 缓存视图，可以为空
     * @param parent 父容器
     * @return 空的项目视图
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册一个对适配器内容改变时调用的观察者
     *
     * @param observer 注册观测器 {@link DataSetObserver}
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销先前注册的一个观察者
     *
     * @param observer 注销先前注册的观察者 {@link DataSetObserver}
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
