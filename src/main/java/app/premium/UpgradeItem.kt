/*
 * Pairs an icon resource id with a title and an optional description.
 */
package app.premium

data class UpgradeItem(val icon: Int, val title: String, val description: String = "") {
    override fun toString(): String =
        "UpgradeFunc(icon=$icon, title=$title, desc=$description)"
}
