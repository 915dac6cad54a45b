/*
 * Gives BROWSER its web view client factory; each call wraps the given listener in a plain
 * BrowserWebViewClient.
 */
package ru.selvavio.browser

import ru.garralia.BrowserWebViewClient
import ru.garralia.IBrowserFactory

/** The app's factory handed to BROWSER.init. */
class BrowserFactory : IBrowserFactory {
    override fun newBrowserWebViewClient(listener: BrowserWebViewClient.IBrowserClientListener) =
            BrowserWebViewClient(listener)
}
