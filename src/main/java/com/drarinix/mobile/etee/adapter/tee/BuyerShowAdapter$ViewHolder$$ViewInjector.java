/*
 * Binds the single ivPic image view of a BuyerShowAdapter row holder. inject looks the view up in
 * the source by id and casts it onto the holder, and reset sets the field back to null.
 */
package com.drarinix.mobile.etee.adapter.tee;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class BuyerShowAdapter$ViewHolder$$ViewInjector<T extends BuyerShowAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
    public void inject(final ButterKnife.Finder finder, final T target,
            Object source) {
        View view;
        // findRequiredView throws, naming the field, if the layout has no ivPic.
        view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    }

    @Override
    public void reset(T target) {
        target.ivPic = null;
    }

}
