package veldalin.wallet.nambaone.jobs

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Before
import veldalin.wallet.nambaone.MainActivity
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinTextField

/**
 * A new user signed up through the screens ([WalletJobTest.signUp]), on the home screen, which runs
 * the app's event stream; finders for the flows' screens.
 */
abstract class IdentityJobBase : WalletJobTest() {
    lateinit var activity: MainActivity
    val phone = freshPhone()
    val customer get() = server.state.byPhone[phone]!!

    @Before
    fun signedUp() {
        activity = signUp(phone)
    }

    fun top(): Fragment? = activity.top()

    inline fun <reified F : Fragment> screen(): F {
        waitFor(F::class.java.simpleName + ", on " + top() + " " + dialogText()) { top() is F && top()!!.view != null }
        return top() as F
    }

    /** The message of the dialog on screen, if any (for failure messages). */
    fun dialogText(): String? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    fun click(id: Int) = assertTrue(top()!!.requireView().findViewById<View>(id).performClick())

    fun type(id: Int, text: String) = top()!!.requireView().findViewById<VeldalinTextField>(id).setText(text)

    /** Clicks the first row of [list] (laid out first: nothing draws under Robolectric). */
    fun clickFirst(list: RecyclerView) {
        waitFor("rows " + dialogText()) { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    /** Opens the picker of the field [id] and picks its first item. */
    fun pick(id: Int) {
        val host = top()!!
        host.requireView().findViewById<VeldalinTextField>(id).onItemClickListener!!()
        waitFor("picker of $id") { host.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        clickFirst(host.childFragmentManager.fragments.last { it is DialogFragment }.requireView().findViewById(R.id.recyclerView))
        waitFor("picker closed") { host.childFragmentManager.fragments.none { it is DialogFragment } }
    }
}
