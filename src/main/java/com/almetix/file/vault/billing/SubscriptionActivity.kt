/*
 * Shows a paywall that sells one lifetime in-app product through the Play Billing library and
 * stores ownership in a boolean preference. onCreate wires the buttons and calls
 * setupBillingLibrary, which builds a BillingClient with a purchase-update listener and connects
 * it. Once connected, initiatePurchase fetches product details; setPremiumPlanList turns them into
 * one plan, and setPriceAndTrialPeriod shows that plan's price. At the same time,
 * setQueryPurchaseData copies owned purchases into the preference. A purchase started by the buy
 * button returns through the listener to handlePurchase, which acknowledges it, sets the flag and
 * leaves through moveToNextScreen.
 */
package com.almetix.file.vault.billing

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.almetix.file.vault.R
import com.almetix.file.vault.activity.DashboardActivity
import com.almetix.file.vault.databinding.ActivityPremiumBinding
import com.almetix.file.vault.ui.utils.AppUtils
import com.almetix.file.vault.ui.utils.PreferenceHelper
import com.almetix.file.vault.ui.utils.Utils

/**
 * Billing data lasts only as long as this screen. The entitlement flag is stored through
 * PreferenceHelper under "secure_key_life_time_purchase_subscription_by", so it outlives the
 * activity.
 */
class SubscriptionActivity : AppCompatActivity() {
    private val TAG = "secure_lifetime_premium"

    /**
     * Plans built from the fetched details. getProductIdFromSelection searches this list, and the
     * acknowledge listener logs one analytics event per entry.
     */
    private var arrPremiumList = ArrayList<PremiumPlanModel>()
    private val arrFeatureList = ArrayList<PremiumFeatureModel>()
    /**
     * Stays empty until initiatePurchase replaces it with the returned details. While it is null
     * or empty, the buy button shows item_not_found instead of starting a purchase.
     */
    var arrSkuDetailsList: ArrayList<SkuDetails>? = ArrayList()
    private var billingClient: BillingClient? = null
    /**
     * Set to the last element of each successful details query.
     */
    private var skuDetailsForPurchase: SkuDetails? = null
    /**
     * Stays empty until setPremiumPlanList finds the lifetime details. While it is empty,
     * handlePurchase matches no purchase, so nothing is acknowledged or recorded.
     */
    var SELECTED_PRODUCT_ID = ""
    private val lifeTimeProductId = "secure_lifetime_premium"
    /**
     * Set by the sign-in dialog, so that when the user returns from the store app, onResume sets
     * up billing again and then clears this flag.
     */
    var isSignInPlayStore: Boolean = false
    /**
     * The only product id requested from Play in initiatePurchase.
     */
    private val arrLocalSKUSList = listOf("secure_lifetime_premium")


    /**
     * The selected plan. setPremiumPlanList tags its single plan with this same value, so
     * getProductIdFromSelection resolves to index 0.
     */
    private var premiumPlanType = PremiumPlanType.ONE_WEEK
    private lateinit var binding: ActivityPremiumBinding

    companion object {
        const val REQUEST_CODE = 12121

        /**
         * Lives in the companion object, so every instance shares it.
         * getSKUDetailsObjectFromSubscriptionType switches on it, and IN_APP is its only value.
         */
        var purchaseType = PurchaseType.IN_APP

        enum class PurchaseType {
            IN_APP
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.hideBottomNavBar(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        binding = ActivityPremiumBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // O_MR1 is API 27, so API 28 and newer get the image background and older devices get a
        // plain color.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            binding.clMainContainer.background = ContextCompat.getDrawable(
                this@SubscriptionActivity, R.drawable.bg_premium_img
            )
        } else {
            binding.clMainContainer.setBackgroundColor(
                ContextCompat.getColor(
                    this@SubscriptionActivity, R.color.main_bg_permium
                )
            )
        }

        // Closing leaves through the same exit as a finished purchase, but without calling
        // setResult.
        binding.ivClose.setOnClickListener {
            moveToNextScreen()
        }


        // Each link opens the URL held in a string resource, using a browsable VIEW intent.
        binding.tvPrivacyPolicy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW
                ).addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(
                        Uri.parse(
                            resources.getString(R.string.privacy_policy)
                        )
                    )
            )
        }

        binding.tvTerms.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW
                ).addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(
                        Uri.parse(resources.getString(R.string.term_conditions))
                    )
            )
        }

        // Billing is set up on every create. onResume repeats the setup only after the sign-in
        // dialog has sent the user to the store.
        setupBillingLibrary()
    }

    override fun onResume() {
        super.onResume()
        if (isSignInPlayStore) {
            setupBillingLibrary(this)
            isSignInPlayStore = false
        }
        isPurcher()
    }

    private fun isPurcher() {
        PreferenceHelper.getBooleanValue(
            this@SubscriptionActivity,
            "secure_key_life_time_purchase_subscription_by", false
        )
    }

    /**
     * Opens DashboardActivity unless the caller passed IS_CLICK_HOME as true, then always
     * finishes. The extra defaults to false, so a launch without it leads to the dashboard.
     */
    private fun moveToNextScreen() {
        if (!intent.getBooleanExtra(PreferenceHelper.IS_CLICK_HOME, false)) {

            startActivity(
                Intent(
                    this@SubscriptionActivity,
                    DashboardActivity::class.java
                )
            )
        }
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        moveToNextScreen()
    }

    private fun setupBillingLibrary() {
        if (PreferenceHelper.getBooleanValue(
                this@SubscriptionActivity,
                "secure_key_life_time_purchase_subscription_by", false
            )
        ) {
            runOnUiThread {
            }

        }

        Log.e(
            "TAG",
            "setupBillingLibrary--> : " + PreferenceHelper.getBooleanValue(
                this@SubscriptionActivity,
                "secure_key_life_time_purchase_subscription_by", false
            )
        )

        // This listener receives the outcome of every launchBillingFlow call. Each toast is posted
        // with runOnUiThread so it appears whatever thread delivers the callback.
        billingClient = BillingClient.newBuilder(this@SubscriptionActivity)
            .setListener { billingResult: BillingResult, purchases: List<Purchase>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {

                    Log.e(
                        "TAG",
                        "setupBillingLibrary--> OK : " + billingResult.responseCode + PreferenceHelper.getBooleanValue(
                            this@SubscriptionActivity,
                            "secure_key_life_time_purchase_subscription_by", false
                        )
                    )
                    // Each returned purchase goes to handlePurchase, which ignores any purchase
                    // whose first sku is not SELECTED_PRODUCT_ID.
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    Log.e(
                        "TAG",
                        "setupBillingLibrary--> already_purchased_item : " + billingResult.responseCode + PreferenceHelper.getBooleanValue(
                            this@SubscriptionActivity,
                            "secure_key_life_time_purchase_subscription_by", false
                        )
                    )

                    // When Play reports the item as already owned, the owned in-app purchases are
                    // fetched and handled as if just bought. One toast appears per purchase, so an
                    // empty list shows none.
                    billingClient!!.queryPurchasesAsync("inapp") { _: BillingResult, list: MutableList<Purchase> ->
                        for (purchase in list) {
                            handlePurchase(purchase)
                            runOnUiThread {
                                Toast.makeText(
                                    this@SubscriptionActivity,
                                    resources.getString(R.string.already_purchased_item),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    Log.e(
                        "TAG",
                        "setupBillingLibrary--> USER_CANCELED : " + billingResult.responseCode + PreferenceHelper.getBooleanValue(
                            this@SubscriptionActivity,
                            "secure_key_life_time_purchase_subscription_by", false
                        )
                    )

                    runOnUiThread {
                        Toast.makeText(
                            this@SubscriptionActivity,
                            resources.getString(R.string.purchase_cancel),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Log.e(
                        "TAG",
                        "setupBillingLibrary--> billingResult.debugMessage : " + billingResult.debugMessage + PreferenceHelper.getBooleanValue(
                            this@SubscriptionActivity,
                            "secure_key_life_time_purchase_subscription_by", false
                        )
                    )
                    runOnUiThread {
                        Toast.makeText(
                            this@SubscriptionActivity,
                            "Error " + billingResult.debugMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }.enablePendingPurchases().build()



        // The connection is asynchronous. Until onBillingSetupFinished reports OK, no details are
        // loaded and the buy button falls through to item_not_found.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Product details and owned purchases are requested side by side, and their
                    // callbacks may finish in either order.
                    initiatePurchase()
                    val queryPurchasesParams =
                        QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                    // Overwrites the entitlement flag from what Play reports as owned, so a
                    // purchase no longer returned clears the flag on the next connection.
                    billingClient!!.queryPurchasesAsync(queryPurchasesParams) { billingResult: BillingResult?, list: MutableList<Purchase> ->
                        setQueryPurchaseData(list)
                    }
                }
                Log.e(
                    "TAG",
                    "setupBillingLibrary--> : startConnection " + billingResult.responseCode
                )

            }

            // Only logs. No reconnect is attempted here.
            override fun onBillingServiceDisconnected() {
                Log.e("TAG", "ON_BILLING_SETUP_FINISHED >>> onBillingServiceDisconnected ")

            }
        })

        binding.btnPremium.setOnClickListener {
            // When AppUtils.isAppInstalled is true and purchasePrice is empty, the sign-in dialog
            // is shown instead of starting a purchase.
            if (AppUtils.isAppInstalled(this) && purchasePrice == "") {

                playStoreDialog()
            } else {
                if (arrSkuDetailsList == null || arrSkuDetailsList!!.isEmpty()) {
                    Toast.makeText(
                        this@SubscriptionActivity,
                        resources.getString(R.string.item_not_found),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The index is computed over arrPremiumList but used to pick from
                    // arrSkuDetailsList. With one product, both lists hold it at index 0.
                    val purchaseType = arrSkuDetailsList!![getProductIdFromSelection()]
                    purchaseType?.let { purchaseType1 ->
                        BillingFlowParams.newBuilder().setSkuDetails(purchaseType1).build()
                            .also { billingClient!!.launchBillingFlow(this, it) }
                    }
                }
            }
        }

        binding.btnRestore.setOnClickListener {
            restorePurchase()
        }

    }

    /**
     * Acts only on purchases whose first sku equals SELECTED_PRODUCT_ID, then branches on the
     * state: purchased, pending or unspecified.
     */
    private fun handlePurchase(purchase: Purchase) {


        // 1 is the billing library's PURCHASED state.
        if (SELECTED_PRODUCT_ID == purchase.skus[0] && purchase.purchaseState == 1) {
            // Play refunds in-app purchases not acknowledged within three days. New purchases are
            // therefore acknowledged here, and the flag is set in the response listener. Purchases
            // that are already acknowledged set the flag directly.
            if (!purchase.isAcknowledged) {

                val params: AcknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient!!.acknowledgePurchase(
                    params, acknowledgePurchaseResponseListener(purchase)
                )
            } else {
                // Checking the flag first means a purchase seen again, such as on the
                // already-owned path, does not navigate away a second time.
                if (!PreferenceHelper.getBooleanValue(
                        this@SubscriptionActivity,
                        "secure_key_life_time_purchase_subscription_by", false
                    )
                ) {
                    PreferenceHelper.setBooleanValue(
                        this@SubscriptionActivity,
                        "secure_key_life_time_purchase_subscription_by", true
                    )
                    runOnUiThread {
                        moveToMainActivity()

                    }
                }
            }


            // The token is saved for every matching purchased item, acknowledged or not, and the
            // latest one overwrites any earlier token.
            PreferenceHelper.setValue(
                this@SubscriptionActivity,
                "secure_key_purchase_subscription_token_by",
                purchase.purchaseToken
            )

        } else if (SELECTED_PRODUCT_ID == purchase.skus[0] && purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            // Nothing is stored for a pending purchase, so the flag keeps whatever value it had.
            Toast.makeText(
                this@SubscriptionActivity,
                resources.getString(R.string.description_of_pending_purchase),
                Toast.LENGTH_SHORT
            ).show()


        } else if (SELECTED_PRODUCT_ID == purchase.skus[0] && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {


            // An unspecified state clears the flag and reports failure.
            PreferenceHelper.setBooleanValue(
                this@SubscriptionActivity,
                "secure_key_life_time_purchase_subscription_by", false
            )

            Toast.makeText(
                this@SubscriptionActivity,
                resources.getString(R.string.failed_purchase),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds a callback bound to one purchase. On OK it logs analytics, sets the flag, shows a
     * toast and leaves the screen. Any other response does nothing, so the flag stays unchanged.
     */
    private fun acknowledgePurchaseResponseListener(purchase: Purchase): AcknowledgePurchaseResponseListener {
        return AcknowledgePurchaseResponseListener { billingResult2: BillingResult ->
            if (billingResult2.responseCode == BillingClient.BillingResponseCode.OK) {

                // One PURCHASE event carrying the purchase's orderId is logged per plan in
                // arrPremiumList. With the single lifetime plan, that is one event.
                if (arrSkuDetailsList != null) {
                    for (i in arrPremiumList.indices) {
                        val params = Bundle()
                        params.putString(
                            FirebaseAnalytics.Param.TRANSACTION_ID,
                            purchase.orderId
                        )
                        // Converts micros to currency units, for example 4990000 / 1000000.0 =
                        // 4.99.
                        params.putDouble(
                            FirebaseAnalytics.Param.VALUE,
                            arrPremiumList[i].skuDetailsPlan!!.priceAmountMicros / 1000000.0
                        )
                        params.putString(
                            FirebaseAnalytics.Param.CURRENCY,
                            arrPremiumList[i].skuDetailsPlan!!.priceCurrencyCode
                        )
                        params.putString(
                            FirebaseAnalytics.Param.ITEM_NAME,
                            arrPremiumList[i].skuDetailsPlan!!.title
                        )

                        FirebaseAnalytics.getInstance(this@SubscriptionActivity).logEvent(
                            FirebaseAnalytics.Event.PURCHASE,
                            params
                        )
                    }
                }
                PreferenceHelper.setBooleanValue(
                    this@SubscriptionActivity,
                    "secure_key_life_time_purchase_subscription_by", true
                )
                runOnUiThread {
                    Toast.makeText(
                        this@SubscriptionActivity,
                        resources.getString(R.string.purchase_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    moveToMainActivity()
                }
            }
        }
    }

    /**
     * RESULT_OK tells a caller that started this screen for a result that the purchase went
     * through. The screen then exits the same way as the close button.
     */
    private fun moveToMainActivity() {

        setResult(RESULT_OK)
        moveToNextScreen()
    }

    /**
     * Returns the first index whose plan type matches premiumPlanType. It returns 0 when nothing
     * matches or the list is empty, so callers must still check the list size.
     */
    private fun getProductIdFromSelection(): Int {
        for (i in arrPremiumList.indices) {
            if (arrPremiumList[i].premiumPlanType == premiumPlanType) {
                return i
            }
        }
        return 0
    }

    /**
     * Requests details for arrLocalSKUSList as in-app products. On success it stores them and
     * builds the plan list on the UI thread. An empty result or an error only shows a toast.
     */
    private fun initiatePurchase() {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
        skuDetailsParams.setSkusList(arrLocalSKUSList).setType(BillingClient.SkuType.INAPP)
        billingClient!!.querySkuDetailsAsync(skuDetailsParams.build()) { billingResult: BillingResult, list: MutableList<SkuDetails>? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (list != null && list.isNotEmpty()) {

                    // Leaves skuDetailsForPurchase on the last item. With one requested id, that
                    // is the only item.
                    for (mSkuDetails in list) {
                        skuDetailsForPurchase = mSkuDetails
                    }

                    // A fresh list replaces the old one, so a repeated setup does not duplicate
                    // entries.
                    arrSkuDetailsList = ArrayList()
                    arrSkuDetailsList!!.addAll(list)

                    Log.e("TAG", "initiatePurchase: $arrSkuDetailsList")
                    runOnUiThread {
                        setPremiumPlanList()
                    }

                } else {
                    runOnUiThread {
                        Toast.makeText(
                            this@SubscriptionActivity,
                            resources.getString(R.string.purchase_item_not_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            } else {
                runOnUiThread {
                    Toast.makeText(
                        this@SubscriptionActivity,
                        "Error " + billingResult.debugMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Rebuilds arrPremiumList from scratch. If the lifetime id is missing from the details, the
     * list stays empty, SELECTED_PRODUCT_ID stays unset and the price text is left alone.
     */
    private fun setPremiumPlanList() {

        if (arrSkuDetailsList != null && arrSkuDetailsList!!.size > 0) {
            arrPremiumList = ArrayList()
            var skuDetails: SkuDetails? = null
            skuDetails = getSKUDetailsObjectFromSubscriptionType(lifeTimeProductId)
            if (skuDetails != null) {
                SELECTED_PRODUCT_ID = lifeTimeProductId
                // The store title is trimmed and suffixed, so "Lifetime " becomes "Lifetime Plan".
                arrPremiumList.add(
                    PremiumPlanModel(
                        skuDetails.title.trim() + " Plan",
                        skuDetails.description,
                        skuDetails.price,
                        skuDetails,
                        PremiumPlanType.ONE_WEEK
                    )
                )
            }
            if (arrPremiumList.isNotEmpty()) {
                runOnUiThread {
                    setPriceAndTrialPeriod()
                }

            }
        }
        Log.e("TAG", "setPremiumPlanList--> : $SELECTED_PRODUCT_ID")

    }

    /**
     * Case-insensitive lookup that returns the first matching details or null. It requires
     * arrSkuDetailsList to be non-null, because of the !! dereference.
     */
    private fun getSKUDetailsObjectFromSubscriptionType(subscriptionType: String): SkuDetails? {

        for (i in 0 until arrSkuDetailsList!!.size) {
            when (purchaseType) {
                PurchaseType.IN_APP -> if (arrSkuDetailsList!![i].sku.equals(
                        subscriptionType, ignoreCase = true
                    )
                ) {
                    return arrSkuDetailsList!![i]
                }
            }
        }
        return null
    }

    /**
     * Writes the price label for the selected plan. For INR, a fixed text replaces the store's
     * localized price; otherwise the price string is used. Either way, the result of
     * getPricePerSubscription is appended.
     */
    private fun setPriceAndTrialPeriod() {
        if (arrPremiumList.size > 0) {
            val skuDetails = arrPremiumList[getProductIdFromSelection()].skuDetailsPlan
            if (skuDetails != null) {
                runOnUiThread {
                    binding.txtStartSubscription.text =
                        if (skuDetails.priceCurrencyCode == "INR") {
                            "\u20B9 999/- " + getPricePerSubscription(
                                skuDetails.sku
                            )
                        } else {
                            skuDetails.price + " " + getPricePerSubscription(skuDetails.sku)
                        }
                }
            }
        }
    }

    /**
     * Returns the txt string for the lifetime id, matched case-insensitively, and an empty string
     * for any other id, including an empty one.
     */
    fun getPricePerSubscription(subscriptionPeriod: String): String {
        var period = ""
        if (subscriptionPeriod.isNotEmpty()) {
            if (subscriptionPeriod.equals(lifeTimeProductId, ignoreCase = true)) {
                period = resources.getString(R.string.txt)
            }
        }
        return period
    }

    /**
     * Maps a period code to a label. "P1D" gives "1-day", and empty or unrecognized input gives
     * the "0 day" default.
     */
    fun getDayOfFreeTrial(freeTrial: String): String {
        var trial = "0 day"
        if (freeTrial.isNotEmpty()) {
            if (freeTrial.equals("P1W", ignoreCase = true) || freeTrial.equals(
                    "P3D", ignoreCase = true
                )
            ) {
                trial = "3-days"
            } else if (freeTrial.equals("P1D", ignoreCase = true)) {
                trial = "1-day"
            }
        }
        return trial
    }

    /**
     * Every purchase overwrites the same flag, so the last one decides: [PURCHASED, PENDING] ends
     * false and [PENDING, PURCHASED] ends true. Null or empty input clears the flag. Purchases are
     * not filtered by product id here.
     */
    fun setQueryPurchaseData(queryPurchases: List<Purchase>?) {
        if (queryPurchases == null || queryPurchases.isEmpty()) {
            PreferenceHelper.setBooleanValue(
                this@SubscriptionActivity,
                "secure_key_life_time_purchase_subscription_by", false
            )
        } else {
            for (queryPurchase in queryPurchases) {
                when (queryPurchase.purchaseState) {
                    Purchase.PurchaseState.PENDING -> {
                        PreferenceHelper.setBooleanValue(
                            this@SubscriptionActivity,
                            "secure_key_life_time_purchase_subscription_by", false
                        )
                    }

                    Purchase.PurchaseState.PURCHASED -> {
                        PreferenceHelper.setBooleanValue(
                            this@SubscriptionActivity,
                            "secure_key_life_time_purchase_subscription_by", true
                        )
                    }

                    else -> {
                        PreferenceHelper.setBooleanValue(
                            this@SubscriptionActivity,
                            "secure_key_life_time_purchase_subscription_by", false
                        )
                    }
                }
            }
        }

    }


    /**
     * Clears the flag first, so if the query returns nothing or only non-purchased items, the user
     * ends up unentitled. A PURCHASED entry sets the flag back, and no message is shown either
     * way.
     */
    private fun restorePurchase() {


        PreferenceHelper.setBooleanValue(
            this@SubscriptionActivity,
            "secure_key_life_time_purchase_subscription_by", false
        )
        billingClient!!.queryPurchasesAsync("inapp") { _: BillingResult, list: MutableList<Purchase> -> setQueryPurchaseData(list) }

    }


    /**
     * Builds a dialog from a shared two-button layout. It hides the second description and
     * relabels the buttons as cancel and sign-in. setCancelable(false) stops the back key and
     * outside touches from dismissing it.
     */
    private fun playStoreDialog() {
        val playStoreDialog = AlertDialog.Builder(this, R.style.Theme_Dialog)

        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.location_permission_dialog, null)

        playStoreDialog.setView(dialogView)
        playStoreDialog.setCancelable(false)
        val dialog = playStoreDialog.create()

        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        val description = dialogView.findViewById<TextView>(R.id.tvDescrition)
        val description1 = dialogView.findViewById<TextView>(R.id.tvDescrition2)
        val proceed = dialogView.findViewById<TextView>(R.id.txProceed)
        val signIn = dialogView.findViewById<TextView>(R.id.txKeepIt)

        description1.visibility = View.GONE

        title.text = getString(R.string.sign_in_required)
        title.textSize = 18f
        description.textSize = 16f
        description.text = getString(R.string.sign_in_txt)
        proceed.text = getString(R.string.dialog_cancel)
        signIn.text = getString(R.string.sign_in)

        proceed.setOnClickListener {
            dialog.dismiss()
        }

        signIn.setOnClickListener {
            dialog.dismiss()
            isSignInPlayStore = true
            // Opens the Play Store app by its package name. Because isSignInPlayStore is set just
            // before, onResume redoes the billing setup when the user returns.
            val intent = packageManager.getLaunchIntentForPackage("com.android.vending")
            startActivity(intent)
        }



        dialog.show()

    }
}
