/*
 * Extension helpers for Android screens: fragment navigation, keyboard and focus handling, text
 * watchers, toasts, status-bar flags, argument bundles, Retrofit setup and a reflective lookup of
 * NavigationListener interfaces. The navigation functions share one pattern. If the owner's
 * lifecycle is below STARTED, they launch a coroutine in its lifecycle scope that waits for
 * STARTED and then does the same work; otherwise they act at once. The work hides the keyboard,
 * then pops and/or commits on a FragmentManager. Fragment class names serve as tags and back-stack
 * names, which lets popToScreen and popAndReplaceScreen find entries again.
 */
@file:JvmName("NavigationKt")

package app.analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStateAtLeast
import androidx.recyclerview.widget.RecyclerView
import app.network.errorhandling.ServerErrorException
import app.ui.dialog2.AdapterAttachListener
import app.ui.dialog2.AdapterDetachListener
import app.ui.dialog2.DebouncedClickListener
import app.ui.dialog2.DrawableClickListener
import app.ui.dialog2.WindowFocusDetachListener
import app.ui.dialog2.WindowFocusListener
import app.navigation.NavigationListener
import app.ui.focus.BaseFragment
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Returns false only when both halves are null; for example (null, 3) gives true.
 */
fun <T, R> Pair<T, R>.hasNonNullElement(): Boolean {
  return first != null || second != null
}

// Walks up the class hierarchy until an interface extending NavigationListener is found
fun findMarkerInterface(type: Class<*>): Class<*> {
    // Walks from the given class up through its superclasses. Each step checks only the interfaces
    // that class declares directly, and the first one assignable to NavigationListener wins. If
    // nothing in the chain has one, superclass eventually becomes null and the cast throws.
    // A navigator interface that extends NavigationListener itself is its own marker: lookups pass
    // it, while registrations pass a class or host interface that extends it.
    if (type.isInterface && NavigationListener::class.java in type.interfaces) return type
    // Example: for class Screen : Base(), FooNavigator, where FooNavigator extends
    // NavigationListener, the first pass returns FooNavigator before Base is examined, so a
    // subclass's own interfaces take priority over inherited ones.
    var currentClass: Class<*> = type

    while (true) {
        for (inter in currentClass.interfaces) {
            // isAssignableFrom also accepts NavigationListener itself and interfaces that extend
            // it indirectly, so the match is not limited to direct sub-interfaces.
            if (NavigationListener::class.java.isAssignableFrom(inter)) {
                return inter
            }
        }

        // For an interface, or for Object, superclass is null after the first pass, so the loop
        // ends on that cast if no match was found.
        currentClass = currentClass.superclass as Class<*>
    }
}

fun Activity.hideKeyboard() {
    // Does nothing when no view in the activity currently has focus.
    currentFocus?.hideKeyboardFromView()
}

fun View.hideKeyboardFromView() {
    // Posting defers HideKeyboardRunnable until after the current main-thread message, so it runs
    // once pending layout and focus changes have been handled.
    post(HideKeyboardRunnable(this))
}

fun View.requestFocusSafely() {
    requestFocus()

    // Without window focus the request is retried through WindowFocusListener. A detached view has
    // its listener removed again at once, so nothing waits for it; an attached view also gets
    // WindowFocusDetachListener tied to its attach state.
    if (!hasWindowFocus()) {
        val listener = WindowFocusListener(this)
        viewTreeObserver.addOnWindowFocusChangeListener(listener)
        if (!isAttachedToWindow) {
            viewTreeObserver.removeOnWindowFocusChangeListener(listener)
        } else {
            addOnAttachStateChangeListener(WindowFocusDetachListener(this, this, listener))
        }
    } else if (isFocused) {
        // The view already has focus, so a posted RequestFocusRunnable repeats the request on a
        // later message.
        post(RequestFocusRunnable(this))
    }
}

// General
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * The conversion truncates toward zero: with density 2.75, 10 dp gives 27.5 and then 27 px.
 */
fun View.viewDpToPx(dp: Int): Int = context.dpToPx(dp)

fun Fragment.fragmentDpToPx(dp: Int): Int = requireContext().dpToPx(dp)

fun View.setClickListener(callback: (View) -> Unit) {
    // Each call creates its own LongRef, starting at 0, and shares it with the listener. The
    // debounce timing therefore belongs to that one listener and is not shared across views.
    val lastClickTime = Ref.LongRef()
    setOnClickListener(DebouncedClickListener(lastClickTime, callback))
}

@SuppressLint("ClickableViewAccessibility")
fun EditText.setTouchHandler(
    onLeftClick: ((EditText) -> Unit)? = null,
    onRightClick: ((EditText) -> Unit)? = null
) {
    // The lint suppression covers a touch listener set on a view that never calls performClick
    // itself.
    setOnTouchListener(DrawableClickListener(onLeftClick, this, onRightClick))
}

fun Scope.createRetrofit(httpClient: OkHttpClient, url: String): Retrofit {
    // The converter factories come from the Koin scope under the MODULE_CONVERTER_FACTORIES
    // qualifier, with no parameters. Retrofit consults them in the order they are added.
    val factories = get<List<Converter.Factory>>(named("MODULE_CONVERTER_FACTORIES"), null)
    return Retrofit.Builder().apply {
        // A slash is appended because Retrofit rejects base URLs whose path does not end in "/".
        baseUrl("$url/")
        callFactory(httpClient)
        factories.forEach { addConverterFactory(it) }
    }.build()
}

// UI States, Forms
fun EditText.addTextWatcher(
    withTrimming: Boolean = true,
    callback: (String) -> Unit
): TextWatcher {
    // Returns the watcher that was registered, so the caller can later remove it with
    // removeTextChangedListener.
    return if (withTrimming) {
        TrimmingWatcher(this, callback).also {
            addTextChangedListener(it)
            // Storing the trimming watcher under this view tag lets other code fetch it from the
            // EditText. The typeface line below is evaluated only once, from the text present at
            // this call.
            setTag(R.id.trimming_watcher_tag_id, it)
            // Bold while the field has text
            setTypeface(typeface, if (text.isEmpty()) Typeface.NORMAL else Typeface.BOLD)
        }
    } else {
        CallbackTextWatcher(callback).also {
            addTextChangedListener(it)
        }
    }
}

// Recycler View
fun RecyclerView.bindAdapter(adapter: RecyclerView.Adapter<*>) {
    // If attached, the adapter is set now and AdapterDetachListener is registered. If detached,
    // AdapterAttachListener is registered with this adapter and the current adapter is cleared.
    if (isAttachedToWindow) {
        this.adapter = adapter
    } else {
        addOnAttachStateChangeListener(AdapterAttachListener(this, this, adapter))
    }

    if (isAttachedToWindow) {
        addOnAttachStateChangeListener(AdapterDetachListener(this, this))
    } else {
        this.adapter = null
    }
}

fun View.findActivity(): AppCompatActivity {
    var context = context

    while (true) {
        // Every step unwraps one ContextWrapper through baseContext. A plain Context with no
        // AppCompatActivity found along the chain makes error() throw IllegalStateException.
        if (context !is ContextWrapper) {
            error("View is not attached to any activity")
        }

        if (context is AppCompatActivity) {
            return context
        }

        context = context.baseContext
    }
}

fun RecyclerView.ViewHolder.getItemContext(): Context = itemView.context

// Arguments
fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
  // Any arguments bundle already on the fragment is discarded and replaced by these pairs.
  this.arguments = bundleOf(*params)

  return this
}

fun <T : Fragment> T.addArguments(vararg params: Pair<String, Any?>): T {
    // When arguments already exist, the new pairs are merged into that bundle and win on key
    // clashes. For example, existing {a=1, b=2} plus b to 5 gives {a=1, b=5}.
    var args = bundleOf(*params)
    this.arguments?.let { existingArgs ->
        existingArgs.putAll(args)
        args = existingArgs
    }

    this.arguments = args

    return this
}

// Toasts, Status Bar
fun Activity.setLightStatusBar() {
    // Assigning this flag alone clears any other systemUiVisibility flags; clearLightStatusBar
    // below removes only this bit.
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

fun Activity.clearLightStatusBar() {
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility
        .and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
}

fun Fragment.showFragmentToast(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(requireContext(), messageRes, duration).show()
}

fun Fragment.showFragmentToastMessage(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(requireContext(), message, duration).show()
}

fun Context.showToast(@StringRes messageRes: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, messageRes, duration).show()
}

fun Context.showToastMessage(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun getErrorMessage(error: Throwable?, context: Context): String {
    return when (error) {
        is ServerErrorException -> {
            // Fallback order: the string resource mapped from the server error code, then the
            // exception's own errorMessage, then the generic message. Any other throwable, null
            // included, gets the generic message.
            error.serverError.error?.code?.messageRes?.let {
                context.getString(it)
            } ?: error.errorMessage ?: context.getString(R.string.error_general_message)
        }
        else -> {
            context.getString(R.string.error_general_message)
        }
    }
}

fun CoroutineScope.setCancellationHandler(cancellationHandler: (Throwable?) -> Unit) {
    // The handler receives null on normal completion, a CancellationException on cancellation, or
    // the failure cause otherwise. A context without a Job registers nothing.
    coroutineContext[Job]?.invokeOnCompletion(cancellationHandler)
}

// Navigation
fun FragmentActivity.getActivityContentFragment(): Fragment? {
    val fm: FragmentManager = supportFragmentManager
  // Looks up the activity-level content container; the result is null when that container is
  // empty.
  return fm.findFragmentById(R.id.activityContent)
}

fun Fragment.getFeatureContentFragment(): Fragment? {
  // Searches this fragment's own child manager, not the manager that holds the fragment.
  return childFragmentManager.findFragmentById(R.id.featureContent)
}

// Clears the whole back stack of the activity before replacing its content
fun FragmentActivity.replaceInActivity(
  replaceTarget: Fragment,
  popAndReplaceTo: KClass<*>? = null,
  inclusive: Boolean = false,
  activityContentId: Int = R.id.activityContent,
  animEnter: Int = R.anim.nav_enter,
  animExit: Int = R.anim.nav_exit,
  animPopEnter: Int = R.anim.nav_pop_enter,
  animPopExit: Int = R.anim.nav_pop_exit
) {
    // Fragment transactions committed after state has been saved throw, so below STARTED the work
    // waits in the lifecycle scope. If that scope is cancelled first, the pending navigation is
    // dropped.
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        lifecycle.coroutineScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                hideKeyboard()
                (getActivityContentFragment() as? BaseFragment)?.putExitAnimation(animExit)

                // Named pops remove every entry above the entry named after popAndReplaceTo, and
                // with inclusive they also remove that entry. The inclusive flag is ignored when
                // no class is given.
                supportFragmentManager.popBackStack(popAndReplaceTo?.java?.name, if (inclusive && popAndReplaceTo != null) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)

                supportFragmentManager.commit {
                    // The exit slot is 0 because the outgoing screen's exit animation has already
                    // been handed over through putExitAnimation.
                    setCustomAnimations(animEnter, 0, animPopEnter, animPopExit)
                    // The class name is used as both the tag and the back-stack name so later pops
                    // and lookups can target this screen by class.
                    replace(activityContentId, replaceTarget, replaceTarget::class.java.name)
                    addToBackStack(replaceTarget::class.java.name)
                }
            }
        }
        return
    }

    hideKeyboard()
    (getActivityContentFragment() as? BaseFragment)?.putExitAnimation(animExit)

  // With popAndReplaceTo null, only the top back-stack entry is popped. The pop is queued
  // before the commit below, so it runs first.
  supportFragmentManager.popBackStack(popAndReplaceTo?.java?.name, if (inclusive && popAndReplaceTo != null) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)

    supportFragmentManager.commit {
        setCustomAnimations(
            animEnter,
            0,
            animPopEnter,
            animPopExit
        )
        replace(
            activityContentId,
            replaceTarget,
            replaceTarget::class.java.name
        )
        addToBackStack(replaceTarget::class.java.name)
    }
}

/**
 * Adds the fragment on top of the current one without removing it. The default manager is the one
 * holding this fragment when it is nested, otherwise this fragment's child manager. A containerId
 * of 0 means R.id.featureContent.
 */
fun Fragment.addScreen(
  fragment: Fragment,
  addToBackStack: Boolean = true,
  requestCode: Int? = null,
  tag: String = fragment::class.java.name,
  animEnter: Int = R.anim.nav_enter,
  animExit: Int = R.anim.nav_exit,
  animPopEnter: Int = R.anim.nav_pop_enter,
  animPopExit: Int = R.anim.nav_pop_exit,
  fragmentManager: FragmentManager = parentFragment?.childFragmentManager ?: childFragmentManager,
  containerId: Int = 0
) {
  if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
    lifecycle.coroutineScope.launch {
      lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
        requireActivity().hideKeyboard()

        fragmentManager.commit {
          setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)
          add(if (containerId != 0) containerId else R.id.featureContent, fragment)
          if (addToBackStack) {
            addToBackStack(tag)
          }
          if (requestCode != null) {
            // The target link lets the added fragment deliver a result back to this fragment under
            // requestCode.
            fragment.setTargetFragment(this@addScreen, requestCode)
          }
        }
      }
    }
    return
  }

  requireActivity().hideKeyboard()

    fragmentManager.commit {
        setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)
        add(if (containerId != 0) containerId else R.id.featureContent, fragment)
        if (addToBackStack) {
            addToBackStack(tag)
        }
        if (requestCode != null) {
            fragment.setTargetFragment(this@addScreen, requestCode)
        }
    }
}

fun Fragment.replaceScreen(
  fragment: Fragment,
  replaceCurrent: Boolean = false,
  addToBackStack: Boolean = true,
  requestCode: Int? = null,
  tag: String = fragment::class.java.name,
  animEnter: Int = R.anim.nav_enter,
  animExit: Int = R.anim.nav_exit,
  animPopEnter: Int = R.anim.nav_pop_enter,
  animPopExit: Int = R.anim.nav_pop_exit,
  fragmentManager: FragmentManager = parentFragment?.childFragmentManager ?: childFragmentManager,
  containerId: Int = 0
) {
  if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
    lifecycle.coroutineScope.launch {
      lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
        requireActivity().hideKeyboard()

        fragmentManager.commit {
          setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)

          // Example: A is replaced by B, so B gets A's class name. When B is replaced by C, C
          // inherits B's stored value, which is still A's name. The earliest screen in the chain
          // is kept.
          if (replaceCurrent) {
            getFeatureContentFragment()?.let { current ->
              val previousTag = current.arguments?.getString("PREVIOUS_FRAGMENT_TAG_ARG")
                ?: current::class.java.name
              fragment.addArguments("PREVIOUS_FRAGMENT_TAG_ARG" to previousTag)
            }
          }
          replace(if (containerId != 0) containerId else R.id.featureContent, fragment, tag)
          if (addToBackStack) {
            addToBackStack(tag)
          }
          if (requestCode != null) {
            fragment.setTargetFragment(this@replaceScreen, requestCode)
          }
        }
      }
    }
    return
  }

  requireActivity().hideKeyboard()

    fragmentManager.commit {
        setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)

        if (replaceCurrent) {
            // Remember the tag of the screen being replaced
            getFeatureContentFragment()?.let { current ->
                val previousTag = current.arguments?.getString("PREVIOUS_FRAGMENT_TAG_ARG")
                    ?: current::class.java.name
                fragment.addArguments("PREVIOUS_FRAGMENT_TAG_ARG" to previousTag)
            }
        }
        // Unlike addScreen, replace removes whatever currently fills the container before the new
        // fragment is shown.
        replace(if (containerId != 0) containerId else R.id.featureContent, fragment, tag)
        if (addToBackStack) {
            addToBackStack(tag)
        }
        if (requestCode != null) {
            fragment.setTargetFragment(this@replaceScreen, requestCode)
        }
    }

}

/**
 * Swaps the whole feature container in the activity's own fragment manager and always pushes a
 * back-stack entry named by tag.
 */
fun FragmentActivity.replaceFeature(
  fragment: Fragment,
  featuresContainerId: Int = R.id.activityContent,
    tag: String = fragment::class.java.name,
  animEnter: Int = R.anim.nav_enter,
  animExit: Int = R.anim.nav_exit,
  animPopEnter: Int = R.anim.nav_pop_enter,
  animPopExit: Int = R.anim.nav_pop_exit
) {
  if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
    lifecycle.coroutineScope.launch {
      lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
        hideKeyboard()

        supportFragmentManager.commit {
          setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)
          // This replace passes no tag; tag is used only as the back-stack entry name.
          replace(featuresContainerId, fragment)
          addToBackStack(tag)
        }
      }
    }
    return
  }

  hideKeyboard()

    supportFragmentManager.commit {
        setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)
        replace(featuresContainerId, fragment)
        addToBackStack(tag)
      
    }
}

fun Fragment.popAndReplaceScreen(
    replaceTarget: Fragment,
    popUpTo: KClass<*>? = null,
    inclusive: Boolean = false,
    addToBackStack: Boolean = true,
    featuresContainerId: Int = R.id.featureContent,
    animEnter: Int = R.anim.nav_enter,
    animExit: Int = R.anim.nav_exit,
    animPopEnter: Int = R.anim.nav_pop_enter,
    animPopExit: Int = R.anim.nav_pop_exit,
    fragmentManager: FragmentManager = parentFragment?.childFragmentManager ?: childFragmentManager
) {
    // The same sequence as the immediate branch below runs once STARTED is reached.
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        lifecycle.coroutineScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                requireActivity().hideKeyboard()

                ((if (parentFragment == null) getFeatureContentFragment() else this@popAndReplaceScreen)
                    as? BaseFragment)?.putExitAnimation(animExit)

                popUpTo?.java?.name
                    ?.let { fragmentManager.findFragmentByTag(it) as? BaseFragment }
                    ?.putEnterAnimation(R.anim.nav_stay_transparent)

                fragmentManager.popBackStack(popUpTo?.java?.name, if (inclusive && popUpTo != null) {
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                } else
                    0
                )

                fragmentManager.commit {
                    setCustomAnimations(animEnter, 0, animPopEnter, animPopExit)
                    replace(featuresContainerId, replaceTarget, replaceTarget::class.java.name)
                    if (addToBackStack) {
                        addToBackStack(replaceTarget::class.java.name)
                    }
                }
            }
        }
        return
    }

    requireActivity().hideKeyboard()

    // Override exit animation for the popping fragment
    ((if (parentFragment == null) getFeatureContentFragment() else this@popAndReplaceScreen)
        as? BaseFragment)?.putExitAnimation(animExit)

    // Keep the fragment being popped to invisible during the transition
    popUpTo?.java?.name
        ?.let { fragmentManager.findFragmentByTag(it) as? BaseFragment }
      ?.putEnterAnimation(R.anim.nav_stay_transparent)

    // A null popUpTo pops only the top entry. The pop is queued ahead of the commit, so the
    // replacement lands on the trimmed stack.
    fragmentManager.popBackStack(popUpTo?.java?.name, if (inclusive && popUpTo != null) {
      FragmentManager.POP_BACK_STACK_INCLUSIVE
    } else
      0
    )

    fragmentManager.commit {
        // The exit slot is 0 because the exit animation was given to the outgoing BaseFragment
        // above.
        setCustomAnimations(animEnter, 0, animPopEnter, animPopExit)
        replace(featuresContainerId, replaceTarget, replaceTarget::class.java.name)
        if (addToBackStack) {
            addToBackStack(replaceTarget::class.java.name)
        }
    }
}


/**
 * Works on the manager holding this fragment, or on the child manager when the fragment has no
 * parent.
 */
fun Fragment.popFragment() {
    requireActivity().hideKeyboard()
    val parentFragmentManager = parentFragment?.childFragmentManager ?: childFragmentManager

    // With fewer than two entries, popping would leave the container empty, so the activity-level
    // fallback handles it.
    if (parentFragmentManager.backStackEntryCount < 2) {
    requireActivity().finishOrPopBack()
    return
  }

  if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
    lifecycle.coroutineScope.launch {
      lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
        // popBackStackImmediate runs the pop synchronously instead of queueing it.
        parentFragmentManager.popBackStackImmediate()
      }
    }
    return
  }

    parentFragmentManager.popBackStackImmediate()
}

fun FragmentActivity.finishOrPopBack() {

  // With fewer than two activity-level entries, the activity finishes instead of popping.
  if (supportFragmentManager.backStackEntryCount < 2) {
    finish()
    return
  }

  if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
    lifecycle.coroutineScope.launch {
      lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
        supportFragmentManager.popBackStackImmediate()
      }
    }
    return
  }

    supportFragmentManager.popBackStackImmediate()
}

/**
 * Returns true when a pop toward the target was performed or scheduled. It returns false when it
 * fell back to finishOrPopBack instead.
 */
fun Fragment.popToScreen(target: KClass<*>, inclusive: Boolean = false): Boolean {
    requireActivity().hideKeyboard()
  
    val targetTag = target.java.name
    val parentFragmentManager = parentFragment?.childFragmentManager ?: childFragmentManager
    
    // An inclusive pop to the bottom entry would empty the stack, so it is treated like a stack
    // that is too short.
    if (parentFragmentManager.backStackEntryCount < 2
      || parentFragmentManager.getBackStackEntryAt(0).name == targetTag && inclusive
    ) {
        requireActivity().finishOrPopBack()
        return false
    }

    // Fragments are looked up by their class-name tag, so screens added under a custom tag are not
    // found here.
    if (parentFragmentManager.findFragmentByTag(targetTag) == null) {
      requireActivity().finishOrPopBack()
        return false
    }
    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        lifecycle.coroutineScope.launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                parentFragmentManager.popBackStack(
                    targetTag,
                    if (inclusive) {
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    } else {
                        0
                    }
                )
            }
        }
        return true
    }

    parentFragmentManager.popBackStack(
        targetTag,
        if (inclusive) {
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        } else {
            0
        }
    )

    return true
}

/** Callers naming the animations enterAnim..popExitAnim; containerId 0 = R.id.featureContent. */
fun Fragment.addScreen(
  fragment: Fragment,
  containerId: Int = 0,
  addToBackStack: Boolean = true,
  requestCode: Int? = null,
  tag: String = fragment::class.java.name,
  enterAnim: Int,
  exitAnim: Int = R.anim.nav_exit,
  popEnterAnim: Int = R.anim.nav_pop_enter,
  popExitAnim: Int = R.anim.nav_pop_exit,
  fragmentManager: FragmentManager = parentFragment?.childFragmentManager ?: childFragmentManager
) = addScreen(fragment, addToBackStack, requestCode, tag, enterAnim, exitAnim, popEnterAnim, popExitAnim, fragmentManager, containerId)

/**
 * enterAnim has no default, so calls that omit it resolve to the main replaceScreen. This overload
 * only reorders parameters, putting containerId second, and forwards them positionally.
 */
fun Fragment.replaceScreen(
  fragment: Fragment,
  containerId: Int = 0,
  replaceCurrent: Boolean = false,
  addToBackStack: Boolean = true,
  requestCode: Int? = null,
  tag: String = fragment::class.java.name,
  enterAnim: Int,
  exitAnim: Int = R.anim.nav_exit,
  popEnterAnim: Int = R.anim.nav_pop_enter,
  popExitAnim: Int = R.anim.nav_pop_exit,
  fragmentManager: FragmentManager = parentFragment?.childFragmentManager ?: childFragmentManager
) = replaceScreen(fragment, replaceCurrent, addToBackStack, requestCode, tag, enterAnim, exitAnim, popEnterAnim, popExitAnim, fragmentManager, containerId)

/**
 * Alias for popFragment, with the same fallback to the activity.
 */
fun Fragment.navigateBack() = popFragment()

fun Fragment.popScreen() = popFragment()

/**
 * Without this name the function would compile to the same static signature as the popFragment
 * extension and clash on the JVM.
 */
@JvmName("popFragmentOf")
fun popFragment(fragment: Fragment) = fragment.popFragment()

/**
 * JvmName avoids a static-signature clash with the View.setClickListener extension above.
 */
@JvmName("setClickListenerOn")
fun setClickListener(view: View, callback: (View) -> Unit) = view.setClickListener(callback)

/**
 * The getter is renamed because its default JVM name would match getItemContext(ViewHolder) above.
 */
@get:JvmName("itemContextOf")
val RecyclerView.ViewHolder.itemContext: Context get() = itemView.context

fun View.showKeyboard() {
    // Focus is requested first because the input method shows only for the focused view.
    // SHOW_IMPLICIT makes the request one the system may decline.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .showSoftInput(this, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
}

/** The field opens a picker on tap instead of taking typed text. */
fun setOnEditTextClick(editText: EditText, onClick: () -> Unit) {
    // With the field made non-focusable, the first tap goes straight to the click listener instead
    // of taking focus, so no keyboard or cursor appears.
    editText.isFocusable = false
    editText.isCursorVisible = false
    editText.setOnClickListener { onClick() }
}
