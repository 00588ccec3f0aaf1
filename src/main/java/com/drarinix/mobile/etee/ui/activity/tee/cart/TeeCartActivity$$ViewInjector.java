/*
 * Binds the cart screen's total bar, list, pay button and total text to a TeeCartActivity by
 * finding each required id in source and casting it to the field's type. The pay button is stored
 * in mBtnPay and also given a debounced listener that calls payClick, so one lookup serves both.
 * reset clears the four view fields and leaves the listener on the button.
 */
package com.drarinix.mobile.etee.ui.activity.tee.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TeeCartActivity$$ViewInjector<T extends TeeCartActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.layoutCartTotal, "field 'mLayoutCartTotal'");
        target.mLayoutCartTotal = (ViewGroup) finder.castView(view, R.id.layoutCartTotal, "field 'mLayoutCartTotal'");
        // The list field is named mLvCart but is bound to the ptrListview id, so the layout must
        // use that id.
        view = finder.findRequiredView(source, R.id.ptrListview, "field 'mLvCart'");
        target.mLvCart = (PullToRefreshListView) finder.castView(view, R.id.ptrListview, "field 'mLvCart'");
        view = finder.findRequiredView(source, R.id.btnPay, "field 'mBtnPay' and method 'payClick'");
        target.mBtnPay = (Button) finder.castView(view, R.id.btnPay, "field 'mBtnPay'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.payClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tvTotal, "field 'mTvTotal'");
        target.mTvTotal = (TextView) finder.castView(view, R.id.tvTotal, "field 'mTvTotal'");
    }

    @Override
    public void reset(T target)
    {
        target.mLayoutCartTotal = null;
        target.mLvCart = null;
        target.mBtnPay = null;
        target.mTvTotal = null;
    }
}
