/*
 * Draws a row of segment boxes and a "step X of N" label to show progress. setStepsCount has to
 * run first, because it creates the boxes and sets the count that setCurrentStep checks against.
 * setCurrentStep shrinks every box's progress layer to zero width and then widens the first step
 * boxes to their empty layer's size so they show as filled. Finally it rewrites the label.
 */
package veldalin.wallet.nambaone.ui.identity.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import identify.action.FillableBoxView
import veldalin.wallet.nambaone.R

class FillableBoxesView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val steps = mutableListOf<FillableBoxView>()
    private var stepsCount = 0

    init {
        inflate(context, R.layout.widget_fillable_boxes_view, this)
        orientation = VERTICAL
    }

    fun setCurrentStep(step: Int) {
        // A step above stepsCount is ignored, while a step equal to it fills every box. Before
        // setStepsCount runs, the count is 0, so only steps of 0 or below get through.
        if (step > stepsCount) return
        val colorByStep = getColorByStep()

        steps.forEach { item ->
            item.findViewById<FrameLayout>(R.id.progressLayout).layoutParams =
                FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT)
            item.findViewById<FrameLayout>(R.id.progressLayout).invalidate()
            item.setProgressColor(colorByStep)
        }

        if (step > 0) {
            repeat(step) {
                val item = steps[it]
                // A box is filled by giving its progress layer the same layout params as its empty
                // background.
                item.findViewById<FrameLayout>(R.id.progressLayout).layoutParams =
                    item.findViewById<FrameLayout>(R.id.emptyLayout).layoutParams
                item.findViewById<FrameLayout>(R.id.progressLayout).invalidate()
            }
        }

        // For stepsCount 3, step 1 shows 2 of 3. Step 3 would give 4, but coerceAtMost caps it, so
        // the label reads 3 of 3.
        findViewById<TextView>(R.id.infoTextView).text = context.getString(R.string.identify_step, (step + 1).coerceAtMost(stepsCount), stepsCount)
    }

    fun setStepsCount(count: Int) {
        stepsCount = count
        if (count <= 0) return

        // Each call appends count new boxes to the list, and boxes added earlier are kept. They
        // are shown side by side in a row below the label.
        val row = LinearLayout(context)
        addView(row)
        repeat(count) {
            steps.add(FillableBoxView(context).apply {
                id = it
                layoutParams = getParamsByPosition()
                // For a count of 3 the styles are START, NOT, END. A single box gets FULL, and the
                // first check has to come before the plain "it == 0" case.
                setType(when {
                    it == 0 && stepsCount == 1 -> FillableBoxView.CornerStyle.FULL_ROUNDED
                    it == 0 -> FillableBoxView.CornerStyle.START_ROUNDED
                    it == stepsCount - 1 -> FillableBoxView.CornerStyle.END_ROUNDED
                    else -> FillableBoxView.CornerStyle.NOT_ROUNDED
                })
                row.addView(this)
            })
        }
    }

    /**
     * The same color is returned whatever the step.
     */
    private fun getColorByStep(): Int {
        return R.color.orange_box
    }

    /**
     * Each box gets weight 1, so all boxes in the row take an equal share of its width.
     */
    private fun getParamsByPosition() = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
}
