package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of layout_mod_multiple_item, which binds its root only. */
public class LayoutModMultipleItemBinding extends RootOnlyBinding {
    public LayoutModMultipleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
