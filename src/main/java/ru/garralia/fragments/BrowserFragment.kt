/*
 * Shows a web page in a WebView, either fetched through the Http cache and injected as HTML or
 * loaded directly with saved form values appended as query parameters. The URL comes from the
 * fragment arguments or the saved state and is recorded by setCurrentUrl in a short history list.
 * onRefresh does the load and runs from onViewCreated, the swipe gesture and loadUrl. The web
 * clients and the JavaScript interface get this fragment and call back into it to toggle the
 * spinner, open file pickers, manage a popup WebView and store form values. onBackPressed steps
 * back through the popup first, then the WebView history, then the cached URL list.
 */
package ru.garralia.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.preference.PreferenceManager
import android.support.v4.util.Pair
import android.support.v4.widget.SwipeRefreshLayout
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import java.io.IOException
import java.net.URLEncoder

import ru.garralia.App
import ru.garralia.BROWSER
import ru.garralia.BrowserWebChromeClient
import ru.garralia.BrowserWebViewClient
import ru.garralia.HtmlOutInterface
import ru.garralia.R
import ru.brisarex.AppWebView
import ru.brisarex.ResourcesUtils
import ru.core.BaseFragment
import ru.http.Http

open class BrowserFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, IHtmlOutInterface, BrowserWebViewClient.IBrowserClientListener {


    /**
     * The spinner may be missing from the layout, so every use is null-checked.
     */
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Changed only through setCurrentUrl, which ignores null and empty strings, and written to the
     * saved instance state.
     */
    protected var url: String? = null
        private set
    /**
     * Read only from the creation arguments and never changed afterwards, so getTargetUrlHost
     * reports the starting host even after the user navigates away.
     */
    private var mOriginalUrl: String? = null
    /**
     * While this is non-null, back presses act on the popup before the main WebView.
     */
    private var popupWebView: WebView? = null
    private var mWebViewContainer: ViewGroup? = null
    /**
     * URLs in visit order, with consecutive repeats collapsed; onBackPressed uses it when the
     * WebView itself cannot go back.
     */
    private val mCachedHistory = ArrayList<String>()
    /**
     * At most one chooser callback is held, and each one is answered once, with a Uri array or
     * null, before it is cleared.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null

    var mWebView: AppWebView? = null

    private val emptyPage = "<html><head></head><body style=\"background-color: transparent;\"></body></html>"

    /**
     * Subclasses may override this, but the layout must contain the webview id; the webview_frame
     * and refresh ids are optional.
     */
    protected open val viewResId: Int
        get() = R.layout.fragment_web_reservation

    protected open fun getWebViewBackgroundColorResId(): Int {
        return android.R.color.transparent
    }

    /**
     * Returning true routes onRefresh through Http.loadWithCache and enables the cached-history
     * fallback in onBackPressed; returning false loads the URL directly with the saved form
     * values.
     */
    protected open fun usingCache(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The original URL comes only from the arguments, while the current URL prefers the saved
        // state, so recreation restores the page the user had reached.
        var bundle = arguments
        if (bundle != null) {
            mOriginalUrl = bundle.getString(URL_KEY, "")
        }
        bundle = savedInstanceState ?: arguments
        if (bundle == null) {
            bundle = Bundle()
        }
        setCurrentUrl(bundle.getString(URL_KEY, ""))

        setHasOptionsMenu(true)
    }

    /**
     * Returns the query string that saveFormValues stored, such as "name=Ann&phone=%2B1", or an
     * empty string if nothing was saved.
     */
    private val formValues: String
        get() {
            val preferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
            return preferences.getString("ReserveValues", "")
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result that is OK, cancelled or empty is passed on exactly once and then cleared, so
        // the page's file input is not left waiting.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (mUploadMessage == null) return
            var result: Uri? = null
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.data
            }
            if (result != null) {
                mUploadMessage?.onReceiveValue(arrayOf(result))
            } else {
                mUploadMessage?.onReceiveValue(null)
            }
            mUploadMessage = null
        }
    }

    override fun onShowFileChooser(aWebView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                                   fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        // A previous callback that was never answered is cancelled with null before it is
        // replaced.
        if (mUploadMessage != null) {
            mUploadMessage?.onReceiveValue(null)
            mUploadMessage = null
        }
        mUploadMessage = filePathCallback
        val intent: Intent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent = fileChooserParams?.createIntent()
        } else {
            intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "file/*"
        }

        // If no app can handle the intent, the callback is cleared and false tells the WebView
        // that no chooser was shown.
        try {
            startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            mUploadMessage = null
            Toast.makeText(activity!!.applicationContext, "Cannot Open File Chooser", Toast.LENGTH_LONG).show()
            return false
        }

        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(URL_KEY, url)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // setHasOptionsMenu in onCreate makes this run; it removes every item while this fragment
        // is shown.
        menu!!.clear()
    }

    @SuppressLint("AddJavascriptInterface", "JavascriptInterface", "SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(viewResId, container, false)
        mWebViewContainer = root.findViewById(R.id.webview_frame)
        mSwipeRefreshLayout = root.findViewById(R.id.refresh)
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout!!.setOnRefreshListener(this)
            // Swipe-to-refresh is turned off, but setLoading can still show the spinner.
            mSwipeRefreshLayout!!.isEnabled = false
        }
        mWebView = root.findViewById(R.id.webview)
        mWebView!!.setBackgroundColor(ResourcesUtils.getColor(context, getWebViewBackgroundColorResId()))

        // The blank page loads before the clients are attached; setLoading filters its finish
        // event.
        loadEmptyPage()
        val webSettings = mWebView!!.settings
        webSettings.setPluginState(WebSettings.PluginState.ON)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheEnabled(true)
        webSettings.setAppCachePath(context.cacheDir.path)
        // The WebView's HTTP cache is bypassed, and in cache mode all caching is done by Http.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false)
            webSettings.setAllowUniversalAccessFromFileURLs(false)
        }

        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setEnableSmoothTransition(true)
        webSettings.setSupportZoom(true)
        webSettings.javaScriptEnabled = true

        if (mWebView != null) {
            // Makes the wrapper reachable from page JavaScript as the global HtmlOutInterface,
            // which works only because JavaScript is enabled above.
            mWebView!!.addJavascriptInterface(HtmlOutInterface(this), "HtmlOutInterface")
        }

        if (mWebView != null) {
            mWebView!!.webViewClient = BROWSER.getFactory().newBrowserWebViewClient(this)
        }

        if (mWebView != null) {
            mWebView!!.webChromeClient = BrowserWebChromeClient(this)
        }

        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies can be set only through the API 21 method.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }

        return root
    }

    override fun setLoading(loading: Boolean, url: String?) {
        try {
            if (activity == null) {
                return
            }
            if (!loading && url != null && url.contains(emptyPage)) {
                // Игнорируем событие закрытие лоадера если это событие от загрузки пустой страницы
                return
            }
            // Posting lets callers on background threads, such as the Http failure callback,
            // change the spinner on the UI thread.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout!!.post {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout!!.isRefreshing = loading
                    }
                }
            }
        } catch (e: Throwable) {
            // Any exception is logged and swallowed, so a spinner update cannot crash its caller.
            Log.e("TAG", e.toString())
        }

    }

    override fun loadEmptyPage() {
        if (mWebView != null) {
            mWebView!!.loadData(emptyPage, "text/html", "UTF-8")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load runs once the view exists, using the URL set in onCreate.
        onRefresh()
    }

    override fun onRefresh() {
        if (url == null || url == "") {
            return
        }

        if (usingCache()) {
            loadWithCache(url!!)
        } else {
            setLoading(true,null)
            var parameters = formValues
            if (!TextUtils.isEmpty(parameters)) {
                parameters = if (url!!.contains("?")) "&$parameters" else "?$parameters"
            }
            if (mWebView != null) {
                mWebView!!.loadUrl(url!! + parameters)
            }
        }
    }

    override fun loadUrl(url: String?) {
        if (url == null || url == "") {
            return
        }
        // The URL is recorded first and onRefresh reuses it; empty input leaves the current page
        // as it is.
        setCurrentUrl(url)
        onRefresh()
    }

    private fun loadWithCache(url: String) {
        if (url == "") {
            return
        }

        // The failure path turns the spinner off; the success path does not turn it off in this
        // method.
        setLoading(true,null)
        Http.getInstance().loadWithCache(context, url, object : Http.PageLoadCallback {
            // Callbacks may arrive off the main thread, so the WebView and Toast work is posted to
            // the main looper.
            var mainHandler = Handler(context.mainLooper)

            override fun onFailure(e: IOException?) {
                this@BrowserFragment.setLoading(false,null)
                mainHandler.post {
                    // The application context: the user may have left the page by now.
                    Toast.makeText(App.instance, e.toString(), Toast.LENGTH_LONG).show()
                }
            }

            override fun onResponse(page: String?) {
                mainHandler.post(object : Runnable {
                    override fun run() {
                        if (mWebView != null) {
                            // Using the page URL as the base URL lets relative links and resources
                            // resolve against the original address.
                            mWebView!!.loadDataWithBaseURL(url, page, "text/html", "UTF-8", null)
                        }
                    }
                })
            }
        })
    }

    override fun setCurrentUrl(url: String?) {
        if (url == null || url == "") {
            return
        }
        this.url = url
        // Example: history [A,B] plus B stays [A,B], and plus A becomes [A,B,A].
        if (mCachedHistory.size == 0 || mCachedHistory.get(mCachedHistory.size - 1) != url) {
            mCachedHistory.add(url)
        }
    }

    override fun createPopupWebView(): WebView? {
        // Replaces any earlier popup reference, so only the latest popup is tracked for back
        // navigation.
        popupWebView = WebView(context)
        return popupWebView
    }

    override fun getPopupWebView(): WebView? {
        return popupWebView
    }

    override fun setPopupWebView(view: WebView) {
        popupWebView = view
    }

    override fun getPopupWebViewContainer(): ViewGroup? {
        // Popups go into the frame that holds the main WebView, the same container that
        // onBackPressed removes them from.
        return mWebViewContainer
    }

    override fun getTargetUrlHost(): String {
        return Uri.parse(mOriginalUrl).host
    }

    override fun saveFormValues(values: List<Pair<String, String>>) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(App.instance)

        // Example: pairs ("name","Ann Lee") and ("q","a&b") become "name=Ann+Lee&q=a%26b", which
        // overwrites the previous value.
        val s = StringBuilder()
        for (p in values) {
            s.append(String.format(if (s.isEmpty()) "%s=%s" else "&%s=%s",
                    URLEncoder.encode(p.first, "UTF-8"), URLEncoder.encode(p.second, "UTF-8")))
        }
        preferences.edit().putString("ReserveValues", s.toString()).apply()
    }

    override fun getContext(): Context {
        // Returns the hosting activity and throws when the fragment is detached, so late callers
        // fail here.
        return activity
            ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context")
    }

    fun onBackPressed(): Boolean {
        // Back press order: the popup's history, then closing the popup, then the main WebView
        // history, then the cached list; false lets the activity handle the press.
        if (popupWebView != null) {
            if (popupWebView!!.canGoBack()) {
                popupWebView!!.goBack()
            } else {
                popupWebView!!.visibility = View.GONE
                mWebViewContainer!!.removeView(popupWebView)
                popupWebView = null
            }
            return true
        }
        if (mWebView!!.canGoBack() && mWebView!!.copyBackForwardList().size > 1) {
            mWebView!!.goBack()
            return true
        } else if (usingCache() && mCachedHistory.size > 1) {
            // Both the current and previous entries are removed because loadUrl adds the previous
            // one back; for example, [A,B,C] becomes [A], then loadUrl(B) gives [A,B].
            val urlPrev = mCachedHistory.get(mCachedHistory.size - 2)
            mCachedHistory.removeAt(mCachedHistory.size - 1)
            mCachedHistory.removeAt(mCachedHistory.size - 1)
            loadUrl(urlPrev)
            return true
        }
        return false
    }

    override fun getUniqueName(): String {
        // The same fixed name is returned for every instance, including subclasses that do not
        // override this method.
        return "WebReservationFragment"
    }

    companion object {
        const val URL_KEY = "URL_KEY"
        private const val FILE_CHOOSER_REQUEST_CODE = 1

        fun newInstance(title: String?, url: String?): BrowserFragment {
            // Null arguments are left out; with no URL, onRefresh loads nothing and the WebView
            // keeps the blank page.
            val args = Bundle()
            if (url != null) {
                args.putString(URL_KEY, url)
            }
            if (title != null) {
                args.putString("TITLE_KEY", title)
            }
            val fragment = BrowserFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
