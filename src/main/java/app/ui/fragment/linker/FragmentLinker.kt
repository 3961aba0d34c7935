package app.ui.fragment.linker

import androidx.fragment.app.Fragment
import app.history.transaction.HistoryListener

class FragmentLinker(val fragment: Fragment) : HistoryListener {

}

/** The FragmentLinker NavigationFragment registers for the screens it holds. */
typealias FragmentLinkerImpl = FragmentLinker
