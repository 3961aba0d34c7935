package h0.b.b.a.c

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope as b

/**
 * Every create call ignores modelClass and resolves the same stored parameters.
 */
class a<T : ViewModel>(
    val scope: b,
    val parameters: org.koin.androidx.viewmodel.ViewModelParameter<T>
) : ViewModelProvider.Factory {

    // Resolves the view model from the scope with the stored parameters
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        scope.get(parameters.clazz, parameters.qualifier, parameters.parameters) as T
}
