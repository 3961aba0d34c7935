/*
 * Drives the phone-and-SMS-code sign-in screen: sendPhone submits the number, sendPassword submits
 * the code, and both report loading, warning or success to the view through ScreenState. When a
 * code is accepted, the returned client profile is merged into the cached Profile and a
 * personal-account payment entry is added. Balance and address-history requests may then be fired.
 * Each of those callbacks sets its own completion flag, and onPrepareFinish picks a navigation
 * target only once the balance, referral and history flags are all true. The profile field is
 * shared by every callback and written back through ProfileRepository after changes.
 */
package kg.nambaway.client.ui.login.code

import android.content.Context
import android.text.TextUtils

import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.AcceptResult
import kg.nambaway.client.data.network.response.ClientBalancesResult
import kg.nambaway.client.data.network.response.tenant.ReferralSystemItem
import kg.nambaway.client.data.repository.login.LoginRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.AcceptProfileToProfileMapper
import kg.nambaway.client.data.storage.mappers.tenant.ReferralItemToReferralMapper
import kg.nambaway.client.util.AnalyticsHelper
import kg.nambaway.client.util.ErrorUtils

import moxy.MvpPresenter

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.disposables.Disposable

class LoginCodePresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val loginRepository: LoginRepository,
    private val tenantRepository: TenantRepository,
    private val preferencesHelper: PreferencesHelper,
    private val acceptedProfileToProfileMapper: AcceptProfileToProfileMapper,
    private val referralMapper: ReferralItemToReferralMapper,
) : MvpPresenter<LoginCodeView>() {
    private var isTariffResponseCompleted = false
    /**
     * Together with the referral and history flags this forms a join gate: each async callback
     * sets its own flag and then calls onPrepareFinish, so whichever response lands last triggers
     * navigation. Only resetResponseCompletedVariables clears the flags, and it runs only when a
     * code is rejected.
     */
    private var isBalancesResponseCompleted = false
    private var isReferralResponseCompleted = false
    private var isClientHistoryResponseCompleted = false
    private var needProfile = false
    /**
     * Assigned in onFirstViewAttach, so the sendPhone and sendPassword callbacks that read it need
     * the view to have been attached first; otherwise Kotlin throws
     * UninitializedPropertyAccessException. updateProfile can swap in a different instance, as
     * getClientBalance does.
     */
    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        onProfileUpdated()
    }

    fun onProfileUpdated() {
        // Replaces the field with the repository's current Profile, then pushes that instance to
        // the view.
        profile = profileRepository.profile
        viewState.showProfile(profile)
    }

    fun updateProfile(profile: Profile) {
        this.profile = profile
        profileRepository.updateProfile(profile)
    }

    fun sendPhone(phone: String) {
        // The request is built from the repository's profile, while the success callback writes
        // the phone into the presenter's field and saves that.
        loginRepository.sendPhone(phone, profileRepository.profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onPostExecute() {
            }

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onSuccess(number: Int) {
                profile.phone = phone
                updateProfile(profile)
                viewState.showScreenState(ScreenState.Success())
            }
        })
    }

    fun sendPassword(code: String) {
        // Unlike sendPhone, this sends the presenter's profile field, which carries the phone
        // stored by a prior successful sendPhone.
        loginRepository.sendSmsCode(code, profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {
                viewState.showScreenState(ScreenState.Loading)
            }

            override fun onPostExecute() {
            }

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                // Logs the phone to Crashlytics before recording the exception, so the report
                // carries the number that failed.
                FirebaseCrashlytics.getInstance().log("sendSmsCode phone: ${profile.phone}")
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }

            override fun onSuccess(result: AcceptResult, resultCode: Int) {
                // result code 18 means the referral code was rejected
                val statusCode = if (resultCode == 18) 18 else result.acceptResult
                // Worked cases: resultCode 18 with acceptResult 1 gives 18 and the referral
                // warning. resultCode 0 with acceptResult 1 gives 1 and signs in. acceptResult 0
                // gives the invalid-code warning. Any other value, such as 2, shows a warning with
                // empty text.
                when (statusCode) {
                    1 -> {
                        // If clientProfile is null, the cached name, email, balance and bonusId
                        // stay as they were, yet the user is still marked authorized below.
                        result.clientProfile?.apply {
                            val cachedProfile = acceptedProfileToProfileMapper.responseToCached(this)
                            profile.birth = cachedProfile.birth
                            profile.clientId = cachedProfile.clientId
                            profile.email = cachedProfile.email
                            profile.photo = cachedProfile.photo
                            profile.name = cachedProfile.name
                            profile.surname = cachedProfile.surname
                            personalBalance?.run {
                                profile.balanceCurrency = personalBalanceCurrency ?: ""
                                // A missing value becomes 0.0 and is stored as the text "0.0";
                                // 150.5 becomes "150.5".
                                profile.balanceValue = (personalBalanceValue ?: 0.0).toString()
                            }
                            // Only the first bonus entry is used; with an empty list bonusValue
                            // keeps its previous value.
                            if (personalBonus.isNotEmpty()) {
                                val bonus = personalBonus[0]
                                profile.bonusValue = (bonus.bonusValue ?: 0.0).toString()
                            }
                            profile.bonusId = result.bonusSystem?.id ?: 0
                        }
                        profile.authorized = true
                        profile.paymentBonus = 0
                        updateProfile(profile)
                        // Registers the personal account keyed by phone with the balance just
                        // merged; getClientBalance later clears the payment list and re-adds this
                        // entry from fresh data.
                        addPaymentType(
                            value = profile.balanceValue,
                            id = profile.phone,
                            currency = profile.balanceCurrency)
                        AnalyticsHelper.pushEvent(context, "sign_up", null)
                        // sendPassword never requests the referral list, so its flag is set here
                        // directly to let the gate in onPrepareFinish pass.
                        isReferralResponseCompleted = true
                        // When cityId is exactly "0", both remaining requests are skipped and
                        // their flags set, so the onPrepareFinish call below navigates at once.
                        // Otherwise that call finds the flags false, and the later of the two
                        // callbacks navigates instead.
                        if (profile.cityId != "0") {
                            getClientBalance(profile)
                            getClientHistoryAddress(profile)
                        } else {
                            isBalancesResponseCompleted = true
                            isClientHistoryResponseCompleted = true
                        }
                        onPrepareFinish()
                    }
                    0 -> {
                        resetResponseCompletedVariables()
                        viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription("SMS_CODE_INVALID"))))
                    }
                    18 -> {
                        resetResponseCompletedVariables()
                        viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription("REFERRAL_CODE_ERROR"))))
                    }
                    else -> {
                        resetResponseCompletedVariables()
                        viewState.showScreenState(ScreenState.Warning(""))
                    }
                }
            }
        })
    }

    /**
     * Fixes the type to PERSONAL_ACCOUNT and the company name to null; arguments reach the
     * repository in the order id, type, name, value, currency.
     */
    private fun addPaymentType(
        id: String,
        value: String,
        currency: String?,
    ) {
        profileRepository.addPaymentType(id, "PERSONAL_ACCOUNT", null, value, currency)
    }

    private fun getClientBalance(clientProfile: Profile) {
        tenantRepository.getClientBalance(clientProfile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {

            }

            override fun onPostExecute() {

            }

            // An error shows a warning but leaves isBalancesResponseCompleted false, so this
            // attempt never reaches navigation.
            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
                FirebaseCrashlytics.getInstance().log("getClientBalance error: ${throwable.message}")
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }

            override fun onSuccess(result: ClientBalancesResult) {
                // Works on the repository's Profile rather than the presenter field; the
                // updateProfile calls below then make this instance the presenter's profile as
                // well.
                val profile = profileRepository.profile
                // The payment list is rebuilt from scratch: it is cleared here, then CASH, the
                // personal account, each company balance, the optional card terminal and any cards
                // are added back.
                profileRepository.deletePaymentList()
                profile.apply {
                    balanceCurrency = result.currency?.code ?: ""
                    balanceValue = result.personalBalance?.value ?: "0"
                    // A credit limit of "500" is stored as "-500"; when the response has none, the
                    // previous creditLimit is kept.
                    creditLimit = result.personalBalance?.creditLimit?.let { "-$it" } ?: creditLimit
                    bonusValue = result.personalBonus?.value ?: "0"
                    // Both bonus fields fall back to 0 when the response has no
                    // clientBalancesBonusSystem.
                    bonusId = result.clientBalancesBonusSystem?.id ?: 0
                    bonusUdsState = result.clientBalancesBonusSystem?.active ?: 0
                }
                updateProfile(profile)
                profileRepository.addPaymentType("CASH", "CASH", null, null, null)
                profileRepository.addPaymentType(profile.phone, "PERSONAL_ACCOUNT", null, result.personalBalance?.value ?: "0", profile.balanceCurrency)
                result.companyBalance.forEach {
                    profileRepository.addPaymentType(it.companyId!!, "CORP_BALANCE", it.companyName, it.value, profile.balanceCurrency)
                }
                if (preferencesHelper.isPrefEnabled("DISPLAY_CARD_TERMINAL"))
                    profileRepository.addPaymentType("CARD_TERMINAL", "CARD_TERMINAL", null, null, null)
                // A card is added only when getPaymentByType finds no entry for it, so a value
                // repeated in cards yields a single entry.
                result.cards.forEach {
                    if (profileRepository.getPaymentByType(it) == null) {
                        profileRepository.addPaymentType(it, "CARD", null, null, null)
                    }
                }
                // Checks the selected payment against the rebuilt list. For CARD, CORP_BALANCE and
                // PERSONAL_ACCOUNT, the matching pan, company or phone is blanked when getPayment
                // finds nothing for it. For any other type, a missing payment resets the selection
                // to CASH.
                if (profile.paymentType == "CARD") {
                    if (profileRepository.getPayment(profile.pan) == null) profile.pan = ""
                } else if (profile.paymentType == "CORP_BALANCE") {
                    if (profileRepository.getPayment(profile.company) == null) profile.company = ""
                } else if (profile.paymentType == "PERSONAL_ACCOUNT") {
                    if (profileRepository.getPayment(profile.phone) == null) profile.phone = ""
                } else if (profileRepository.getPayment(profile.paymentType) == null) {
                    profile.paymentType = "CASH"
                } else if (profileRepository.getPaymentList().none { it.paymentType == profile.paymentType }) {
                    val paymentList = profileRepository.getPaymentList()
                    if (paymentList.isNotEmpty()) {
                        profile.paymentType = paymentList.first().paymentType
                        if (paymentList.first().paymentType == "CARD") {
                            profile.pan = paymentList.first().paymentId
                        } else if (paymentList.first().paymentType == "CORP_BALANCE") {
                            profile.company = paymentList.first().paymentId
                        }
                    } else {
                        profile.paymentType = "INDEFINED"
                    }
                }
                // Saves the selection changes made after the first updateProfile before marking
                // balances done.
                updateProfile(profile)
                isBalancesResponseCompleted = true
                onPrepareFinish()
            }
        })
    }

    private fun getClientHistoryAddress(profile: Profile) {
        tenantRepository.getClientHistoryAddress(profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {

            }

            override fun onPostExecute() {

            }

            // As with balances, an error leaves the history flag false, so navigation does not
            // happen from this attempt.
            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            // The returned list is not used; success only sets the history flag and re-checks the
            // gate.
            override fun onSuccess(list: List<Any>) {
                isClientHistoryResponseCompleted = true
                onPrepareFinish()
            }
        })
    }

    private fun getReferralSystemList(profile: Profile) {
        tenantRepository.deleteReferralList()
        tenantRepository.getReferralSystemList(profile, object : RequestCallbackListener {
            override fun onPreExecute(disposable: Disposable) {

            }

            override fun onPostExecute() {

            }

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Warning(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onSuccess(list: List<Any>) {
                // cache the referrals only when every item is a referral system item
                @Suppress("UNCHECKED_CAST")
                (list.takeIf { items -> items.all { it is ReferralSystemItem } } as List<ReferralSystemItem>?)?.let {
                    if (list.isNotEmpty()) {
                        referralMapper.responseToCachedList(it).forEach { referral ->
                            tenantRepository.insertReferral(referral)
                        }
                    }
                }
                isReferralResponseCompleted = true
                onPrepareFinish()
            }
        })
    }

    private fun getRequiredFieldList(): Array<String> {
        // The stored text is expected as a bracketed, comma-separated list: "[name,email]" loses
        // its first and last characters and splits into name and email. Items are not trimmed, so
        // "[name, email]" yields " email", which the contains checks in onPrepareFinish would not
        // match.
        val filingFields = preferencesHelper.getText("FILING_PROFILE_FIELDS")
        return try {
            val substringFields = filingFields.substring(1, filingFields.length - 1)
            substringFields.split(",").toTypedArray()
        } catch (e: StringIndexOutOfBoundsException) {
            emptyArray()
        }
    }

    private fun resetResponseCompletedVariables() {
        isTariffResponseCompleted = false
        isBalancesResponseCompleted = false
        isReferralResponseCompleted = false
        isClientHistoryResponseCompleted = false
    }

    fun onPrepareFinish() {
        isTariffResponseCompleted = true
        if (isBalancesResponseCompleted && isReferralResponseCompleted && isClientHistoryResponseCompleted) {
            val requiredFieldList = getRequiredFieldList()
            val isNameRequired = requiredFieldList.contains("name")
            val isLastNameRequired = requiredFieldList.contains("last_name")
            val isEmailRequired = requiredFieldList.contains("email")
            // A field counts as incomplete only when it is required and TextUtils.isEmpty reports
            // it null or empty; whitespace-only text passes. Example: required list [name,email]
            // with an empty name gives isProfileIncomplete true even if the email is filled.
            val isNameIncomplete = TextUtils.isEmpty(profile.name) && isNameRequired
            val isLastNameIncomplete = TextUtils.isEmpty(profile.surname) && isLastNameRequired
            val isEmailIncomplete = TextUtils.isEmpty(profile.email) && isEmailRequired
            val isProfileIncomplete = (isNameIncomplete || isLastNameIncomplete || isEmailIncomplete)
            // The fill-profile destination is chosen only when REQUIRE_FILING_PROFILE is enabled
            // and a required field is incomplete. Otherwise a PREF_FIRST_SCREEN value of "shop"
            // picks the shop main screen, and any other value picks the taxi main screen.
            viewState.onAccept(
                if (preferencesHelper.isPrefEnabled("REQUIRE_FILING_PROFILE") && isProfileIncomplete) R.id.action_nav_code_to_fillProfileFragment else {
                    if (preferencesHelper.getText("PREF_FIRST_SCREEN") == "shop")
                        R.id.action_nav_code_to_mainActivityProvider
                    else R.id.action_nav_code_to_mainActivityTaxi
                })
        }
    }
}
