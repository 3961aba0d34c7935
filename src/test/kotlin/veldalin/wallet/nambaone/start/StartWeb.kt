/*
 * Acts as the phone's web engine for the app's WebViews, turning what the app asked of each
 * WebView into real HTTP fetches and client callbacks, and letting typed commands act on the
 * result. Each WebView has a Tab in a weak map. update() compares Robolectric's ShadowWebView
 * records (last URL, last data, back and reload counts) with what the Tab last saw, and starts at
 * most one navigation per view. load() follows redirects itself, asking the app's WebViewClient
 * about each one, then show() appends the parsed page. The Tab's page list is read by the shadow's
 * private historyIndex, so update() must have shown a page before command() can act on it.
 */
package veldalin.wallet.nambaone.start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.WeakHashMap
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.FormElement
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The phone's web engine for the app's WebViews (Robolectric's draws nothing and calls none of the app's clients):
 * it fetches what the app loads (with the headers it gives), hands each navigation to the app's WebViewClient
 * (shouldOverrideUrlLoading, onPageStarted / onPageFinished) and WebChromeClient (progress, title, file chooser),
 * shows the page as text (`web`), and lets a finger follow its links, fill and submit its forms and pick files
 * for them (`web <link|button|field=value> ...`). Scripts don't run: the pages it meets are plain HTML.
 */
class WebPages(private val out: PrintStream) {

    /**
     * The parsed document is the live page: fill() and tap() change its elements in place, so
     * typed values and ticks stay while this Page is current, and also when going back returns to
     * it.
     */
    private class Page(val url: String, val doc: Document)

    /** One WebView's pages (as its back list keeps them), what the app last asked of it, and the files chosen for its page. */
    private class Tab {
        /**
         * Indexed like the shadow's back list: show() drops entries after the current index before
         * appending, so forward pages are lost on a new load.
         */
        val pages = ArrayList<Page>()
        /**
         * Compared by reference in update(), so loading an equal address again still counts as a
         * change.
         */
        var seenUrl: String? = null
        var seenData: Any? = null
        /**
         * Counters compared with the shadow's goBack and reload invocation counts; a difference
         * means a call not yet handled.
         */
        var seenBack = 0
        var seenReload = 0
        /**
         * Files picked for the current page's file fields, keyed by the field's element;
         * finished() empties it whenever a page is shown.
         */
        val files = HashMap<Element, Array<Uri>>()
    }

    /**
     * Weak keys, so a WebView that is no longer reachable elsewhere drops its Tab.
     */
    private val tabs = WeakHashMap<WebView, Tab>()

    /** Loads what the app asked of the WebViews in its windows since the last look, as the phone does in the background. */
    fun update(roots: List<View>) {
        // Hidden WebViews are included (shown = false), because a page loads whether or not it is
        // on screen.
        for (view in webViews(roots, false)) {
            val tab = tabs.getOrPut(view) { Tab() }
            val shadow = shadowOf(view)
            val data = shadow.lastLoadDataWithBaseURL
            // Only the first pending change is handled per view per call, in this order. If the
            // app called loadUrl and then goBack, this call handles the load, and the next
            // update() sees the back count still differ and handles it then.
            when {
                shadow.lastLoadedUrl != null && shadow.lastLoadedUrl !== tab.seenUrl -> {
                    val url = shadow.lastLoadedUrl
                    // the same address loaded again is a new load: what is seen is a copy of it
                    tab.seenUrl = String(url.toCharArray()).also { field("lastUrl").set(shadow, it) }
                    // The app's own load is not a gesture, so shouldOverrideUrlLoading is asked
                    // only about its redirects; the headers are those the app passed to loadUrl.
                    load(view, tab, url, "GET", null, null, shadow.lastAdditionalHttpHeaders.orEmpty(), false)
                }
                data != null && data !== tab.seenData -> {
                    tab.seenData = data
                    // The address shown and kept in history: historyUrl first, then baseUrl, then
                    // about:blank.
                    val url = data.historyUrl ?: data.baseUrl ?: "about:blank"
                    started(view, url)
                    // Relative links resolve against baseUrl; with none, the base is empty and
                    // tap() falls back to the raw href.
                    show(view, tab, url, Jsoup.parse(data.data, data.baseUrl ?: ""))
                }
                shadow.goBackInvocations != tab.seenBack -> {
                    tab.seenBack = shadow.goBackInvocations
                    // The shadow has already moved its historyIndex, so the page kept at that
                    // index is shown again without fetching; an index past the list does nothing.
                    tab.pages.getOrNull(field("historyIndex").getInt(shadow))?.let { started(view, it.url); finished(view, tab, it) }
                }
                shadow.reloadInvocations != tab.seenReload -> {
                    tab.seenReload = shadow.reloadInvocations
                    // Reload fetches the current address again with no extra headers.
                    current(view, tab)?.let { load(view, tab, it.url, "GET", null, null, emptyMap(), false) }
                }
            }
        }
    }

    /** `web`: the shown page as text; `web <what> ...`: each field=value typed into its field, each other word a finger on that link or button. */
    fun command(rest: String, roots: List<View>) {
        // The last WebView on screen in tree order, that is the one added latest among those
        // shown.
        val view = webViews(roots, true).lastOrNull() ?: return out.println("no web page on screen")
        val tab = tabs[view]
        // A Tab exists only once update() has seen this WebView.
        val page = tab?.let { current(view, it) } ?: return out.println("the page has not loaded")
        val whole = rest.replace("\"", "")
        val words = if (whole.isNotEmpty() && control(page.doc, whole, false) != null) listOf(whole)
            else Regex("(?:\"[^\"]*\"|[^\\s\"])+").findAll(rest).map { it.value.replace("\"", "") }.toList()
        // No words: just print the page.
        if (words.isEmpty()) return print(page, tab)
        for (word in words) {
            val target = control(page.doc, word, false)
            // A word that names a link or button is a tap even if it contains '='.
            if (target == null && '=' in word) {
                // Split at the first '=', so "q=a=b" types "a=b" into field q; a missing field
                // stops the command and leaves earlier fills in place.
                val field = control(page.doc, word.substringBefore('='), true) ?: return out.println("no field '${word.substringBefore('=')}' on the page")
                fill(field, word.substringAfter('='))
            } else {
                // a finger on a link or button ends the command: what it leads to shows as it loads
                return tap(view, tab, page, target ?: return out.println("no link or button '$word' on the page"))
            }
        }
        // Every word was a fill, so the page is printed with its new values.
        print(page, tab)
    }

    // --- a finger on the page ---

    private fun fill(field: Element, value: String) {
        // jsoup's val() writes an input's value attribute or a textarea's text, which submit() and
        // print() read back.
        if (field.normalName() != "select") { field.`val`(value); return }
        // An option is matched by its exact value, or by its visible text ignoring case.
        val option = field.select("option").firstOrNull { it.`val`() == value || it.text().equals(value, true) }
            ?: return out.println("no option '$value'")
        // Exactly one option keeps `selected`, the one submit() and print() pick first.
        field.select("option").forEach { it.removeAttr("selected") }
        option.attr("selected", "selected")
    }

    private fun tap(view: WebView, tab: Tab, page: Page, target: Element) {
        val type = target.attr("type").lowercase()
        when {
            target.normalName() == "a" -> {
                // absUrl is empty when the href can't be resolved against the page's base, and
                // then the raw href is loaded.
                val url = target.absUrl("href").ifEmpty { target.attr("href") }
                if (url.startsWith("javascript:")) out.println("(a script link: scripts don't run here)")
                else load(view, tab, url, "GET", null, null, emptyMap(), true)
            }
            // A checkbox toggles its checked attribute and stays on the page.
            type == "checkbox" -> if (target.hasAttr("checked")) target.removeAttr("checked") else target.attr("checked", "checked")
            // A radio unticks the same-named radios of its form first. A radio outside any form is
            // only ticked.
            type == "radio" -> { form(target)?.select("input[type=radio][name=${target.attr("name")}]")?.forEach { it.removeAttr("checked") }; target.attr("checked", "checked") }
            type == "file" -> choose(view, tab, target)
            type == "button" || type == "reset" -> out.println("(a script button: scripts don't run here)")
            else -> submit(view, tab, page, form(target) ?: return out.println("(the button belongs to no form)"), target)
        }
    }

    /**
     * The enclosing form, or else the form whose id is in the control's form attribute.
     */
    private fun form(control: Element): FormElement? =
        control.parents().firstOrNull { it is FormElement } as FormElement? ?: control.ownerDocument()?.getElementById(control.attr("form")) as? FormElement

    /** The form sent as the browser sends it: its named controls' values (checked boxes only), the pressed button's, and the chosen files. */
    private fun submit(view: WebView, tab: Tab, page: Page, form: FormElement, button: Element) {
        // Collected in document order, as the body is built.
        val fields = ArrayList<Pair<String, String>>()
        val files = ArrayList<Pair<String, Uri>>()
        for (c in form.elements()) {
            val name = c.attr("name")
            val type = c.attr("type").lowercase()
            // Unnamed or disabled controls send nothing.
            if (name.isEmpty() || c.hasAttr("disabled")) continue
            when {
                // Of several buttons only the pressed one sends its name and value.
                type in setOf("submit", "button", "image", "reset") || c.normalName() == "button" -> if (c === button) fields += name to c.`val`()
                // A ticked box without a value sends "on".
                type == "checkbox" || type == "radio" -> if (c.hasAttr("checked")) fields += name to (c.attr("value").ifEmpty { "on" })
                type == "file" -> tab.files[c]?.forEach { files += name to it }
                c.normalName() == "select" -> (c.selectFirst("option[selected]") ?: c.selectFirst("option"))?.let { fields += name to it.`val`() }
                else -> fields += name to c.`val`()
            }
        }
        // With no action the form goes back to the current address.
        val action = form.absUrl("action").ifEmpty { page.url }
        val encoded = fields.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }
        if (!form.attr("method").equals("post", true)) return load(view, tab, action.substringBefore('?') + "?" + encoded, "GET", null, null, emptyMap(), true)
        if (!form.attr("enctype").equals("multipart/form-data", true)) return load(view, tab, action, "POST", encoded.toByteArray(), "application/x-www-form-urlencoded", emptyMap(), true)
        // The boundary comes from nanoTime, so it changes with each submit.
        val boundary = "----form" + System.nanoTime()
        val body = ByteArrayOutputStream()
        fields.forEach { (k, v) -> body.write("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n".toByteArray()) }
        files.forEach { (k, uri) ->
            body.write("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"; filename=\"${uri.lastPathSegment?.substringAfterLast('/')}\"\r\nContent-Type: application/octet-stream\r\n\r\n".toByteArray())
            view.context.contentResolver.openInputStream(uri)!!.use { it.copyTo(body) }
            body.write("\r\n".toByteArray())
        }
        // The closing boundary ends the body.
        body.write("--$boundary--\r\n".toByteArray())
        load(view, tab, action, "POST", body.toByteArray(), "multipart/form-data; boundary=$boundary", emptyMap(), true)
    }

    /** A file field tapped: the app's WebChromeClient shows its chooser; what it hands back goes into the field. */
    private fun choose(view: WebView, tab: Tab, input: Element) {
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = if (input.hasAttr("multiple")) MODE_OPEN_MULTIPLE else MODE_OPEN
            override fun getAcceptTypes() = input.attr("accept").split(',').map { it.trim() }.toTypedArray()
            override fun isCaptureEnabled() = input.hasAttr("capture")
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(acceptTypes.firstOrNull { it.isNotEmpty() } ?: "*/*")
        }
        // An empty or null answer clears the field's files.
        val callback = ValueCallback<Array<Uri>> { uris -> if (uris.isNullOrEmpty()) tab.files.remove(input) else tab.files[input] = uris }
        val chrome = shadowOf(view).webChromeClient
        // The client returning false means it showed no chooser, so the field stays as it was.
        if (chrome == null || !chrome.onShowFileChooser(view, callback, params)) out.println("(the app shows no file chooser)")
    }

    // --- loading ---

    /**
     * A navigation to [url]: a finger's ([gesture]) GET and every redirect go to the app's shouldOverrideUrlLoading
     * first (a POST does not, as on a phone); then the page is fetched and shown.
     */
    private fun load(view: WebView, tab: Tab, url: String, method: String, body: ByteArray?, type: String?, headers: Map<String, String>, gesture: Boolean) {
        var target = url
        var post = method == "POST"
        // Only a finger's GET asks the app before anything is fetched; when the app takes it, no
        // page events fire.
        if (gesture && !post && overridden(view, target, false, true)) return
        // onPageStarted fires once, for the first address, however many redirects follow.
        started(view, target)
        // At most ten requests: a chain of ten redirects ends as too many.
        repeat(10) {
            // Non-web schemes such as data:, file: or about: are not fetched, so no page is shown.
            if (Uri.parse(target).scheme !in setOf("http", "https")) return out.println("(web page not available: $target)")
            val connection = try {
                (URL(target).openConnection() as HttpURLConnection).apply {
                    // Redirects are followed here, so that each can go to
                    // shouldOverrideUrlLoading.
                    instanceFollowRedirects = false
                    headers.forEach { (k, v) -> setRequestProperty(k, v) }
                    // The body is written before responseCode is read, which is what sends the
                    // request.
                    if (post) { requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", type); outputStream.use { it.write(body) } }
                    // Reading the code sends the request, so a connection failure is caught by
                    // this try.
                    responseCode
                }
            } catch (e: java.io.IOException) {
                @Suppress("DEPRECATION") shadowOf(view).webViewClient?.onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), target)
                return out.println("(web page not available: $target: $e)")
            }
            val location = connection.getHeaderField("Location")
            if (connection.responseCode in 300..399 && location != null) {
                target = URL(URL(target), location).toString()
                // After a redirect the request is a GET.
                post = false
                if (overridden(view, target, true, gesture)) return
                // Goes on to the next of the ten requests.
                return@repeat
            }
            // Error responses read their body from the error stream; no stream gives an empty
            // page.
            val bytes = (if (connection.responseCode >= 400) connection.errorStream else connection.inputStream)?.use { it.readBytes() } ?: ByteArray(0)
            if (connection.responseCode >= 400) shadowOf(view).webViewClient?.onReceivedHttpError(view, request(target, false, gesture),
                WebResourceResponse(connection.contentType, "UTF-8", connection.responseCode, connection.responseMessage ?: "Error", emptyMap(), bytes.inputStream()))
            // Decoded as UTF-8 whatever the response declares. Links then resolve against the
            // final address after redirects, and an error page is still shown.
            return show(view, tab, target, Jsoup.parse(String(bytes, Charsets.UTF_8), target))
        }
        out.println("(web page not available: too many redirects)")
    }

    /** The app's WebViewClient decides; with none, the system opens the link (a browser). */
    private fun overridden(view: WebView, url: String, redirect: Boolean, gesture: Boolean): Boolean {
        // With no client the link goes to the system as an ACTION_VIEW intent, and true keeps the
        // WebView from loading it.
        val client = shadowOf(view).webViewClient
            ?: return true.also { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
        return client.shouldOverrideUrlLoading(view, request(url, redirect, gesture)).also { if (it) out.println("(the app took the link $url)") }
    }

    /**
     * Every request is described as a main-frame GET without headers.
     */
    private fun request(url: String, redirect: Boolean, gesture: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun started(view: WebView, url: String) {
        shadowOf(view).webViewClient?.onPageStarted(view, url, null)
        // Progress 10 marks the start; finished() reports 100.
        shadowOf(view).webChromeClient?.onProgressChanged(view, 10)
    }

    private fun show(view: WebView, tab: Tab, url: String, doc: Document) {
        val index = field("historyIndex").getInt(shadowOf(view))
        // A new load after going back discards the forward pages, as a browser's history does.
        while (tab.pages.size > index + 1) tab.pages.removeAt(tab.pages.size - 1)
        // current() reads pages by the shadow's historyIndex, so this entry must be pushed for the
        // new page to become current.
        shadowOf(view).pushEntryToHistory(url)
        val page = Page(url, doc)
        tab.pages += page
        finished(view, tab, page)
    }

    private fun finished(view: WebView, tab: Tab, page: Page) {
        // Chosen files belong to the page that was shown, so any page shown, including one reached
        // by going back, starts with none.
        tab.files.clear()
        shadowOf(view).webChromeClient?.apply { onProgressChanged(view, 100); onReceivedTitle(view, page.doc.title()) }
        shadowOf(view).webViewClient?.onPageFinished(view, page.url)
        out.println("(web page: ${page.doc.title().ifEmpty { page.url }}; `web` shows it)")
    }

    private fun current(view: WebView, tab: Tab): Page? = tab.pages.getOrNull(field("historyIndex").getInt(shadowOf(view)))

    /**
     * Reads a private ShadowWebView field by reflection; the name must match the field in
     * Robolectric's shadow.
     */
    private fun field(name: String) = ShadowWebView::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun webViews(roots: List<View>, shown: Boolean): List<WebView> {
        val found = ArrayList<WebView>()
        fun walk(v: View) {
            // With shown set, subtrees that are not visible are skipped.
            if (shown && !v.isShown) return
            // A WebView's own children are not searched.
            if (v is WebView) found += v else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots.forEach { walk(it) }
        return found
    }

    // --- the page as text ---

    /** A link, button or field a person means by [what]: its name, id, text, value, label or hint; the same, then containing it. */
    private fun control(doc: Document, what: String, field: Boolean): Element? {
        // Fields exclude hidden, submit and button inputs; links and buttons include checkboxes,
        // radios and file inputs, since those are tapped.
        val controls = doc.select(if (field) "input:not([type=hidden]):not([type=submit]):not([type=button]), select, textarea"
            else "a[href], button, input[type=submit], input[type=button], input[type=image], input[type=checkbox], input[type=radio], input[type=file]")
        val names = { e: Element -> listOf(e.attr("name"), e.id(), e.text(), e.attr("value"), e.attr("title"), e.attr("placeholder"), label(e)) }
        // An exact match on any control wins over a partial one. "mail" finds a field named
        // "email" only when nothing is named exactly "mail". An empty word never matches by
        // containment.
        return controls.firstOrNull { e -> names(e).any { it.equals(what, true) } }
            ?: controls.firstOrNull { e -> what.isNotEmpty() && names(e).any { it.contains(what, true) } }
    }

    /**
     * The label pointing at the id with `for`, or else the enclosing label, by its own text.
     */
    private fun label(e: Element): String =
        (e.id().takeIf { it.isNotEmpty() }?.let { id -> e.ownerDocument()?.getElementsByAttributeValue("for", id)?.firstOrNull() }
            ?: e.parents().firstOrNull { it.normalName() == "label" })?.ownText()?.trim() ?: ""

    private fun print(page: Page, tab: Tab) {
        out.println("page ${page.url}${page.doc.title().takeIf { it.isNotEmpty() }?.let { "  \"$it\"" } ?: ""}")
        val line = StringBuilder()
        // Prints the text gathered so far as one indented line, skipping blank runs.
        fun flush() { if (line.isNotBlank()) out.println("  " + line.trim()); line.setLength(0) }
        fun walk(node: Node) {
            // Text runs join into one line until a block or a control breaks it.
            if (node is TextNode) { line.append(node.text()); return }
            val e = node as? Element ?: return
            val type = e.attr("type").lowercase()
            val name = e.attr("name").ifEmpty { e.id() }
            when {
                // Scripts, styles, the head, templates and hidden inputs print nothing.
                e.normalName() in setOf("script", "style", "head", "template") || type == "hidden" -> return
                e.normalName() == "a" && e.hasAttr("href") -> { flush(); out.println("  [link] ${e.text().ifEmpty { e.attr("title") }} -> ${e.attr("href")}") }
                e.normalName() == "button" || type in setOf("submit", "button", "image", "reset") -> { flush(); out.println("  [button] ${e.text().ifEmpty { e.attr("value").ifEmpty { "Submit" } }}") }
                // A ticked box or radio prints as [x], an empty one as [ ].
                type == "checkbox" || type == "radio" -> { flush(); out.println("  [${if (e.hasAttr("checked")) "x" else " "}] $name") }
                type == "file" -> { flush(); out.println("  [file $name] ${tab.files[e]?.joinToString { it.lastPathSegment ?: "" } ?: "(no file chosen)"}") }
                e.normalName() == "select" -> { flush(); out.println("  [field $name] ${(e.selectFirst("option[selected]") ?: e.selectFirst("option"))?.text() ?: ""}  (options: ${e.select("option").joinToString { it.text() }})") }
                e.normalName() in setOf("input", "textarea") -> { flush(); out.println("  [field $name] ${e.`val`()}${e.attr("placeholder").takeIf { it.isNotEmpty() }?.let { "  (hint: $it)" } ?: ""}") }
                e.normalName() == "br" -> flush()
                // A block breaks the line before and after its content; inline elements only pass
                // their text on.
                e.isBlock -> { flush(); e.childNodes().forEach { walk(it) }; flush() }
                else -> e.childNodes().forEach { walk(it) }
            }
        }
        page.doc.body()?.let { walk(it) }
        flush()
    }
}
