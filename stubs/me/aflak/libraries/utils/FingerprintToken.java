/* Stand-in for the fingerprint view library (not served here): handed over when a new fingerprint was enrolled. */
package me.aflak.libraries.utils;

public final class FingerprintToken {
}
