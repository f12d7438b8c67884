/*
 * Shows a non-cancellable dialog that tracks a batch of files being hidden or unhidden. The file
 * count and the mode are fixed in the constructor. showProgress must run first to bind the views.
 * After that, updateProgressData moves the bar, the "i/total" counter and the percentage for each
 * file, and hideProgress dismisses the dialog.
 */
package com.almetix.file.vault;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CustomProgressHide {
    TextView tv_title, tv_filename, tv_progress_per, tv_progress_files;
    ProgressBar progress;
    int totalFiles;
    boolean isUnhide;
    private Dialog mDialog;

    public CustomProgressHide(int totalFiles, boolean isUnhide) {
        this.totalFiles = totalFiles;
        this.isUnhide = isUnhide;
    }

    // filename ,current progress and progress bar both

    public void updateProgressData(int i, String filename) {
        // The views are bound only in showProgress, so updates that arrive before it are dropped.
        if (tv_filename == null) {
            return;
        }
        tv_filename.setText(filename);
        tv_progress_files.setText(i + "/" + totalFiles);
        progress.setProgress(i);
        // Integer division truncates: file 1 of 3 gives 100 / 3 = 33 %. A totalFiles of zero makes
        // this division throw ArithmeticException.
        int temp_percent = ((i * 100) / totalFiles);
        tv_progress_per.setText(temp_percent + " %");
    }

    public void showProgress(Context mContext) {

        mDialog = new Dialog(mContext, R.style.progressDialog_style1);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.prograss_bar_dialog_hide);
        tv_title = mDialog.findViewById(R.id.tv_title);
        tv_filename = mDialog.findViewById(R.id.tv_filename);
        tv_progress_per = mDialog.findViewById(R.id.tv_progress_per);
        tv_progress_files = mDialog.findViewById(R.id.tv_progress_files);
        progress = mDialog.findViewById(R.id.progress);

        // The bar's maximum is the file count, so the index passed to updateProgressData is used
        // as the bar position directly.
        progress.setMax(totalFiles);
        progress.setProgress(0);
        tv_progress_files.setText("0/" + totalFiles);

        // Only the unhide title is set here; in hide mode the title from the layout stays.
        if (isUnhide) {
            tv_title.setText("Unhiding Files");
        }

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
