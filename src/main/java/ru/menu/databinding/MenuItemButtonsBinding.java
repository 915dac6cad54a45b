package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of menu_item_buttons, which binds its root only. */
public class MenuItemButtonsBinding extends RootOnlyBinding {
    public MenuItemButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
