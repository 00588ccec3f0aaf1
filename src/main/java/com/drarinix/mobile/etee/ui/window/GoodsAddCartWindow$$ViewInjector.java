/*
 * Binds the views of the add-to-cart popup layout onto a GoodsAddCartWindow and routes their
 * clicks to its handler methods. inject looks up each id in the source view, casts it to the type
 * of the target field and assigns it, then attaches listeners. Buttons and layouts get debounced
 * click listeners, while the two grids get plain item listeners that pass on only the clicked
 * position. reset clears the view fields but leaves every listener attached.
 */
package com.drarinix.mobile.etee.ui.window;

import android.view.View;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class GoodsAddCartWindow$$ViewInjector<T extends GoodsAddCartWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method when the layout lacks
    // this id, so every id looked up here must exist in the window's layout.
    view = finder.findRequiredView(source, R.id.ivPic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.ivPic, "field 'mIvPic'");
    // The same view is stored in mBtnSure and wired to sureClick, so disabling mBtnSure in the
    // window keeps this listener from being reached.
    view = finder.findRequiredView(source, R.id.btnSure, "field 'mBtnSure' and method 'sureClick'");
    target.mBtnSure = finder.castView(view, R.id.btnSure, "field 'mBtnSure'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sureClick();
        }
      });
    view = finder.findRequiredView(source, R.id.gvTeeSize, "field 'mGvTeeSize' and method 'onSizeItemClick'");
    target.mGvTeeSize = finder.castView(view, R.id.gvTeeSize, "field 'mGvTeeSize'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        // Only the position argument is forwarded; the grid, row view and row id are dropped, so
        // onSizeItemClick relies on the position matching an index into its adapter's data.
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onSizeItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.gvTeeColor, "field 'mGvTeeColor' and method 'onColorItemClick'");
    target.mGvTeeColor = finder.castView(view, R.id.gvTeeColor, "field 'mGvTeeColor'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        // Same shape as the size grid listener, but the position goes to onColorItemClick and the
        // color adapter.
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onColorItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.etCount, "field 'mEtCount'");
    target.mEtCount = finder.castView(view, R.id.etCount, "field 'mEtCount'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tvPrePrice, "field 'mTvPrePrice'");
    target.mTvPrePrice = finder.castView(view, R.id.tvPrePrice, "field 'mTvPrePrice'");
    // btnAdd, layoutSizeExplain, btnReduce and layoutEmpty are looked up only to attach listeners;
    // the window keeps no field for them, so reset has nothing to clear for these four.
    view = finder.findRequiredView(source, R.id.btnAdd, "method 'addClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layoutSizeExplain, "method 'sizeExplainClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sizeExplainClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnReduce, "method 'reduceClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reduceClick();
        }
      });
    view = finder.findRequiredView(source, R.id.layoutEmpty, "method 'emptyClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.emptyClick();
        }
      });
  }

  /**
   * Sets to null only the seven fields assigned in inject; the click and item listeners stay on
   * the views.
   */
  @Override public void reset(T target) {
    target.mIvPic = null;
    target.mBtnSure = null;
    target.mGvTeeSize = null;
    target.mGvTeeColor = null;
    target.mEtCount = null;
    target.mTvName = null;
    target.mTvPrePrice = null;
  }
}
