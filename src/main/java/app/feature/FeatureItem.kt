/*
 * Lets menus read any feature entry's icon, title and allowed tiers alike.
 */
package app.feature

import app.model2.Tier

interface FeatureItem {
    fun getTitle(): Any

    fun getPlans(): List<Tier>

    fun getIcon(): Any
}
