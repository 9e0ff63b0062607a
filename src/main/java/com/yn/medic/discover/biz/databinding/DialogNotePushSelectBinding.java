/*
 * Holds typed references to the cancel, image and video text views of the dialog_note_push_select
 * layout, whose root is a LinearLayoutCompat. Both inflate overloads end in bind, which finds each
 * child by ID and either builds the holder or throws a NullPointerException naming the first ID it
 * could not find. The private constructor leaves bind as the only way to create one.
 */
package com.yn.medic.discover.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yn.medic.discover.biz.R;

public final class DialogNotePushSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvImage;

    @NonNull
    public final AppCompatTextView tvVideo;

    private DialogNotePushSelectBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView tvCancel,
            @NonNull AppCompatTextView tvImage,
            @NonNull AppCompatTextView tvVideo
    ) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvImage = tvImage;
        this.tvVideo = tvVideo;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotePushSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotePushSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout's own root rather than
        // parent. Here parent only supplies layout params, and attaching happens on the next
        // lines.
        View root = inflater.inflate(R.layout.dialog_note_push_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotePushSelectBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing ID is reported.
        int id;
        // Any failed lookup breaks out with id still holding the ID just searched. If tvCancel is
        // found but tvImage is not, the message names tvImage and tvVideo is never looked up.
        missingId: {
            id = R.id.tvCancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvImage;
            AppCompatTextView tvImage = ViewBindings.findChildViewById(rootView, id);
            if (tvImage == null) {
                break missingId;
            }

            id = R.id.tvVideo;
            AppCompatTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            return new DialogNotePushSelectBinding((LinearLayoutCompat) rootView, tvCancel, tvImage,
                    tvVideo);
        }
        // Turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
