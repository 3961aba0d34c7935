/*
 * Opens NewsActivity and waits until the list shows as many items as the server holds. It taps the
 * first row, then checks that the reader dialog's description matches the server item whose name
 * equals the shown title.
 */
package kg.nambaway.client.jobs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kg.nambaway.client.R
import kg.nambaway.client.ui.dialog.news_read.NewsReaderDialog
import kg.nambaway.client.ui.other.news.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The news list and the reader that a tapped item opens with the item's full text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsJobTest : TaxiJobTest() {

    @Test
    fun newsAreListedAndATappedOneIsRead() {
        signIn("wallet-token-12")
        val activity = open(NewsActivity::class.java).get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_news)
        // childCount > 0 is also needed, since itemCount can match before any row is laid out to
        // click.
        waitFor("the news") { list.adapter?.itemCount == server.state.news.size && list.childCount > 0 }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val reader = dialogOf<NewsReaderDialog>(activity)
        fun text(id: Int) = reader.root.findViewById<TextView>(id).text.toString()
        waitFor("the news text") { text(R.id.tv_description).isNotEmpty() }
        // The item is matched by title rather than by position, so the check doesn't rely on the
        // list keeping the server's order. single fails if no item or several items share the
        // title.
        val item = server.state.news.single { it["name"].asString == text(R.id.tv_title) }
        assertEquals(item["description"].asString, text(R.id.tv_description))
    }
}
