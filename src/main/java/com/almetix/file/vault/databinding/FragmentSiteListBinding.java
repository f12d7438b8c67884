/*
 * Binds the fragment_site_list layout's two toolbar rows and its grid RecyclerView to typed, final
 * fields. inflate builds the layout and calls bind, which finds the three ids in turn and either
 * builds the instance or throws for the first one absent.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class FragmentSiteListBinding implements ViewBinding {
    /**
     * getRoot returns this; bind casts the root to LinearLayout, so the layout's top element must
     * be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linToolBottom;

    @NonNull
    public final LinearLayout linToolTop;

    /**
     * Only the RecyclerView type is enforced here; its layout manager and adapter are set
     * elsewhere.
     */
    @NonNull
    public final RecyclerView siteGrid;

    private FragmentSiteListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linToolBottom, @NonNull LinearLayout linToolTop,
            @NonNull RecyclerView siteGrid) {
        this.rootView = rootView;
        this.linToolBottom = linToolBottom;
        this.linToolTop = linToolTop;
        this.siteGrid = siteGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSiteListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are unused until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSiteListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Stays detached so the returned view is the layout root; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_site_list, parent, false);
        // Pass a non-null parent whenever attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSiteListBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id left in id.
        int id;
        // Ids are checked bottom toolbar, top toolbar, grid, so the first absent one in that order
        // is reported.
        missingId: {
            id = R.id.lin_tool_bottom;
            LinearLayout linToolBottom = ViewBindings.findChildViewById(rootView, id);
            if (linToolBottom == null) {
                break missingId;
            }

            id = R.id.lin_tool_top;
            LinearLayout linToolTop = ViewBindings.findChildViewById(rootView, id);
            if (linToolTop == null) {
                break missingId;
            }

            id = R.id.site_grid;
            RecyclerView siteGrid = ViewBindings.findChildViewById(rootView, id);
            if (siteGrid == null) {
                break missingId;
            }

            return new FragmentSiteListBinding((LinearLayout) rootView, linToolBottom, linToolTop,
                    siteGrid);
        }
        // For instance, a layout without site_grid passes both toolbar lookups and fails here with
        // site_grid's package:id/site_grid style name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
