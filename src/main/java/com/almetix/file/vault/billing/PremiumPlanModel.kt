/*
 * Pairs the display texts for one premium plan with its store SkuDetails and plan type.
 */
package com.almetix.file.vault.billing

import com.android.billingclient.api.SkuDetails

class PremiumPlanModel(
    var strPlanSelectedTitle: String,
    var strPlanTitle: String,
    var strPlanPrice: String,
    var skuDetailsPlan: SkuDetails,
    var premiumPlanType: PremiumPlanType
)
