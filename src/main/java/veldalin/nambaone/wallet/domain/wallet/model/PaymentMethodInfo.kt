/*
 * Describes what backs a payment method: a wallet Balance, a BankCard, or the Absent placeholder,
 * all Parcelable. Each variant answers isPaymentAvailable for a given Amount in its own way. The
 * shared getName, getPublicId and getButtonName helpers choose display text by checking the
 * subtype, with attach-card strings for Absent. PaymentMethod.Item holds one of these as its info
 * and passes its display and payment checks through to it.
 */
package veldalin.nambaone.wallet.domain.wallet.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.Currency
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R

sealed interface PaymentMethodInfo : Parcelable {
    fun isPaymentAvailable(amountToPay: Amount): Boolean

    /**
     * For example, balance 100 with a debit hold of 30 allows payments up to 70; creditBalanceHold
     * plays no part in that check.
     */
    class Balance(
        val id: String,
        val status: EnumWalletImportance,
        val currencyCode: Currency,
        val publicId: PhoneNumber,
        val balance: Amount,
        val debitBalanceHold: Amount,
        val creditBalanceHold: Amount
    ) : PaymentMethodInfo {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order must match createFromParcel: id, status and currency by name, then the phone
         * number and the three amounts as parcelables.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(status.name)
            dest.writeString(currencyCode.name)
            dest.writeParcelable(publicId, flags)
            dest.writeParcelable(balance, flags)
            dest.writeParcelable(debitBalanceHold, flags)
            dest.writeParcelable(creditBalanceHold, flags)
        }

        /**
         * The balance less the debit hold is compared, as Wallet.getAvailableBalance gives it. An
         * amount equal to it passes because the check uses >=.
         */
        override fun isPaymentAvailable(amountToPay: Amount) =
            balance - debitBalanceHold >= amountToPay

        companion object CREATOR : Parcelable.Creator<Balance> {
            override fun createFromParcel(parcel: Parcel): Balance {
                // Balance's class loader resolves the PhoneNumber and Amount classes; any !!
                // throws if a value was written as null.
                return Balance(
                    parcel.readString()!!,
                    EnumWalletImportance.valueOf(parcel.readString()!!),
                    Currency.valueOf(parcel.readString()!!),
                    parcel.readParcelable(Balance::class.java.classLoader)!!,
                    parcel.readParcelable(Balance::class.java.classLoader)!!,
                    parcel.readParcelable(Balance::class.java.classLoader)!!,
                    parcel.readParcelable(Balance::class.java.classLoader)!!,
                )
            }

            override fun newArray(size: Int): Array<Balance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * cardNumber serves as the public id and name as the title; id and token are only carried and
     * parcelled here.
     */
    class BankCard(
        val id: String,
        val provider: EnumCardProvider,
        val name: String,
        val cardNumber: String,
        val token: String
    ) : PaymentMethodInfo {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes every field as a string in the order createFromParcel reads them; provider goes
         * by name and comes back through valueOf.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(provider.name)
            parcel.writeString(name)
            parcel.writeString(cardNumber)
            parcel.writeString(token)
        }

        /**
         * No amount check happens here: a card reports any payment as available.
         */
        override fun isPaymentAvailable(amountToPay: Amount): Boolean {
            return true
        }

        companion object CREATOR : Parcelable.Creator<BankCard> {
            override fun createFromParcel(parcel: Parcel): BankCard {
                return BankCard(
                    parcel.readString()!!,
                    EnumCardProvider.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<BankCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Используется только как заглушка, можно использовать как null
     */
    object Absent : PaymentMethodInfo {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * One int is written so the parcel is not empty; createFromParcel reads it and returns the
         * singleton.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * The placeholder never allows a payment, whatever the amount.
         */
        override fun isPaymentAvailable(amountToPay: Amount): Boolean {
            return false
        }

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
     * Balance gets the fixed bill string, BankCard its own name, and Absent the attach-card action
     * text.
     */
    fun getName(context: Context): String {
        if (this is Balance)
            return context.getString(R.string.bill)
        return if (this is BankCard)
            this.name
        else context.getString(R.string.action_attach_card)
    }

    /**
     * Balance returns the phone number's raw value and BankCard the stored cardNumber as is.
     * Absent returns card_attach_message, not the action text used elsewhere.
     */
    fun getPublicId(context: Context): String {
        if (this is Balance)
            return this.publicId.value
        return if (this is BankCard)
            this.cardNumber
        else context.getString(R.string.card_attach_message)
    }

    fun getButtonName(context: Context): String {
        if (this is Balance)
            return context.getString(R.string.pay_with_wallet)
        if (this is BankCard) {
            // The provider's association name is resolved first and then inserted as the format
            // argument of pay_with.
            val cardProvider = context.getString(this.provider.associationResId)

            return context.getString(R.string.pay_with, cardProvider)
        }
        // Reached only for Absent, since the sealed interface has three variants.
        return context.getString(R.string.action_attach_card)
    }
}
