package ru.menu

import android.app.Application
import ru.core.ILog
import ru.core.IToast

/** The menu module: init keeps what the app hands to it. */
object MENU {
    lateinit var application: Application
        private set
    lateinit var log: ILog
        private set
    lateinit var toast: IToast
        private set
    lateinit var factory: IMenuFactory
        private set

    fun init(application: Application, log: ILog, toast: IToast, factory: IMenuFactory) {
        this.application = application
        this.log = log
        this.toast = toast
        this.factory = factory
    }
}
