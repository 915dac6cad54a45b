/*
 * Binding class for app_menu_item_buttons; it only passes the binding component and root view to
 * RootOnlyBinding and adds no fields or bindings.
 */
package ru.selvavio.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

import ru.menu.databinding.RootOnlyBinding;

/** Binding of app_menu_item_buttons, which binds its root only. */
public class AppMenuItemButtonsBinding extends RootOnlyBinding {
    public AppMenuItemButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
