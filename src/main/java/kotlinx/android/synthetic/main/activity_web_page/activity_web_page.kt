// Stands where the synthetic view accessors for layout activity_web_page stood.
package kotlinx.android.synthetic.main.activity_web_page

import kg.nambaway.client.R

/**
 * View lookups for the activity_web_page layout. Each read is a fresh findViewById, in an Activity
 * form and a Fragment form that needs the fragment's view to exist.
 */
val android.app.Activity.home: android.view.View get() = findViewById<android.view.View>(R.id.home)
val androidx.fragment.app.Fragment.home: android.view.View get() = requireView().findViewById<android.view.View>(R.id.home)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
/**
 * web_view is a different id from webview in the activity_help layout; each property finds only
 * the id of its own layout.
 */
val android.app.Activity.web_view: android.webkit.WebView get() = findViewById<android.webkit.WebView>(R.id.web_view)
val androidx.fragment.app.Fragment.web_view: android.webkit.WebView get() = requireView().findViewById<android.webkit.WebView>(R.id.web_view)
