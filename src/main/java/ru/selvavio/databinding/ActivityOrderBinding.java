/*
 * Connects an order form to an OrderInfo in both directions. executeBindings copies the item's
 * name, phone, street, comment, payment choices and pickup flag into the views and switches
 * between the address and pickup sections. A set of inverse listeners writes each user edit back
 * into the item. Every refresh request goes through the dirtyFlags bit field: setItem,
 * onChangeItem and invalidateAll set it under a lock, and executeBindings reads and clears it.
 * Instances come from the static inflate and bind helpers, which end in the constructor; it maps
 * the view tree into fields and calls invalidateAll so that the first pass also installs the
 * listeners.
 */
package ru.selvavio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import ru.selvavio.R;
import ru.selvavio.menu.OrderInfo;

/**
 * Meaning of the dirtyFlags bits: 0x1 means the whole item must be re-read, after a new item or an
 * all-properties change. 0x2 means only the pickup-dependent state. 0x4 means a full rebind that
 * also attaches the edit listeners.
 */
public class ActivityOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Barrier addressGroup;
    @NonNull
    public final AppCompatImageView addressImageView;
    @NonNull
    public final TextView addressTextView;
    @Nullable
    public final View appToolbar;
    @NonNull
    public final TextInputEditText commentEditText;
    @NonNull
    public final AppCompatImageView commentImageView;
    @NonNull
    public final TextView commentTextView;
    @NonNull
    public final AppCompatButton couponButton;
    @NonNull
    public final AppCompatTextView couponDescription;
    @NonNull
    public final AppCompatImageView couponImageView;
    @NonNull
    public final TextInputEditText couponText;
    @NonNull
    public final TextView couponTextView;
    @NonNull
    public final AppCompatTextView doOrderLine1;
    @NonNull
    public final AppCompatTextView doOrderLine2;
    @NonNull
    public final ConstraintLayout doOrderView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The object currently bound, and null is allowed. With a null item every listener drops the
     * user's change, and executeBindings shows null text and unchecked buttons.
     */
    @Nullable
    private OrderInfo item;
    @NonNull
    private final Group pickupGroup;
    @NonNull
    private final Group deliveryDetailsGroup;
    @NonNull
    public final TextInputEditText nameEditText;
    @NonNull
    public final AppCompatImageView nameImageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final AppCompatRadioButton paymentCardRadioButton;
    @NonNull
    public final AppCompatRadioButton paymentCashRadioButton;
    @NonNull
    public final RadioGroup paymentRadioGroup;
    @NonNull
    public final TextView paymentTextView;
    @NonNull
    public final Group paymentTypeGroup;
    @NonNull
    public final TextInputEditText phone;
    @NonNull
    public final AppCompatImageView phoneImageView;
    @NonNull
    public final TextView phoneTextView;
    @NonNull
    public final SwitchCompat pickupCheckBox;
    @NonNull
    public final AppCompatImageView pickupImageView;
    @NonNull
    public final TextView pickupTextView;
    @NonNull
    public final AppCompatSpinner pointsSpinner;
    @NonNull
    public final AutoCompleteTextView streetView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final View toolbarShadow;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass runs.
     */
    private long dirtyFlags = -1L;

    /**
     * Inverse binding for the comment field. The text watcher installed in executeBindings calls
     * onChange after each edit, which reads the text as a String and stores it in whatever item is
     * bound at that moment, so a later setItem redirects edits without reinstalling the watcher.
     */
    private InverseBindingListener commentEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(commentEditText);
            OrderInfo item = ActivityOrderBinding.this.item;
            if (item != null) {
                item.setComment(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the name field: each edit is stored through setName on the item bound at
     * the time of the edit.
     */
    private InverseBindingListener nameEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEditText);
            OrderInfo item = ActivityOrderBinding.this.item;
            if (item != null) {
                item.setName(callbackArg_0);
            }
        }
    };
    /**
     * Each checked-state listener stores only its own button's state. A switch within the radio
     * group unchecks one button and checks the other, so it reaches the item as two separate
     * calls, one to setPaymentCard and one to setPaymentCash.
     */
    private InverseBindingListener paymentCardCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = paymentCardRadioButton.isChecked();
            OrderInfo item = ActivityOrderBinding.this.item;
            if (item != null) {
                item.setPaymentCard(callbackArg_0);
            }
        }
    };
    private InverseBindingListener paymentCashCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = paymentCashRadioButton.isChecked();
            OrderInfo item = ActivityOrderBinding.this.item;
            if (item != null) {
                item.setPaymentCash(callbackArg_0);
            }
        }
    };
    /**
     * Writes the phone field's text into the item after each edit, read fresh through
     * TextViewBindingAdapter.getTextString.
     */
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            OrderInfo item = ActivityOrderBinding.this.item;
            if (item != null) {
                item.setPhone(callbackArg_0);
            }
        }
    };
    /**
     * Stores the switch state in the item. The address and pickup sections only change visibility
     * on the next executeBindings pass.
     */
    private InverseBindingListener pickupCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = pickupCheckBox.isChecked();
            OrderInfo item = ActivityOrderBinding.this.item;
            if (item != null) {
                item.setPickup(callbackArg_0);
            }
        }
    };
    /**
     * Writes the street field's text into the item on every change, including text chosen from the
     * autocomplete drop-down.
     */
    private InverseBindingListener streetViewTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(streetView);
            OrderInfo item = ActivityOrderBinding.this.item;
            if (item != null) {
                item.setStreet(callbackArg_0);
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 11);
        sViewsWithIds.put(R.id.toolbar_shadow, 12);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.swipe_refresh, 13);
        sViewsWithIds.put(R.id.name_ImageView, 14);
        sViewsWithIds.put(R.id.name_TextView, 15);
        sViewsWithIds.put(R.id.phone_ImageView, 16);
        sViewsWithIds.put(R.id.phone_TextView, 17);
        sViewsWithIds.put(R.id.pickup_ImageView, 18);
        sViewsWithIds.put(R.id.pickup_TextView, 19);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.points_spinner, 20);
        sViewsWithIds.put(R.id.address_ImageView, 21);
        sViewsWithIds.put(R.id.address_group, 22);
        sViewsWithIds.put(R.id.payment_type_group, 23);
        sViewsWithIds.put(R.id.payment_TextView, 24);
        sViewsWithIds.put(R.id.payment_radioGroup, 25);
        sViewsWithIds.put(R.id.coupon_ImageView, 26);
        sViewsWithIds.put(R.id.coupon_TextView, 27);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.coupon_text, 28);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.coupon_button, 29);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.coupon_description, 30);
        sViewsWithIds.put(R.id.comment_ImageView, 31);
        sViewsWithIds.put(R.id.comment_TextView, 32);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.do_order_view, 33);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.do_order_line1, 34);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.do_order_line2, 35);
    }

    /**
     * Builds the binding over an already inflated root. The 1 passed to super reserves one
     * observable slot, which setItem fills as local field id 0. mapBindings walks the tree once
     * and returns 36 entries, indexed by binding tag or by sViewsWithIds.
     */
    public ActivityOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.addressGroup = (Barrier) bindings[22];
        this.addressImageView = (AppCompatImageView) bindings[21];
        this.addressTextView = (TextView) bindings[6];
        // Views found through binding tags have those tags cleared once they are captured; the
        // views mapped by id keep theirs.
        this.addressTextView.setTag(null);
        this.appToolbar = (View) bindings[11];
        this.commentEditText = (TextInputEditText) bindings[10];
        this.commentEditText.setTag(null);
        this.commentImageView = (AppCompatImageView) bindings[31];
        this.commentTextView = (TextView) bindings[32];
        this.couponButton = (AppCompatButton) bindings[29];
        this.couponDescription = (AppCompatTextView) bindings[30];
        this.couponImageView = (AppCompatImageView) bindings[26];
        this.couponText = (TextInputEditText) bindings[28];
        this.couponTextView = (TextView) bindings[27];
        this.doOrderLine1 = (AppCompatTextView) bindings[34];
        this.doOrderLine2 = (AppCompatTextView) bindings[35];
        this.doOrderView = (ConstraintLayout) bindings[33];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pickupGroup = (Group) bindings[4];
        this.pickupGroup.setTag(null);
        this.deliveryDetailsGroup = (Group) bindings[5];
        this.deliveryDetailsGroup.setTag(null);
        this.nameEditText = (TextInputEditText) bindings[1];
        this.nameEditText.setTag(null);
        this.nameImageView = (AppCompatImageView) bindings[14];
        this.nameTextView = (TextView) bindings[15];
        this.paymentCardRadioButton = (AppCompatRadioButton) bindings[9];
        this.paymentCardRadioButton.setTag(null);
        this.paymentCashRadioButton = (AppCompatRadioButton) bindings[8];
        this.paymentCashRadioButton.setTag(null);
        this.paymentRadioGroup = (RadioGroup) bindings[25];
        this.paymentTextView = (TextView) bindings[24];
        this.paymentTypeGroup = (Group) bindings[23];
        this.phone = (TextInputEditText) bindings[2];
        this.phone.setTag(null);
        this.phoneImageView = (AppCompatImageView) bindings[16];
        this.phoneTextView = (TextView) bindings[17];
        this.pickupCheckBox = (SwitchCompat) bindings[3];
        this.pickupCheckBox.setTag(null);
        this.pickupImageView = (AppCompatImageView) bindings[18];
        this.pickupTextView = (TextView) bindings[19];
        this.pointsSpinner = (AppCompatSpinner) bindings[20];
        this.streetView = (AutoCompleteTextView) bindings[7];
        this.streetView.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[13];
        this.toolbarShadow = (View) bindings[12];
        // setRootTag stores this binding on the root so DataBindingUtil can find it from the view.
        // invalidateAll then queues the first pass with bit 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 passes both masks tested in executeBindings
            // (0x7 and 0x5) and also enables the listener block, so any bits already pending are
            // covered.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example between a setter call and the executeBindings
            // pass that clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the id that setItem itself announces through notifyPropertyChanged. Any other id
        // leaves this binding untouched and returns false, so the caller knows it is not a
        // variable of this layout.
        if (9 == variableId) {
            setItem((OrderInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable OrderInfo Item) {
        // Registers this binding as an observer of the new item in slot 0 and drops the
        // registration on any previous item. Later property-change notices from the item then
        // arrive in onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read every item property and the pickup flag, but it
            // does not reinstall the listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Schedules executeBindings rather than running it here, so several setter calls before
        // the next frame share one pass.
        super.requestRebind();
    }

    @Nullable
    public OrderInfo getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered by setItem, is the only observed object; notices from any other slot
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeItem((OrderInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(OrderInfo item, int fieldId) {
        // Field id 0 is data binding's id for a change to all properties and is handled like a new
        // item. Field id 18 sets 0x2, which the 0x7 test catches but the 0x5 test does not, so
        // only the pickup switch and the section visibilities are refreshed. Any other property
        // change returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then works from the local copy outside it. A
        // setter called during the pass therefore sets fresh bits and schedules another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start as null, false and 0. With a null item they stay that way, so the texts
        // become null, the buttons unchecked and the pickup flag false.
        OrderInfo item = ActivityOrderBinding.this.item;
        java.lang.String itemPhone = null;
        boolean itemPaymentCard = false;
        java.lang.String itemComment = null;
        boolean itemPaymentCash = false;
        java.lang.String itemStreet = null;
        java.lang.String itemName = null;
        boolean itemPickup = false;
        int addressVisibility = 0;
        int pickupGroupVisibility = 0;

        // Worked cases: after setItem the flags are 0x1, so this branch and the 0x5 branch run and
        // the listener branch is skipped. After invalidateAll they are 0x4 and all three branches
        // run. After a field-18 notice they are 0x2 and only the pickup part runs.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0 && item != null) {
                itemPhone = item.getPhone();
                itemPaymentCard = item.getPaymentCard();
                itemComment = item.getComment();
                itemPaymentCash = item.getPaymentCash();
                itemStreet = item.getStreet();
                itemName = item.getName();
            }
            // The pickup flag is read for any of the bits 0x1, 0x2 and 0x4, unlike the fields
            // above, which bit 0x2 alone does not refresh.
            if (item != null) {
                itemPickup = item.getPickup();
            }

            if (itemPickup) {
                dirtyFlags |= 0x10L | 0x40L;
            } else {
                dirtyFlags |= 0x8L | 0x20L;
            }

            // Pickup hides the address fields and shows the pickup group instead
            addressVisibility = itemPickup ? View.GONE : View.VISIBLE;
            pickupGroupVisibility = itemPickup ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // deliveryDetailsGroup and streetView share addressVisibility with addressTextView.
            // When pickup is true all three go GONE while pickupGroup becomes VISIBLE, and the
            // reverse happens when it is false.
            this.addressTextView.setVisibility(addressVisibility);
            this.pickupGroup.setVisibility(pickupGroupVisibility);
            this.deliveryDetailsGroup.setVisibility(addressVisibility);
            // CompoundButtonBindingAdapter.setChecked only changes the switch when its state
            // differs, so pushing the item's value here does not re-fire the write-back listener
            // for an unchanged value.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pickupCheckBox, itemPickup);
            this.streetView.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged. This
            // keeps the cursor in place and avoids feeding the same text back through the
            // watchers.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentEditText, itemComment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, itemName);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.paymentCardRadioButton, itemPaymentCard);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.paymentCashRadioButton, itemPaymentCash);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, itemPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.streetView, itemStreet);
        }
        // Listeners are attached only on a full rebind (bit 0x4). Because they read this.item at
        // each event, they stay valid across later setItem calls.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentEditTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.paymentCardRadioButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, paymentCardCheckedListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.paymentCashRadioButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, paymentCashCheckedListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pickupCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, pickupCheckedListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streetViewTextListener);
        }
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks this exact layout. Any other view, including one
        // inflated from a different layout, is rejected with a RuntimeException before any mapping
        // happens.
        if (!"layout/activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(bindingComponent, view);
    }
}
