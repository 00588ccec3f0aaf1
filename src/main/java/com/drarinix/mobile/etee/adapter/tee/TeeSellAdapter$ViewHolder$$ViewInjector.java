/*
 * Binds the five views of a TeeSellAdapter row holder. inject looks up tvPrice, ivPic, tvFavors,
 * tvSales and tvPrePrice in the source in that order, casting each to the type of its holder
 * field. reset nulls the same five fields so the holder drops its references to the row's views.
 */
package com.drarinix.mobile.etee.adapter.tee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarinix.mobile.etee.R;

public class TeeSellAdapter$ViewHolder$$ViewInjector<T extends TeeSellAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    @SuppressWarnings({ "unchecked", "UnnecessaryLocalVariable" })
    public void inject(final ButterKnife.Finder finder, final T target,
            Object source) {
        View view;
        // Each lookup throws if the id is missing from the inflated layout, so the fields after a
        // missing one stay unset.
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.ivPic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.ivPic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tvFavors, "field 'tvFavors'");
        target.tvFavors = finder.castView(view, R.id.tvFavors, "field 'tvFavors'");
        view = finder.findRequiredView(source, R.id.tvSales, "field 'tvSales'");
        target.tvSales = finder.castView(view, R.id.tvSales, "field 'tvSales'");
        view = finder.findRequiredView(source, R.id.tvPrePrice, "field 'tvPrePrice'");
        target.tvPrePrice = finder.castView(view, R.id.tvPrePrice, "field 'tvPrePrice'");
    }

    @Override
    public void reset(T target) {
        target.tvPrice = null;
        target.ivPic = null;
        target.tvFavors = null;
        target.tvSales = null;
        target.tvPrePrice = null;
    }

}
