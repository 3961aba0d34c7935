// Stands where the synthetic view accessors for layout fragment_topup_agent_preview stood.
package kotlinx.android.synthetic.main.fragment_topup_agent_preview

import veldalin.wallet.nambaone.R

/**
 * Like every accessor here, this getter repeats the lookup on each read, so code that touches
 * actionBar many times in one method can keep it in a local.
 */
val android.app.Activity.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
val androidx.fragment.app.Fragment.actionBar: veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar>(R.id.actionBar)
/**
 * serviceView resolves to a RowItemView here, not the ServiceView used by the top-up form, though
 * both read R.id.serviceView. Importing both packages makes the bare name ambiguous.
 */
val android.app.Activity.serviceView: veldalin.wallet.nambaone.uikit.widget.RowItemView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.RowItemView>(R.id.serviceView)
val androidx.fragment.app.Fragment.serviceView: veldalin.wallet.nambaone.uikit.widget.RowItemView get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.RowItemView>(R.id.serviceView)
val android.app.Activity.paymentMethodView: veldalin.wallet.nambaone.uikit.widget.RowItemView get() = findViewById<veldalin.wallet.nambaone.uikit.widget.RowItemView>(R.id.paymentMethodView)
val androidx.fragment.app.Fragment.paymentMethodView: veldalin.wallet.nambaone.uikit.widget.RowItemView get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.RowItemView>(R.id.paymentMethodView)
val android.app.Activity.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
val androidx.fragment.app.Fragment.progressButton: veldalin.wallet.nambaone.uikit.widget.ProgressButton get() = requireView().findViewById<veldalin.wallet.nambaone.uikit.widget.ProgressButton>(R.id.progressButton)
/**
 * recyclerView matches by id alone and returns the first view found in the tree with that id,
 * which need not belong to this layout if several layouts share the id.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
/**
 * fullScreenProgressBar is exposed as a plain View, so callers get only View members such as
 * visibility unless they cast it themselves.
 */
val android.app.Activity.fullScreenProgressBar: android.view.View get() = findViewById<android.view.View>(R.id.fullScreenProgressBar)
val androidx.fragment.app.Fragment.fullScreenProgressBar: android.view.View get() = requireView().findViewById<android.view.View>(R.id.fullScreenProgressBar)
