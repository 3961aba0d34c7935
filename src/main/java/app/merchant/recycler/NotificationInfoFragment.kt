/*
 * Shows one notification's details as a list, with a delete button and a back action. The
 * notification id is read from the fragment arguments and passed to the presenter when the
 * presenter is created. After the view exists, the fragment starts the load and wires delete
 * through the presenter, which calls back into showLoading and showNotification. Link and
 * transaction clicks in the list go to UrlOpener and IdOpener, which navigate through this
 * fragment's router.
 */
package app.merchant.recycler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.setClickListener
import app.navigation.ArgumentProperty
import app.notification.list2.NotificationAdapter
import app.ui.dialog.setupInsetsListener
import app.ui.focus.BaseFragment
import app.ui.fragment.holder.FragmentKeeper
import kotlinx.android.synthetic.main.fragment_notification_info.*
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.notification.model.Notification
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KProperty

/**
 * Фрагмент для отображения информации об уведомлении.
 */
internal class NotificationInfoFragment :
  BaseFragment(R.layout.fragment_notification_info),
  NotificationInfoView {
  // <editor-fold desc="Dependencies">
  /** Идентификатор нотификации из аргументов фрагмента. */
  private val notificationId: String by ArgumentProperty { thisRef: Fragment, _: KProperty<*> ->
    val value = thisRef.arguments?.get("EXTRA_NOTIFICATION_ID")
    // A missing argument passes this check, and the cast below then throws because null is not a
    // String.
    if (value != null && value !is String) {
      throw ClassCastException("Property for EXTRA_NOTIFICATION_ID has different class type")
    }
    value as String
  }

  /** Адаптер списка нотификаций. */
  private val adapter: NotificationAdapter by lazy {
    // Both handlers get this fragment so their clicks can navigate through its router.
    NotificationAdapter(
      UrlOpener(this),
      IdOpener(this)
    )
  }

  /** Презентер нотификации. */
  private val presenterLazy = viewModel<NotificationInfoPresenter> {
    // The id argument is read only when the presenter is first resolved, so the arguments must be
    // set by then.
    parametersOf(notificationId)
  }
  internal val presenter: NotificationInfoPresenter by presenterLazy

  init {
    // Registered in init so the observer is attached from creation; it gets the lazy holder, so
    // the presenter is not resolved here.
    lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy, this))
  }

  /** Роутер. */
  @get:JvmName("routerLazy")
  private val router: NotificationInfoRouter by lazy(LazyThreadSafetyMode.NONE) { FragmentKeeper(this) }
  // </editor-fold>

  // <editor-fold desc="Getter">
  /**
   * Вернуть роутер.
   *
   * @return [NotificationInfoRouter]
   */
  fun getRouter(): NotificationInfoRouter = router
  // </editor-fold>

  // <editor-fold desc="Screen Lifecycle">
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    actionBar.setNavigationOnClickListener(NavigateClickListener(this))
    deleteTextView.setClickListener {
      presenter.launch { presenter.deleteNotification() }
    }
    // The adapter is attached before the load starts, so showNotification updates an adapter the
    // list already uses.
    recyclerView.adapter = adapter

    // The load starts on every view creation, so coming back to this screen reloads the
    // notification.
    presenter.launch { presenter.loadNotification() }
    container.setupInsetsListener()
    with(headerDrawable) {
      setOnApplyWindowInsetsListener(RecyclerTopInsetsListener.instance)
    }
    with(recyclerView) {
      setOnApplyWindowInsetsListener(
        RecyclerInsetsListener(this@NotificationInfoFragment)
      )
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Installs the insets listener on the parent view group, when one is given, apart from the
    // layout's own container set up in onViewCreated.
    container?.setupInsetsListener()
    return super.onCreateView(inflater, container, savedInstanceState)
  }
  // </editor-fold>

  // <editor-fold desc="Interface">
  fun showLoading(show: Boolean) {
    // GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
    fullScreenProgressBar.visibility = if (show) View.VISIBLE else View.GONE
  }

  /**
   * Отобразить нотификацию.
   *
   * @param notification - Данные нотификации.
   */
  fun showNotification(notification: Notification) {
    adapter.notification = notification
    adapter.notifyDataSetChanged()
    // emoji holds a Unicode code point; toChars gives one or two chars, e.g. 0x1F600 becomes a
    // surrogate pair.
    statusIcon.text = String(Character.toChars(notification.emoji))
  }
  // </editor-fold>

  // <editor-fold desc="Model">
  companion object
  // </editor-fold>
}
