/*
 * Binds the item_doctor_tag layout, whose root is itself the only bound view: a single
 * AppCompatTextView. bind does no child lookups; it casts the root and stores it twice, once as
 * the root and once as tvName.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.yn.medic.discover.biz.R;

public final class ItemDoctorTagBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvName;

    private ItemDoctorTagBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDoctorTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDoctorTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_doctor_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDoctorTagBinding bind(@NonNull View rootView) {
        // An explicit null check, since there is no child lookup to fail first. The message is
        // just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tvName and rootView are the same object, so changes made through either affect the one
        // text view.
        AppCompatTextView tvName = (AppCompatTextView) rootView;

        return new ItemDoctorTagBinding((AppCompatTextView) rootView, tvName);
    }
}
