/*
 * Builds the LineItem list in adUnitIds order, so an ad unit id and its item share an index.
 */
package banner

class LineItemsProvider(private val owner: BannerAdsView): () -> List<BannerAdsView.LineItem> {

    // 每个广告单元id对应一个LineItem
    override fun invoke(): List<BannerAdsView.LineItem> {
        return owner.adUnitIds.map {
            BannerAdsView.LineItem()
        }
    }

}
