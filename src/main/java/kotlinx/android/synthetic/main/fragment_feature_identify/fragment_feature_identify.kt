// Accessors for the views of res/layout/fragment_feature_identify.xml (stand where the synthetic-view plugin's generated ones stood).
package kotlinx.android.synthetic.main.fragment_feature_identify

import veldalin.wallet.nambaone.R

val android.app.Activity.progressBar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)

val androidx.fragment.app.Fragment.progressBar: android.widget.ProgressBar
    get() = view!!.findViewById<android.widget.ProgressBar>(R.id.progressBar)
