/*
 * Binds BrowseUrlActivity's web view field to the view with id webview, failing with a message
 * naming mWebView if that view is absent, and nulls the field on reset.
 */
package com.drarinix.mobile.etee.ui.activity.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class BrowseUrlActivity$$ViewInjector<T extends BrowseUrlActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
  }
}
