package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of fragment_menu_groups_item, which binds its root only. */
public class FragmentMenuGroupsItemBinding extends RootOnlyBinding {
    public FragmentMenuGroupsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
