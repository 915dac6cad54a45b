package ru.menu.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/** Binding of fragment_gallery_items_item, which binds its root only. */
public class FragmentGalleryItemsItemBinding extends RootOnlyBinding {
    public FragmentGalleryItemsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
