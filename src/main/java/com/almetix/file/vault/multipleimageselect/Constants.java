package com.almetix.file.vault.multipleimageselect;

public class Constants {

    /**
     * True for the grid layout of the vault lists, false for the list layout.
     */
    public static boolean isGridlayout = false;
}
