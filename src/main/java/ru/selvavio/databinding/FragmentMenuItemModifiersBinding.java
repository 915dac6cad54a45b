/*
 * Binds the menu item modifiers layout to a click handler and a model. The root ConstraintLayout
 * is the only view it maps. The setters only store their objects for the getters to return: they
 * set no dirty bits and ask for no rebind, and executeBindings only clears the pending flags.
 * Building, inflating and tag checking follow the same steps as the other layout bindings: find
 * the views once, clear their tags, then invalidate so that a first pass runs.
 */
package ru.selvavio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.selvavio.R;
import ru.selvavio.menu.MenuItemModifiersClickHandler;
import ru.selvavio.menu.MenuItemModifiersModel;

public class FragmentMenuItemModifiersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table and no includes, mapBindings needs one slot, for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private MenuItemModifiersClickHandler mClickHandler;
    @Nullable
    private MenuItemModifiersModel mModel;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentMenuItemModifiersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the invalidate-all bit. hasPendingBindings reports true until the next pass
            // clears it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 4 and 11 are the click handler and model variable ids. Passing an object of the
            // wrong type for either id fails with ClassCastException.
            case 4:
                setClickHandler((MenuItemModifiersClickHandler) variable);
                return true;
            case 11:
                setModel((MenuItemModifiersModel) variable);
                return true;
        }
        return false;
    }

    public void setClickHandler(@Nullable MenuItemModifiersClickHandler ClickHandler) {
        // Only stores the handler. executeBindings never reads it, so no dirty bit or rebind is
        // needed.
        this.mClickHandler = ClickHandler;
    }

    @Nullable
    public MenuItemModifiersClickHandler getClickHandler() {
        return mClickHandler;
    }

    public void setModel(@Nullable MenuItemModifiersModel Model) {
        // Stored for getModel only. The views do not change when the model is replaced.
        this.mModel = Model;
    }

    @Nullable
    public MenuItemModifiersModel getModel() {
        return mModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears every flag under the lock. With no expressions to evaluate, a pass leaves the
        // views unchanged.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMenuItemModifiersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMenuItemModifiersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMenuItemModifiersBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_menu_item_modifiers, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMenuItemModifiersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMenuItemModifiersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the layout tag is checked before the
        // binding is built.
        return bind(inflater.inflate(R.layout.fragment_menu_item_modifiers, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMenuItemModifiersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMenuItemModifiersBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact tag, including a null tag, is rejected with RuntimeException.
        if (!"layout/fragment_menu_item_modifiers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMenuItemModifiersBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change reports false.
        return false;
    }
}
