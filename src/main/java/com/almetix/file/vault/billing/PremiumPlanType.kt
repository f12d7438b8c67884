/*
 * Lists the plan types a premium plan can be tagged with; there is currently one.
 */
package com.almetix.file.vault.billing

enum class PremiumPlanType {
    ONE_WEEK
}
