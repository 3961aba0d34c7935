// Stands where the synthetic view accessors for layout activity_referrals stood.
package kotlinx.android.synthetic.main.activity_referrals

import kg.nambaway.client.R

/**
 * View lookups for the activity_referrals layout: an invite button, a promo field and its
 * TextInputLayout, text views and containers. Every read calls findViewById again. The Fragment
 * forms rely on requireView(), which throws while the fragment has no view.
 */
val android.app.Activity.bottom_container: android.view.View get() = findViewById<android.view.View>(R.id.bottom_container)
val androidx.fragment.app.Fragment.bottom_container: android.view.View get() = requireView().findViewById<android.view.View>(R.id.bottom_container)
val android.app.Activity.btn_invite: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_invite)
val androidx.fragment.app.Fragment.btn_invite: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_invite)
/**
 * ed_promo is typed as a plain EditText and l_promo as the material TextInputLayout, and each is
 * looked up by its own id.
 */
val android.app.Activity.ed_promo: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.ed_promo)
val androidx.fragment.app.Fragment.ed_promo: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.ed_promo)
val android.app.Activity.fullscreen_dialog: android.view.View get() = findViewById<android.view.View>(R.id.fullscreen_dialog)
val androidx.fragment.app.Fragment.fullscreen_dialog: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullscreen_dialog)
val android.app.Activity.l_promo: com.google.android.material.textfield.TextInputLayout get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.l_promo)
val androidx.fragment.app.Fragment.l_promo: com.google.android.material.textfield.TextInputLayout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.l_promo)
/**
 * Unlike the other layouts, toolbar here is typed only as View, so Toolbar methods need a cast at
 * the call site. It also shares its name with toolbar in the other layout packages, so importing
 * both makes the read ambiguous.
 */
val android.app.Activity.toolbar: android.view.View get() = findViewById<android.view.View>(R.id.toolbar)
val androidx.fragment.app.Fragment.toolbar: android.view.View get() = requireView().findViewById<android.view.View>(R.id.toolbar)
val android.app.Activity.tv_copy: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_copy)
val androidx.fragment.app.Fragment.tv_copy: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_copy)
val android.app.Activity.tv_text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_text)
val androidx.fragment.app.Fragment.tv_text: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_text)
