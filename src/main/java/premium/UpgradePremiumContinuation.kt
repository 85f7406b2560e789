package premium

import app.adapter.click.UpgradeListItem
import app.premium.PremiumContent
import data.flow.Result

/**
 * Maps the premium upgrade items to list items.
 */
suspend fun upgradePremiumContinuation(): Result<List<UpgradeListItem>> {
    val list = PremiumContent.premiumUpgradeItems
    // One list item per upgrade item, in the same order. An empty source gives an empty success.
    return Result.Success(list
        .map {
            UpgradeListItem(it)
        }
        .toList())
}
