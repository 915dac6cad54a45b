package ru.brisarex

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/** Draws one text, vertically centred. Its size is the text's, or the text bounds when set. */
class TextDrawable(private val context: Context) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()
    private var text = ""

    val typeface: Typeface? get() = paint.typeface

    fun setTextBounds(bounds: Rect) { textBounds.set(bounds); invalidateSelf() }

    fun setTextColor(color: Int) { paint.color = color; invalidateSelf() }

    fun setTypeface(typeface: Typeface) { paint.typeface = typeface; invalidateSelf() }

    /** [size] in dp. */
    fun setTextSize(size: Float) { paint.textSize = size * context.resources.displayMetrics.density; invalidateSelf() }

    fun setText(text: String) { this.text = text; invalidateSelf() }

    override fun getIntrinsicWidth() =
            if (textBounds.isEmpty) Math.ceil(paint.measureText(text).toDouble()).toInt() else textBounds.width()

    override fun getIntrinsicHeight() =
            if (textBounds.isEmpty) paint.fontMetricsInt.let { it.descent - it.ascent } else textBounds.height()

    override fun draw(canvas: Canvas) {
        canvas.drawText(text, bounds.left.toFloat(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint)
    }

    override fun setAlpha(alpha: Int) { paint.alpha = alpha; invalidateSelf() }

    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter; invalidateSelf() }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
