package app.merchant.repository

import veldalin.nambaone.wallet.data.merchant.model.TagRequest
import veldalin.nambaone.wallet.domain.merchant.model.Tag

/** The domain tag for a server tag; missing optional fields become empty, zero or false. */
fun TagRequest.toTag(): Tag = Tag(
    id = id,
    title = title,
    image = image.orEmpty(),
    order = order ?: 0,
    parentGuid = parentGuid.orEmpty(),
    active = active ?: false,
    isHighlighted = isHighlighted ?: false,
    tagGuid = tagGuid.orEmpty(),
)
