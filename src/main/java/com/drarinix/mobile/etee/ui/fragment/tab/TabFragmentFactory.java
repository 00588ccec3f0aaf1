/*
 * Maps a tab tag to a new fragment of the matching class, or returns null for an unknown tag; the
 * tag itself must be non-null.
 */
package com.drarinix.mobile.etee.ui.fragment.tab;

import com.drarinix.mobile.etee.ui.fragment.base.BaseFragment;

public class TabFragmentFactory {
    public static BaseFragment getFragmentByTag(String tag) {
        return tag.equals(HomeFragment.FRAGMENT_TAG) ? new HomeFragment()
                : tag.equals(BuyerShowFragment.FRAGMENT_TAG) ? new BuyerShowFragment()
                : tag.equals(MineFragment.FRAGMENT_TAG) ? new MineFragment() : null;
    }
}
