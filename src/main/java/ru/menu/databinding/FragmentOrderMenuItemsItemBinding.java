package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of fragment_order_menu_items_item, which binds its root only. */
public class FragmentOrderMenuItemsItemBinding extends RootOnlyBinding {
    public FragmentOrderMenuItemsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
