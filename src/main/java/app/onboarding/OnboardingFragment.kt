/*
 * Shows the onboarding pages in a ViewPager2, keeps the next button and page indicator in step
 * with the selected page, and ends onboarding through the presenter. The presenter is made lazily
 * and handed to a lifecycle observer at construction. onViewCreated wires the toolbar, the pager
 * and the button, then fills the adapter with every OnboardingScreen value. The page callback sets
 * isLastPage, and the next button reads it to choose between moving ahead and completing.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.analytics.popFragment
import app.analytics.setClickListener
import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.uikit.widget.PageIndicator

internal class OnboardingFragment: BaseFragment(R.layout.fragment_onboarding), OnboardingView {

	/**
	 * Made on first access, so the lifecycle observer, the menu handler and the next button all
	 * share one presenter.
	 */
	private val presenterLazy = lazy(LazyThreadSafetyMode.NONE, OnboardingViewModelProvider(
		fragment = this,
		qualifier = null,
		state = null,
		owner = FragmentStoreProvider(this),
		parameters = null
	))

	val navigatorLazy: Lazy<OnboardingItemView> = lazy(LazyThreadSafetyMode.NONE, OnboardingNavigatorLookup(this))

	init {
		// Added in init so the observer is in place before the fragment's first lifecycle event.
		lifecycle.addObserver(FragmentLifecycleObserver(presenterLazy, this))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

		val toolbarLayout: VeldalinToolbar = requireView().findViewById(R.id.actionBar)
		val toolbar = toolbarLayout.findViewById<Toolbar>(R.id.toolbar)
		toolbar.setNavigationOnClickListener { popFragment() }
		toolbar.navigationIcon = null
		toolbar.inflateMenu(R.menu.exit)
		toolbar.setOnMenuItemClickListener { item ->
			if (item.itemId == R.id.itemExit) {
				presenterLazy.value.apply {
					analyticsInteractor.logIdentificationClick("onboarding_screen", "start")

					completeOnboarding()
				}

				return@setOnMenuItemClickListener true
			}

			return@setOnMenuItemClickListener false
		}

		// Moves the toolbar's title into the custom title view and blanks the built-in one, so the
		// text does not show twice.
		val title = toolbar.title
		toolbarLayout.findViewById<TextView>(R.id.toolbarTitle).text = title
		toolbar.title = ""

		val pages: ViewPager2 = requireView().findViewById(kg.nambaway.client.R.id.viewPager)
		pages.adapter = getPageAdapter()
		pages.registerOnPageChangeCallback(pageChangeListener)

		val nextTextView: View = requireView().findViewById(R.id.nextTextView)
		nextTextView.setClickListener {
			// isLastPage comes from the page callback; with three pages it turns true at position
			// 2.
			if (isLastPage)
				presenterLazy.value.completeOnboarding()
			else {
				val viewPager = this@OnboardingFragment.view?.findViewById<ViewPager2>(kg.nambaway.client.R.id.viewPager)
				// If the pager has no current item value, this falls back to 0, so it scrolls
				// smoothly to page 1.
				viewPager?.setCurrentItem((viewPager?.currentItem ?: 0) + 1, true)
			}
		}

	  with(presenterLazy.value) {
		  val items = OnboardingScreen.values().toList()
		  (this.view as OnboardingFragment?)?.let { fragment ->
			  fragment.getPageAdapter()
				  .submitItems(items)
			  fragment.requireView().findViewById<PageIndicator>(R.id.pageIndicator)
				  .setPageCount(items.size)
		  }
	  }
  }

  private var isLastPage: Boolean = false

  private val adapterLazy = lazy { OnboardingAdapter() }

  private fun getPageAdapter(): OnboardingAdapter = adapterLazy.value

  private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

	  override fun onPageSelected(position: Int) {
			// True when the selected page is the last one, for example itemCount 3 and position 2
			// give 3 == 2 + 1.
			isLastPage = requireView().findViewById<ViewPager2>(kg.nambaway.client.R.id.viewPager).adapter!!.itemCount == position + 1

		  // Takes the button label from the selected screen's buttonText, so the third page shows
		  // the registration text.
		  val item = getPageAdapter().items[position]
		  requireView().findViewById<TextView>(R.id.nextTextView).text = getString(item.buttonText)
		  requireView().findViewById<PageIndicator>(R.id.pageIndicator).selectPage(position)
	  }
  }
}
