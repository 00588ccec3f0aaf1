/*
 * Builds an AlertDialog from the dialog_upload_buyer_show layout that collects one line of text
 * and hands it to a listener when the positive button is pressed. The constructor inflates the
 * view, creates the dialog and only then injects the EditText field from that view. This order
 * works because the button callbacks read the field only when clicked. The negative button cancels
 * the dialog, which runs the cancel listener that hides the soft keyboard. show() turns off
 * cancelability before each display.
 */
package com.drarinix.mobile.etee.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.drarinix.mobile.etee.R;

/**
 * 支付宝账号Dialog
 */
public class UploadBuyerShowDialog {

    /**
     * Receives the field text exactly as typed, possibly empty, since nothing trims or checks it
     * before onCommit.
     */
    public interface BuyerShowCommitListener {
        public void onCommit(String content);
    }

    private Context mContext;

    /**
     * Created once in the constructor and reused by every show() call.
     */
    private AlertDialog mDialog;

    @InjectView(R.id.etAlipayAccount)
    EditText mEtAlipayAccount;

    public UploadBuyerShowDialog(Context context, final BuyerShowCommitListener listener) {
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_upload_buyer_show, null);
        mDialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling rather than dismissing triggers the OnCancelListener set
                        // below, so the keyboard is hidden on this path.
                        mDialog.cancel();
                    }
                })
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read at click time, so it reflects whatever the user last
                        // typed.
                        listener.onCommit(mEtAlipayAccount.getText().toString());
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        hideSoftInput();
                    }
                }).create();

        // Injection needs the inflated view and may follow create(), because mEtAlipayAccount is
        // first read inside a click or cancel callback.
        ButterKnife.inject(this, view);

    }

    /**
     * 显示Dialog
     */
    public void show() {
        // Skips a second show while the dialog is already visible; with cancelable off, back press
        // and outside touch no longer cancel, leaving the negative button as the cancel path.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.setCancelable(false);
            mDialog.show();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the input field, and flag 0 asks for no special hiding
        // conditions.
        imm.hideSoftInputFromWindow(mEtAlipayAccount.getWindowToken(), 0);
    }

}
