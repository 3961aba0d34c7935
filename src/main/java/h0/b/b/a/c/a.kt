package h0.b.b.a.c

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import h0.b.c.n.b

/**
 * Every create call ignores modelClass and resolves the same stored parameters.
 */
class a<T : ViewModel>(
    val scope: b,
    val parameters: h0.b.b.a.b<T>
) : ViewModelProvider.Factory {

    // Resolves the view model from the scope with the stored parameters
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        scope.a(parameters.a, parameters.b, parameters.c) as T
}
