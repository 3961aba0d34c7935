/*
 * Makes Checkable descendants behave like one radio group, even when they sit inside nested
 * layouts. Each added child is scanned recursively, and each Checkable found is registered in
 * order and given a click listener. A click checks that view, unchecks all the others, and reports
 * the index of the checked view to the listener.
 */
package kg.nambaway.client.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout

class CustomRadioGroup : LinearLayout {
    /**
     * Registration order sets the index that checkedItem and the listener report.
     */
    private val checkableList = ArrayList<View>()
    private var onCheckListener: OnCheckListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Returns the first checked index. It also returns 0 when nothing is checked or the list is
     * empty, so that result cannot be told apart from the first item being checked.
     */
    fun checkedItem(): Int {
        for ((index, view) in checkableList.withIndex()) {
            if ((view as Checkable).isChecked) {
                return index
            }
        }
        return 0
    }

    /**
     * Views that are neither Checkable nor ViewGroup are ignored.
     */
    private fun parseChild(child: View, checkForce: Boolean) {
        when (child) {
            is Checkable -> {
                // The contains check keeps a view from being registered twice when checkItem scans
                // it again.
                if (!checkableList.contains(child)) checkableList.add(child)
                // This replaces any click listener the child already had.
                child.setOnClickListener { clickView ->
                    val sizeCheckable = checkableList.size
                    if (sizeCheckable > 0) {
                        for (index in 0 until sizeCheckable) {
                            val checkChild = checkableList[index] as Checkable
                            val isCurrentChecked = checkChild == clickView
                            checkChild.isChecked = isCurrentChecked
                            if (isCurrentChecked) {
                                onCheckListener?.onChecked(checkChild, index)
                            }
                        }
                    }
                }
                // performClick runs the listener above, so a forced check also notifies
                // onCheckListener.
                if (checkForce) {
                    child.performClick()
                }
            }
            is ViewGroup -> {
                parseChildren(child, checkForce)
            }
        }
    }

    private fun parseChildren(child: ViewGroup, checkForce: Boolean) {
        val sizeChildren = child.childCount
        if (sizeChildren > 0) {
            for (i in 0 until sizeChildren) {
                parseChild(child.getChildAt(i), checkForce)
            }
        }
    }

    /**
     * The other addView overloads route into this one, so every direct add gets scanned. Views
     * added later inside a nested group are not picked up.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        parseChild(child, false)
    }

    /**
     * If child is a ViewGroup, every Checkable inside it gets clicked, and the last one ends up
     * checked.
     */
    fun checkItem(child: View) {
        parseChild(child, true)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Clearing the list makes indices start again from 0 for the views added next.
        checkableList.clear()
    }

    fun setOnCheckListener(listener: OnCheckListener?) {
        onCheckListener = listener
    }

    interface OnCheckListener {
        fun onChecked(view: Checkable, index: Int?)
    }
}
