package veldalin.nambaone.wallet.domain.shared.model

/**
 * Base of the "details" block of a layout item; LayoutItemDetailTypeAdapter picks the subclass
 * from the item's [LayoutItemType].
 */
abstract class LayoutItemDetail
