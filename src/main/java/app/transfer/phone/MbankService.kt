package app.transfer.phone

import app.wallet.insets.actionbar.padding.TransferPhoneFragment

/**
 * The transfer-by-phone screen that the transfer type list opens for PHONE_NUMBER.
 */
typealias MbankService = TransferPhoneFragment
