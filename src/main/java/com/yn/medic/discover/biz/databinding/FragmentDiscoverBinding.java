/*
 * Wraps the fragment_discover layout: a LinearLayoutCompat root with a SmartRefreshLayout and a
 * RecyclerView looked up by ID. Either inflate overload creates the views and delegates to bind,
 * which checks mRefreshLayout and then rcvNote. It stops at the first one not found and throws a
 * NullPointerException that carries that ID's resource name. Once built, the three references are
 * final and never change.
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

public final class FragmentDiscoverBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final RecyclerView rcvNote;

    private FragmentDiscoverBinding(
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
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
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

            return new FragmentDiscoverBinding((LinearLayoutCompat) rootView, mRefreshLayout,
                    rcvNote);
        }
        // The id here is whichever lookup failed. For example, it is R.id.rcvNote when the refresh
        // layout was found but the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
