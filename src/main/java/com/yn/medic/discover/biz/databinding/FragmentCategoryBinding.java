/*
 * Gives typed access to a SlidingTabLayout2 and a ViewPager2 inside the fragment_category layout,
 * whose root must be a LinearLayoutCompat. inflate builds the view tree and hands its root to
 * bind, which resolves both children by ID in order. bind then returns the holder, or throws a
 * NullPointerException naming the missing ID. The root returned by getRoot is attached only when
 * attachToParent is true; otherwise callers add it themselves.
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
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.yn.medic.discover.biz.R;

public final class FragmentCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SlidingTabLayout2 mTabLayout;

    @NonNull
    public final ViewPager2 mViewPager;

    private FragmentCategoryBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull SlidingTabLayout2 mTabLayout,
            @NonNull ViewPager2 mViewPager
    ) {
        this.rootView = rootView;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's own layout_ attributes are not turned into layout
        // params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // If mTabLayout is missing, the block is left at once with id = R.id.mTabLayout, so
        // mViewPager is not searched and only the first absence is reported.
        missingId: {
            id = R.id.mTabLayout;
            SlidingTabLayout2 mTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mTabLayout == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
            if (mViewPager == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null. A root that is not a
            // LinearLayoutCompat fails this cast with ClassCastException.
            return new FragmentCategoryBinding((LinearLayoutCompat) rootView, mTabLayout,
                    mViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
