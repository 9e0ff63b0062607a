/*
 * Binds the fragment_famous_doctor_intro layout, whose LinearLayoutCompat root holds two included
 * sub-layouts and a SmartRefreshLayout. detailView and emptyView are stored as nested bindings
 * rather than plain views: bind finds each included view by ID and passes it to that layout's own
 * bind. Lookups run detailView, emptyView, then refreshLayout, and the first ID not found is
 * reported in a NullPointerException. Otherwise all three are stored in the final fields.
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

import com.misanix.common.databinding.ViewEmptyNoteBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yn.medic.discover.biz.R;

public final class FragmentFamousDoctorIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ViewNoteFamousDetailBinding detailView;

    @NonNull
    public final ViewEmptyNoteBinding emptyView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentFamousDoctorIntroBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull ViewNoteFamousDetailBinding detailView,
            @NonNull ViewEmptyNoteBinding emptyView,
            @NonNull SmartRefreshLayout refreshLayout
    ) {
        this.rootView = rootView;
        this.detailView = detailView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFamousDoctorIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamousDoctorIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_famous_doctor_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamousDoctorIntroBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.detailView;
            // Found as a plain View, since only the nested binding needs its concrete type.
            View detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }
            // The nested bind runs right after its view is found and before emptyView is searched,
            // so anything it throws surfaces ahead of the checks below.
            ViewNoteFamousDetailBinding binding_detailView = ViewNoteFamousDetailBinding.bind(detailView);

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            ViewEmptyNoteBinding binding_emptyView = ViewEmptyNoteBinding.bind(emptyView);

            // refreshLayout is the only child kept as a direct view reference rather than a nested
            // binding.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentFamousDoctorIntroBinding((LinearLayoutCompat) rootView,
                    binding_detailView, binding_emptyView, refreshLayout);
        }
        // For example, if detailView and emptyView exist but refreshLayout does not, id is
        // R.id.refreshLayout here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
