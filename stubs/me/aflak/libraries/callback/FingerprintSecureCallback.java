/* Stand-in for the fingerprint view library (not served here): results of a key-backed fingerprint scan. */
package me.aflak.libraries.callback;

import me.aflak.libraries.utils.FingerprintToken;

public interface FingerprintSecureCallback {

    void onAuthenticationSucceeded();

    void onAuthenticationFailed();

    /** The key was invalidated because a fingerprint was added; the next scan uses a new key. */
    void onNewFingerprintEnrolled(FingerprintToken token);

    void onAuthenticationError(int errorCode, String error);
}
