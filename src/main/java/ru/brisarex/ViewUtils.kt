package ru.brisarex

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView

fun px2dip(px: Float, context: Context): Float = px / context.resources.displayMetrics.density

/** Sets [drawable], at its intrinsic size, as the start compound drawable; the others stay. */
fun setDrawableStart(textView: TextView, drawable: Drawable) {
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val d = textView.compoundDrawablesRelative
    textView.setCompoundDrawablesRelative(drawable, d[1], d[2], d[3])
}
