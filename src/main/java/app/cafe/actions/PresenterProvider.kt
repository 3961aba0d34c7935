/*
 * Each call resolves a CafeInfoPresenter for the fragment through DependencyResolver. The resolve
 * uses the view-model owner produced by ownerFactory and the optional parameters definition.
 */
package app.cafe.actions

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PresenterProvider(
  private val fragment: Fragment,
  qualifier: Qualifier?,
  stateFactory: (() -> Bundle)?,
  private val ownerFactory: () -> ViewModelOwner,
  private val parametersFactory: ParametersDefinition?
) : () -> CafeInfoPresenter {
    override fun invoke(): CafeInfoPresenter {
        return DependencyResolver.resolve(
          fragment,
          null,
          null,
          ownerFactory,
          CafeInfoPresenter::class,
          parametersFactory
        )
    }
}
