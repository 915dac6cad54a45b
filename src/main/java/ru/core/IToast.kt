package ru.core

/** Shows a short message to the user; the app hands it to its modules (MENU.init, BROWSER.init). */
interface IToast {
    fun show(text: CharSequence)
}
