package config.ids

/**
 * Both id lists are kept as given, with no merging or checks.
 */
class SkuConfig(
    val ids: List<String>,
    val extraIds: List<String>,
    val name: String,
)
