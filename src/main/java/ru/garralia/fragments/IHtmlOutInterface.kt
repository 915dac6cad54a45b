package ru.garralia.fragments

import android.support.v4.util.Pair

/** Receives the form values that the page hands to HtmlOutInterface. */
interface IHtmlOutInterface {
    fun saveFormValues(values: List<Pair<String, String>>)
}
