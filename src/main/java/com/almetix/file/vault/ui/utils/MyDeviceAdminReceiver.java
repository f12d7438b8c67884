/*
 * Receives the device-admin enable, disable and disable-request callbacks, shows a toast for each,
 * and otherwise leaves the behaviour to DeviceAdminReceiver.
 */
package com.almetix.file.vault.ui.utils;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.almetix.file.vault.R;

public class MyDeviceAdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);
        AppUtils.showToast(context, R.string.device_ad_disabled_msg);
    }

    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        AppUtils.showToast(context, R.string.device_ad_enabled_msg);
    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent) {
        AppUtils.showToast(context, "disable request");
        // The returned text is the warning shown before admin is disabled. The superclass default
        // is passed through unchanged.
        return super.onDisableRequested(context, intent);
    }
}
