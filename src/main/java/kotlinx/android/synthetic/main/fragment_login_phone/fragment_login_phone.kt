// Stands where the synthetic view accessors for layout fragment_login_phone stood.
package kotlinx.android.synthetic.main.fragment_login_phone

import kg.nambaway.client.R

/**
 * Finds the fragment_login_phone views from an Activity or a Fragment. Activity getters search the
 * window content, and Fragment getters call requireView(), which throws IllegalStateException when
 * the fragment has no view. Reads are not cached, and they throw on a missing id or a mismatched
 * class.
 */
val android.app.Activity.btn_continue: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_continue)
val androidx.fragment.app.Fragment.btn_continue: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_continue)
/**
 * country_picker is the project's CountryPicker view. The layout's element must be that class, or
 * the read throws ClassCastException.
 */
val android.app.Activity.country_picker: kg.nambaway.client.ui.view.CountryPicker get() = findViewById<kg.nambaway.client.ui.view.CountryPicker>(R.id.country_picker)
val androidx.fragment.app.Fragment.country_picker: kg.nambaway.client.ui.view.CountryPicker get() = requireView().findViewById<kg.nambaway.client.ui.view.CountryPicker>(R.id.country_picker)
val android.app.Activity.et_phone: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_phone)
val androidx.fragment.app.Fragment.et_phone: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.et_phone)
val android.app.Activity.progress_bar: android.widget.ProgressBar get() = findViewById<android.widget.ProgressBar>(R.id.progress_bar)
val androidx.fragment.app.Fragment.progress_bar: android.widget.ProgressBar get() = requireView().findViewById<android.widget.ProgressBar>(R.id.progress_bar)
val android.app.Activity.tv_policy: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_policy)
val androidx.fragment.app.Fragment.tv_policy: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_policy)
