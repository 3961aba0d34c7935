/*
 * Builds the list of reject causes the dialog may offer and passes it, together with the current
 * profile, to the view state. On the first view attach it reads the profile, then filters a fixed
 * list of seven causes by the codes stored in preferences under "ORDER_REJECT_CAUSES". The kept
 * causes follow the order of the fixed list.
 */
package kg.nambaway.client.ui.dialog.reject_causes

import android.content.Context
import kg.nambaway.client.R
import kg.nambaway.client.data.PreferencesHelper
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.order.RejectCause
import kg.nambaway.client.data.repository.profile.ProfileRepository
import moxy.MvpPresenter

class RejectCausesPresenter constructor(
        val context: Context,
        private val profileRepository: ProfileRepository,
        private val preferencesHelper: PreferencesHelper
) : MvpPresenter<RejectCausesView>() {

    lateinit var profile: Profile

    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        viewState.showProfile(profile)
        this.parseRejectCauses()
    }

    /**
     * Filled by parseRejectCauses, which runs only from onFirstViewAttach.
     */
    private val causes: MutableList<RejectCause> = ArrayList()

    private fun getCausesList(): ArrayList<RejectCause> {
        val causes = ArrayList<RejectCause>()
        causes.add(RejectCause("121", context.getString(R.string.taxi_order_reject_cause_by_mistake)))//ошибочно
        causes.add(RejectCause("122", context.getString(R.string.taxi_order_reject_cause_worker_asked)))// Исполнитель попросил отменить
        causes.add(RejectCause("123", context.getString(R.string.taxi_order_reject_cause_too_long)))// Слишком долго
        causes.add(RejectCause("124", context.getString(R.string.taxi_order_reject_cause_left_by_another)))// Оставили другому исполнителю
        causes.add(RejectCause("125", context.getString(R.string.taxi_order_reject_cause_worker_to_other_way)))// Исполнитель уехал в другую сторону
        causes.add(RejectCause("126", context.getString(R.string.taxi_order_reject_cause_wrong_car_class)))// Требуемый класс автомобиля не соответствует
        causes.add(RejectCause("51", context.getString(R.string.taxi_order_reject_cause_comment)))// Ручной ввод

        return causes
    }

    private fun parseRejectCauses() {
        val jsonCauses: String = preferencesHelper.getText("ORDER_REJECT_CAUSES")

        for (rj in getCausesList()) {
            // Drops the first and last characters of the stored text and splits on commas; with
            // "[121,51]" the parts are "121" and "51", so causes 121 and 51 are kept. A part
            // matches when it contains the code, and a code listed twice adds its cause twice.
            for (i in jsonCauses.substring(1, jsonCauses.length - 1).split(",")) {
                if (i.contains(rj.code)) {
                    causes.add(rj)
                }
            }
        }

        // With no match, only the comment cause is offered, so the dialog opens straight into its
        // comment box.
        if (causes.size == 0) {
            causes.add(RejectCause("51", context.getString(R.string.taxi_order_reject_cause_comment)))
        }

        viewState.showCausesList(causes)
    }
}
