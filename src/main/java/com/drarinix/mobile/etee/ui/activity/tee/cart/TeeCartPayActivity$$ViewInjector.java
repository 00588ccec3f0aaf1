/*
 * Binds the pay screen's views to the activity's fields and wires its two click handlers. inject
 * looks up each view by id in source through the ButterKnife finder, casts it to the field's type
 * and stores it on target. reset clears those fields again.
 */
package com.drarinix.mobile.etee.ui.activity.tee.cart;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class TeeCartPayActivity$$ViewInjector<T extends com.drarinix.mobile.etee.ui.activity.tee.cart.TeeCartPayActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description in its message when the id is missing
        // from the layout. Every field set here is therefore non-null once inject returns.
        target.mTvName = finder.castView(view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'"), R.id.tvName, "field 'mTvName'");
        target.mBtnPay = finder.castView(view = finder.findRequiredView(source, R.id.btnPay, "field 'mBtnPay' and method 'payClick'"), R.id.btnPay, "field 'mBtnPay'");
        // view still holds the pay button found on the line above, so this listener goes on that
        // button. The debouncing listener forwards each accepted click to payClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.payClick();
                    }
                }
        );
        target.mTvTotal = finder.castView(view = finder.findRequiredView(source, R.id.tvTotal, "field 'mTvTotal'"), R.id.tvTotal, "field 'mTvTotal'");
        target.mTvPhoneNumber = finder.castView(view = finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'"), R.id.tvPhoneNumber, "field 'mTvPhoneNumber'");
        target.mEtOrderRemarks = finder.castView(view = finder.findRequiredView(source, R.id.etOrderRemarks, "field 'mEtOrderRemarks'"), R.id.etOrderRemarks, "field 'mEtOrderRemarks'");
        target.mTvAddress = finder.castView(view = finder.findRequiredView(source, R.id.tvAddress, "field 'mTvAddress'"), R.id.tvAddress, "field 'mTvAddress'");
        target.mLvTee = finder.castView(view = finder.findRequiredView(source, R.id.lvTee, "field 'mLvTee'"), R.id.lvTee, "field 'mLvTee'");
        // The address row has no field. It is looked up only to attach the listener that calls
        // addressClick.
        view = finder.findRequiredView(source, R.id.layoutAddress, "method 'addressClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.addressClick();
                    }
                }
        );
    }

    /**
     * Nulls only the seven injected fields. The listeners set in inject stay on their views.
     */
    @Override
    public void reset(T target) {
        target.mTvName = null;
        target.mBtnPay = null;
        target.mTvTotal = null;
        target.mTvPhoneNumber = null;
        target.mEtOrderRemarks = null;
        target.mTvAddress = null;
        target.mLvTee = null;
    }
}
