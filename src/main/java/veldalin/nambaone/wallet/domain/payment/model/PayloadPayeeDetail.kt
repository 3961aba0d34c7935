package veldalin.nambaone.wallet.domain.payment.model

/** Who is paid: icon URL, title and subtitle shown in the payee row. */
data class PayloadPayeeDetail(
    val icon: String,
    val title: String,
    val subtitle: String
)
