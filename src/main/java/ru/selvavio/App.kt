package ru.selvavio

import android.app.Application

class App : Application() {
    /** Core clears it before opening MainActivity from a notification; the splash restores it. */
    var startSplash = true

    override fun onCreate() {
        super.onCreate()
        instance = this
        Core().apply {
            onApplicationCreate(this@App)
            init(this@App)
        }
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
