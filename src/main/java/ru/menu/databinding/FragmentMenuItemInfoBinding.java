package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of fragment_menu_item_info, which binds its root only. */
public class FragmentMenuItemInfoBinding extends RootOnlyBinding {
    public FragmentMenuItemInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
