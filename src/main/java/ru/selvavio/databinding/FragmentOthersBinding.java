/*
 * Binds a scrolling list of four rows. Each row is an included item layout with its own child
 * binding, and each gets a fixed icon and text after a full invalidation. This parent passes
 * invalidateAll, hasPendingBindings and setLifecycleOwner on to all four children and runs their
 * pending bindings at the end of its own pass, so callers manage only this one object. Children
 * report changes through onFieldChange, which sets one dirty bit per child, but icons and texts
 * are set only when the invalidate-all bit 0x10 is present.
 */
package ru.selvavio.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ru.selvavio.R;

public class FragmentOthersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutOthersItemBinding aboutView;
    @Nullable
    public final LayoutOthersItemBinding feedbackView;
    @Nullable
    public final LayoutOthersItemBinding rateView;
    @Nullable
    public final LayoutOthersItemBinding shareView;
    /**
     * Bits 0x1 to 0x8 mark changes from the rate, about, share and feedback children, and 0x10
     * means invalidate all. Starting at -1 makes a pass pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView rootView;
    @NonNull
    private final LinearLayout linearLayout1;
    @NonNull
    private final LinearLayout linearLayout2;
    @NonNull
    private final LinearLayout linearLayout3;
    @NonNull
    private final LinearLayout linearLayout4;

    static {
        // Nine slots: the root at 0, four LinearLayout containers at 1 to 4, and the four child
        // bindings at 5 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Each call pairs a container index with its child's slot: container 4 holds slot 8
        // (rateView), 1 holds 5 (aboutView), 3 holds 7 (shareView) and 2 holds 6 (feedbackView).
        sIncludes.setIncludes(4, new String[]{"layout_others_item"}, new int[]{8}, new int[]{R.layout.layout_others_item});
        sIncludes.setIncludes(1, new String[]{"layout_others_item"}, new int[]{5}, new int[]{R.layout.layout_others_item});
        sIncludes.setIncludes(3, new String[]{"layout_others_item"}, new int[]{7}, new int[]{R.layout.layout_others_item});
        sIncludes.setIncludes(2, new String[]{"layout_others_item"}, new int[]{6}, new int[]{R.layout.layout_others_item});
        sViewsWithIds = null;
    }

    public FragmentOthersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observed local fields, one per child binding, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.aboutView = (LayoutOthersItemBinding) bindings[5];
        // Registers the child as contained in this binding, so the child's rebind requests go
        // through this parent.
        setContainedBinding(this.aboutView);
        this.feedbackView = (LayoutOthersItemBinding) bindings[6];
        setContainedBinding(this.feedbackView);
        this.rootView = (ScrollView) bindings[0];
        this.rootView.setTag(null);
        this.linearLayout1 = (LinearLayout) bindings[1];
        this.linearLayout1.setTag(null);
        this.linearLayout2 = (LinearLayout) bindings[2];
        this.linearLayout2.setTag(null);
        this.linearLayout3 = (LinearLayout) bindings[3];
        this.linearLayout3.setTag(null);
        this.linearLayout4 = (LinearLayout) bindings[4];
        this.linearLayout4.setTag(null);
        this.rateView = (LayoutOthersItemBinding) bindings[8];
        setContainedBinding(this.rateView);
        this.shareView = (LayoutOthersItemBinding) bindings[7];
        setContainedBinding(this.shareView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate-all bit and then invalidates each child as well, so one
            // parent pass rebinds every row.
            mDirtyFlags = 0x10L;
        }
        aboutView.invalidateAll();
        feedbackView.invalidateAll();
        shareView.invalidateAll();
        rateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding or any child has some. The checks run in order and stop
        // at the first true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (aboutView.hasPendingBindings()) {
            return true;
        }
        if (feedbackView.hasPendingBindings()) {
            return true;
        }
        if (shareView.hasPendingBindings()) {
            return true;
        }
        if (rateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same lifecycle owner as this parent.
        aboutView.setLifecycleOwner(lifecycleOwner);
        feedbackView.setLifecycleOwner(lifecycleOwner);
        shareView.setLifecycleOwner(lifecycleOwner);
        rateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 3 stand for the rate, about, share and feedback children. Any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeRateView((LayoutOthersItemBinding) object, fieldId);
            case 1:
                return onChangeAboutView((LayoutOthersItemBinding) object, fieldId);
            case 2:
                return onChangeShareView((LayoutOthersItemBinding) object, fieldId);
            case 3:
                return onChangeFeedbackView((LayoutOthersItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRateView(LayoutOthersItemBinding RateView, int fieldId) {
        // Only field 0 of the child is handled: it sets this child's bit, and any other field id
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAboutView(LayoutOthersItemBinding AboutView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeShareView(LayoutOthersItemBinding ShareView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFeedbackView(LayoutOthersItemBinding FeedbackView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate-all bit sets icons and texts, so a child's change bit alone skips
        // this block. For example, after invalidateAll the flags are 0x10, and all four rows get
        // their icon and text.
        if ((dirtyFlags & 0x10L) != 0) {

            // The drawable is loaded through the root view's resources.
            this.aboutView.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_other_info));
            this.aboutView.setText("Coffee Non Stop");
            this.feedbackView.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_other_feedback));
            this.feedbackView.setText("Оставить отзыв");
            this.rateView.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_other_like));
            this.rateView.setText("Оценить приложение");
            this.shareView.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_other_share));
            this.shareView.setText("Поделиться ссылкой");
        }
        // The children run their own pending bindings after the parent has set their icon and
        // text, so those values reach the child views in the same pass.
        executeBindingsOn(aboutView);
        executeBindingsOn(feedbackView);
        executeBindingsOn(shareView);
        executeBindingsOn(rateView);
    }

    @NonNull
    public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOthersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_others, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root's tag is checked.
        return bind(inflater.inflate(R.layout.fragment_others, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOthersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOthersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, is rejected with RuntimeException.
        if (!"layout/fragment_others_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOthersBinding(bindingComponent, view);
    }
}
