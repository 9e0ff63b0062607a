/*
 * Binds the view_phone_wxbind layout, a LinearLayoutCompat root holding two text views, to typed
 * fields. inflate builds the tree and passes its root to bind. bind looks up tvBinding and then
 * tvCancel, and throws a NullPointerException naming the first one that is absent, so a returned
 * binding always has both fields set.
 */
package com.lorvozo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvozo.chat.R;

public final class ViewPhoneWxbindBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvBinding;

    @NonNull
    public final AppCompatTextView tvCancel;

    /**
     * Private, so instances come only from bind after both children have been found.
     */
    private ViewPhoneWxbindBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvBinding, @NonNull AppCompatTextView tvCancel) {
        this.rootView = rootView;
        this.tvBinding = tvBinding;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPhoneWxbindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPhoneWxbindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that the returned view is the layout root that bind
        // expects; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.view_phone_wxbind, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPhoneWxbindBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // A failed lookup breaks out here, skipping the return and leaving id at the ID that was
        // not found.
        missingId: {
            id = R.id.tvBinding;
            AppCompatTextView tvBinding = ViewBindings.findChildViewById(rootView, id);
            if (tvBinding == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, otherwise this cast throws a
            // ClassCastException.
            return new ViewPhoneWxbindBinding((LinearLayoutCompat) rootView, tvBinding, tvCancel);
        }
        // Converts the int ID to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
