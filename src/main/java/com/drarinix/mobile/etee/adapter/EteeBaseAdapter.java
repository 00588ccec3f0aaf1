/*
 * Supplies a generic list adapter base that keeps a caller-owned list, a layout inflater and the
 * shared image loader for subclasses, which only have to implement getView. The data mutators
 * change that list in place and then call notifyDataSetChanged so an attached list view redraws.
 * It also holds at most one dialog and one toast per adapter, replacing or reusing them so
 * repeated prompts do not pile up on screen.
 */
package com.drarinix.mobile.etee.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.drarinix.mobile.etee.R;
import com.drarinix.mobile.etee.utils.NullCheckUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public abstract class EteeBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;

    /**
     * Held by reference, not copied, so addData and the other mutators change the caller's list.
     * Edits the caller makes to it show up after the next notifyDataSetChanged.
     */
    protected List<T> mEntityList;

    protected LayoutInflater mInflater;

    protected ImageLoader mImageLoader;

    /**
     * Last dialog opened by showStandardDialog, kept so the next call can dismiss it first.
     */
    protected AlertDialog mDialog;

    /**
     * One toast shared by both showToast overloads, so a new message replaces the text of the
     * shown toast instead of queueing another.
     */
    protected Toast mToast;

    public EteeBaseAdapter(Context context, List<T> list) {
        mContext = context;
        mEntityList = list;
        mInflater = LayoutInflater.from(mContext);
        mImageLoader = ImageLoader.getInstance();

    }

    public List<T> getData() {
        return mEntityList;
    }

    public void addData(List<T> list) {
        mEntityList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeData() {
        mEntityList.clear();
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        mEntityList.add(item);
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        mEntityList.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        mEntityList.remove(item);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter built with null shows nothing here
        // instead of throwing.
        return (mEntityList != null) && (!mEntityList.isEmpty()) ? mEntityList.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Returns null only for an empty list; otherwise position must lie in 0..size-1.
        return mEntityList.isEmpty() ? null : mEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    /**
     * Shows a dialog with a confirm button, plus a cancel button unless isOnlyPromptButton is set.
     * Falls back to the default prompt title when title is empty.
     */
    protected AlertDialog showStandardDialog(String title, String msg, DialogInterface.OnClickListener listener, boolean isOnlyPromptButton) {
        // Dismissing the earlier dialog first keeps at most one dialog from this adapter on
        // screen.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (isOnlyPromptButton) {
            mDialog = new AlertDialog.Builder(mContext).setPositiveButton(R.string.sure, listener).create();
        } else {
            // The cancel button has no listener, so it only closes the dialog.
            mDialog = new AlertDialog.Builder(mContext).setPositiveButton(R.string.sure, listener).setNegativeButton(R.string.cancel, null).create();
        }
        if (NullCheckUtils.isNotNull(title)) {
            mDialog.setTitle(title);
        } else {
            mDialog.setTitle(mContext.getString(R.string.prompt));
        }

        if (NullCheckUtils.isNotNull(msg)) {
            mDialog.setMessage(msg);
        }
        mDialog.show();
        return mDialog;
    }

    protected AlertDialog showStandardDialog(String msg, DialogInterface.OnClickListener listener) {
        // This overload always uses the prompt string as the title and shows both buttons.
        return showStandardDialog(mContext.getString(R.string.prompt), msg, listener, false);
    }

    protected void showToast(int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, mContext.getString(resId), Toast.LENGTH_SHORT);
        } else {
            mToast.setText(mContext.getString(resId));
        }
        mToast.show();
    }

    protected void showToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

}
