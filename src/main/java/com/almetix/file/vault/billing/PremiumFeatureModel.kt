/*
 * Holds an icon resource, a name and a description for one premium feature.
 */
package com.almetix.file.vault.billing

class PremiumFeatureModel(
    var iconFeature: Int,
    var strName: String,
    var strDescription: String
)
