/*
 * Draws a checkbox with three states, unchecked, indeterminate and checked, held in state; every
 * write to state swaps the button drawable. isChecked reads only state, and setChecked passes
 * through to the framework's checked flag only when the native-check attribute is set.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.tabs.CheckBoxStateListener
import veldalin.wallet.nambaone.R

class VeldalinCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs, R.attr.checkboxStyle) {

  /**
   * 0 is unchecked, 1 indeterminate, 2 checked; any other value draws as unchecked.
   */
  var state: Int = CHECKBOX_NOT_CHECKED
    set(value) {
      field = value
      updateButtonDrawable()
    }
  private var nativeCheckEnabled = false

  /**
   * Builds a new CheckBoxStateListener on each read; init reads it once.
   */
  private val checkedChangeListener: CompoundButton.OnCheckedChangeListener
    get() = CheckBoxStateListener(this)

  init {
    val a = context.obtainStyledAttributes(attrs, R.styleable.VeldalinCheckBox)
    state = if (a.getBoolean(1, false)) CHECKBOX_IS_INDETERMINATE else CHECKBOX_NOT_CHECKED
    // The checked attribute overrides the indeterminate one when both are set.
    if (a.getBoolean(0, false)) state = CHECKBOX_IS_CHECKED
    nativeCheckEnabled = a.getBoolean(2, false)

    updateButtonDrawable()
    setOnCheckedChangeListener(checkedChangeListener)
    a.recycle()
  }

  fun updateButtonDrawable() {
    val checkBoxResId = when (state) {
      CHECKBOX_NOT_CHECKED -> R.drawable.ic_checkbox_uncheked
      CHECKBOX_IS_INDETERMINATE -> R.drawable.ic_checkbox_indeterminate
      CHECKBOX_IS_CHECKED -> R.drawable.ic_checkbox_checked
      else -> R.drawable.ic_checkbox_uncheked
    }
    setButtonDrawable(checkBoxResId)
  }

  /**
   * Indeterminate reports false, so CompoundButton.toggle from indeterminate calls
   * setChecked(true) and moves to checked.
   */
  override fun isChecked(): Boolean = state == CHECKBOX_IS_CHECKED

  override fun setChecked(checked: Boolean) {
    when (checked) {
      // Without nativeCheckEnabled the base class flag is never updated, so the framework's
      // checked-change notification is not triggered from here.
      true -> if (nativeCheckEnabled) super.setChecked(true)
      false -> if (nativeCheckEnabled) super.setChecked(false)
    }
    state = if (checked) CHECKBOX_IS_CHECKED else CHECKBOX_NOT_CHECKED
  }

  companion object {
    private const val CHECKBOX_NOT_CHECKED = 0
    private const val CHECKBOX_IS_CHECKED = 2
    private const val CHECKBOX_IS_INDETERMINATE = 1
  }

}
