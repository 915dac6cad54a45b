package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of fragment_orders_history_item, which binds its root only. */
public class FragmentOrdersHistoryItemBinding extends RootOnlyBinding {
    public FragmentOrdersHistoryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
