/*
 * Refreshes the wishes label after the order wishes dialog returns, then restarts the car and cost
 * requests. With at least one wish, the label gets a close icon and two coloured HTML lines: the
 * title, and the presenter's option names for the current tariff. A one-shot layout listener then
 * cuts the names down to two lines. With no wishes, the label shows an arrow icon and the plain
 * title.
 */
package kg.nambaway.client.ui.main.taxi.fragments

import android.view.ViewTreeObserver
import android.widget.TextView
import kg.nambaway.client.R
import kg.nambaway.client.data.model.tariff.TariffOption
import kg.nambaway.client.ui.dialog.wishes.OrderWishesDialog
import kg.nambaway.client.util.ui.UiUtils

internal class MainFragmentWishesUpdatedListener(val fragment: MainFragment) : OrderWishesDialog.OnWishesUpdatedListener {

    override fun onWishesUpdated(optionList: List<TariffOption>, count: Int) {
        if (count > 0) {
            fragment.view!!.findViewById<TextView>(R.id.tv_wishes)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, fragment.requireContext().getDrawable(R.drawable.close_gray), null)
            fragment.view!!.findViewById<TextView>(R.id.tv_wishes).text = UiUtils.fromHtml(
                StringBuilder("<font color='")
                    .append(fragment.primaryColor)
                    .append("'>")
                    .append(fragment.getString(R.string.taxi_wishes))
                    .append("</font><br><font color='")
                    .append(fragment.secondaryColor)
                    .append("'>")
                    .append(fragment.presenter.getTariffOptionNames(fragment.presenter.tariff!!.tariffId))
                    .append("</font>")
                    .toString())
            // The line count is only known after layout, so the trim runs in a global layout
            // listener that removes itself before doing anything else.
            fragment.view!!.findViewById<TextView>(R.id.tv_wishes).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    fragment.view!!.findViewById<TextView>(R.id.tv_wishes).viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Shorten the option names to two lines and end them with an ellipsis
                    if (fragment.view!!.findViewById<TextView>(R.id.tv_wishes).lineCount > 2) {
                        // getLineEnd(1) is the character offset where the second displayed line
                        // ends, which is the limit for the kept text.
                        val offset = fragment.view!!.findViewById<TextView>(R.id.tv_wishes).layout.getLineEnd(1)

                        // Starting at the title's length skips the title, and ending at offset - 1
                        // drops the last character of the second line; for example, a title length
                        // of 6 and an offset of 40 keep indices 6 to 38.
                        val drawSubstring = fragment.view!!.findViewById<TextView>(R.id.tv_wishes).text.subSequence(fragment.getString(R.string.taxi_wishes).length, offset - 1).toString()
                        // Four more characters are removed before the three-dot ellipsis is
                        // appended, which leaves room for it on the second line.
                        val builder = StringBuilder(drawSubstring.subSequence(0, drawSubstring.length - 4).toString())
                        builder.append("...")

                        fragment.view!!.findViewById<TextView>(R.id.tv_wishes).text = UiUtils.fromHtml(
                            StringBuilder("<font color='")
                                .append(fragment.primaryColor)
                                .append("'>")
                                .append(fragment.getString(R.string.taxi_wishes))
                                .append("</font><br><font color='")
                                .append(fragment.secondaryColor)
                                .append("'>")
                                .append(builder.toString())
                                .append("</font>")
                                .toString()
                        )
                    }
                }

            })
        } else {
            fragment.view!!.findViewById<TextView>(R.id.tv_wishes).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, fragment.requireContext().getDrawable(R.drawable.arrow_next), null)
            fragment.view!!.findViewById<TextView>(R.id.tv_wishes).text = fragment.getString(R.string.taxi_wishes)
        }

        // Free cars are cleared and requested again only when the first address has a latitude;
        // the cost request below runs either way.
        if (!fragment.addressList[0].lat.isNullOrEmpty()) {
            fragment.mapContoller.showFreeCars(emptyList())

            fragment.prepareCarsRequest()
        }

        fragment.startCostRequest()
    }
}
