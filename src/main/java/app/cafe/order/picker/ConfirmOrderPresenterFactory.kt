/*
 * Builds the confirmation presenter through the DI view-model lookup. It uses the owner from the
 * supplied provider and the given parameter definition.
 */
package app.cafe.order.picker

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di.DependencyResolver
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Serves as the lazy initializer in the fragment, so invoke runs at most once per fragment
 * instance.
 */
class ConfirmOrderPresenterFactory(
  private val fragment: Fragment,
  qualifier: Qualifier?,
  state: (() -> Bundle)?,
  private val owner: () -> ViewModelOwner,
  private val parameters: ParametersDefinition?
) : () -> ConfirmOrderPresenter {

  override fun invoke(): ConfirmOrderPresenter = DependencyResolver.getViewModel(
    fragment,
    null,
    null,
    owner,
    ConfirmOrderPresenter::class,
    parameters
  )
}
