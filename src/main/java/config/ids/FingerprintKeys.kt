/*
 * Carries a caller-given keyword list plus two fixed id strings.
 */
package config.ids

class FingerprintKeys(
    val keywords: List<String>,
) {
    val fingerprintId = "YOUR_FINGERPRINT_ID"
    val fingerprintSalt = "YOUR_FINGERPRINT_SALT"
}
