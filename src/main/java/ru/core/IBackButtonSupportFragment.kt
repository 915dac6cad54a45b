package ru.core

/** A fragment that handles Back first; false lets the activity's default run. */
interface IBackButtonSupportFragment {
    fun onBackPressed(): Boolean
}
