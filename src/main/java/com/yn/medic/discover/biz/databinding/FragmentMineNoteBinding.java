/*
 * Holds the SmartRefreshLayout and RecyclerView found in the fragment_mine_note layout, whose root
 * is a LinearLayoutCompat. The inflate overloads build the tree and delegate to bind, which
 * searches mRefreshLayout and then rcvNote. bind builds the holder only when both are present;
 * otherwise it throws a NullPointerException carrying the missing ID's resource name.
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

public final class FragmentMineNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    @NonNull
    public final RecyclerView rcvNote;

    private FragmentMineNoteBinding(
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
        // The same view that bind received, now typed as LinearLayoutCompat.
        return rootView;
    }

    @NonNull
    public static FragmentMineNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine_note, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineNoteBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // id is reassigned before each lookup, so the throw below reports the one that failed;
        // with rcvNote missing, it names rcvNote.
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

            // A root of any type other than LinearLayoutCompat throws ClassCastException at this
            // cast.
            return new FragmentMineNoteBinding((LinearLayoutCompat) rootView, mRefreshLayout,
                    rcvNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
