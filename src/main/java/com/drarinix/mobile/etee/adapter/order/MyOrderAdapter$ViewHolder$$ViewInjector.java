/*
 * Binds the five views of an order row, four text views and a NoScrollGridView for pictures, to a
 * MyOrderAdapter.ViewHolder. inject finds each id in the source and casts it to the field's type,
 * reusing one local for every lookup; reset nulls the same five fields so the holder no longer
 * refers to the row's views.
 */
package com.drarinix.mobile.etee.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.widget.NoScrollGridView;

public class MyOrderAdapter$ViewHolder$$ViewInjector<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = (View) finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
      target.tvOrderStatus = (TextView) finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
      // The cast is to NoScrollGridView, so the layout's gvPics must be that widget class or
      // castView throws.
      view = (View) finder.findRequiredView(source, R.id.gvPics, "field 'gvPics'");
      target.gvPics = (NoScrollGridView) finder.castView(view, R.id.gvPics, "field 'gvPics'");
      view = (View) finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'");
      target.tvOrderNumber = (TextView) finder.castView(view, R.id.tvOrderNumber, "field 'tvOrderNumber'");
      view = (View) finder.findRequiredView(source, R.id.tvOrderDate, "field 'tvOrderDate'");
      target.tvOrderDate = (TextView) finder.castView(view, R.id.tvOrderDate, "field 'tvOrderDate'");
      view = (View) finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'");
      target.tvOrderPrice = (TextView) finder.castView(view, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    }

    @Override
    public void reset(T target) {
      target.tvOrderStatus = null;
      target.gvPics = null;
      target.tvOrderNumber = null;
      target.tvOrderDate = null;
      target.tvOrderPrice = null;
    }
  }
