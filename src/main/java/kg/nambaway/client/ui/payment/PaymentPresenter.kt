/*
 * Presenter for a payment-method screen: it shows the cached profile, bonus and payment methods,
 * refreshes balances from the server, and manages bank cards (listing, binding and deleting). The
 * profile and paymentList fields are filled in onFirstViewAttach, so every other public method
 * depends on that having run first. Each server call goes through a RequestCallbackListener:
 * onPreExecute usually shows Loading, and onSuccess or onError sets the final screen state. After
 * a change, the selected payment is written back through updateProfile, so the field and the
 * repository hold the same profile.
 */
package kg.nambaway.client.ui.payment

import android.content.Context
import io.reactivex.disposables.Disposable
import java.util.Date
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.PaymentType
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.ResponseError
import kg.nambaway.client.data.network.response.ClientBalancesResult
import kg.nambaway.client.data.network.response.tenant.tariff.TariffResponse
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.tariff.TariffOptionToOptionMapper
import kg.nambaway.client.data.storage.mappers.tariff.TariffResponseToTariffMapper
import kg.nambaway.client.util.ErrorUtils
import moxy.MvpPresenter

/**
 * Context is used only to resolve string resources for snackbars and error states.
 */
class PaymentPresenter constructor(
        val context: Context,
        private val profileRepository: ProfileRepository,
        private val tenantRepository: TenantRepository,
        private val preferencesHelper: PreferencesHelper,
        private val tariffResponseToTariffMapper: TariffResponseToTariffMapper,
        private val tariffOptionToOptionMapper: TariffOptionToOptionMapper
) : MvpPresenter<PaymentView>() {

    /**
     * Both fields are lateinit, so reading them before onFirstViewAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profile: Profile
    private lateinit var paymentList: List<PaymentType>

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        paymentList = profileRepository.getPaymentList()
        viewState.initVars(profile, paymentList)

        // The regex keeps only digits, minus signs and dots, so "1 250.50 som" becomes "1250.50",
        // which is 1250.5. An empty value shows as 0.0.
        viewState.showBonusData(profile.bonusValue
                .let {
                    if (it.isEmpty()) 0.0 else it.replace("[^\\d-.]".toRegex(), "").toDouble()
                })

        viewState.isContainCardPayment(profileRepository.getPaymentByType("CARD") != null)
    }

    /**
     * Stores the chosen pan, company and type on the given profile, sets clientType, and persists
     * it. The tariff cache is fetched again only when the old or the new type is CORP_BALANCE.
     */
    private fun saveProfilePayment(
            profile: Profile,
            currentPaymentType: String,
            currentCompany: String,
            currentPan: String
    ) {
        profile.pan = currentPan
        profile.company = currentCompany
        // The old type has to be read before it is overwritten, because the tariff check compares
        // both values.
        val oldPayment = profile.paymentType
        profile.paymentType = currentPaymentType

        if (oldPayment == "CORP_BALANCE"
                || currentPaymentType == "CORP_BALANCE") {
            tenantRepository.getTariffList(profile, object : RequestCallbackListener {
                override fun onSuccess(list: List<Any>) {
                    // Records the refresh time in epoch milliseconds, as text under "save_tariff".
                    preferencesHelper.saveText("save_tariff", Date().time.toString())

                    // The cached tariffs, options and bonus data are all cleared before new rows
                    // are inserted, so the cache holds only this response.
                    tenantRepository.deleteTariffList()
                    tenantRepository.deleteTariffOptions()
                    tenantRepository.deleteBonusDataList()

                    // the list must hold only tariff responses
                    @Suppress("UNCHECKED_CAST")
                    val tariffResponses = (if (list.all { it is TariffResponse }) list as List<TariffResponse> else null)!!

                    for (item in tariffResponses) {
                        // Only tariffs without quantitativeInfo are cached.
                        if (item.quantitativeInfo == null) {
                            val tariff = tariffResponseToTariffMapper.responseToCached(item)

                            val options = mutableListOf<TariffOption>()

                            for (additionalOptionsItem in item.additionalOptions) {
                                val option = tariffOptionToOptionMapper.responseToCached(additionalOptionsItem)

                                // Each option is inserted as its own row and is also attached to
                                // the tariff's optionList before the tariff is inserted.
                                tenantRepository.insertTariffOption(option)

                                options.add(option)
                            }

                            tariff.optionList = options

                            tenantRepository.insertTariff(tariff)

                            tariff.bonusData?.let { tenantRepository.insertBonusData(it) }
                        }
                    }

                    val tariffList = mutableListOf<Pair<Boolean, Tariff>>()
                    tenantRepository.getTariffListFull().forEachIndexed { i, tariff ->
                        tariffList.add(Pair(i == 0, tariff))
                    }
                }

                override fun onError(throwable: Throwable) {
                    // A ResponseError is mapped to a specific message resource. Any other
                    // throwable shows a generic error.
                    if (throwable is ResponseError) {
                        getViewState().showState(ScreenState.Error(context.getString(ErrorUtils.getErrorDescription(throwable))))
                    } else {
                        getViewState().showState(ScreenState.Error())
                    }
                }

                override fun onPostExecute() {

                }

                override fun onPreExecute(disposable: Disposable) {

                }
            })
        }
        // Runs right after the tariff request is issued, outside its callback. The value is
        // "company" for CORP_BALANCE and "base" for every other type.
        profile.clientType = if (currentPaymentType == "CORP_BALANCE") "company" else "base"
        updateProfile(profile)
    }

    fun requestClientBalance() {

        // A null authorized value counts as not authorized.
        if (profile.authorized == true) {
            tenantRepository.getClientBalance(profile, object : RequestCallbackListener {
                override fun onSuccess(result: ClientBalancesResult) {
                    getViewState().showState(ScreenState.Success())

                    // This local value shadows the field and starts from the repository's stored
                    // profile. updateProfile later makes it the field again.
                    val profile = profileRepository.profile

                    // The payment list is rebuilt from scratch in a fixed order: CASH, the
                    // personal account keyed by phone, one entry per company balance keyed by
                    // companyId, CARD_TERMINAL when enabled, then cards.
                    profileRepository.deletePaymentList()
                    profile.balanceCurrency = result.currency?.code ?: ""
                    profile.balanceValue = result.personalBalance?.value ?: "0"
                    // The credit limit gets a minus sign, so 500 is stored as "-500". If no limit
                    // arrives, the previous value is kept.
                    profile.creditLimit = result.personalBalance?.creditLimit?.let { "-$it" } ?: profile.creditLimit
                    profile.bonusValue = result.personalBonus?.value ?: "0"
                    // Without a bonus system block the id and active flag fall back to 0.
                    profile.bonusId = result.clientBalancesBonusSystem?.id ?: 0
                    profile.bonusUdsState = result.clientBalancesBonusSystem?.active ?: 0

                    profileRepository.addPaymentType("CASH", "CASH", null, null, null)
                    profileRepository.addPaymentType(profile.phone, "PERSONAL_ACCOUNT", null, result.personalBalance?.value
                            ?: "0", profile.balanceCurrency)

                    for (item in result.companyBalance) {
                        // The !! throws if any company balance arrives without a companyId.
                        profileRepository.addPaymentType(item.companyId!!, "CORP_BALANCE", item.companyName, item.value, profile.balanceCurrency)
                    }

                    if (preferencesHelper.isPrefEnabled("DISPLAY_CARD_TERMINAL"))
                        profileRepository.addPaymentType("CARD_TERMINAL", "CARD_TERMINAL", null, null, null)

                    for (item in result.cards) {
                        // A card is added only when getPaymentByType finds nothing for its number.
                        if (profileRepository.getPaymentByType(item) == null)
                            profileRepository.addPaymentType(item, "CARD", null, null, null)
                    }

                    // Checks that the selected method still exists in the rebuilt list. A missing
                    // card disables payment and clears the pan. A missing company or phone entry
                    // clears only that field and keeps the type.
                    if (profile.paymentType == "CARD") {
                        val paymentByPan = profileRepository.getPayment(profile.pan)
                        if (paymentByPan == null) {
                            profile.paymentType = "INDEFINED" //automatically switch off
                            profile.pan = ""
                        }
                    } else if (profile.paymentType == "CORP_BALANCE") {
                        val paymentByCompany = profileRepository.getPayment(profile.company)
                        if (paymentByCompany == null) {
                            profile.company = ""
                        }
                    } else if (profile.paymentType == "PERSONAL_ACCOUNT") {
                        val paymentByPhotne = profileRepository.getPayment(profile.phone)
                        if (paymentByPhotne == null) {
                            profile.phone = ""
                        }
                    } else {
                        // For any other type, a missing entry falls back to CASH, and an
                        // existing entry is kept.
                        val payment = profileRepository.getPayment(profile.paymentType)

                        if (payment == null) {
                            // The CASH and CARD_TERMINAL entries use the type string as their id.
                            // For example, a saved "CARD_TERMINAL" falls back to "CASH" once
                            // DISPLAY_CARD_TERMINAL is turned off.
                            profile.paymentType = "CASH"
                        } else if (profileRepository.getPaymentList().none { it.paymentType == profile.paymentType }) {
                            val paymentList = profileRepository.getPaymentList()
                            if (paymentList.isNotEmpty()) {
                                profile.paymentType = paymentList[0].paymentType

                                if (paymentList[0].paymentType == "CARD")
                                    profile.pan = paymentList[0].paymentId
                                else if (paymentList[0].paymentType == "CORP_BALANCE")
                                    profile.company = paymentList[0].paymentId
                            } else {
                                profile.pan = ""
                                profile.company = ""
                                profile.paymentType = "INDEFINED" //automatically switch off
                            }
                        }
                    }
                    // The field is reloaded after the rebuild, so later deletion and edit logic
                    // sees the new entries.
                    paymentList = profileRepository.getPaymentList()
                    updateProfile(profile)
                    viewState.showBonusData(profile.bonusValue.let { if (it.isEmpty()) 0.0 else it.replace("[^\\d-.]".toRegex(), "").toDouble() })
                    viewState.showPaymentList(paymentList)
                }

                override fun onError(throwable: Throwable) {
                    getViewState().showState(ScreenState.Error(context.getString(ErrorUtils.getErrorDescription(throwable))))
                }

                override fun onPostExecute() {

                }

                override fun onPreExecute(disposable: Disposable) {
                    viewState.showState(ScreenState.Loading)
                }

            })
        } else {
            // Setting Success here clears any loading state, since no request is made.
            viewState.showSnackBar(context.getString(R.string.taxi_auth_required))
            viewState.showState(ScreenState.Success())
        }
    }

    /**
     * A false result from the server means the card was not removed and is shown as an error. Only
     * a true result changes local data.
     */
    fun requestDeleteCard(pan: String) {
        profileRepository.deleteCard(profile, pan, object : RequestCallbackListener {
            override fun onSuccess(value: Boolean) {
                if (value) {
                    viewState.showSnackBar(context.getString(R.string.taxi_payment_removing_card_success))
                    profileRepository.deletePayment(pan)
                    paymentList = profileRepository.getPaymentList()
                    var isOldPaymentExists = false
                    // Looks for the current selection among the remaining entries, skipping the
                    // deleted pan. A card must match by pan. Any other type matches by type alone.
                    for (item in paymentList) {
                        if (item.paymentId != pan) {
                            if (profile.paymentType == item.paymentType) {
                                if (profile.paymentType == "CARD") {
                                    if (profile.pan == item.paymentId) {
                                        isOldPaymentExists = true
                                    }
                                } else {
                                    isOldPaymentExists = true
                                }
                            }
                        }
                    }
                    // If the selection is gone, the first remaining entry becomes the selection.
                    // If the list is empty, the profile keeps its old values.
                    if (!isOldPaymentExists && paymentList.isNotEmpty()) {
                        val firstItem = paymentList[0]
                        if (firstItem.paymentType == "CARD") {
                            profile.paymentType = "CARD"
                            profile.pan = firstItem.paymentId
                        } else if (firstItem.paymentType == "CORP_BALANCE") {
                            profile.paymentType = "CORP_BALANCE"
                            profile.company = firstItem.paymentId
                        } else {
                            profile.paymentType = firstItem.paymentType
                            profile.pan = ""
                            profile.company = ""
                        }
                    }
                    updateProfile(profile)
                    viewState.showPaymentList(paymentList)
                    // A balance refresh follows, so the rebuilt list and the reconciled selection
                    // replace the local result.
                    requestClientBalance()
                } else {
                    viewState.showState(ScreenState.Error(context.getString(R.string.taxi_payment_removing_card_error)))
                }
            }

            override fun onError(throwable: Throwable) {
                viewState.showState(ScreenState.Error(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onPostExecute() {

            }

            override fun onPreExecute(disposable: Disposable) {
                viewState.showState(ScreenState.Loading)
            }

        })
    }

    fun requestCardList() {
        profileRepository.getCardList(profile, object : RequestCallbackListener {
            override fun onSuccess(list: List<Any>) {
                // the list must hold only card numbers
                @Suppress("UNCHECKED_CAST")
                val cards = (if (list.all { it is String }) list as List<String> else null)!!

                viewState.enableBindCheckingProcess(false)
                // Card entries are cleared and CASH is added again before the returned cards are
                // inserted.
                profileRepository.deletePaymentCardList()
                profileRepository.addPaymentType("CASH", "CASH", null, null, null)
                // Saves the profile's current selection again. If that selection is CORP_BALANCE,
                // this also refreshes the tariff cache.
                saveProfilePayment(profile, profile.paymentType, profile.company, profile.pan)
                if (cards.isNotEmpty()) {
                    for (s in cards) {
                        profileRepository.addPaymentType(s, "CARD", null, null, null)
                    }
                    // The last returned card becomes the selection. For ["1111", "2222"], the
                    // result is type CARD with pan "2222".
                    profile.paymentType = "CARD"
                    profile.pan = cards.last()
                }
                paymentList = profileRepository.getPaymentList()
                // "INDEFINED" is set only when the reloaded list has no entries at all.
                if (paymentList.isEmpty()) {
                    profile.paymentType = "INDEFINED" //automatically switch off
                }

                updateProfile(profile)
                viewState.showPaymentList(paymentList)
                viewState.showState(ScreenState.Success())
            }

            override fun onError(throwable: Throwable) {
                viewState.showState(ScreenState.Error(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onPostExecute() {

            }

            override fun onPreExecute(disposable: Disposable) {
                viewState.showState(ScreenState.Loading)
            }

        })
    }

    /**
     * On success no screen state is set. The view moves to the web screen with the order id and
     * the unescaped HTML.
     */
    fun addCard() {
        profileRepository.createCardRequest(profile, object : RequestCallbackListener {
            override fun onSuccess(orderId: String?, html: String?) {
                // The HTML arrives entity-escaped: &lt; and &gt; become < and >. The web screen
                // opens only when both orderId and html are non-null.
                html?.replace("&lt;".toRegex(), "<")?.replace("&gt;".toRegex(), ">")?.run {
                    orderId?.let { viewState.showWebScreen(it, this) }
                }
            }

            override fun onError(throwable: Throwable) {
                // This uses the same mapping as the tariff error handler: a ResponseError gets its
                // own message and anything else gets a generic error.
                if (throwable is ResponseError) {
                    viewState.showState(ScreenState.Error(context.getString(ErrorUtils.getErrorDescription(throwable))))
                } else {
                    viewState.showState(ScreenState.Error())
                }
            }

            override fun onPostExecute() {

            }

            override fun onPreExecute(disposable: Disposable) {
                viewState.showState(ScreenState.Loading)
            }


        })
    }

    fun checkCardBinding(orderId: String) {

        profileRepository.checkCardBinding(profile, orderId, object : RequestCallbackListener {
            override fun onSuccess(value: Int) {
                // The integer result is passed to the view inside Success without being read here.
                viewState.showState(ScreenState.Success(value))
            }

            override fun onError(throwable: Throwable) {
                viewState.showState(ScreenState.Error(context.getString(ErrorUtils.getErrorDescription(throwable))))
            }

            override fun onPostExecute() {

            }

            override fun onPreExecute(disposable: Disposable) {
                viewState.showState(ScreenState.Loading)
            }

        })


    }

    fun setAllowBonusPayment(allow: Boolean) {
        // The flag is stored as 1 or 0. The field is changed in place, so writing it through the
        // repository keeps both in step.
        profile.paymentBonus = if (allow) 1 else 0
        profileRepository.updateProfile(profile)
    }

    /**
     * Replaces the field before saving. This matters when the caller passes a different Profile
     * instance, as requestClientBalance does.
     */
    fun updateProfile(profile: Profile) {
        this.profile = profile
        profileRepository.updateProfile(profile)
    }


    /**
     * Reads straight from the repository. In editing mode only CARD entries are shown. The
     * paymentList field is not changed.
     */
    fun editCardMode(editing: Boolean) {
        val modifiedPaymentList = mutableListOf<PaymentType>()

        if (editing) {
            profileRepository.getPaymentList().forEach {
                if (it.paymentType == "CARD")
                    modifiedPaymentList.add(it)
            }
        } else {
            modifiedPaymentList.addAll(profileRepository.getPaymentList())
        }

        viewState.showPaymentList(modifiedPaymentList)
    }
}
