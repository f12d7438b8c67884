package com.almetix.file.vault.ui.utils;

/**
 * The screen an ad is loaded for.
 */
public enum AdsTypes {
    DashBoardAds,
    LanguaheAds,
    PhotoAds,
    VideoAds,
    AudioAds,
    AllFilesAds,
    CameraAds,
    SecureEmail,
    SetPinAds
}
