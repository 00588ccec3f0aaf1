/*
 * Binds the six views of a product row, one ImageView for the picture and five text views for
 * price, count, name, color and size, to an OrderProductAdapter.ViewHolder. inject looks up each
 * id with findRequiredView and casts it to the field's type, so a missing id or wrong view class
 * stops injection with an exception. reset sets the same six fields back to null.
 */
package com.drarinix.mobile.etee.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class OrderProductAdapter$ViewHolder$$ViewInjector<T extends OrderProductAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
      target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
      view = (View) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
      target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
      view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
      target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
      view = (View) finder.findRequiredView(source, R.id.tvColor, "field 'tvColor'");
      target.tvColor = (TextView) finder.castView(view, R.id.tvColor, "field 'tvColor'");
      // Only ivPic is cast to ImageView; the other five fields are TextView.
      view = (View) finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
      target.ivPic = (ImageView) finder.castView(view, R.id.ivPic, "field 'ivPic'");
      view = (View) finder.findRequiredView(source, R.id.tvSize, "field 'tvSize'");
      target.tvSize = (TextView) finder.castView(view, R.id.tvSize, "field 'tvSize'");
    }

    @Override
    public void reset(T target) {
      target.tvPrice = null;
      target.tvCount = null;
      target.tvName = null;
      target.tvColor = null;
      target.ivPic = null;
      target.tvSize = null;
    }
  }
