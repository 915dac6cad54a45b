/*
 * Binds the SMS-code screen. Its one variable, a phone number String, becomes the label text of
 * phoneLabel, and every other view is only exposed as a field for the screen's own code to drive.
 * setPhone and invalidateAll set dirtyFlags bits under a lock and schedule a pass. executeBindings
 * then clears the bits and writes the label. Construction runs through static inflate and bind
 * helpers that check the root tag before mapping the tree.
 */
package ru.selvavio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.selvavio.R;
import ru.selvavio.common.CalligraphyTextInputLayout;

/**
 * Bit 0x1 marks a new phone value and bit 0x2 a full rebind. Both lead to the same single label
 * update.
 */
public class ActivitySmsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final Toolbar appToolbar;
    @NonNull
    public final CalligraphyTextInputLayout codeLayout;
    @NonNull
    public final TextInputEditText codeText;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private String phone;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final AppCompatTextView title;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // The tree maps to 8 slots: slot 0 is the root and slot 1 the label, both found by binding
        // tags, and slots 2 to 7 come from these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 2);
        sViewsWithIds.put(android.R.id.title, 3);
        sViewsWithIds.put(R.id.code_layout, 4);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.code_text, 5);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.accept_button, 6);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.progress_view, 7);
    }

    public ActivitySmsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 0 observable slots because the phone is a plain String with no change
        // notifications, which is also why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.acceptButton = (Button) bindings[6];
        this.appToolbar = (Toolbar) bindings[2];
        this.codeLayout = (CalligraphyTextInputLayout) bindings[4];
        this.codeText = (TextInputEditText) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneLabel = (TextView) bindings[1];
        this.phoneLabel.setTag(null);
        this.progressView = (ProgressBar) bindings[7];
        this.title = (AppCompatTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough because executeBindings tests only the combined mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 matches the id that setPhone announces; any other id is not handled and returns
        // false.
        if (17 == variableId) {
            setPhone((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPhone(@Nullable String Phone) {
        // A String cannot be observed, so a changed number only reaches the label after this
        // setter is called again.
        this.phone = Phone;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public String getPhone() {
        return phone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String phoneLabelPhone = null;
        // Example: the phone "123" gives the fixed Russian prefix followed by 123. A null phone is
        // appended by Java string concatenation as the text "null".
        java.lang.String phone1 = phone;

        if ((dirtyFlags & 0x3L) != 0) {
            phoneLabelPhone = "Вам отправлено смс с кодом для подтверждения номера " + phone1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both blocks test 0x3, so any pending bit rewrites the label.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabel, phoneLabelPhone);
        }
    }
    @NonNull
    public static ActivitySmsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySmsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_sms, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sms, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySmsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this exact layout. Any other view raises a
        // RuntimeException before the constructor runs.
        if (!"layout/activity_sms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySmsBinding(bindingComponent, view);
    }
}
