/*
 * Binds a TeeFavorAdapter row holder. inject finds tvPrice and then ivPic in the source by id and
 * casts each onto the holder's field. reset nulls both fields so the holder no longer refers to
 * the views.
 */
package com.drarinix.mobile.etee.adapter.tee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class TeeFavorAdapter$ViewHolder$$ViewInjector<T extends TeeFavorAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
    public void inject(final ButterKnife.Finder finder, final T target,
            Object source) {
        View view;
        // The description string names the field in the error raised when the view is missing from
        // the layout.
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
    }

    @Override
    public void reset(T target) {
        target.tvPrice = null;
        target.ivPic = null;
    }

}
