/*
 * Binds the three text views of an address row to a MyAddressAdapter.ViewHolder: inject looks up
 * each id in the source view and casts it, and reset clears the same fields. Every id goes through
 * findRequiredView, so a layout lacking any of them throws at inject time instead of leaving a
 * null field.
 */
package com.drarinix.mobile.etee.adapter.address;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class MyAddressAdapter$ViewHolder$$ViewInjector<T extends MyAddressAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = (View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
      target.tvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
      view = (View) finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
      target.tvPhoneNumber = (TextView) finder.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'");
      view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
      target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    }

    @Override
    public void reset(T target) {
      target.tvAddress = null;
      target.tvPhoneNumber = null;
      target.tvName = null;
    }
  }
