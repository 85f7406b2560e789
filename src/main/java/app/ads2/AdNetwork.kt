/*
 * Ad networks that AdManager can pick its implementation from.
 */
package app.ads2

enum class AdNetwork {
    ADMOB, APPLOVIN
}
