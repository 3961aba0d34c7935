/*
 * Lays out a vertical header row (title, action text, arrow) above an ExpandLinearLayout. init
 * inflates the layout, binds the child views and then applies styled attributes. Once the views
 * are bound, XML children and later addView calls are redirected into the expandable section.
 * Header clicks go to ExpandToggleClickListener, action clicks to ActionClickListener and
 * expansion changes to ExpandStateListener, while the companion rotateArrow exposes the private
 * arrow rotation to outside code. The expanded flag is saved in ExpandViewState and reapplied
 * after restore by a posted runnable.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.analytics.viewDpToPx
import app.ui.tabs.ActionClickListener
import app.ui.tabs.ExpandStateListener
import app.ui.tabs.ExpandStateRunnable
import app.ui.tabs.ExpandToggleClickListener
import app.ui.tabs.ExpandViewStateCreator
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.expand.ExpandLinearLayout

class VeldalinExpandView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  private var initiallyExpanded: Boolean = true
  private var headerTitle: String = ""
  private var actionTitle: String = ""
  private var headerVisible: Boolean = true
  private var actionVisible: Boolean = true
  private var expandable: Boolean = true
  /**
   * Defaults in pixels, replaced by the styled attributes; horizontalPadding also pads the bottom
   * unless it is 0.
   */
  private var horizontalPadding = viewDpToPx(16)
  private var bottomPadding = viewDpToPx(24)

  private var headerTextView: TextView? = null
  var actionTextView: TextView? = null
    private set
  @JvmField
  var expandableLayout: ExpandLinearLayout? = null
  private var arrowView: ImageView? = null
  private var headerLayout: ConstraintLayout? = null

  var onActionClickListener: (() -> Unit)? = null


  init {
    // Inflation runs before the child fields are set, so the addView override below still hands
    // the inflated children to the LinearLayout itself.
    inflate(context, R.layout.widget_veldalin_expand_view, this)
    val ta = context.obtainStyledAttributes(attrs, R.styleable.VeldalinExpandView)

    headerTextView = findViewById(R.id.headerTitleView)
    actionTextView = findViewById(R.id.actionTextView)
    expandableLayout = findViewById(R.id.expandableLayout)
    arrowView = findViewById(R.id.arrowIconView)
    headerLayout = findViewById(R.id.headerLayoutView)

    // Attribute indexes: 0 action visible, 1 action title, 2 expandable, 3 horizontal padding, 4
    // bottom padding, 5 header visible, 6 header title, 7 initially expanded.
    initiallyExpanded = ta.getBoolean(7, true)
    headerTitle = ta.getString(6) ?: ""
    actionTitle = ta.getString(1) ?: ""
    headerVisible = ta.getBoolean(5, true)
    actionVisible = ta.getBoolean(0, true)
    expandable = ta.getBoolean(2, true)
    horizontalPadding =
        ta.getDimensionPixelSize(3, viewDpToPx(16))
    bottomPadding =
        ta.getDimensionPixelSize(4, viewDpToPx(24))
    ta.recycle()

    headerTextView?.text = headerTitle
    headerLayout?.isGone = !headerVisible

    if (expandable) {
      headerLayout?.setOnClickListener(ExpandToggleClickListener(this))
    } else {
      // Reached only when not expandable, so the arrow is hidden and the header gets no click
      // listener.
      arrowView?.visibility = if (expandable) View.VISIBLE else View.GONE
    }

    // The non-null assertion throws during construction if the layout lacks actionTextView.
    actionTextView!!.run {
      text = actionTitle
      visibility = if (actionVisible) View.VISIBLE else View.GONE
      setOnClickListener(ActionClickListener(this@VeldalinExpandView))
    }

    expandableLayout?.setOnExpansionChangeListener(ExpandStateListener(this))
    // With horizontalPadding 0 only bottomPadding applies, e.g. (0, 0, 0, 24 dp); otherwise one
    // value pads left, right and bottom, e.g. 16 dp each, and bottomPadding is ignored.
    if (horizontalPadding == 0) {
      expandableLayout?.setPadding(0, 0, 0, bottomPadding)
    } else {
      expandableLayout?.setPadding(horizontalPadding, 0, horizontalPadding, horizontalPadding)
    }

    expandableLayout?.setup(initiallyExpanded)

  }

  override fun onSaveInstanceState(): Parcelable? {
    // With no superclass state nothing is saved, so the expanded flag is lost.
    val parcelable: Parcelable = super.onSaveInstanceState() ?: return null
    val state = ExpandViewState(parcelable)
    // Only the EXPANDED state counts; any other state, or a null layout, saves false.
    state.expanded = expandableLayout?.state == ExpandLinearLayout.State.EXPANDED
    return state
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // Expects the ExpandViewState written by onSaveInstanceState; applying the flag is deferred
    // with post until after the current message.
    val viewState = state as ExpandViewState
    super.onRestoreInstanceState(state)
    post(ExpandStateRunnable(viewState, this))
  }

  private fun setArrowRotation(angle: Float) {
    // Maps angle to rotation: 1 gives 0°, 0.5 gives -90°, 0 gives -180°.
    findViewById<ImageView>(R.id.arrowIconView).rotation = ((1 - angle) * -180)
  }

  fun setActionTitle(@StringRes textResId: Int) {
    actionTextView?.text = context.getString(textResId)
  }

  fun setActionTitle(text: String?) {
    // Null or empty text hides the action view; the resource overload above never changes
    // visibility.
    actionTextView?.isVisible = !text.isNullOrEmpty()
    actionTextView?.text = text
  }

  fun setActionVisible(isVisible: Boolean) {
    actionTextView?.apply {
      visibility = if (isVisible) View.VISIBLE else View.GONE
    }
  }

  fun setExpandable(isExpandable: Boolean) {
    // Only shows or hides the arrow; the header click listener set in init stays as it was.
    arrowView?.apply {
      visibility = if (isExpandable) View.VISIBLE else View.GONE
    }
  }

  fun setHeaderTitle(value: String) {
    headerTextView?.apply {
      text = value
      // An empty title hides the header text.
      visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
    }
  }

  fun setHeaderVisible(isVisible: Boolean) {
    // Hides title, arrow and action one by one; the header layout itself keeps its visibility.
    headerTextView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    arrowView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    actionTextView?.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  override fun setVisibility(visibility: Int) {
    // ignored until the child views are bound
    if (headerTextView != null && actionTextView != null && expandableLayout != null) {
      super.setVisibility(visibility)
    }
  }

  override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    // Once the views are bound, children go into expandableLayout with their params; index is not
    // passed on, so they are appended.
    if (headerTextView != null && actionTextView != null && expandableLayout != null) {
      expandableLayout?.addView(child, params)
    } else {
      super.addView(child, index, params)
    }
  }

  class ExpandViewState : View.BaseSavedState {
    /**
     * Null until set; it is written to the parcel as 0, the same as false.
     */
    @JvmField var expanded: Boolean? = null

    constructor(source: Parcel) : super(source) {
      // Reads the int from writeToParcel: 0 means collapsed, any other value expanded.
      expanded = source.readInt() != 0
    }

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel?, flags: Int) {
      super.writeToParcel(out, flags)
      out?.writeInt(if (expanded == true) 1 else 0)
    }

    companion object {

      @JvmField
      val CREATOR: Parcelable.ClassLoaderCreator<ExpandViewState> = ExpandViewStateCreator()
    }

  }

  companion object {
    const val DEFAULT_VALUE: Int = 0

    @JvmStatic
    fun rotateArrow(expandView: VeldalinExpandView, angle: Float) {
      expandView.setArrowRotation(angle)
    }
  }

}
