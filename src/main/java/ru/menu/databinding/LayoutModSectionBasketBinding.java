package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of layout_mod_section_basket, which binds its root only. */
public class LayoutModSectionBasketBinding extends RootOnlyBinding {
    public LayoutModSectionBasketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
