package ru.core

/** The log that the app hands to its modules (MENU.init, BROWSER.init). */
interface ILog {
    infix fun e(throwable: Throwable)
}
