/*
 * Gives BaseActivity empty initData and initUI hooks, so it loads and shows nothing itself.
 */
package com.drarinix.mobile.etee.ui.activity.tee.cart;

import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;

public class OrderPayFinishActivity extends BaseActivity
{

    @Override
    protected void initData()
    {
    }

    @Override
    protected void initUI()
    {
    }

}
