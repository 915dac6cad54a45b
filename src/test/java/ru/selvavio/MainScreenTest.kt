/*
 * Exercises MainActivity's MainFragment and its child BrowserFragment against StubServer, which is
 * started once for the whole class. The tests cover which page a FRAGMENT_KEY picks, link
 * handling, the back chain, the offline fallback, saved form values and the file chooser. Pages
 * arrive asynchronously, so await idles the main looper until a condition yields a value and fails
 * after ten seconds. loaded builds on await and waits for a loadDataWithBaseURL record other than
 * the one given, so a test knows a new page has landed. NoCacheBrowserFragment turns usingCache
 * off so that one test reaches the direct URL load.
 */
package ru.selvavio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import ru.garralia.HtmlOutInterface
import ru.garralia.fragments.BrowserFragment
import ru.selvavio.stub.StubServer

/** A browser page that does not use the cache (BrowserFragment's other branch). */
class NoCacheBrowserFragment : BrowserFragment() {
    override fun usingCache() = false
}

/** The main screen and its browser page, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        private var server: StubServer? = null

        /**
         * One server serves the whole class; the offline test restarts it in its finally so later
         * tests find it running.
         */
        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start(18089) }
        @AfterClass @JvmStatic fun stopServer() { server?.stop() }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val base get() = app.getString(R.string.server_url)
    private val stock get() = base + "pages/stock.html"

    /**
     * setup drives create, start and resume; the FRAGMENT_KEY extra is added only when a key is
     * given.
     */
    private fun start(key: String? = null): ActivityController<MainActivity> =
            Robolectric.buildActivity(MainActivity::class.java,
                    Intent(app, MainActivity::class.java).apply { if (key != null) putExtra("FRAGMENT_KEY", key) }).setup()

    private fun main(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.activity_fragment_container) as MainFragment
    /**
     * Idling first lets MainFragment commit its child page.
     */
    private fun page(a: MainActivity) = main(a).also { shadowOf(Looper.getMainLooper()).idle() }.childFragmentManager.findFragmentById(R.id.main_page_container) as BrowserFragment
    private fun web(f: BrowserFragment): ShadowWebView = shadowOf(f.mWebView)

    /** Idles the main looper until [what] gives a value; 10 s at most. */
    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            // The deadline is checked after each attempt, so a value found just before it still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** The page that landed in the WebView after [before]. */
    private fun loaded(f: BrowserFragment, before: Any? = null) =
            await { web(f).lastLoadDataWithBaseURL?.takeIf { it !== before } }

    @Test
    fun showsReservationByDefaultStockWithKeyAndSwitchesOnNewIntent() {
        AppPrefs.reg_name = "Ann"
        val c = start()
        var p = loaded(page(c.get()))
        // Without a key the reservation page loads with AppPrefs' HTTP parameters in its query,
        // and reg_name appears there as name.
        assertEquals(base + "pages/reservation.html?" + AppPrefs.getHttpParams(), p.baseUrl)
        assertTrue(p.baseUrl, p.baseUrl.contains("name=Ann"))
        assertTrue(p.data.contains("<title>Reservation</title>"))

        // A new intent switches the page inside the existing activity; an intent without a key
        // switches back to reservation.
        c.newIntent(Intent(app, MainActivity::class.java).putExtra("FRAGMENT_KEY", "STOCK_FRAGMENT_KEY"))
        p = loaded(page(c.get()))
        assertEquals(stock + "?" + AppPrefs.getHttpParams(), p.baseUrl)
        assertTrue(p.data.contains("<title>Stock</title>"))

        c.newIntent(Intent(app, MainActivity::class.java))
        assertTrue(loaded(page(c.get())).data.contains("<title>Reservation</title>"))

        assertTrue(loaded(page(start("STOCK_FRAGMENT_KEY").get())).data.contains("<title>Stock</title>"))
    }

    @Test
    fun linksOfTheHostStayInThePageOthersOpenOutsideAndRecreationKeepsTheUrl() {
        val c = start()
        val f = page(c.get())
        val first = loaded(f)
        val client = web(f).webViewClient
        // A link on the server's host returns true and loads inside the page.
        assertTrue(client.shouldOverrideUrlLoading(f.mWebView, stock))
        assertEquals(stock, loaded(f, first).baseUrl)

        // A link to another host also returns true, but it is handed to an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(f.mWebView, "http://example.org/x"))
        val out = shadowOf(c.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("example.org", out.data!!.host)

        // After recreation the stock URL is still shown, so the page survives the restart.
        c.recreate()
        assertEquals(stock, loaded(page(c.get())).baseUrl)
    }

    @Test
    fun backWalksPopupThenWebHistoryThenCachedHistoryThenFalse() {
        val a = start().get()
        val f = page(a)
        val first = loaded(f)
        f.loadUrl(stock)
        val second = loaded(f, first)
        // Two extra web history entries give goBack something to walk.
        web(f).pushEntryToHistory("$stock#1")
        web(f).pushEntryToHistory("$stock#2")

        // onCreateWindow takes the WebViewTransport in msg.obj and places the popup WebView into
        // it.
        val msg = Message.obtain(Handler(Looper.getMainLooper())).apply { obj = f.mWebView!!.WebViewTransport() }
        assertTrue(web(f).webChromeClient.onCreateWindow(f.mWebView, false, true, msg))
        val popup = (msg.obj as WebView.WebViewTransport).webView!!
        assertSame(f.view!!.findViewById<View>(R.id.webview_frame), popup.parent)

        // The first back only closes the popup and leaves web history untouched.
        a.onBackPressed()
        assertNull(popup.parent)
        assertEquals(0, web(f).goBackInvocations)

        // Up (home) goes back in web history once.
        a.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertEquals(1, web(f).goBackInvocations)

        // This back reaches the fragment's own history and loads the first page's URL again.
        a.onBackPressed()
        assertEquals(first.baseUrl, loaded(f, second).baseUrl)

        // With nothing left, MainFragment.onBackPressed returns false, which leaves back to the
        // activity.
        assertFalse(main(a).onBackPressed())
    }

    @Test
    fun serverDownGivesTheCachedCopyOrElseAnErrorToastEvenAfterThePageIsLeft() {
        val a = start().get()
        val f = page(a)
        val first = loaded(f)
        server!!.stop()
        try {
            // With the server stopped, a refresh shows the cached copy of the same page, with no
            // toast.
            f.onRefresh()
            val copy = loaded(f, first)
            assertEquals(first.baseUrl, copy.baseUrl)
            assertEquals(first.data, copy.data)
            assertNull(ShadowToast.getTextOfLatestToast())

            // A URL that was never cached shows a toast naming the exception and leaves the shown
            // page as it was.
            f.loadUrl("$stock?never=loaded")
            val text = await { ShadowToast.getTextOfLatestToast() }
            assertTrue(text, text.contains("Exception"))
            assertSame(copy, web(f).lastLoadDataWithBaseURL)

            val shown = ShadowToast.shownToastCount()
            // A load started just before the fragment is removed still ends in a toast after the
            // fragment is gone.
            f.loadUrl("$stock?left=before")
            main(a).childFragmentManager.beginTransaction().remove(f).commitNow()
            await { ShadowToast.shownToastCount().takeIf { it > shown } }
        } finally {
            // Restarted in finally so the other tests have a server even when this one fails.
            server = StubServer.start(18089)
        }
    }

    @Test
    fun formValuesFromThePageComeBackAppendedOnANonCacheLoad() {
        val c = start()
        loaded(page(c.get()))
        val js = web(page(c.get())).getJavascriptInterface("HtmlOutInterface") as HtmlOutInterface
        // These values are saved the way the page's own script would send them.
        js.saveFormValues("""{"name":"Ann","phone":"89123456789"}""")

        val url = base + "pages/reservation.html"
        val nc = NoCacheBrowserFragment().apply { arguments = Bundle().apply { putString(BrowserFragment.URL_KEY, url) } }
        c.get().supportFragmentManager.beginTransaction().replace(R.id.activity_fragment_container, nc).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val loadedUrl = web(nc).lastLoadedUrl
        // The non-cache load appends the saved values to the query, ending in
        // name=Ann&phone=89123456789.
        assertTrue(loadedUrl, loadedUrl.startsWith("$url?") && loadedUrl.endsWith("name=Ann&phone=89123456789"))
        // No loadDataWithBaseURL record: this path loads the URL itself.
        assertNull(web(nc).lastLoadDataWithBaseURL)
    }

    @Test
    fun aChosenFileComesBackToThePageCallback() {
        val a = start().get()
        val f = page(a)
        var chosen: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = WebChromeClient.FileChooserParams.MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // Returning true means the page client takes charge of answering the callback.
        assertTrue(web(f).webChromeClient.onShowFileChooser(f.mWebView, ValueCallback<Array<Uri>> { chosen = it }, params))

        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        val file = Uri.parse("content://files/photo.jpg")
        // The result delivered for the started intent reaches the callback as the single chosen
        // URI.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(file))
        assertArrayEquals(arrayOf(file), chosen)
    }
}
