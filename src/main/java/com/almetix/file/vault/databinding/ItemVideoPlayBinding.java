/*
 * Gives typed access to the item_video_play layout: a RelativeLayout root holding a VideoView, a
 * SeekBar, two duration text views, nested layouts and several image controls. inflate builds the
 * tree and hands its root to bind. bind resolves twelve children by ID in declaration order and
 * throws on the first missing one; otherwise it passes all of them to the private constructor. The
 * binding stores references only and sets no listeners, media or text.
 */
package com.almetix.file.vault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almetix.file.vault.R;

public final class ItemVideoPlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as CardView, not ImageView, so the lookup in bind fails with ClassCastException if the
     * layout puts another class here.
     */
    @NonNull
    public final CardView btnPlayPause;

    @NonNull
    public final ImageView icLock;

    @NonNull
    public final ImageView ivCenterPlayPause;

    @NonNull
    public final ImageView ivRotate;

    @NonNull
    public final LinearLayout loutBottom;

    /**
     * A RelativeLayout child found by ID, distinct from the RelativeLayout root returned by
     * getRoot.
     */
    @NonNull
    public final RelativeLayout loutCenter;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView previous;

    @NonNull
    public final AppCompatTextView txtVideoCurrentDur;

    @NonNull
    public final AppCompatTextView txtVideoTotalDur;

    @NonNull
    public final SeekBar videoSeek;

    /**
     * Looked up last, so if it is the only missing view, eleven lookups succeed before the
     * NullPointerException is thrown.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * Arguments follow the lookup order in bind, root first.
     */
    private ItemVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnPlayPause,
            @NonNull ImageView icLock, @NonNull ImageView ivCenterPlayPause,
            @NonNull ImageView ivRotate, @NonNull LinearLayout loutBottom,
            @NonNull RelativeLayout loutCenter, @NonNull ImageView next, @NonNull ImageView previous,
            @NonNull AppCompatTextView txtVideoCurrentDur,
            @NonNull AppCompatTextView txtVideoTotalDur, @NonNull SeekBar videoSeek,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.btnPlayPause = btnPlayPause;
        this.icLock = icLock;
        this.ivCenterPlayPause = ivCenterPlayPause;
        this.ivRotate = ivRotate;
        this.loutBottom = loutBottom;
        this.loutCenter = loutCenter;
        this.next = next;
        this.previous = previous;
        this.txtVideoCurrentDur = txtVideoCurrentDur;
        this.txtVideoTotalDur = txtVideoTotalDur;
        this.videoSeek = videoSeek;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater; attaching is the addView below, done
        // only when the flag is true.
        View root = inflater.inflate(R.layout.item_video_play, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if the flag is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoPlayBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its ID.
        int id;
        // Each id assignment comes right before its lookup, so the value left after a break marks
        // the failing view; with ic_lock absent, btn_play_pause is found first and the message
        // names ic_lock.
        missingId: {
            id = R.id.btn_play_pause;
            CardView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.ic_lock;
            ImageView icLock = ViewBindings.findChildViewById(rootView, id);
            if (icLock == null) {
                break missingId;
            }

            id = R.id.iv_center_play_pause;
            ImageView ivCenterPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivCenterPlayPause == null) {
                break missingId;
            }

            id = R.id.iv_rotate;
            ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
            if (ivRotate == null) {
                break missingId;
            }

            id = R.id.lout_bottom;
            LinearLayout loutBottom = ViewBindings.findChildViewById(rootView, id);
            if (loutBottom == null) {
                break missingId;
            }

            id = R.id.lout_center;
            RelativeLayout loutCenter = ViewBindings.findChildViewById(rootView, id);
            if (loutCenter == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            ImageView previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }

            id = R.id.txt_video_current_dur;
            // Both duration fields are AppCompatTextView; the assignment checks the type of what
            // was found, so a view not of that class here throws ClassCastException.
            AppCompatTextView txtVideoCurrentDur = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoCurrentDur == null) {
                break missingId;
            }

            id = R.id.txt_video_total_dur;
            AppCompatTextView txtVideoTotalDur = ViewBindings.findChildViewById(rootView, id);
            if (txtVideoTotalDur == null) {
                break missingId;
            }

            id = R.id.video_seek;
            SeekBar videoSeek = ViewBindings.findChildViewById(rootView, id);
            if (videoSeek == null) {
                break missingId;
            }

            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all twelve lookups succeed, so missing
            // children are reported first.
            return new ItemVideoPlayBinding((RelativeLayout) rootView, btnPlayPause, icLock,
                    ivCenterPlayPause, ivRotate, loutBottom, loutCenter, next, previous,
                    txtVideoCurrentDur, txtVideoTotalDur, videoSeek, videoView);
        }
        // getResourceName turns the numeric id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
