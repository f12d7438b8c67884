/*
 * Shows a single blocking progress dialog with a title and a message, reached through a shared
 * instance that is created on first use. showProgress builds a new dialog on each call and keeps
 * it in one field. hideProgress dismisses and clears that dialog, and isShowDialog reports whether
 * it is still on screen.
 */
package com.almetix.file.vault;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CustomProgress {
    /**
     * Public and static, so callers can also read or replace the shared instance directly.
     */
    public static CustomProgress customProgress;
    private Dialog mDialog;


    public static CustomProgress getInstance() {
        if (customProgress == null) {
            customProgress = new CustomProgress();
        }
        return customProgress;
    }


    public void showProgress(Context context, String title, String msg) {
        // A second call before hideProgress overwrites the field, so only the newest dialog can be
        // dismissed later.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.prograss_bar_dialog);
        TextView tv_tital = mDialog.findViewById(R.id.tv_tital);
        TextView tv_msg = mDialog.findViewById(R.id.tv_msg);
        // Prefixing with "" turns a null title or message into the text "null".
        tv_tital.setText("" + title);
        tv_msg.setText("" + msg);

        FrameLayout flAdPlaceholder = mDialog.findViewById(R.id.fl_adplaceholder);

        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public void hideProgress() {

        if (mDialog != null) {
            mDialog.dismiss();
        } else {
            return;
        }
        // Cleared after dismissal, so isShowDialog then returns false and a repeat hideProgress
        // returns early.
        mDialog = null;
    }

    public boolean isShowDialog() {
        if (mDialog != null) {
            return mDialog.isShowing();
        } else {
            return false;
        }
    }

}
