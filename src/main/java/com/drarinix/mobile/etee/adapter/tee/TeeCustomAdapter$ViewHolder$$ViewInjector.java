/*
 * Binds the three views of a TeeCustomAdapter row holder. inject looks up ivPic, tvPrice and
 * tvPrePrice in the source by id, one after another, and casts each onto the holder. reset sets
 * all three fields back to null.
 */
package com.drarinix.mobile.etee.adapter.tee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class TeeCustomAdapter$ViewHolder$$ViewInjector<T extends TeeCustomAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
    public void inject(final ButterKnife.Finder finder, final T target,
            Object source) {
        View view;
        // findRequiredView throws if an id is absent, so a missing view stops injection before any
        // later field is set.
        view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvPrePrice, "field 'tvPrePrice'");
        target.tvPrePrice = finder.castView(view, R.id.tvPrePrice, "field 'tvPrePrice'");
    }

    @Override
    public void reset(T target) {
        target.ivPic = null;
        target.tvPrice = null;
        target.tvPrePrice = null;
    }

}
