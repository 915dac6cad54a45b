/*
 * Binds a menu item's cost, ordered count and plus/minus controls to an AppMenuItemModel, and
 * passes taps to an OrderItemClickHandler. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and updates
 * only the views whose bits are set. The model and its BarMenuItem are both observed, so a change
 * to either refreshes the count and visibility without another setter call. The click listeners
 * read mModel and mClickHandler at tap time, so the two setters may be called in either order.
 */
package ru.selvavio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.selvavio.R;
import ru.selvavio.menu.AppMenuItemModel;
import ru.menu.fragments.orders.OrderItemClickHandler;
import ru.menu.model.BarMenuItem;

public class LayoutMenuItemButtonsBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView addButton;
    public final AppCompatImageView addButtonIcon;
    @NonNull
    public final TextView count;
    @Nullable
    private final View.OnClickListener mContainerCallback;
    /**
     * Bit 1 marks the model item or its fields as changed, 2 a new or fully changed model, 4 a new
     * click handler, 8 a change to item field 15, and 16 a full rebind; the value is all ones
     * until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private OrderItemClickHandler mClickHandler;
    @Nullable
    private final View.OnClickListener mMinusCallback;
    @Nullable
    private AppMenuItemModel mModel;
    @Nullable
    private final View.OnClickListener mPlusCallback;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Group countGroup;
    @NonNull
    private final LinearLayout controlsLayout;
    @NonNull
    public final AppCompatImageButton minusButton;
    @NonNull
    public final AppCompatImageButton plusButton;

    static {
        // The add-button icon has no binding tag, so it is found by view id and stored at index 7
        // of the bindings array; this is why the constructor does not clear its tag.
        sViewsWithIds.put(R.id.add_button_icon, 7);
    }

    public LayoutMenuItemButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves observer slots 0 and 1, which later hold the model item and the model.
        super(bindingComponent, root, 2);
        // Walks the inflated tree and collects 8 views, indexed by the binding tags in the layout
        // plus the id mapping above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addButton = (TextView) bindings[6];
        this.addButton.setTag(null);
        this.addButtonIcon = (AppCompatImageView) bindings[7];
        this.count = (TextView) bindings[3];
        this.count.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countGroup = (Group) bindings[1];
        this.countGroup.setTag(null);
        this.controlsLayout = (LinearLayout) bindings[5];
        this.controlsLayout.setTag(null);
        this.minusButton = (AppCompatImageButton) bindings[2];
        this.minusButton.setTag(null);
        this.plusButton = (AppCompatImageButton) bindings[4];
        this.plusButton.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 is minus,
        // 2 is plus and 3 is the controls container.
        this.mMinusCallback = new OnClickListener(this, 1);
        this.mContainerCallback = new OnClickListener(this, 3);
        this.mPlusCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 16 alone, which every mask in executeBindings includes, so
     * the next pass rewrites every bound view and reattaches the click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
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
     * Returns false for ids it does not handle, so the caller can tell the value was ignored; a
     * value of the wrong type for id 4 or 11 fails its cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setClickHandler((OrderItemClickHandler) variable);
        } else if (11 != variableId) {
            return false;
        } else {
            setModel((AppMenuItemModel) variable);
        }
        return true;
    }

    /**
     * The handler is not pushed into any view; clicks see the new value because the callbacks read
     * this field at tap time.
     */
    public void setClickHandler(@Nullable OrderItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public OrderItemClickHandler getClickHandler() {
        return this.mClickHandler;
    }

    public void setModel(@Nullable AppMenuItemModel Model) {
        // Moves observer slot 1 from the previous model to this one, so later property changes on
        // the new model reach onChangeModel and changes on the old one no longer do.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public AppMenuItemModel getModel() {
        return this.mModel;
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 is the current model item and 1 is the
     * model; returning true tells the base class that a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelModelItem((BarMenuItem) object, fieldId);
            case 1:
                return onChangeModel((AppMenuItemModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means all properties changed and sets bit 1, which also refreshes the cost; id 15
     * sets bit 8, which refreshes the count and visibility but not the cost; other ids are
     * ignored.
     */
    private boolean onChangeModelModelItem(BarMenuItem ModelModelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 15) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * A whole-model change sets bit 2; field 12 sets bit 1, so executeBindings reads the model
     * item again and moves its observer slot to the new item.
     */
    private boolean onChangeModel(AppMenuItemModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 12) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        int countGroupVisibility;
        BarMenuItem modelModelItem;
        synchronized (this) {
            // Bits are read and cleared under the lock, so a change that arrives during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppMenuItemModel model = this.mModel;
        CharSequence stCost = null;
        String countString = null;
        boolean orderIsVisible = false;
        boolean orderEmpty = false;
        // Mask 27 is bits 1, 2, 8 and 16, which covers every change that can alter the item or its
        // count.
        if ((dirtyFlags & 27) != 0) {
            if (model != null) {
                modelModelItem = model.getModelItem();
            } else {
                modelModelItem = null;
            }
            // Re-registers slot 0 on the item the model holds now and drops the old item's
            // observer; when the model or item is null, the slot is cleared.
            updateRegistration(0, modelModelItem);
            // Mask 19 leaves out bit 8, so a field-15 change on the item does not read the cost
            // again.
            if ((dirtyFlags & 19) != 0 && modelModelItem != null) {
                stCost = modelModelItem.getCostWithRub();
            }
            // A missing item counts as 0. With a count of 3, the group is visible and the controls
            // are invisible. With 0, the group is gone and the controls are visible. A negative
            // count makes neither flag true, so both the group and the controls are hidden.
            int countValue = modelModelItem != null ? modelModelItem.getOrdersCount() : 0;
            countString = Integer.toString(countValue);
            orderIsVisible = countValue > 0;
            orderEmpty = countValue == 0;
            if ((dirtyFlags & 27) != 0) {
                if (orderIsVisible) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 27) != 0) {
                if (orderEmpty) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            countString = countString + " шт.";
        }
        // When no count-related bit is set, these visibility values are computed but not applied,
        // because the block that writes them checks the same mask.
        if ((dirtyFlags & 27) == 0) {
            countGroupVisibility = View.VISIBLE;
        } else if (orderIsVisible) {
            countGroupVisibility = View.VISIBLE;
        } else {
            countGroupVisibility = View.GONE;
        }
        int controlsLayoutVisibility = ((dirtyFlags & 27) == 0 || orderEmpty) ? View.VISIBLE : View.INVISIBLE;
        // Cost text is written only for bits 1, 2 or 16; a null model or item writes null.
        if ((dirtyFlags & 19) != 0) {
            TextViewBindingAdapter.setText(this.addButton, stCost);
        }
        if ((dirtyFlags & 27) != 0) {
            TextViewBindingAdapter.setText(this.count, countString);
            this.countGroup.setVisibility(countGroupVisibility);
            this.controlsLayout.setVisibility(controlsLayoutVisibility);
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // requests, so they are set at least once per binding.
        if ((dirtyFlags & 16) != 0) {
            this.controlsLayout.setOnClickListener(this.mContainerCallback);
            this.minusButton.setOnClickListener(this.mMinusCallback);
            this.plusButton.setOnClickListener(this.mPlusCallback);
        }
    }

    /**
     * Called by the OnClickListener instances with their source id. Does nothing if the handler or
     * the model is null, and otherwise passes the model's current item, which may itself be null.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OrderItemClickHandler clickHandler;
        AppMenuItemModel model;
        switch (sourceId) {
            case 1:
                model = this.mModel;
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    if (model != null) {
                        clickHandler.onMinusClick(model.getModelItem());
                        return;
                    }
                    return;
                }
                return;
            case 2:
                model = this.mModel;
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    if (model != null) {
                        clickHandler.onPlusClick(model.getModelItem());
                        return;
                    }
                    return;
                }
                return;
            // A tap on the controls container is handled the same way as the plus button.
            case 3:
                model = this.mModel;
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    if (model != null) {
                        clickHandler.onPlusClick(model.getModelItem());
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static LayoutMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutMenuItemButtonsBinding) DataBindingUtil.inflate(inflater, R.layout.layout_menu_item_buttons, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMenuItemButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.layout_menu_item_buttons, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMenuItemButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMenuItemButtonsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other view is rejected with a
        // RuntimeException.
        if ("layout/layout_menu_item_buttons_0".equals(view.getTag())) {
            return new LayoutMenuItemButtonsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
