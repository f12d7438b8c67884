/* Stand-in for the Play Billing library (not served here): the result of acknowledging a purchase. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {

    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
