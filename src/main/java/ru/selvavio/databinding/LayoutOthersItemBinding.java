/*
 * Binds a row holding an icon and a text label to two plain variables, a Drawable and a String.
 * Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * clears the bits and pushes only the changed values into the image and text views. Nothing is
 * observed, so changes made inside the passed objects show up only after a setter is called again.
 */
package ru.selvavio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.selvavio.R;
import ru.menu.common.BindingAdapters;

public class LayoutOthersItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id mapping, all three views are found through the binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    public final AppCompatImageView icFeedback;
    /**
     * Bit 1 is the text, 2 the icon and 4 a full rebind; the value starts as all ones until
     * invalidateAll in the constructor narrows it to 4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Drawable mIcon;
    @Nullable
    private String mText;
    @NonNull
    private final ConstraintLayout rootLayout;
    public final AppCompatTextView tvFeedback;

    public LayoutOthersItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots, because this binding listens to neither variable.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icFeedback = (AppCompatImageView) bindings[1];
        this.icFeedback.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFeedback = (AppCompatTextView) bindings[2];
        this.tvFeedback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 21 sets the text and id 7 the icon; any other id returns false, and a value of the wrong
     * type fails its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (21 == variableId) {
            setText((String) variable);
        } else if (7 != variableId) {
            return false;
        } else {
            setIcon((Drawable) variable);
        }
        return true;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return this.mText;
    }

    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public Drawable getIcon() {
        return this.mIcon;
    }

    /**
     * Always returns false, because no observer slots exist, so no field change can request a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.mText;
        Drawable icon = this.mIcon;
        // Mask 6 is bits 2 and 4, so the icon is applied when it is set or on a full rebind; a
        // null icon is still passed to the adapter.
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.imageDrawable(this.icFeedback, icon);
        }
        // Mask 5 is bits 1 and 4. The two views update independently, so setting only the text
        // leaves the image untouched.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.tvFeedback, text);
        }
    }

    @NonNull
    public static LayoutOthersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOthersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutOthersItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_others_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOthersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOthersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.layout_others_item, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutOthersItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOthersItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag does not match this layout's binding tag is rejected with a
        // RuntimeException.
        if ("layout/layout_others_item_0".equals(view.getTag())) {
            return new LayoutOthersItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
