package com.almetix.file.vault.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.almetix.file.vault.databinding.DialogCommonIconTextButtonBinding;

public class DialogUtil {

    /**
     * Shows the common icon dialog with a title, a message and two buttons; either button closes
     * it. The trash check box of the layout stays hidden.
     */
    public static void showDialogWithIcon(Context context, String title, String message, String negative,
                                          String positive, boolean cancelable) {
        DialogCommonIconTextButtonBinding binding = DialogCommonIconTextButtonBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setCancelable(cancelable)
                .create();
        binding.tvDialogTitle.setText(title);
        binding.tvDescription.setText(message);
        binding.btnNegative.setText(negative);
        binding.btnPositive.setText(positive);
        binding.checkTrash.setVisibility(View.GONE);
        binding.btnNegative.setOnClickListener(v -> dialog.dismiss());
        binding.btnPositive.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
