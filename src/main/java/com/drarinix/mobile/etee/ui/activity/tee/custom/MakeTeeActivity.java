/*
 * Lets the user design a custom tee: pick a style, shape, background, photo, model colour and
 * text, then add the finished design to the cart. onCreate injects the views, then initData builds
 * four selection popups and the cart window. initUI prepares the text size and colour strip, and
 * requestCustomInfo fills the popups from the server. A chosen style (mCategoryItem) unlocks make
 * mode, where setColorChoose sets mProduct and its colour list. Pressing finish runs makeFinish.
 * It snapshots the design view, temporarily moves and upscales it to render a high-resolution
 * bitmap, writes the images off the UI thread, then restores the view and opens the cart window.
 */
package com.drarinix.mobile.etee.ui.activity.tee.custom;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.adapter.tee.custom.TeeColorAdapter;
import com.drarinix.mobile.etee.app.ImageQuality;
import com.drarinix.mobile.etee.common.multitouch.PhotoSortrView;
import com.drarinix.mobile.etee.network.api.tee.custom.GetCustomInfoParam;
import com.drarinix.mobile.etee.network.http.EteeHttp;
import com.drarinix.mobile.etee.network.listener.EHListenerMode;
import com.drarinix.mobile.etee.proto.Data.MessageAttribute;
import com.drarinix.mobile.etee.proto.Data.MessageAttributeItem;
import com.drarinix.mobile.etee.proto.Data.MessageBackground;
import com.drarinix.mobile.etee.proto.Data.MessageCategoryItem;
import com.drarinix.mobile.etee.proto.Data.MessageCustomDataContainer;
import com.drarinix.mobile.etee.proto.Data.MessageProduct;
import com.drarinix.mobile.etee.proto.Data.MessageShape;
import com.drarinix.mobile.etee.ui.activity.base.BaseActivity;
import com.drarinix.mobile.etee.ui.activity.base.BasePicActivity;
import com.drarinix.mobile.etee.ui.window.CustomAddCartWindow;
import com.drarinix.mobile.etee.ui.window.SelectTeeBgWindow;
import com.drarinix.mobile.etee.ui.window.SelectTeeBgWindow.OnBgItmeClickListener;
import com.drarinix.mobile.etee.ui.window.SelectTeeModelWindow;
import com.drarinix.mobile.etee.ui.window.SelectTeeModelWindow.OnModelItmeClickListener;
import com.drarinix.mobile.etee.ui.window.SelectTeeShapeWindow;
import com.drarinix.mobile.etee.ui.window.SelectTeeShapeWindow.OnShapeItmeClickListener;
import com.drarinix.mobile.etee.ui.window.SelectTeeStyleWindow;
import com.drarinix.mobile.etee.ui.window.SelectTeeStyleWindow.OnStyleItmeClickListener;
import com.drarinix.mobile.etee.utils.BitmapUtils;
import com.drarinix.mobile.etee.utils.ImageUtils;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.drarinix.mobile.etee.utils.SDCardUtils;
import com.drarinix.mobile.etee.utils.ScreenUtils;
import com.drarinix.mobile.etee.utils.etee.EteeFixedContentUtils;
import com.drarinix.mobile.etee.utils.etee.EteeValueGetUtils;
import com.drarinix.mobile.etee.utils.etee.OneKeyShareUtils;
import com.drarinix.mobile.etee.widget.MaskableFrameLayout;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.litesuits.android.async.SimpleTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 定制衣服
 */
public class MakeTeeActivity extends BasePicActivity {

    /**
     * Each popup is built once in initData and filled with server data in requestCustomInfo or
     * switchMakeMode. The popups' listeners write back into this activity's views and fields.
     */
    private SelectTeeStyleWindow mStyleWindow;
    private SelectTeeShapeWindow mShapeWindow;
    private SelectTeeModelWindow mModelWindow;
    private SelectTeeBgWindow mBgWindow;
    /**
     * Stays null until a style is picked. startMakeClick refuses make mode while it is null, and
     * switchMakeMode reads its product list.
     */
    private MessageCategoryItem mCategoryItem;
    /**
     * Target sizes for the rendered design: calScale compares getWidth and getHeight with the
     * design view's size, and the output bitmap takes getOptionalWidth and getOptionalHeight.
     */
    private ImageQuality mImageQuality;
    /**
     * The product whose colours are listed in mLvColor. colorItemClick picks its picture by colour
     * position, and handleResult sends it to the cart.
     */
    private MessageProduct mProduct;
    private CustomAddCartWindow mCartWindow;

    @InjectView(R.id.layoutMakeTee)
    ViewGroup mLayoutMakeTee;
    @InjectView(R.id.touchView)
    PhotoSortrView mTouchView;
    @InjectView(R.id.ivModel)
    ImageView mIvModel;
    @InjectView(R.id.ivShape)
    ImageView mIvShape;
    @InjectView(R.id.lvColor)
    ListView mLvColor;
    @InjectView(R.id.layoutShape)
    MaskableFrameLayout mLayoutShape;
    @InjectView(R.id.tvContent)
    TextView mTvContent;
    @InjectView(R.id.etContent)
    EditText mEtContent;
    @InjectView(R.id.layoutTeeStyleFooter)
    ViewGroup mLayoutTeeStyleFooter;
    @InjectView(R.id.layoutTeeTextColor)
    LinearLayout mLayoutTeeTextColor;
    @InjectView(R.id.layoutTeeChoose)
    ViewGroup mLayoutTeeChoose;
    @InjectView(R.id.layoutTeeDesign)
    ViewGroup mLayoutTeeDesign;
    @InjectView(R.id.layoutTextFormat)
    ViewGroup mLayoutTextFormat;
    @InjectView(R.id.ivBg)
    ImageView mIvBg;
    @InjectView(R.id.rly_design_container)
    RelativeLayout rly_design_container;
    @InjectView(R.id.fly_capture)
    FrameLayout fly_capture;
    @InjectView(R.id.iv_capture)
    ImageView iv_capture;

    /**
     * Text size in sp for both the label and the editor. The larger and smaller buttons move this
     * counter within setEditTextSize's range of 11 to 99.
     */
    private int mTextSize = 20;


    /**
     * The order matters. Views must be injected before initData and initUI touch them.
     * requestCustomInfo must come after initData, because its callback fills popups that initData
     * creates. The share SDK started here is stopped in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStandardLayoutWithBack(R.layout.activity_make_tee);
        ButterKnife.inject(this);

        initData();
        initUI();
        switchChooseMode();
        requestCustomInfo();
        OneKeyShareUtils.initSDK(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OneKeyShareUtils.stopSDK(this);
    }

    @Override
    protected void initData() {
        mImageQuality = ImageQuality.defaultTeeDesignQuality();
        // Picking a style only records it and shows its image. Make mode starts later, from
        // startMakeClick. The model image is cleared first, so the old picture does not linger
        // while the new one loads.
        mStyleWindow = new SelectTeeStyleWindow(this, new OnStyleItmeClickListener() {

            @Override
            public void onItemClick(MessageCategoryItem categoryItem) {
                mCategoryItem = categoryItem;
                mIvModel.setImageBitmap(null);
                ImageLoader.getInstance()
                        .displayImage(categoryItem.getImageUrl(), mIvModel);

            }

        });
        mShapeWindow = new SelectTeeShapeWindow(this,
                new OnShapeItmeClickListener() {

                    @Override
                    public void onItemClick(MessageShape shape) {
                        // Two independent loads: the basic image is shown in mIvShape, and the
                        // other image becomes the mask of mLayoutShape. Failed or cancelled loads
                        // are ignored, so the previous image or mask stays.
                        ImageLoader.getInstance().loadImage(
                                shape.getBasicImageUrl(),
                                new ImageLoadingListener() {

                                    @Override
                                    public void onLoadingStarted(String imageUri,
                                                                 View view) {

                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri,
                                                                View view,
                                                                FailReason failReason) {

                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri,
                                                                  View view,
                                                                  Bitmap loadedImage) {
                                        mIvShape.setImageBitmap(loadedImage);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri,
                                                                   View view) {

                                    }
                                });
                        ImageLoader.getInstance().loadImage(shape.getUrl(),
                                new ImageLoadingListener() {

                                    @Override
                                    public void onLoadingStarted(String imageUri,
                                                                 View view) {

                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri,
                                                                View view,
                                                                FailReason failReason) {

                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri,
                                                                  View view,
                                                                  Bitmap loadedImage) {
                                        mLayoutShape.setMask(ImageUtils
                                                .bitmapToDrawable(getResources(),
                                                        loadedImage));

                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri,
                                                                   View view) {

                                    }
                                });
                    }
                });

        mModelWindow = new SelectTeeModelWindow(this,
                new OnModelItmeClickListener() {

                    @Override
                    public void onItemClick(MessageProduct product) {
                        // Shows the product's first picture, then rebuilds the colour list for it
                        // through setColorChoose. That call also makes this product mProduct.
                        mIvModel.setImageBitmap(null);
                        ImageLoader.getInstance().displayImage(
                                product.getPictures(0).getUrl(), mIvModel);
                        setColorChoose(product);
                    }
                });

        mBgWindow = new SelectTeeBgWindow(this,
                new OnBgItmeClickListener() {

                    @Override
                    public void onItemClick(MessageBackground background) {
                        ImageLoader.getInstance().displayImage(
                                background.getUrl(), mIvBg);
                    }
                });

        mCartWindow = new CustomAddCartWindow(this);
    }

    @Override
    protected void initUI() {
        setTitleText(R.string.tee_make);
        setEditTextSize(mTextSize);
        initTextColorsLayout();
    }

    /**
     * Builds one equal-weight, 56dp-tall cell per colour string. Each cell is tagged with its
     * colour, and dragging across the strip recolours the text.
     */
    private void initTextColorsLayout() {
        final List<String> listTextColor = EteeFixedContentUtils
                .getMakeTeeTextColors();
        for (String value : listTextColor) {
            View view = new View(this);
            int width = LayoutParams.MATCH_PARENT;
            int height = ScreenUtils.DipToPixels(this, 56);
            view.setLayoutParams(new LinearLayout.LayoutParams(width, height, 1));
            view.setBackgroundColor(Color.parseColor(value));
            view.setTag(value);
            mLayoutTeeTextColor.addView(view);
        }
        // The strip's tag holds the cell width: screen width divided by the colour count, in
        // integer pixels. For example, 1080 px and 8 colours give 135. A move at x = 300 gives
        // index 300 / 135 = 2, the third colour. The width comes from the screen, not from the
        // strip's measured size.
        mLayoutTeeTextColor.setTag(ScreenUtils.getScreenWidth(this) / listTextColor.size());
        mLayoutTeeTextColor.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only move events choose a colour, so a tap without dragging changes nothing.
                // Returning true for every event, including the down event, keeps the following
                // move events coming to this listener.
                if(event.getAction() == MotionEvent.ACTION_MOVE) {
                    int itemWidth = (Integer) v.getTag();
                    int index = (int)(event.getX() / itemWidth);
                    // the finger may be dragged past either end of the color strip
                    if (index >= 0 && index < listTextColor.size()) {
                        setEditTextColor(listTextColor.get(index));
                    }
                }
                return true;
            }
        });
    }

    /**
     * Clears the touch view before adding, so only one photo is ever in the design; a new photo
     * replaces the old one. onChoosePhotoResult does the same.
     */
    @Override
    protected void onTakePhotoResult(Bitmap bitmap) {
        mTouchView.removeAllImages();
        mTouchView.addImage(this,
                ImageUtils.bitmapToDrawable(getResources(), bitmap));
    }

    @Override
    protected void onChoosePhotoResult(Bitmap bitmap) {
        mTouchView.removeAllImages();
        mTouchView.addImage(this,
                ImageUtils.bitmapToDrawable(getResources(), bitmap));
    }

    @Override
    protected void onMultiplePhotoResult(List<String> listPic) {

    }

    /**
     * The listener mode is DIALOG. On success the container is parsed and its default image shown,
     * and the style, shape and background popups receive their item lists. The model popup is
     * filled later, in switchMakeMode.
     */
    private void requestCustomInfo() {
        GetCustomInfoParam param = new GetCustomInfoParam();
        EteeHttp.get(param, new BaseActivity.EteeHttpListener(EHListenerMode.DIALOG) {

            @Override
            protected void onDataSuccess(ByteString data)
                    throws InvalidProtocolBufferException {
                MessageCustomDataContainer container = MessageCustomDataContainer
                        .parseFrom(data);
                ImageLoader.getInstance().displayImage(
                        container.getCustomDefaultImage(), mIvModel);
                mStyleWindow.setStyleInfo(container
                        .getCustomBasicInfoItemsList());
                mShapeWindow.setShapeInfo(container.getShapeItemsList());
                mBgWindow.setBgInfo(container.getBackgroundItemsList());
            }
        });
    }

    private void switchChooseMode() {
        mLayoutTeeChoose.setVisibility(View.VISIBLE);
        mLayoutTeeStyleFooter.setVisibility(View.GONE);
    }

    /**
     * mCategoryItem must be non-null with at least one product, because getProducts(0) is read
     * directly. The right-hand text becomes "finish", and tapping it reaches onRightTvClick.
     */
    private void switchMakeMode() {
        setRightTvText(R.string.finish);
        mLayoutTeeChoose.setVisibility(View.GONE);
        mLayoutTeeStyleFooter.setVisibility(View.VISIBLE);
        mModelWindow.setProductInfo(mCategoryItem.getProductsList());
        setColorChoose(mCategoryItem.getProducts(0));
    }

    /**
     * Swaps the label for the editor and copies the label's text into it, with the cursor at the
     * end. The right-hand text is hidden, so finish cannot start while editing.
     */
    private void openTextEdit() {
        mTvRight.setVisibility(View.INVISIBLE);
        mLayoutTeeStyleFooter.setVisibility(View.GONE);
        mLayoutTeeTextColor.setVisibility(View.VISIBLE);
        mLayoutTextFormat.setVisibility(View.VISIBLE);
        mEtContent.setVisibility(View.VISIBLE);
        mTvContent.setVisibility(View.GONE);
        mEtContent.requestFocus();
        mEtContent.setText(mTvContent.getText().toString());
        mEtContent.setSelection(mEtContent.getText().length());
    }

    /**
     * Mirrors openTextEdit: the editor's text is copied back to the label, which is what gets
     * rendered in the design.
     */
    private void closeTextEdit() {
        mTvRight.setVisibility(View.VISIBLE);
        mLayoutTeeStyleFooter.setVisibility(View.VISIBLE);
        mLayoutTeeTextColor.setVisibility(View.GONE);
        mTvContent.setText(mEtContent.getText().toString());
        mLayoutTextFormat.setVisibility(View.GONE);
        mEtContent.setVisibility(View.GONE);
        mTvContent.setVisibility(View.VISIBLE);
    }

    /**
     * Sizes outside 11 to 99 sp are ignored silently. For example, setEditTextSize(100) leaves
     * both views unchanged.
     */
    private void setEditTextSize(int size) {
        if (size >= 100 || size <= 10) {
            return;
        }
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    private void setEditTextColor(String value) {
        mTvContent.setTextColor(Color.parseColor(value));
        mEtContent.setTextColor(Color.parseColor(value));
    }

    private void setEditTextPosition(int gravity) {
        mTvContent.setGravity(gravity);
        mEtContent.setGravity(gravity);
    }

    /**
     * Every popup opened through here is anchored to the bottom of the base layout.
     */
    private void showWindow(PopupWindow window) {
        window.showAtLocation((View) findViewById(R.id.layoutBase), Gravity.BOTTOM, 0,
                0);
    }

    /**
     * The adapter is cleared first, so a product with no "color" attribute leaves mLvColor with a
     * null adapter; handleResult and colorItemClick read that adapter. Only the first attribute
     * with code "color" is used.
     */
    private void setColorChoose(MessageProduct product) {
        mProduct = product;
        mLvColor.setAdapter(null);
        for (MessageAttribute attribute : product.getAttrsList()) {
            if (attribute.getCode().equals("color")) {
                mLvColor.setAdapter(new TeeColorAdapter(this, attribute
                        .getItemsList()));
                return;
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground. bpDesign and
     * largeScale carry the rendered design and its scale from the first phase to the next.
     */
    private void makeFinish() {
        new SimpleTask<Void>() {
            Bitmap bpDesign;
            float largeScale;

            @Override
            protected void onPreExecute() {
                showLoadingDialog();
                moveToBackgroud();
            }

            @Override
            protected Void doInBackground() {
                handleResult();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                hideLoadingDialog();
                moveToForeground();
            }

            // The preview bitmap is shown in iv_capture, so the screen shows a still image while
            // the real design view is detached, resized and drawn. The view is moved into
            // fly_capture, scaled up, drawn into bpDesign, then scaled back by 1 / largeScale.
            private void moveToBackgroud() {
                Bitmap bpDesignPreview = BitmapUtils
                        .getBitmapFromDesignView(mLayoutTeeDesign);
                iv_capture.setImageBitmap(bpDesignPreview);
                rly_design_container.removeView(mLayoutTeeDesign);
                fly_capture.addView(mLayoutTeeDesign);
                largeScale = calScale();
                makeScale(largeScale);
                bpDesign = Bitmap.createBitmap(mImageQuality.getOptionalWidth(),
                        mImageQuality.getOptionalHeight(), Bitmap.Config.ARGB_8888 );
                Canvas canvas = new Canvas(bpDesign);
                mLayoutTeeDesign.draw(canvas);
                makeScale(1 / largeScale);
            }

            // Takes the larger of the two axis ratios, target over current, and only ever
            // enlarges. For example, a 1200x1500 target and a 600x800 view give 2.0 and 1.875, so
            // the scale is 2.0. With both ratios at 1 or below, the scale stays 1.
            private float calScale() {
                float scale = 1f;
                float wScale = mImageQuality.getWidth() * 1f / mLayoutTeeDesign.getWidth();
                float hScale = mImageQuality.getHeight() * 1f / mLayoutTeeDesign.getHeight();
                if(wScale > 1 || hScale > 1) {
                    scale = wScale > hScale ? wScale : hScale;
                }
                return scale;
            }

            private void makeScale(float scale) {
                // The photo and the text are sized in pixels and do not follow the layout size, so
                // they are scaled by hand, before the measure below sizes the text's view.
                mTouchView.scaleImage(scale);
                // getTextSize returns pixels, so the label is set in pixel units. A 40 px text at
                // scale 2 becomes 80 px, and the inverse call restores it.
                mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        mTvContent.getTextSize() * scale);
                // Sizes are truncated to int. A 600 px width at scale 2 lays out at 1200. Scaling
                // back by 1 / scale returns the original size, up to that rounding.
                int w = (int) (mLayoutTeeDesign.getWidth() * scale);
                int h = (int) (mLayoutTeeDesign.getHeight() * scale);
                int widthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
                mLayoutTeeDesign.measure(widthSpec, heightSpec);
                mLayoutTeeDesign.layout(0, 0, w, h);
            }

            // Renders the whole make layout as the tee image, alongside the design bitmap. If the
            // SD card is unavailable, both paths stay empty and nothing is written or scanned.
            // Written files are passed to the media scanner.
            private void handleResult() {
                Bitmap bpTee = BitmapUtils.getBitmapFromView(mLayoutMakeTee);
                String shareFilePath = "";
                String designFilePath = "";
                if (SDCardUtils.checkSDCardAvailable()) {
                    shareFilePath = BitmapUtils.writeStreamToFile(bpTee);
                    designFilePath = BitmapUtils.writeStreamToFile(bpDesign);
                    fileScan(shareFilePath);
                    fileScan(designFilePath);
                }
                TeeColorAdapter adapter = (TeeColorAdapter) mLvColor.getAdapter();
                // adapter.mSelection indexes the items of the product's color attribute, the same
                // list the adapter shows. A product without colors has no adapter and no color.
                MessageAttributeItem attributeItem = adapter == null ? null : EteeValueGetUtils.getColorMessageAttribute(mProduct.getAttrsList())
                        .getItems(adapter.mSelection);
                // The cart window receives both bitmaps, the file paths, the product, and the
                // chosen colour item, which is null when the product has no colour list.
                mCartWindow.addCustomProduct(bpTee, bpDesign, shareFilePath, designFilePath, mProduct, attributeItem);
            }

            // The reverse of moveToBackgroud: the design view returns to its container, the
            // preview image is cleared, and the cart window opens.
            private void moveToForeground() {
                fly_capture.removeView(mLayoutTeeDesign);
                rly_design_container.addView(mLayoutTeeDesign);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutTeeDesign.getLayoutParams();
                // Centering is set again because the view came back from another parent.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                mLayoutTeeDesign.setLayoutParams(layoutParams);
                iv_capture.setImageBitmap(null);
                mCartWindow.showAtLocation((View) findViewById(R.id.layoutBase), Gravity.BOTTOM, 0, 0);
            }
        }.execute();
    }

    public void fileScan(String file) {
        sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file)));
    }

    /**
     * Closing needs confirmation, because leaving the activity discards the design. Only the
     * dialog's positive action calls finishActivity.
     */
    private void showFinishDialog() {
        showStandardDialog(getString(R.string.close_will_clear_all_data),
                new OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishActivity();
                    }
                });
    }

    /**
     * While no style is chosen, the window is asked to select its first item before it is shown.
     */
    @OnClick(R.id.btnSelectStyle)
    void selectStyleClick() {
        if (mCategoryItem == null) {
            mStyleWindow.selectFirstItem();
        }
        mStyleWindow.showAtLocation((View) findViewById(R.id.layoutBase),
                Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.btnStartMake)
    void startMakeClick() {
        if (NullCheckUtils.isNotNull(mCategoryItem)) {
            switchMakeMode();
        } else {
            showToast(R.string.please_choose_style);
        }
    }

    @OnClick(R.id.btnChoosePicture)
    void choosePictureClick() {
        showChoosePicDialog();
    }

    @OnClick(R.id.btnChooseShape)
    void chooseShapeClick() {
        showWindow(mShapeWindow);
    }

    @OnClick(R.id.btnWriteWords)
    void writeWordsClick() {
        openTextEdit();
    }

    @OnClick(R.id.btnChooseModel)
    void chooseModelClick() {
        showWindow(mModelWindow);
    }

    @OnClick(R.id.btnChooseBg)
    void chooseBgClick() {
        showWindow(mBgWindow);
    }

    @OnClick(R.id.btnTextSure)
    void textSureClick() {
        closeTextEdit();
    }

    /**
     * The guard stops the counter at 99, and textSmallerClick stops it at 11. That keeps mTextSize
     * inside the range setEditTextSize accepts, so the counter never drifts away from the shown
     * size.
     */
    @OnClick(R.id.btnTextLarger)
    void textLargerClick() {
        if (mTextSize < 99) setEditTextSize(++mTextSize);
    }

    @OnClick(R.id.btnTextSmaller)
    void textSmallerClick() {
        if (mTextSize > 11) setEditTextSize(--mTextSize);
    }

    @OnClick(R.id.btnTextLeft)
    void textLeftClick() {
        setEditTextPosition(Gravity.LEFT);
    }

    @OnClick(R.id.btnTextCenter)
    void textCenterClick() {
        setEditTextPosition(Gravity.CENTER_HORIZONTAL);
    }

    @OnClick(R.id.btnTextRight)
    void textRightClick() {
        setEditTextPosition(Gravity.RIGHT);
    }

    /**
     * The same position marks the selected colour in the adapter and picks the picture of
     * mProduct. So the product's picture i is shown for colour i.
     */
    @OnItemClick(R.id.lvColor)
    void colorItemClick(int position) {
        TeeColorAdapter adapter = (TeeColorAdapter) mLvColor.getAdapter();
        adapter.mSelection = position;
        adapter.notifyDataSetChanged();
        mIvModel.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(
                mProduct.getPictures(position).getUrl(), mIvModel);
    }

    /**
     * Finish is refused without an SD card. handleResult checks the card again before writing.
     */
    @Override
    protected void onRightTvClick() {
        if (SDCardUtils.checkSDCardAvailable()) {
            makeFinish();
        } else {
            showToast(R.string.sdcard_not_exist);
        }
    }

    @Override
    public void onLeftBtnClick(View view) {
        showFinishDialog();
    }

    /**
     * A back key press opens the confirmation dialog instead of closing the activity. All other
     * keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showFinishDialog();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
