/*
 * Wraps a list of product id strings in one read-only property.
 */
package config.ids

class SkuList(
    val ids: List<String>,
)
