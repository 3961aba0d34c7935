package veldalin.wallet.nambaone.ui.auth.storage

import android.content.Context
import android.content.SharedPreferences

/** Local storage of the sign-in flow, kept in its own private preferences file. */
class NavigationArgs(context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences("auth_navigation_args", Context.MODE_PRIVATE)
}
