package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of fragment_menu_item_info_image_only, which binds its root only. */
public class FragmentMenuItemInfoImageOnlyBinding extends RootOnlyBinding {
    public FragmentMenuItemInfoImageOnlyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
