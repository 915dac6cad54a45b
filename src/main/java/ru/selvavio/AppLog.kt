package ru.selvavio

import android.util.Log
import ru.core.ILog

object AppLog : ILog {
    override infix fun e(throwable: Throwable) {
        Log.e("selvavio", throwable.toString(), throwable)
    }
}
