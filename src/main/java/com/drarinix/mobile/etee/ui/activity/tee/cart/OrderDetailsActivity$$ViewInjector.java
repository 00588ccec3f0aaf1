/*
 * Binds the order details screen's views and pay buttons to an OrderDetailsActivity. inject finds
 * each required view by id in source, casts it to the field's type and stores it on target, then
 * attaches click listeners that forward to alipayClick and wechatPayClick. The activity calls this
 * through ButterKnife.inject after its layout is set, so every id must already be in the inflated
 * layout. reset clears the view fields again, and the button listeners are left on their views.
 */
package com.drarinix.mobile.etee.ui.activity.tee.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.widget.LinearLayoutForListView;

public class OrderDetailsActivity$$ViewInjector<T extends OrderDetailsActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The quoted description is what findRequiredView and castView put in their error message
        // when the id is missing from source or the view is not of the cast type.
        view = finder.findRequiredView(source, R.id.layoutPay, "field 'mLayoutPay'");
        target.mLayoutPay = (ViewGroup) finder.castView(view, R.id.layoutPay, "field 'mLayoutPay'");
        view = finder.findRequiredView(source, R.id.lvTee, "field 'mLvTee'");
        target.mLvTee = (LinearLayoutForListView) finder.castView(view, R.id.lvTee, "field 'mLvTee'");
        view = finder.findRequiredView(source, R.id.tvOrderNumber, "field 'mTvOrderNumber'");
        target.mTvOrderNumber = (TextView) finder.castView(view, R.id.tvOrderNumber, "field 'mTvOrderNumber'");
        view = finder.findRequiredView(source, R.id.tvOrderDate, "field 'mTvOrderDate'");
        target.mTvOrderDate = (TextView) finder.castView(view, R.id.tvOrderDate, "field 'mTvOrderDate'");
        view = finder.findRequiredView(source, R.id.tvRemarks, "field 'mTvRemarks'");
        target.mTvRemarks = (TextView) finder.castView(view, R.id.tvRemarks, "field 'mTvRemarks'");
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'");
        target.mTvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.tvOrderPrice, "field 'mTvOrderPrice'");
        target.mTvOrderPrice = (TextView) finder.castView(view, R.id.tvOrderPrice, "field 'mTvOrderPrice'");
        view = finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'");
        target.mTvPhoneNumber = (TextView) finder.castView(view, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tvName, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.btnAlipay, "method 'alipayClick'");
        // DebouncingOnClickListener drops further taps until the previous one has been handled,
        // which keeps a burst of taps from starting several Alipay tasks at once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.alipayClick();
            }
        });
        // The WeChat button gets the same debouncing, so a burst of taps calls wechatPayClick
        // once.
        view = finder.findRequiredView(source, R.id.btnWechatPay, "method 'wechatPayClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.wechatPayClick();
            }
        });
    }

    @Override
    public void reset(T target)
    {
        // Only the view fields are cleared; mOrder and the other activity state are untouched, and
        // the target must be injected again before its views are used.
        target.mLayoutPay = null;
        target.mLvTee = null;
        target.mTvOrderNumber = null;
        target.mTvOrderDate = null;
        target.mTvRemarks = null;
        target.mTvAddress = null;
        target.mTvOrderPrice = null;
        target.mTvPhoneNumber = null;
        target.mTvName = null;
    }
}
