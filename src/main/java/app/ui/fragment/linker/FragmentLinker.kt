package app.ui.fragment.linker

import androidx.fragment.app.Fragment
import app.history.transaction.HistoryListener

class FragmentLinker(private val fragment: Fragment) : HistoryListener {

}
