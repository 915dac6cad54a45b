package ru.selvavio

import android.app.Application

/** The application's start-up steps; App runs onApplicationCreate, then init. */
abstract class CoreBase {
    abstract fun onApplicationCreate(application: Application)

    abstract fun init(application: Application)
}
