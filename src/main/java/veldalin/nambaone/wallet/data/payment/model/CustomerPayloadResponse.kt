package veldalin.nambaone.wallet.data.payment.model

/** A payload one customer made for another (no merchant details). */
class CustomerPayloadResponse : PayloadResponse()
