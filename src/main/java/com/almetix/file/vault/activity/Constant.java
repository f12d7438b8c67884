/*
 * Process-wide mutable flags, all false at start, readable and writable from any class.
 */
package com.almetix.file.vault.activity;

public class Constant {

    public static boolean isSplashScreen = false;
    public static boolean isShowAd = false;
    public static boolean isInterShow = false;
    public static boolean isHomePageInside = false;
    public static boolean isShowAdIntertistial = false;
}
