/*
 * Launch mode that carries a service id, an identifier and an Amount, which FeatureSppFragment
 * passes to the payment screen.
 */
package e0.b.a.g0.spp

import android.os.Parcel
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class Payload(
  val id: String,
  val identifier: String,
  val amount: Amount
) : FeatureSppFragment.Launch() {
  override fun describeContents() = 0

  /**
   * The write order must match the reads in PayloadCreator.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(identifier)
    out.writeParcelable(amount, flags)
  }

  companion object {
    @JvmField
    val CREATOR = PayloadCreator()
  }
}
