package ru.core

import android.support.v4.app.Fragment

/** The base of the app's fragments; each names itself. */
abstract class BaseFragment : Fragment() {
    abstract fun getUniqueName(): String
}
