/*
 * Wallet holds one wallet's balances, holds, tier and timestamps, and implements Parcelable by
 * hand so it can travel in a Bundle or Intent. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel must read them back in exactly that order. Enums travel as their
 * names, timestamps as Serializable values, and the phone number and amounts as nested
 * Parcelables, so any new field needs matching changes in both places.
 */
package veldalin.nambaone.wallet.domain.wallet.model

import android.os.Parcel
import android.os.Parcelable
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import org.threeten.bp.ZonedDateTime

data class Wallet(
    val number: PhoneNumber,
    val id: String,
    val status: String,
    val currency: Currency,
    val importance: EnumWalletImportance,
    val createdAt: ZonedDateTime?,
    val editedAt: ZonedDateTime?,
    val balance: Amount,
    val tier: WalletTier,
    val debitBalanceHold: Amount,
    val creditBalanceHold: Amount,
    val balanceUpdatedAt: ZonedDateTime?,
): Parcelable {

    /**
     * Only the debit hold is subtracted and the credit hold is ignored, so a balance of 100 with a
     * debit hold of 30 gives 70.
     */
    fun getAvailableBalance(): Amount = balance - debitBalanceHold
    /**
     * True only for the Pro and Advance tiers; every other tier counts as unidentified.
     */
    val isIdentified: Boolean
        get() = tier == WalletTier.Pro || tier == WalletTier.Advance

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(number, flags)
            writeString(id)
            writeString(status)
            // Stored by name; the reader's valueOf throws IllegalArgumentException if the name
            // matches no constant.
            writeString(currency.name)
            writeString(importance.name)
            // The nullable timestamps go through writeSerializable, which accepts null, and are
            // read back with a nullable cast.
            writeSerializable(createdAt)
            writeSerializable(editedAt)
            writeParcelable(balance, flags)
            writeString(tier.name)
            writeParcelable(debitBalanceHold, flags)
            writeParcelable(creditBalanceHold, flags)
            writeSerializable(balanceUpdatedAt)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Wallet> {
            // Nested Parcelables are read with Wallet's class loader; each !! throws if a non-null
            // field comes back null.
            override fun createFromParcel(parcel: Parcel) = Wallet(
                number = parcel.readParcelable(Wallet::class.java.classLoader)!!,
                id = parcel.readString()!!,
                status = parcel.readString()!!,
                currency = Currency.valueOf(parcel.readString()!!),
                importance = EnumWalletImportance.valueOf(parcel.readString()!!),
                createdAt = parcel.readSerializable() as ZonedDateTime?,
                editedAt = parcel.readSerializable() as ZonedDateTime?,
                balance = parcel.readParcelable(Wallet::class.java.classLoader)!!,
                tier = WalletTier.valueOf(parcel.readString()!!),
                debitBalanceHold = parcel.readParcelable(Wallet::class.java.classLoader)!!,
                creditBalanceHold = parcel.readParcelable(Wallet::class.java.classLoader)!!,
                balanceUpdatedAt = parcel.readSerializable() as ZonedDateTime?
            )

            override fun newArray(size: Int): Array<Wallet?> = arrayOfNulls(size)
        }
    }
}
