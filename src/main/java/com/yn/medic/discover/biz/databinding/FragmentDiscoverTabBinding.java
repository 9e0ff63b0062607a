/*
 * Binds the fragment_discover_tab layout, exposing a SlidingTabLayout and a ViewPager under a
 * LinearLayoutCompat root. inflate always inflates without attaching, optionally adds the result
 * to parent, then calls bind. bind finds mTabLayout and then mViewPager, and either returns the
 * finished holder or throws a NullPointerException with the missing ID's name.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.yn.medic.discover.biz.R;

public final class FragmentDiscoverTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SlidingTabLayout mTabLayout;

    @NonNull
    public final ViewPager mViewPager;

    private FragmentDiscoverTabBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull SlidingTabLayout mTabLayout,
            @NonNull ViewPager mViewPager
    ) {
        this.rootView = rootView;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same root view that bind received, typed as LinearLayoutCompat rather than
        // the View that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static FragmentDiscoverTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoverTabBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned View as the layout root. With true, the inflater would
        // return parent instead and bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_discover_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoverTabBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Lookups run in field order, and the first null one ends the block with id left set to
        // that view's ID.
        missingId: {
            id = R.id.mTabLayout;
            SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTabLayout == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            return new FragmentDiscoverTabBinding((LinearLayoutCompat) rootView, mTabLayout,
                    mViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
