/*
 * Tests the premium screen and the dashboard's ad area. Each premium test registers a user,
 * unlocks to the dashboard and opens the subscription screen from its premium button. Premium
 * state is a boolean preference read by premium(). Purchases reach the screen through reflection:
 * one test calls the billing client's purchase listener directly, another swaps in PaidStore,
 * whose purchase query reports one owned purchase.
 */
package com.almetix.file.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almetix.file.vault.activity.DashboardActivity;
import com.almetix.file.vault.billing.SubscriptionActivity;
import com.almetix.file.vault.ui.utils.PreferenceHelper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;

/** The premium screen against the unpaid billing stand-in, and the ad handling. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Preference key of the premium flag; premium() reads it with a false default.
     */
    private static final String PREMIUM = "secure_key_life_time_purchase_subscription_by";
    /**
     * Purchase JSON parsed by the billing library's Purchase; its token must end up in the token
     * preference after a purchase.
     */
    private static final String PURCHASE = "{\"orderId\":\"GPA.1\",\"productId\":\"secure_lifetime_premium\","
            + "\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":true}";

    /** A billing call that succeeded (response code OK). */
    private static BillingResult ok() {
        // BillingResult is built through its constructor by reflection with response code 0.
        return ReflectionHelpers.callConstructor(BillingResult.class, ReflectionHelpers.ClassParameter.from(int.class, 0),
                ReflectionHelpers.ClassParameter.from(String.class, ""));
    }

    /** A store that owns the lifetime product: lives among the tests only. */
    static class PaidStore extends BillingClient {
        /**
         * Only the purchase query is overridden; it answers at once, on the caller's thread, with
         * one owned purchase.
         */
        PaidStore() {
            super(null);
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(ok(),
                    new ArrayList<>(Collections.singletonList(purchase())));
        }
    }

    private SubscriptionActivity openPremium() {
        AppFlow.registered("1234", "me@example.com");
        DashboardActivity dashboard = AppFlow.unlockToDashboard("1234");
        dashboard.findViewById(R.id.btnPremium).performClick();
        SubscriptionActivity premium = AppFlow.next(dashboard, SubscriptionActivity.class);
        // Lets the screen's start-up billing work run before the test reads it.
        AppFlow.idle(100);
        return premium;
    }

    private boolean premium() {
        return PreferenceHelper.getBooleanValue(AppFlow.context(), PREMIUM, false);
    }

    @Test
    public void premiumScreenShowsThePriceLinksAndCloses() {
        SubscriptionActivity screen = openPremium();
        // The start button must show the price followed by the txt string.
        assertEquals("$4.99 " + screen.getString(R.string.txt),
                ((TextView) screen.findViewById(R.id.txtStartSubscription)).getText().toString());
        screen.findViewById(R.id.tvPrivacyPolicy).performClick();
        // The policy and terms links must open the URLs held in those string resources.
        assertEquals(screen.getString(R.string.privacy_policy), shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.tvTerms).performClick();
        assertEquals(screen.getString(R.string.term_conditions), shadowOf(screen).getNextStartedActivity().getDataString());
        // Close must finish the screen without starting another.
        screen.findViewById(R.id.ivClose).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void buyingFromTheUnpaidStoreLeavesPremiumOffAPaidPurchaseTurnsItOn() {
        SubscriptionActivity screen = openPremium();
        // With the screen's default client the buy attempt fails: an error toast, premium still
        // off, the screen left open.
        screen.findViewById(R.id.btnPremium).performClick();
        AppFlow.idle(100);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error "));
        assertFalse(premium());
        assertFalse(screen.isFinishing());

        // The listener is taken from the client by reflection and called with the purchase; this
        // must set the flag, store the token and finish the screen.
        BillingClient client = ReflectionHelpers.getField(screen, "billingClient");
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(client, "purchasesUpdatedListener");
        listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase()));
        AppFlow.idle(100);
        assertTrue(premium());
        assertEquals("token-1", PreferenceHelper.getValue(screen, "secure_key_purchase_subscription_token_by", ""));
        assertTrue(screen.isFinishing());
        DashboardActivity next = AppFlow.unlockToDashboard("1234");
        // A premium user's dashboard hides the ad text row.
        assertEquals(View.GONE, next.findViewById(R.id.relAdTxtMain).getVisibility());
    }

    /**
     * Purchase's constructor declares a checked exception, rethrown as an AssertionError so
     * callers need no throws clause.
     */
    private static Purchase purchase() {
        try {
            return new Purchase(PURCHASE, "");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void restoreAndStartUpSyncFollowWhatTheStoreOwns() {
        // Premium is forced on before the screen opens; the start-up query against the default
        // client must clear it.
        PreferenceHelper.setBooleanValue(AppFlow.context(), PREMIUM, true);
        SubscriptionActivity screen = openPremium();
        assertFalse("the start-up sync clears a stale flag", premium());
        // With PaidStore in place, restore sees the owned purchase and turns premium on.
        ReflectionHelpers.setField(screen, "billingClient", new PaidStore());
        screen.findViewById(R.id.btnRestore).performClick();
        AppFlow.idle(10);
        assertTrue(premium());
    }

    @Test
    public void withoutAnAdTheDashboardHidesTheShimmerAndGoesOn() {
        AppFlow.registered("1234", "me@example.com");
        DashboardActivity dashboard = AppFlow.unlockToDashboard("1234");
        // With no ad loaded the shimmer is hidden, the banner frame stays empty and the ad text
        // row stays visible.
        assertEquals(View.GONE, dashboard.findViewById(R.id.shimmer_container_banner).getVisibility());
        assertEquals(0, ((FrameLayout) dashboard.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.relAdTxtMain).getVisibility());
        assertFalse(dashboard.isFinishing());
    }
}
