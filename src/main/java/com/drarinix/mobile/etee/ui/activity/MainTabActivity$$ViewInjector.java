/*
 * Wires MainTabActivity's tab bar: it looks up five buttons in the given source, stores three of
 * them in the activity's fields, and sends each button's clicks to the matching tab handler
 * through a debouncing listener. reset clears only those three fields.
 */
package com.drarinix.mobile.etee.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class MainTabActivity$$ViewInjector<T extends MainTabActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source; the quoted text names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.btnTabHome, "field 'mBtnTabHome' and method 'tabHomeClick'");
    target.mBtnTabHome = finder.castView(view, R.id.btnTabHome, "field 'mBtnTabHome'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabHomeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnTabBuyerShow, "field 'mBtnTabBuyerShow' and method 'tabBuyerShowClick'");
    target.mBtnTabBuyerShow = finder.castView(view, R.id.btnTabBuyerShow, "field 'mBtnTabBuyerShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabBuyerShowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnTabMine, "field 'mBtnTabMine' and method 'tabMineClick'");
    target.mBtnTabMine = finder.castView(view, R.id.btnTabMine, "field 'mBtnTabMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabMineClick();
      }
    });
    // Make and Shopping Cart have no field, only a click handler, which is why reset leaves them
    // out.
    view = finder.findRequiredView(source, R.id.btnTabMake, "method 'tabMakeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabMakeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnTabShoppingCart, "method 'tabShoppingCartClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabShoppingCartClick();
      }
    });
  }

  /**
   * Clears only the fields; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.mBtnTabHome = null;
    target.mBtnTabBuyerShow = null;
    target.mBtnTabMine = null;
  }
}
