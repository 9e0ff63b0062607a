/*
 * Exposes the SmartRefreshLayout and RecyclerView of the fragment_home_doctor layout beneath a
 * LinearLayoutCompat root. Callers either inflate, which creates the tree and delegates to bind,
 * or call bind on an existing root. bind requires both IDs to be present and throws a
 * NullPointerException naming the first absent one, so a returned instance never has null fields.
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

public final class FragmentHomeDoctorBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final RecyclerView rcvNote;

    private FragmentHomeDoctorBinding(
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
    public static FragmentHomeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params. false keeps the return value as
        // the inflated root.
        View root = inflater.inflate(R.layout.fragment_home_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeDoctorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // If mRefreshLayout is found and rcvNote is not, execution leaves the block with id =
        // R.id.rcvNote and falls through to the throw.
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

            // This cast fails with ClassCastException if the layout root is anything other than a
            // LinearLayoutCompat.
            return new FragmentHomeDoctorBinding((LinearLayoutCompat) rootView, mRefreshLayout,
                    rcvNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
