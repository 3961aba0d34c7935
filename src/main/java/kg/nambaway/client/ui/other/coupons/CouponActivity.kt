/*
 * Coupon screen with a toolbar titled by the coupons string and an up arrow that acts as back. A
 * tap on the enter-coupon frame opens a PromoCodeDialog. The presenter comes from Koin through
 * moxyPresenter and hands over the profile through initVars.
 */
package kg.nambaway.client.ui.other.coupons

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.ui.base.MvpLocalizedCompatActivity
import kg.nambaway.client.ui.dialog.promocode.PromoCodeDialog
import kg.nambaway.client.util.isNotShowing
import kg.nambaway.client.util.show
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class CouponActivity : MvpLocalizedCompatActivity(), CouponView {
    private var dialogPromo : PromoCodeDialog? = null
    /**
     * Set only by initVars, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var profile : Profile

    val presenter: CouponPresenter by moxyPresenter { get<CouponPresenter>() }


    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.taxi_menu_coupons))
    }



    //получить переменные
    override fun initVars(profile: Profile) {
        this.profile = profile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupons)

        initToolbar()

        findViewById<FrameLayout>(R.id.tv_enter_coupon).setOnClickListener {
            // A new dialog is created only when isNotShowing reports true for the current one,
            // which starts out null.
            if(dialogPromo.isNotShowing()){
                dialogPromo = PromoCodeDialog(object : PromoCodeDialog.OnPromoCodeUpdatedListener {

                    override fun onPromoCodeUpdated(promoCode: String) {
                       "onPromoCodeUpdated: $promoCode"
                    }
                })

                dialogPromo?.show(supportFragmentManager)
            }

        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar arrow behave like the system back button, and returning true marks the
        // event handled.
        onBackPressed()
        return true
    }

    /**
     * Changes only the support action bar title. A call with a String resolves here rather than to
     * the Activity setTitle overloads.
     */
    fun setTitle(text: String) {
        supportActionBar?.setTitle(text)
    }


}
