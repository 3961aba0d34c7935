/*
 * Models a selectable payment method as either a concrete Item or the Absent placeholder, both
 * Parcelable so they can be written to and read from a Parcel. Item wraps a PaymentMethodInfo
 * together with its id, currency, type and availability flags. The shared helpers branch on the
 * subtype: for Item they defer to its info or fields, for Absent they return the attach-card text
 * or a fixed boolean.
 */
package veldalin.nambaone.wallet.domain.wallet.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.wallet.nambaone.R

sealed interface PaymentMethod : Parcelable {

    val info: PaymentMethodInfo

    class Item(
        val id: String,
        var isDefault: Boolean,
        val currencyCode: Currency,
        override val info: PaymentMethodInfo,
        val type: PaymentMethodType,
        val isAvailable: Boolean
    ) : PaymentMethod {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order must match the reads in createFromParcel: booleans go as 1 or 0 ints, enums
         * by name (restored with valueOf, which throws on an unknown name).
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(if (isDefault) 1 else 0)
            parcel.writeString(currencyCode.name)
            // writeParcelable records the info's class, so the reader can rebuild a Balance,
            // BankCard or Absent info.
            parcel.writeParcelable(info, flags)
            parcel.writeString(type.name)
            parcel.writeInt(if (isAvailable) 1 else 0)
        }

        /**
         * Naming the companion CREATOR gives Item the static CREATOR field that Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Reads follow the write order exactly; each !! throws if a string or the info
                // comes back null.
                return Item(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    Currency.valueOf(parcel.readString()!!),
                    parcel.readParcelable(Item::class.java.classLoader)!!,
                    PaymentMethodType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Используется только как заглушка, можно использовать как null
     */
    object Absent : PaymentMethod {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes one int that createFromParcel reads and drops, then returns the same singleton,
         * so identity checks still hold after parceling.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override val info: PaymentMethodInfo
            get() = PaymentMethodInfo.Absent

        @JvmField
        val CREATOR = object : Parcelable.Creator<Absent> {
            override fun createFromParcel(parcel: Parcel): Absent {
                parcel.readInt()
                return Absent
            }

            override fun newArray(size: Int): Array<Absent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * An Item whose info is a Balance yields the pay_with_wallet text. A bank card yields pay_with
     * filled with its provider name.
     */
    fun getButtonTitle(context: Context): String {
        if (this is Item)
            return this.info.getButtonName(context)

        return context.getString(R.string.action_attach_card)
    }

    /**
     * For an Item this is the wallet's phone number or the card number. An Item holding an Absent
     * info would get card_attach_message, while an Absent method gets action_attach_card.
     */
    fun getDesc(context: Context): String {
        if (this is Item)
            return this.info.getPublicId(context)

        return context.getString(R.string.action_attach_card)
    }

    fun getTitle(context: Context): String {
        if (this is Item)
            return this.info.getName(context)

        return context.getString(R.string.action_attach_card)
    }

    /**
     * Absent counts as enabled; an Item follows its isAvailable flag.
     */
    fun isEnabled(): Boolean {
        return if (this is Item) this.isAvailable
        else true
    }

    /**
     * Absent can never pay. A BankCard item always passes, and a Balance item compares its funds
     * with toPay.
     */
    fun isPaymentAvailable(toPay: Amount): Boolean {
        return if (this is Item) this.info.isPaymentAvailable(toPay)
        else false
    }

    /**
     * Checks the type field, not the info's class, so an Item with a Balance info but another type
     * returns false.
     */
    fun isWallet() = this is Item && this.type == PaymentMethodType.BALANCE
}
