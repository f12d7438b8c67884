package com.almetix.file.vault.core.ads;

/**
 * Process-wide app-lock flags. isLocked is cleared when the screen goes off; isDialogOpen is set
 * while a system dialog opened by the app is in front.
 */
public class AppOpenManagers {
    public static boolean isLocked;
    public static boolean isDialogOpen;
}
