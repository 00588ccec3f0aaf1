/*
 * Binds the thirteen views of a cart row holder in one pass. inject looks up each id in the
 * source, casts it to the field's declared type and assigns it. reset sets the same thirteen
 * fields back to null. Both lists match the @InjectView fields in TeeCartAdapter.ViewHolder one
 * for one, so adding or removing an annotated field there means editing both methods here.
 */
package com.drarinix.mobile.etee.adapter.tee.cart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class TeeCartAdapter$ViewHolder$$ViewInjector<T extends TeeCartAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the quoted text names
    // the field in that failure. A row layout that lacks any of these ids therefore breaks binding
    // as soon as the row is created.
    view = finder.findRequiredView(source, R.id.layoutEdit, "field 'layoutEdit'");
    // Each explicit cast matches the field's declared type, so a layout element of a different
    // view class fails here rather than later.
    target.layoutEdit = (ViewGroup) finder.castView(view, R.id.layoutEdit, "field 'layoutEdit'");
    view = finder.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'");
    target.btnDelete = (Button) finder.castView(view, R.id.btnDelete, "field 'btnDelete'");
    view = finder.findRequiredView(source, R.id.etCount, "field 'etCount'");
    target.etCount = (EditText) finder.castView(view, R.id.etCount, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.tvColor, "field 'tvColor'");
    target.tvColor = (TextView) finder.castView(view, R.id.tvColor, "field 'tvColor'");
    view = finder.findRequiredView(source, R.id.tvSize, "field 'tvSize'");
    target.tvSize = (TextView) finder.castView(view, R.id.tvSize, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.btnReduce, "field 'btnReduce'");
    target.btnReduce = (ImageButton) finder.castView(view, R.id.btnReduce, "field 'btnReduce'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
    target.ivPic = (ImageView) finder.castView(view, R.id.ivPic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd'");
    target.btnAdd = (ImageButton) finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    view = finder.findRequiredView(source, R.id.tvEditModeName, "field 'tvEditModeName'");
    target.tvEditModeName = (TextView) finder.castView(view, R.id.tvEditModeName, "field 'tvEditModeName'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.layoutNormal, "field 'layoutNormal'");
    target.layoutNormal = (ViewGroup) finder.castView(view, R.id.layoutNormal, "field 'layoutNormal'");
  }

  /**
   * Clearing every field drops the holder's references to the views of the row it was bound to.
   */
  @Override public void reset(T target) {
    target.layoutEdit = null;
    target.btnDelete = null;
    target.etCount = null;
    target.tvColor = null;
    target.tvSize = null;
    target.btnReduce = null;
    target.tvName = null;
    target.ivPic = null;
    target.btnAdd = null;
    target.tvEditModeName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.layoutNormal = null;
  }
}
