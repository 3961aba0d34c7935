// Stands where the synthetic view accessors for layout activity_trips stood.
package kotlinx.android.synthetic.main.activity_trips

import kg.nambaway.client.R

/**
 * View lookups for the activity_trips layout: a ViewPager of trip pages, its TabLayout, a toolbar
 * and a full-screen dialog view. Each getter repeats findViewById and keeps no reference, so after
 * a re-inflate the pager it finds is the new one.
 */
val android.app.Activity.fullscreen_dialog: android.view.View get() = findViewById<android.view.View>(R.id.fullscreen_dialog)
/**
 * The Fragment form throws from requireView() before onCreateView returns or after onDestroyView.
 */
val androidx.fragment.app.Fragment.fullscreen_dialog: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullscreen_dialog)
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
/**
 * trip_pager and trip_tabs are looked up separately, and nothing here links the tabs to the pager.
 */
val android.app.Activity.trip_pager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.trip_pager)
val androidx.fragment.app.Fragment.trip_pager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.trip_pager)
val android.app.Activity.trip_tabs: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.trip_tabs)
val androidx.fragment.app.Fragment.trip_tabs: com.google.android.material.tabs.TabLayout get() = requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.trip_tabs)
