/*
 * Shows the user's merchant QR code. On view creation it sets up the toolbar and buttons, then
 * asks the presenter to render the bitmap with the colors and logo in qrParams. The presenter is
 * resolved lazily and tied to the fragment lifecycle through an observer. The top button pushes
 * the QR info screen in MY_QR mode through the navigator found above this screen, and the share
 * button hands off to the presenter.
 */
package app.qr.merchant

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import app.analytics.addScreen
import app.analytics.popFragment
import app.analytics.setClickListener
import app.di.DependencyResolver
import app.fragment.hosts.pair.MerchantQrScreenHost
import app.qr.info.QrInfoFragment
import app.wallet.di.lookupNavigator
import app.ui.focus.BaseFragment
import kotlinx.android.synthetic.main.fragment_generate_qr.*
import veldalin.nambaone.wallet.data.qr.model.EnumQrInfoType
import veldalin.nambaone.wallet.domain.shared.model.QrParams
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver

class MerchantQrFragment : BaseFragment(R.layout.fragment_generate_qr), MerchantQrScreen {

    // The observer receives the lazy holder itself, not the resolved presenter
    private val presenter: MerchantQrPresenter by lazy(LazyThreadSafetyMode.NONE) {
        // The owner wraps this fragment's viewModelStore, so the presenter is resolved against
        // this fragment.
        DependencyResolver.resolve(
            this,
            qualifier = null,
            state = null,
            owner = { org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, this) },
            clazz = MerchantQrPresenter::class,
            parameters = null
        )
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    /**
     * The QrInfoScreen navigator registered above this screen (NavigationFragment's). NONE mode
     * assumes main-thread access only.
     */
    val navigatorLazy: Lazy<QrInfoScreen> = lazy(LazyThreadSafetyMode.NONE) {
        lookupNavigator(QrInfoScreen::class.java)
    }

    /**
     * It is lazy because requireContext needs the fragment to be attached, and it is first read in
     * onViewCreated.
     */
    private val qrParams by lazy {
        QrParams(
            frontColor = requireContext().getColor(R.color.colorOnPrimary),
            backColor = requireContext().getColor(R.color.highEmphasisOnPrimary),
            logoOverlay = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_logo_on_qr)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBar.findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.qr_my)
            setNavigationOnClickListener { popFragment() }
            // Copies the toolbar title into the custom title view, then clears the Toolbar's own
            // title so the title shows only once.
            actionBar.findViewById<TextView>(R.id.toolbarTitle).text = title
            actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""
        }
        // The presenter enables this button only after a bitmap has been set.
        progressButton.setClickListener {
            popFragment()
        }
        shareButton.setClickListener {
            presenter.shareQr()
        }
        topButton.setClickListener {
            // The navigator found above this screen must be a MerchantQrScreenHost, otherwise the
            // cast throws.
            presenter.view?.let { screen ->
                ((screen as MerchantQrFragment).navigatorLazy.value as MerchantQrScreenHost).navigator
                    .addScreen(QrInfoFragment.newInstance(EnumQrInfoType.MY_QR))
            }
        }

        // This runs on each view creation, so a recreated view generates the code again.
        presenter.generateQr(qrParams)


    }

}
