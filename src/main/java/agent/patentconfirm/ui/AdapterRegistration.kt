package agent.patentconfirm.ui

import android.view.ViewGroup
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter

/** Registers [creator] for the rows of item class [T]. */
internal inline fun <reified T : Any> MultiTypeAdapter<T>.register(noinline creator: (ViewGroup) -> ItemViewHolder<out T>) =
    registerHolder(T::class.java, creator)
