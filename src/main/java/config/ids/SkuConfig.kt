package config.ids

/**
 * Both id lists are kept as given, with no merging or checks.
 */
class SkuConfig(
    val ids: List<String>,
    val extraIds: List<String>,
    val name: String,
) {
    /** A banner's unit: [defaultId] first, [testId] as the extra id, [tag] as the name. */
    constructor(defaultId: String, testId: String, tag: String) : this(listOf(defaultId), listOf(testId), tag)
}
