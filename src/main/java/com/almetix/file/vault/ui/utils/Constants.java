package com.almetix.file.vault.ui.utils;

public class Constants {

    public static boolean isSplashScreen = false;

    /**
     * Set while the user is sent to another app (camera, system settings) on purpose, so the
     * return does not lock the app.
     */
    public static boolean isImageSelection = false;
}
