// Stands where the synthetic view accessors for layout fragment_order_food stood.
package kotlinx.android.synthetic.main.fragment_order_food

import veldalin.wallet.nambaone.R

/**
 * Each read performs a new lookup, so a reference kept in a field stays tied to the hierarchy it
 * came from. After the fragment's view is recreated, a stored ViewPager is the old, detached one,
 * while this getter returns the new one.
 */
val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
val androidx.fragment.app.Fragment.viewPager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * BottomNavigationView comes from the Material components library, so that library must be on the
 * compile classpath for this file to build.
 */
val android.app.Activity.bottomNavigation: com.google.android.material.bottomnavigation.BottomNavigationView get() = findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)
val androidx.fragment.app.Fragment.bottomNavigation: com.google.android.material.bottomnavigation.BottomNavigationView get() = requireView().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)
/**
 * coordinator is declared only as a ViewGroup. Anything specific to the actual layout class needs
 * a cast at the call site.
 */
val android.app.Activity.coordinator: android.view.ViewGroup get() = findViewById<android.view.ViewGroup>(R.id.coordinator)
val androidx.fragment.app.Fragment.coordinator: android.view.ViewGroup get() = requireView().findViewById<android.view.ViewGroup>(R.id.coordinator)
