// Stands where the synthetic view accessors for layout fragment_tariff_limit stood.
package kotlinx.android.synthetic.main.fragment_tariff_limit

import veldalin.wallet.nambaone.R

/**
 * Every getter here performs a new findViewById on each read. Nothing in this package stores the
 * views it finds.
 */
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * tabsRadioGroup is the custom TabsRadioGroup type. Which tab is checked is held by that view, and
 * this getter only locates it.
 */
val android.app.Activity.tabsRadioGroup: veldalin.wallet.nambaone.uikit.widget.TabsRadioGroup get() = findViewById<veldalin.wallet.nambaone.uikit.widget.TabsRadioGroup>(R.id.tabsRadioGroup)
val androidx.fragment.app.Fragment.tabsRadioGroup: veldalin.wallet.nambaone.uikit.widget.TabsRadioGroup get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.TabsRadioGroup>(R.id.tabsRadioGroup)
/**
 * limitsRecyclerView and tariffsRecyclerView are two independent lookups. Each list needs its own
 * adapter, and swapping the ids swaps which list a caller drives.
 */
val android.app.Activity.limitsRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.limitsRecyclerView)
val androidx.fragment.app.Fragment.limitsRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.limitsRecyclerView)
val android.app.Activity.tariffsRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tariffsRecyclerView)
val androidx.fragment.app.Fragment.tariffsRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.tariffsRecyclerView)
/**
 * container is a ViewGroup here. Members of the actual layout class require a cast.
 */
val android.app.Activity.container: android.view.ViewGroup get() = findViewById<android.view.ViewGroup>(R.id.container)
val androidx.fragment.app.Fragment.container: android.view.ViewGroup get() = requireView().findViewById<android.view.ViewGroup>(R.id.container)
/**
 * limitHeader is declared as a plain View, so only View members such as visibility are reachable
 * without a cast.
 */
val android.app.Activity.limitHeader: android.view.View get() = findViewById<android.view.View>(R.id.limitHeader)
val androidx.fragment.app.Fragment.limitHeader: android.view.View get() = requireView().findViewById<android.view.View>(R.id.limitHeader)
