package ru.garralia

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/** Reports the WebView's page events to the listener (BrowserFragment). */
open class BrowserWebViewClient(private val listener: IBrowserClientListener) : WebViewClient() {

    interface IBrowserClientListener {
        fun setLoading(loading: Boolean, url: String?)
        fun loadEmptyPage()
        fun loadUrl(url: String?)
        fun setCurrentUrl(url: String?)
        fun createPopupWebView(): WebView?
        fun getPopupWebView(): WebView?
        fun setPopupWebView(view: WebView)
        fun getPopupWebViewContainer(): ViewGroup?
        fun getTargetUrlHost(): String
        fun onShowFileChooser(aWebView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
                              fileChooserParams: WebChromeClient.FileChooserParams?): Boolean
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        listener.setLoading(true, url)
        // Only the fragment's own WebView and real pages (not the empty data page) move the current URL.
        if (view !== listener.getPopupWebView() && url != null && url.startsWith("http")) {
            listener.setCurrentUrl(url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        listener.setLoading(false, url)
    }

    /** Links of the target host stay in the fragment; others go to the app that handles them. */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.host == listener.getTargetUrlHost()) {
            listener.loadUrl(url)
            return true
        }
        return try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
