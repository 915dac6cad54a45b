package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of layout_mod_item_basket, which binds its root only. */
public class LayoutModItemBasketBinding extends RootOnlyBinding {
    public LayoutModItemBasketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
