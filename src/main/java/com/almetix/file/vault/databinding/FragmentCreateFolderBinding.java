/*
 * Ties the fragment_create_folder layout's text field, label and two buttons to typed, final
 * fields. The inflate overloads build the layout and call bind, which looks up the four ids in
 * turn and either builds the instance or throws naming the first id it could not find.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class FragmentCreateFolderBinding implements ViewBinding {
    /**
     * getRoot returns this; bind casts the inflated root to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final EditText folderNameEditText;

    @NonNull
    public final TextView label;

    @NonNull
    public final Button submit;

    private FragmentCreateFolderBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
            @NonNull EditText folderNameEditText, @NonNull TextView label,
            @NonNull Button submit) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.folderNameEditText = folderNameEditText;
        this.label = label;
        this.submit = submit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until some container
        // adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view the layout root; parent, if given, only
        // supplies layout params, and the optional addView follows.
        View root = inflater.inflate(R.layout.fragment_create_folder, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateFolderBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id left in id.
        int id;
        // Order matters only for the error: with cancel and submit both absent, cancel is reported
        // because it is checked first.
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.folder_name_edit_text;
            EditText folderNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (folderNameEditText == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Built only after all four lookups return non-null views.
            return new FragmentCreateFolderBinding((RelativeLayout) rootView, cancel,
                    folderNameEditText, label, submit);
        }
        // For example, a missing label leaves id at R.id.label, and getResourceName turns that
        // into a package:id/label style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
