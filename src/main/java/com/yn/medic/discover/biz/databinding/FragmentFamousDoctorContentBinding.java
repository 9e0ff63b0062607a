/*
 * Holds the refresh layout and note list of the fragment_famous_doctor_content layout, rooted at a
 * LinearLayoutCompat. The single-argument inflate forwards with no parent; the three-argument form
 * inflates, optionally adds the root to parent, and passes it to bind. bind resolves
 * mRefreshLayout and rcvNote by ID and builds the holder only if both exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.discover.biz.R;

public final class FragmentFamousDoctorContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final RecyclerView rcvNote;

    private FragmentFamousDoctorContentBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull SmartRefreshLayout mRefreshLayout,
            @NonNull RecyclerView rcvNote
    ) {
        this.rootView = rootView;
        this.mRefreshLayout = mRefreshLayout;
        this.rcvNote = rcvNote;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFamousDoctorContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the result is detached, and the caller
        // adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamousDoctorContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_famous_doctor_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamousDoctorContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // For example, a layout lacking both views fails on mRefreshLayout, so the message names
        // that ID and rcvNote is never looked up.
        missingId: {
            id = R.id.mRefreshLayout;
            SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rcvNote;
            RecyclerView rcvNote = ViewBindings.findChildViewById(rootView, id);
            if (rcvNote == null) {
                break missingId;
            }

            return new FragmentFamousDoctorContentBinding((LinearLayoutCompat) rootView, mRefreshLayout,
                    rcvNote);
        }
        // The name is resolved through the root view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
