/*
 * Connects to the Play Billing client, loads details for the single lifetime product and records
 * in preferences whether it was bought. setupBillingLibrary builds the shared billingClient. Once
 * the connection reports OK, it fetches product details through initiatePurchase,
 * setPremiumPlanList and setPriceAndTrialPeriod, which fills purchasePrice, and it also queries
 * existing in-app purchases into a preference flag. GetBuyNow launches the purchase flow from the
 * cached arrSkuDetailsList, so setupBillingLibrary must run first and the async details query must
 * have finished. All state is file-level and shared by every caller.
 */
package com.almetix.file.vault.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.almetix.file.vault.R
import com.almetix.file.vault.ui.utils.PreferenceHelper

/**
 * Assigned only in setupBillingLibrary, so calling GetBuyNow before that throws
 * UninitializedPropertyAccessException.
 */
private lateinit var billingClient: BillingClient
const val lifeTimeProductId = "secure_lifetime_premium"
/**
 * Header price text; it stays empty until a details query succeeds and a matching plan is built.
 */
var purchasePrice: String = ""

private val arrLocalSKUSList: List<String> = listOf(lifeTimeProductId)
/**
 * Replaced rather than appended to on each successful details query.
 */
var arrSkuDetailsList: ArrayList<SkuDetails>? = arrayListOf()
private var arrPremiumList: ArrayList<PremiumPlanModel> = arrayListOf()
/**
 * The plan selection read by getProductIdFromSelection; nothing in this file changes it.
 */
private var premiumPlanType = PremiumPlanType.ONE_WEEK

fun setupBillingLibrary(context: Context) {
    val purchasesUpdatedListener =
        PurchasesUpdatedListener { _, _ ->
        }
    billingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    billingClient.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // The details and purchase queries start only on an OK setup; any other response
            // leaves the cached lists empty and the purchase flag as it was.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                initiatePurchase(context)
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                ) { _, list ->
                    setQueryPurchaseData(context, list)
                }
            }
        }

        override fun onBillingServiceDisconnected() {
        }
    })
}

/**
 * Writes the lifetime-purchase preference flag: an empty or null list stores false, and each
 * PURCHASED entry stores true.
 */
fun setQueryPurchaseData(context: Context, queryPurchases: List<Purchase>?) {
    if (queryPurchases == null || queryPurchases.isEmpty()) {
        PreferenceHelper.setBooleanValue(
            context,
            "secure_key_life_time_purchase_subscription_by",
            false
        )
    } else {
        // Every purchase overwrites the same flag, so the last entry decides: the list [PURCHASED,
        // PENDING] ends as false.
        for (it in queryPurchases) {
            when (it.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    PreferenceHelper.setBooleanValue(
                        context,
                        "secure_key_life_time_purchase_subscription_by",
                        true
                    )
                }

                Purchase.PurchaseState.PENDING -> {
                    PreferenceHelper.setBooleanValue(
                        context,
                        "secure_key_life_time_purchase_subscription_by",
                        false
                    )
                }

                else -> {
                    PreferenceHelper.setBooleanValue(
                        context,
                        "secure_key_life_time_purchase_subscription_by",
                        false
                    )
                }
            }
        }
    }
}

private fun initiatePurchase(context: Context) {
    val params =
        SkuDetailsParams.newBuilder().setSkusList(arrLocalSKUSList)
            .setType(BillingClient.ProductType.INAPP)
    billingClient.querySkuDetailsAsync(params.build())
    { billingResult, skuDetailsList ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList != null && skuDetailsList.isNotEmpty())
            {
                arrSkuDetailsList = arrayListOf()
                arrSkuDetailsList!!.addAll(skuDetailsList)
                Log.e("TAG", "initiatePurchase: $arrSkuDetailsList", )
                setPremiumPlanList(context)
            }
            else
            {
                Toast.makeText(context, context.resources.getString(R.string.purchase_item_not_found), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(
                context,
                "Error ${billingResult.debugMessage}",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}

private fun setPremiumPlanList(context: Context) {
    // Rebuilds the plan list from scratch only when some details are cached.
    if (arrSkuDetailsList != null && arrSkuDetailsList!!.size > 0) {
        arrPremiumList = arrayListOf()

        // Only a detail whose sku matches lifeTimeProductId becomes a plan, titled with the
        // trimmed store title followed by " Plan".
        getSKUDetailsObjectFromSubscriptionType(lifeTimeProductId)?.let {
            arrPremiumList.add(
                PremiumPlanModel(
                    "${it.title.trim()} Plan",
                    it.description,
                    it.price,
                    it,
                    PremiumPlanType.ONE_WEEK
                )
            )
        }
        // purchasePrice is set only when a plan was built, so a missing product keeps the earlier
        // value.
        if (arrPremiumList.isNotEmpty()) {
            purchasePrice = setPriceAndTrialPeriod(context)
        }
    }
}

private fun getSKUDetailsObjectFromSubscriptionType(subscriptionType: String): SkuDetails? {
    for (i in 0 until arrSkuDetailsList!!.size) {
        // A match is returned only while SubscriptionActivity.purchaseType is IN_APP; for any
        // other value every entry is skipped and the method returns null.
        when (SubscriptionActivity.purchaseType) {
            SubscriptionActivity.Companion.PurchaseType.IN_APP -> {
                if (arrSkuDetailsList!![i].sku.equals(subscriptionType, ignoreCase = true)) {
                    return arrSkuDetailsList!![i]
                }
            }

            else -> {}
        }

    }
    return null
}

private fun setPriceAndTrialPeriod(context: Context): String {
    var strHeaderModel = ""
    if (arrPremiumList != null && arrPremiumList.isNotEmpty()) {
        val premiumPlan = arrPremiumList[0].skuDetailsPlan
        if (premiumPlan != null) {
            // For INR a fixed amount text is used instead of the store price. Otherwise the price
            // gets the lifetime suffix: a "$4.99" lifetime sku gives "$4.99 " followed by the txt
            // string.
            strHeaderModel = if (premiumPlan.priceCurrencyCode == "INR") {
                "\u20B9 999/- ${getPricePerSubscription(premiumPlan.sku, context)}"
            } else {
                val price = premiumPlan.price
                "$price ${getPricePerSubscription(premiumPlan.sku, context)}"
            }
        }
    }
    return strHeaderModel
}

fun getPricePerSubscription(
    subscriptionPeriod: String,
    context: Context
): String {
    var strText = ""
    // An empty id, or any id other than lifeTimeProductId, yields an empty suffix.
    if (subscriptionPeriod.isNotEmpty()) {
        if (subscriptionPeriod.equals(lifeTimeProductId, ignoreCase = true))
            strText = context.resources.getString(R.string.txt)
    }
    return strText
}


fun GetBuyNow(context: Context) {
    // Shows item_not_found and returns when the details query has not filled the cache yet.
    if (arrSkuDetailsList == null || arrSkuDetailsList!!.isEmpty()) {
        Toast.makeText(context, context.resources.getString(R.string.item_not_found), Toast.LENGTH_SHORT).show()
        return
    }
    // The index comes from arrPremiumList but is used in arrSkuDetailsList; with the single
    // lifetime product, both lists hold one entry and the index is 0.
    val skuDetail: SkuDetails = arrSkuDetailsList!![getProductIdFromSelection()]
    if (skuDetail != null) {
        // The context is cast to Activity for launchBillingFlow, so callers must pass an Activity.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetail)
            .build()
        // Launch the billing flow
        billingClient.launchBillingFlow(context as Activity, billingFlowParams)
    }
}

/**
 * Returns the position of the first plan whose type is premiumPlanType, or 0 when none match or
 * the list is empty.
 */
private fun getProductIdFromSelection(): Int {
    var index = 0
    for (i in 0 until arrPremiumList.size) {
        val selectedPlanType = premiumPlanType
        if (arrPremiumList[i].premiumPlanType === selectedPlanType) {
            index = i
            break
        }
    }
    return index
}
