package ru.garralia

import android.app.Application
import ru.core.ILog
import ru.core.IToast

/** The browser module: init keeps what the app hands to it. */
object BROWSER {
    lateinit var log: ILog
        private set
    lateinit var toast: IToast
        private set
    private lateinit var factory: IBrowserFactory

    fun init(application: Application, log: ILog, toast: IToast, factory: IBrowserFactory) {
        App.instance = application
        this.log = log
        this.toast = toast
        this.factory = factory
    }

    fun getFactory(): IBrowserFactory = factory
}
