/*
 * Binds the views of MakeTeeActivity's layout to its fields and sends their clicks to its handler
 * methods. inject looks up each id in source through the finder, casts the view to the field's
 * type and stores it on target, then attaches listeners. Item clicks on the color list call
 * colorItemClick with the clicked position, and each button calls one no-argument handler. reset
 * nulls the same seventeen view fields but leaves the listeners set by inject on the views. inject
 * needs the layout already set, because every id here is required.
 */
package com.drarinix.mobile.etee.ui.activity.tee.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.common.multitouch.PhotoSortrView;
import com.drarinix.mobile.etee.widget.MaskableFrameLayout;

public class MakeTeeActivity$$ViewInjector<T extends MakeTeeActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * has another type. The quoted string names the field or method in that error. So a layout edit
   * that drops or retypes one of these ids fails here, during inject, rather than later in a
   * handler.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local, view, is reused for every lookup. Each pair of lines first finds a view by id,
    // then casts it and assigns it.
    view = (View) finder.findRequiredView(source, R.id.ivModel, "field 'mIvModel'");
    target.mIvModel = (ImageView) finder.castView(view, R.id.ivModel, "field 'mIvModel'");
    view = (View) finder.findRequiredView(source, R.id.fly_capture, "field 'fly_capture'");
    target.fly_capture = (FrameLayout) finder.castView(view, R.id.fly_capture, "field 'fly_capture'");
    view = (View) finder.findRequiredView(source, R.id.tvContent, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.ivShape, "field 'mIvShape'");
    target.mIvShape = (ImageView) finder.castView(view, R.id.ivShape, "field 'mIvShape'");
    view = (View) finder.findRequiredView(source, R.id.ivBg, "field 'mIvBg'");
    target.mIvBg = (ImageView) finder.castView(view, R.id.ivBg, "field 'mIvBg'");
    view = (View) finder.findRequiredView(source, R.id.layoutTextFormat, "field 'mLayoutTextFormat'");
    target.mLayoutTextFormat = (ViewGroup) finder.castView(view, R.id.layoutTextFormat, "field 'mLayoutTextFormat'");
    // The description names both the field and the handler because this one view gets both. The
    // listener goes on the same view reference right after the field is assigned, so mLvColor and
    // the listener's view are the same object.
    view = (View) finder.findRequiredView(source, R.id.lvColor, "field 'mLvColor' and method 'colorItemClick'");
    target.mLvColor = (ListView) finder.castView(view, R.id.lvColor, "field 'mLvColor'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position is forwarded. The parent, row view and row id are dropped, so
          // colorItemClick indexes both the adapter selection and the product's pictures by this
          // number alone.
          target.colorItemClick(p2);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.layoutShape, "field 'mLayoutShape'");
    target.mLayoutShape = (MaskableFrameLayout) finder.castView(view, R.id.layoutShape, "field 'mLayoutShape'");
    view = (View) finder.findRequiredView(source, R.id.layoutTeeStyleFooter, "field 'mLayoutTeeStyleFooter'");
    target.mLayoutTeeStyleFooter = (ViewGroup) finder.castView(view, R.id.layoutTeeStyleFooter, "field 'mLayoutTeeStyleFooter'");
    view = (View) finder.findRequiredView(source, R.id.touchView, "field 'mTouchView'");
    target.mTouchView = (PhotoSortrView) finder.castView(view, R.id.touchView, "field 'mTouchView'");
    view = (View) finder.findRequiredView(source, R.id.layoutMakeTee, "field 'mLayoutMakeTee'");
    target.mLayoutMakeTee = (ViewGroup) finder.castView(view, R.id.layoutMakeTee, "field 'mLayoutMakeTee'");
    view = (View) finder.findRequiredView(source, R.id.etContent, "field 'mEtContent'");
    target.mEtContent = (EditText) finder.castView(view, R.id.etContent, "field 'mEtContent'");
    view = (View) finder.findRequiredView(source, R.id.layoutTeeChoose, "field 'mLayoutTeeChoose'");
    target.mLayoutTeeChoose = (ViewGroup) finder.castView(view, R.id.layoutTeeChoose, "field 'mLayoutTeeChoose'");
    view = (View) finder.findRequiredView(source, R.id.layoutTeeDesign, "field 'mLayoutTeeDesign'");
    target.mLayoutTeeDesign = (ViewGroup) finder.castView(view, R.id.layoutTeeDesign, "field 'mLayoutTeeDesign'");
    view = (View) finder.findRequiredView(source, R.id.layoutTeeTextColor, "field 'mLayoutTeeTextColor'");
    target.mLayoutTeeTextColor = (LinearLayout) finder.castView(view, R.id.layoutTeeTextColor, "field 'mLayoutTeeTextColor'");
    view = (View) finder.findRequiredView(source, R.id.rly_design_container, "field 'rly_design_container'");
    target.rly_design_container = (RelativeLayout) finder.castView(view, R.id.rly_design_container, "field 'rly_design_container'");
    view = (View) finder.findRequiredView(source, R.id.iv_capture, "field 'iv_capture'");
    target.iv_capture = (ImageView) finder.castView(view, R.id.iv_capture, "field 'iv_capture'");
    // Button views are looked up only to attach a listener and are not stored on target. That is
    // why reset has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.btnChooseShape, "method 'chooseShapeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseShapeClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnChooseBg, "method 'chooseBgClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseBgClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnChoosePicture, "method 'choosePictureClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.choosePictureClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnWriteWords, "method 'writeWordsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.writeWordsClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnTextSmaller, "method 'textSmallerClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.textSmallerClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnTextLeft, "method 'textLeftClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.textLeftClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnTextRight, "method 'textRightClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.textRightClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnChooseModel, "method 'chooseModelClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseModelClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnStartMake, "method 'startMakeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startMakeClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnSelectStyle, "method 'selectStyleClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectStyleClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnTextCenter, "method 'textCenterClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.textCenterClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnTextLarger, "method 'textLargerClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.textLargerClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btnTextSure, "method 'textSureClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.textSureClick();
        }
      });
  }

  /**
   * Clears each injected view field so target no longer holds the views. Listeners attached in
   * inject are not removed here, so a click after reset still calls the target's handler.
   */
  @Override public void reset(T target) {
    target.mIvModel = null;
    target.fly_capture = null;
    target.mTvContent = null;
    target.mIvShape = null;
    target.mIvBg = null;
    target.mLayoutTextFormat = null;
    target.mLvColor = null;
    target.mLayoutShape = null;
    target.mLayoutTeeStyleFooter = null;
    target.mTouchView = null;
    target.mLayoutMakeTee = null;
    target.mEtContent = null;
    target.mLayoutTeeChoose = null;
    target.mLayoutTeeDesign = null;
    target.mLayoutTeeTextColor = null;
    target.rly_design_container = null;
    target.iv_capture = null;
  }
}
