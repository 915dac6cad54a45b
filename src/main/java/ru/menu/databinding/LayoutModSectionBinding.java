package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of layout_mod_section, which binds its root only. */
public class LayoutModSectionBinding extends RootOnlyBinding {
    public LayoutModSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
