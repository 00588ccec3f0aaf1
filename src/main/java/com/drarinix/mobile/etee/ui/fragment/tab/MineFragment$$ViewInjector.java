/*
 * Binds MineFragment's phone-number text and avatar image fields to views found in a source, and
 * attaches a click listener to nine views so that each one calls one handler method on the
 * fragment. inject must run once the layout exists, because every lookup is required. reset clears
 * only the two fields and leaves the listeners on their views.
 */
package com.drarinix.mobile.etee.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;

public class MineFragment$$ViewInjector<T extends MineFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text, naming
    // the field or method that needed the view, is used for that error message.
    view = finder.findRequiredView(source, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'");
    target.mTvPhoneNumber = finder.castView(view, R.id.tvPhoneNumber, "field 'mTvPhoneNumber'");
    // One lookup serves both the avatar field and its click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.civAvatar, "field 'civAvatar' and method 'avatarClick'");
    target.civAvatar = finder.castView(view, R.id.civAvatar, "field 'civAvatar'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.avatarClick();
      }
    });
    // Buttons bound only for clicks get no field, and the found view is used just to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.btnUploadAvatar, "method 'uploadAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.uploadAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCustomerServiceInfo, "method 'customerServiceInfoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customerServiceInfoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMyWardrobe, "method 'myWardrobeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myWardrobeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnUploadBuyerShow, "method 'uploadBuyerShowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.uploadBuyerShowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMyOrder, "method 'myOrderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.myOrderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnAddressManage, "method 'addressManageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addressManageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogout, "method 'logoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSettings, "method 'settingsClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.settingsClick();
      }
    });
  }

  /**
   * Only the two fields are nulled, and the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mTvPhoneNumber = null;
    target.civAvatar = null;
  }
}
