/*
 * Binding class for fragment_app_orders_history_item; it hands the binding component and root view
 * to RootOnlyBinding and declares no fields or bindings of its own.
 */
package ru.selvavio.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

import ru.menu.databinding.RootOnlyBinding;

/** Binding of fragment_app_orders_history_item, which binds its root only. */
public class FragmentAppOrdersHistoryItemBinding extends RootOnlyBinding {
    public FragmentAppOrdersHistoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
