/*
 * Gives every screen fragment shared behaviour. On creation it registers a back-press callback,
 * tied to the fragment's lifecycle, that pops the fragment. Once the view exists it installs a
 * focus listener and switches the activity to a light status bar. putEnterAnimation and
 * putExitAnimation store animations for a single fragment in its arguments bundle, and
 * onCreateAnimation uses each one once.
 */
package app.ui.focus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.AnimRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.ui.dialog2.showErrorDialog
import app.analytics.popFragment
import app.analytics.setLightStatusBar

/**
 * Base fragment for all views, provides the common functionality
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), BaseView {

    /**
     * Assigned in onCreate, so reading it before then throws; callers can turn it off through
     * isEnabled so the activity handles back presses itself.
     */
    lateinit var backCallback: OnBackPressedCallback

    companion object {
        /**
         * Bundle.getInt returns 0 for a missing key, so 0 means no override was stored.
         */
        private const val DEFAULT_ANIMATION = 0
    }

    fun putEnterAnimation(@AnimRes animationRes: Int) {
        val key = "EXTRA_OVERRIDDEN_ENTER_ANIMATION"
        // Existing arguments are reused so their other extras survive; a new bundle is made only
        // when there are none.
        arguments = (arguments ?: Bundle()).apply {
            putInt(key, animationRes)
        }
    }

    fun putExitAnimation(@AnimRes animationRes: Int) {
        val key = "EXTRA_OVERRIDDEN_EXIT_ANIMATION"
        arguments = (arguments ?: Bundle()).apply {
            putInt(key, animationRes)
        }
    }

    /**
     * Logs the throwable, then passes it to showErrorDialog with null as the second argument;
     * subclasses may override this.
     */
    open fun reportError(e: Throwable) {
        timber.log.Timber.e(e)
        showErrorDialog(e, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                popFragment()
            }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val key = if (enter) {
            "EXTRA_OVERRIDDEN_ENTER_ANIMATION"
        } else {
            "EXTRA_OVERRIDDEN_EXIT_ANIMATION"
        }
        // Missing arguments give null, and a stored 0 is treated as absent, so both cases fall
        // back to the default animation.
        val overriddenAnimation =
            arguments?.getInt(key).takeUnless { it == DEFAULT_ANIMATION }
        return if (overriddenAnimation == null) {
            super.onCreateAnimation(transit, enter, nextAnim)
        } else {
            // Removing the key makes the override apply to one transition only; later transitions
            // use nextAnim again.
            requireArguments().remove(key)
            AnimationUtils.loadAnimation(requireContext(), overriddenAnimation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A clickable root takes touches itself instead of letting them reach views beneath it,
        // and touch-mode focusability lets it take the focus that the listener in onViewCreated
        // watches.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            isClickable = true
            isFocusableInTouchMode = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same listener instance is set on the root view of every fragment.
        view.onFocusChangeListener = KeyboardFocusListener.INSTANCE
        requireActivity().setLightStatusBar()
    }
}
