/*
 * Preset list adapter: it registers RangeViewHolder for Range items and passes each tapped row to
 * the given callback.
 */
package rangepicker

import ui.list.MultiTypeAdapter

class RangeAdapter(onItemClickListener: (Range) -> Unit) : MultiTypeAdapter<Range>() {

    init {
        registerHolder(Range::class.java) { parent ->
            RangeViewHolder(parent, onItemClickListener)
        }
    }

}
