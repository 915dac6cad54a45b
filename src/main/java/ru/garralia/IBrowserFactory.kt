package ru.garralia

/** The factory that the app hands to BROWSER.init. */
interface IBrowserFactory {
    fun newBrowserWebViewClient(listener: BrowserWebViewClient.IBrowserClientListener): BrowserWebViewClient
}
