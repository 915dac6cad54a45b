package ru.brisarex

import android.content.Context
import android.support.v4.content.ContextCompat

object ResourcesUtils {
    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
}
