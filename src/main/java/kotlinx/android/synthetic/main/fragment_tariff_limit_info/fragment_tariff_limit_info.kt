// Stands where the synthetic view accessors for layout fragment_tariff_limit_info stood.
package kotlinx.android.synthetic.main.fragment_tariff_limit_info

import veldalin.wallet.nambaone.R

/**
 * This layout exposes both toolbar, an AndroidX Toolbar, and actionBar, a custom toolbar type.
 * They are two different ids and return two different views, so code must pick the one whose id it
 * means.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
/**
 * requireView throws IllegalStateException before the fragment's view exists or after it is
 * destroyed, so reads belong between onCreateView and onDestroyView.
 */
val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * topRecyclerView and bottomRecyclerView are separate lists. Binding data to one getter does
 * nothing to the other.
 */
val android.app.Activity.topRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.topRecyclerView)
val androidx.fragment.app.Fragment.topRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.topRecyclerView)
val android.app.Activity.bottomRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bottomRecyclerView)
val androidx.fragment.app.Fragment.bottomRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bottomRecyclerView)
/**
 * progressButton is the same ProgressButton type used under this name in other packages. Only the
 * layout it is found in differs.
 */
val android.app.Activity.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
val androidx.fragment.app.Fragment.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
/**
 * topTextView and bottomTextView are plain TextViews in this package, while fragment_spp_payload
 * declares the same names with the custom text-field type. Code written against one package's type
 * may not compile with the other's import.
 */
val android.app.Activity.topTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.topTextView)
val androidx.fragment.app.Fragment.topTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.topTextView)
/**
 * firstTitleTextView and secondTitleTextView are TextViews found by their own ids. Each read
 * repeats the lookup.
 */
val android.app.Activity.firstTitleTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.firstTitleTextView)
val androidx.fragment.app.Fragment.firstTitleTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.firstTitleTextView)
val android.app.Activity.bottomTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.bottomTextView)
val androidx.fragment.app.Fragment.bottomTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.bottomTextView)
val android.app.Activity.secondTitleTextView: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.secondTitleTextView)
val androidx.fragment.app.Fragment.secondTitleTextView: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.secondTitleTextView)
/**
 * iconImageView is declared as ImageWithPlaceholderView, not as ImageView. Only members of that
 * declared class are available, and whatever placeholder it shows is handled inside that widget.
 */
val android.app.Activity.iconImageView: veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView>(R.id.iconImageView)
val androidx.fragment.app.Fragment.iconImageView: veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView>(R.id.iconImageView)
/**
 * fullScreenProgressBar is a plain View here, as in most packages, though fragment_qr_info types
 * the same name as a ProgressBar.
 */
val android.app.Activity.fullScreenProgressBar: android.view.View get() = findViewById<android.view.View>(R.id.fullScreenProgressBar)
/**
 * Because each read repeats the search, a method that shows this indicator and later hides it
 * performs two lookups. Both return the same view as long as the fragment's view has not been
 * recreated in between.
 */
val androidx.fragment.app.Fragment.fullScreenProgressBar: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullScreenProgressBar)
