/*
 * User tiers, each with a lowercase string tag.
 */
package app.model2

enum class Tier(val tag: String) {
    FREE("free"),
    ADS("ads"),
    PREMIUM("premium")
}
