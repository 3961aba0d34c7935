/*
 * Hosts the order confirmation form. Each input writes straight into the presenter, which is
 * resolved lazily with the cafe argument and tied to the fragment lifecycle. onViewCreated wires
 * the toolbar, text fields, date picker, phone mask and switches. It then starts loaders that fill
 * the name and phone fields from user data. The confirm button hands submission to
 * ConfirmOrderConfirmContinuation, and reported errors show a dialog whose callback leaves the
 * screen.
 */
package app.cafe.order.picker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import app.analytics.addScreen
import app.analytics.popFragment
import app.analytics.setClickListener
import app.di.DependencyResolver
import app.navigation.ArgumentProperty
import app.ui.dialog.createDatePickerDialog
import app.ui.dialog2.showErrorDialog
import app.ui.focus.BaseFragment
import app.ui.home.insets.SearchAddressCallback
import app.ui.home.insets.SearchAddressFragment
import java.util.Calendar
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import kotlinx.coroutines.flow.filterNotNull

class ConfirmOrderFragment : BaseFragment(R.layout.fragment_confirm_order), ConfirmOrderView, SearchAddressCallback {
  /**
   * CardIdArgument gets no default here, so an absent "cardId" argument makes it throw on first
   * access.
   */
  private val cafeId: String by ArgumentProperty(CardIdArgument("cardId", null))
  /**
   * The presenter is resolved through the DI view-model lookup, with this fragment's
   * ViewModelStore as owner and cafeId as parameter. NONE skips locking. The lifecycle observer is
   * registered at construction, before the presenter itself is created.
   */
  val presenter: ConfirmOrderPresenter by lazy(
    LazyThreadSafetyMode.NONE,
    ConfirmOrderPresenterFactory(this, null, null, ConfirmOrderScopeProvider(this), { DependencyResolver.parametersOf(cafeId) })
  ).also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each lookup is cast without a null check, so a missing id in the layout throws here.
    val actionBar = this.view?.findViewById<View>(R.id.actionBar) as VeldalinToolbar
    actionBar.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.food_new_order)
    actionBar.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
      popFragment()
    }
    //Show the title in the separate title view and clear the toolbar's own title
    actionBar.findViewById<TextView>(R.id.toolbarTitle).text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
    actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

    //Add name EditText
    (this.view?.findViewById<View>(R.id.nameEditText) as VeldalinTextField).initInput()
    (this.view?.findViewById<View>(R.id.nameEditText) as VeldalinTextField).doOnTextChanged {
      // The name field feeds presenter.comment. Only this field and the phone field refresh the
      // submit button.
      presenter.comment = it
      presenter.updateSubmitButton()
    }

    //Add address EditText
    (this.view?.findViewById<View>(R.id.addressEditText) as VeldalinTextField).setOnItemClickListener {
      (presenter.view as ConfirmOrderFragment?)?.let { fragment ->
        fragment.addScreen(
          SearchAddressFragment(),
          requestCode = SearchAddressFragment.INITIAL_VALUE,
          animEnter = R.anim.slide_up,
          animExit = 0,
          animPopEnter = 0,
          animPopExit = R.anim.slide_down,
          fragmentManager = fragment.requireParentFragment().childFragmentManager
        )
      }
    }

    //Add address code EditText
    (this.view?.findViewById<View>(R.id.addressCodeEditText) as VeldalinTextField).doOnTextChanged { presenter.addressCode = it }

    //Add delivery date EditText
    (this.view?.findViewById<View>(R.id.deliveryDateEditText) as VeldalinTextField).setOnItemClickListener {
      (presenter.view as ConfirmOrderFragment?)?.let { fragment ->
        val calendar = presenter.calendar
        // The picker opens at the presenter's calendar and writes the chosen day, month and year
        // back into that same object. The time fields are left as they were.
        fragment.requireContext().createDatePickerDialog(calendar, { it, _, _, _ ->
          presenter.apply {
            this.calendar.set(Calendar.DAY_OF_MONTH, it.dayOfMonth)
            this.calendar.set(Calendar.MONTH, it.month)
            this.calendar.set(Calendar.YEAR, it.year)
            // The fields are set one by one, so the shown date is refreshed only after all three
            // are written.
            updateDeliveryDate()
          }
        }).show()
      }
    }

    //Add info EditText
    (this.view?.findViewById<View>(R.id.infoEditText) as VeldalinTextField).doOnTextChanged { presenter.recipientName = it }

    //Add phone EditText
    (this.view?.findViewById<View>(R.id.phoneEditText) as VeldalinTextField).applyMask("+{996}([000])[00][00][00]") {
      // A plus is prepended to the value the mask reports before it is wrapped as a PhoneNumber.
      presenter.phone = PhoneNumber("+$it")
      presenter.updateSubmitButton()
    }

    //Handle switches
    (this.view?.findViewById<View>(R.id.callForbidSwitch) as SwitchCompat).setOnCheckedChangeListener(OptionToggleListener(this))
    (this.view?.findViewById<View>(R.id.urgentOrderSwitch) as SwitchCompat).setOnCheckedChangeListener(DeliveryToggleListener(this))

    //Add confirm button
    this.view?.findViewById<View>(R.id.progressButton)!!.setClickListener {
      // Each tap launches a separate coroutine in the presenter's scope.
      presenter.launch { ConfirmOrderConfirmContinuation(presenter)() }
    }

    // onInit is called before both loaders start. The user loader fills the name field and the
    // profile loader fills the phone field, and each writes again on every emission.
    presenter.onInit()
    presenter.launch { ConfirmOrderLoadContinuation(presenter)() }
    presenter.launch { presenter.userInteractor.profileFlow().filterNotNull().collect(ConfirmOrderPhoneCollector(presenter)) }
  }

  override fun reportError(throwable: Throwable) {
    // The callback given to the dialog pops this fragment, so any reported error closes the
    // screen.
    showErrorDialog(throwable) {
      popFragment()
    }
  }

  companion object
}
