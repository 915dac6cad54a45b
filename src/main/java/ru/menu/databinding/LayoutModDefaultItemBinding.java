package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of layout_mod_default_item, which binds its root only. */
public class LayoutModDefaultItemBinding extends RootOnlyBinding {
    public LayoutModDefaultItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
