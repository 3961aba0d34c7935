/*
 * Wraps a RecyclerView from a layout together with optional empty, error and loading views, which
 * are inflated from styleable attributes and added as siblings in this ConstraintLayout. setState
 * decides which of the four views is visible from the given UiState and from whether the adapter
 * has items. setAdapter binds the adapter and, through observers tied to window attach and detach,
 * posts a scroll to top when items are inserted at the head. setLayoutManager should come before
 * setOnLoadMoreListener, which hooks scrolling only for a LinearLayoutManager held at call time.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.bindAdapter
import ui.paging.EmptyState
import ui.paging.EndlessScrollListener
import ui.paging.ErrorState
import ui.paging.LoadingState
import ui.paging.SuccessState
import ui.paging.UiState
import app.ui.util.addSpacing
import app.ui.tabs.AttachObserverRegistrar
import app.ui.tabs.DetachObserverUnregistrar
import app.ui.tabs.ScrollToTopRunnable
import app.ui.tabs.SwipeButtonsActions
import app.ui.tabs.SwipeDeleteCallback
import veldalin.wallet.nambaone.R

class EndlessScrollRecyclerView(context: Context, attrs: AttributeSet?) :
  ConstraintLayout(context, attrs, 0) {

  private var adapter: RecyclerView.Adapter<*>? = null
  private var loadingView: View? = null
  var emptyView: View? = null
    private set
  var errorView: View? = null
    private set
  /**
   * Defaults to a vertical, non-reversed list, and is kept so setOnLoadMoreListener can check its
   * type.
   */
  private var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
    context,
    RecyclerView.VERTICAL,
    false
  )

  val recyclerview: RecyclerView
    get() = findViewById(R.id.recyclerView)

  init {
    // After inflation, change animations are turned off so that item changes rebind in place
    // instead of cross-fading.
    inflate(context, R.layout.widget_endless_scroll_recyclerview, this)
    (findViewById<RecyclerView>(R.id.recyclerView).itemAnimator as? SimpleItemAnimator)
      ?.supportsChangeAnimations = false
    findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(layoutManager)
    findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
    context.obtainStyledAttributes(attrs, R.styleable.EndlessScrollRecyclerView).apply {
      // Index 1 holds the empty layout, 2 the error layout and 3 the loading layout. Each is
      // inflated with attachToRoot false and then added, so its XML layout params are built by
      // this ConstraintLayout.
      if (hasValue(1)) {
        val layoutId = getResourceId(1, DEFAULT_VALUE)
        emptyView = LayoutInflater.from(context).inflate(layoutId, this@EndlessScrollRecyclerView,
          false).also {
          this@EndlessScrollRecyclerView.addView(it)
        }
      }
      if (hasValue(2)) {
        val layoutId = getResourceId(2, DEFAULT_VALUE)
        errorView = LayoutInflater.from(context).inflate(layoutId, this@EndlessScrollRecyclerView,
          false).also {
          this@EndlessScrollRecyclerView.addView(it)
        }
      }
      if (hasValue(3)) {
        val layoutId = getResourceId(3, DEFAULT_VALUE)
        loadingView = LayoutInflater.from(context).inflate(layoutId, this@EndlessScrollRecyclerView,
          false).also {
          this@EndlessScrollRecyclerView.addView(it)
        }
      }
      val nestedScrolling = getBoolean(0, false)
      findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = nestedScrolling
      recycle()
    }
    emptyView?.visibility = View.GONE
    errorView?.visibility = View.GONE
    loadingView?.visibility = View.GONE
    // No adapter exists yet, so isEmpty is true and SuccessState shows only loadingView.
    setState(SuccessState)
  }

  fun setAdapter(adapter: RecyclerView.Adapter<*>) {
    this.adapter = adapter
    findViewById<RecyclerView>(R.id.recyclerView).bindAdapter(
      this.adapter ?: return
    )

    // Posts a scroll-to-top when the change starts at the first position
    val scrollObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Only inserts at position 0 trigger the scroll. The scroll is posted to run later on the
        // RecyclerView's message queue.
        if (positionStart == 0) {
          findViewById<RecyclerView>(R.id.recyclerView).post(ScrollToTopRunnable(this@EndlessScrollRecyclerView))
        }
      }
    }

    // If the view is already attached, the observer is registered now; otherwise it is handed to
    // an AttachObserverRegistrar listener. A DetachObserverUnregistrar listener is added in both
    // cases.
    if (isAttachedToWindow) {
      adapter.registerAdapterDataObserver(scrollObserver)
    } else {
      addOnAttachStateChangeListener(AttachObserverRegistrar(this, adapter, scrollObserver))
    }

    if (!isAttachedToWindow) {
      addOnAttachStateChangeListener(DetachObserverUnregistrar(this, adapter, scrollObserver))
    } else {
      addOnAttachStateChangeListener(
        DetachObserverUnregistrar(
          this,
          adapter,
          scrollObserver
        )
      )
    }
  }

  fun setState(state: UiState) {
    // A null adapter counts as empty. With no items, ErrorState shows only errorView, LoadingState
    // only emptyView and EmptyState only loadingView. With items, any state but SuccessState shows
    // only the list. SuccessState hides the list and shows loadingView.
    val isEmpty = adapter == null || adapter?.itemCount == 0
    val isSuccess = state is SuccessState
    errorView?.visibility =
      if (state is ErrorState && isEmpty) View.VISIBLE else View.GONE
    findViewById<RecyclerView>(R.id.recyclerView).visibility =
      if (isSuccess || isEmpty) View.GONE else View.VISIBLE
    emptyView?.visibility =
      if (isEmpty && state is LoadingState) View.VISIBLE else View.GONE
    loadingView?.visibility =
      if (isSuccess || (state is EmptyState && isEmpty)) View.VISIBLE else View.GONE
  }


  /**
   * Sides that are left out default to 0, so they are reset rather than kept. The same padding
   * goes to the list and to all three state views.
   */
  fun applyPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    findViewById<RecyclerView>(R.id.recyclerView).setPadding(left, top, right, bottom)
    emptyView?.setPadding(left, top, right, bottom)
    errorView?.setPadding(left, top, right, bottom)
    loadingView?.setPadding(left, top, right, bottom)
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }

  fun applyRecyclerOffsets(horizontal: Int, vertical: Int) {
    findViewById<RecyclerView>(R.id.recyclerView).addSpacing(horizontal, vertical)
  }

  fun setOnLoadMoreListener(onLoadMoreLister: () -> Unit) {
    val manager = layoutManager
    // With any other manager this call does nothing. GridLayoutManager passes because it extends
    // LinearLayoutManager. Each call adds one more scroll listener.
    if (manager !is LinearLayoutManager) {
      return
    }
    val onScrollListener = EndlessScrollListener(manager, { onLoadMoreLister() })
    findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(onScrollListener)
  }

  fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
    // Replacing the manager does not update scroll listeners already built around the old one.
    this.layoutManager = layoutManager
    findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(layoutManager)
  }

  fun setSwipeController(swipeCallback: (position: Int) -> Unit) {
    val deleteCallback = SwipeDeleteCallback(object : SwipeButtonsActions() {
      override fun onButtonClicked(position: Int) {
        swipeCallback(position)
      }
    })

    // ItemTouchHelper drives swipes through SwipeDeleteCallback, whose button clicks forward the
    // position to swipeCallback.
    val itemTouchhelper = ItemTouchHelper(deleteCallback)
    itemTouchhelper.attachToRecyclerView(recyclerview)

    recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun onDraw(
        canvas: Canvas, parent: RecyclerView,
        state: RecyclerView.State
      ) {
        // ItemDecoration.onDraw runs on each RecyclerView draw before the item views, so the
        // delete button is painted beneath them.
        deleteCallback.drawDeleteButton(canvas)
      }
    })

  }
}
