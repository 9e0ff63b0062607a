/*
 * Binds the fragment_home_tab layout, whose LinearLayoutCompat root holds a Toolbar, two image
 * views, a SlidingTabLayout, a ViewPager and a plain View. Both inflate overloads create the tree
 * and pass its root to bind. bind looks up the six children in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Only when all six are found does the
 * private constructor run, so every field of a returned instance is non-null and fixed.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.yn.medic.discover.biz.R;

public final class FragmentHomeTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView fbPush;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final SlidingTabLayout mTabLayout;

    @NonNull
    public final Toolbar mToolbar;

    @NonNull
    public final ViewPager mViewPager;

    /**
     * Typed as a plain View, so callers get only the base View API unless they cast.
     */
    @NonNull
    public final View viewBar;

    private FragmentHomeTabBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView fbPush,
            @NonNull AppCompatImageView ivSearch,
            @NonNull SlidingTabLayout mTabLayout,
            @NonNull Toolbar mToolbar,
            @NonNull ViewPager mViewPager,
            @NonNull View viewBar
    ) {
        this.rootView = rootView;
        this.fbPush = fbPush;
        this.ivSearch = ivSearch;
        this.mTabLayout = mTabLayout;
        this.mToolbar = mToolbar;
        this.mViewPager = mViewPager;
        this.viewBar = viewBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the return value is the layout root that
        // bind expects. Attaching is done just below when requested.
        View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeTabBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Lookups go fbPush, ivSearch, mTabLayout, mToolbar, mViewPager, viewBar. For example, if
        // only mToolbar is absent, the first three succeed, the fourth breaks out with id =
        // R.id.mToolbar, and the last two are skipped.
        missingId: {
            id = R.id.fbPush;
            AppCompatImageView fbPush = ViewBindings.findChildViewById(rootView, id);
            if (fbPush == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.mTabLayout;
            SlidingTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTabLayout == null) {
                break missingId;
            }

            id = R.id.mToolbar;
            Toolbar mToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mToolbar == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.viewBar;
            View viewBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBar == null) {
                break missingId;
            }

            // The argument order matches the constructor's parameter order. Reordering either one
            // would swap same-typed views such as fbPush and ivSearch without any error.
            return new FragmentHomeTabBinding((LinearLayoutCompat) rootView, fbPush, ivSearch,
                    mTabLayout, mToolbar, mViewPager, viewBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
