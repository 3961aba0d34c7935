// Stands where the synthetic view accessors for layout activity_help stood.
package kotlinx.android.synthetic.main.activity_help

import kg.nambaway.client.R

/**
 * View lookups for the activity_help layout. The Activity form searches the content view and the
 * Fragment form searches the fragment's root view. Each read repeats findViewById, and the
 * declared type is cast at the call, so a view of another class under the same id throws
 * ClassCastException on access.
 */
val android.app.Activity.fullscreen_dialog: android.view.View get() = findViewById<android.view.View>(R.id.fullscreen_dialog)
val androidx.fragment.app.Fragment.fullscreen_dialog: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullscreen_dialog)
/**
 * R.id.home here is the app's own id from kg.nambaway.client.R, not android.R.id.home, which is
 * used for the toolbar's up button.
 */
val android.app.Activity.home: android.view.View get() = findViewById<android.view.View>(R.id.home)
val androidx.fragment.app.Fragment.home: android.view.View get() = requireView().findViewById<android.view.View>(R.id.home)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
val android.app.Activity.toolbar_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.toolbar_title)
val androidx.fragment.app.Fragment.toolbar_title: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.toolbar_title)
val android.app.Activity.webview: android.webkit.WebView get() = findViewById<android.webkit.WebView>(R.id.webview)
val androidx.fragment.app.Fragment.webview: android.webkit.WebView get() = requireView().findViewById<android.webkit.WebView>(R.id.webview)
