package ru.garralia

import android.app.Application

/** The browser module's application context: the one BROWSER.init was given. */
object App {
    lateinit var instance: Application
        internal set
}
