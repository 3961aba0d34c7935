/*
 * Retry callback that reloads services through the fragment's presenter, passing true.
 */
package app.spp.refresh

class SppRetryAction(val fragment: SppSearchFragment) : () -> Unit by {
    fragment.presenter.loadServices(true)
}
