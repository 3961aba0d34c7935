package transfer.confirm

/**
 * The view that [TransferConfirmPresenter] drives: the confirm screen itself.
 */
typealias TransferView = TransferConfirmFragment
