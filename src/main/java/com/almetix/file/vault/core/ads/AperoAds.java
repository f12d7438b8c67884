/*
 * Declares an empty class with no fields or methods.
 */
package com.almetix.file.vault.core.ads;

public class AperoAds {
}
