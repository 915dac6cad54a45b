package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of fragment_basket_menu_item, which binds its root only. */
public class FragmentBasketMenuItemBinding extends RootOnlyBinding {
    public FragmentBasketMenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
