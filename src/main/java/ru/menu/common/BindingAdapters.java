package ru.menu.common;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BindingAdapters {
    @BindingAdapter("imageDrawable")
    public static void imageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
