/*
 * Binds the bonuses screen layout to a User and a registered flag. The constructor finds every
 * view once. The two setters store a value, set a dirty bit and ask for a rebind, and
 * executeBindings later copies the values into the views. A new user refreshes the balance and
 * promo code texts. A new registered value switches which views are shown: a registered user sees
 * the balance, promo code and related texts, and anyone else sees the title and the register
 * button. mDirtyFlags is shared by the setters and executeBindings under this object's lock, so a
 * change made between passes is picked up by the next pass.
 */
package ru.selvavio.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.Space;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.selvavio.R;
import ru.selvavio.api.model.Bonuses;
import ru.selvavio.api.model.Promocode;
import ru.selvavio.api.model.User;

/**
 * Exposes the found views as public fields, so fragment code can reach views that no binding
 * expression touches, such as the share button and the progress views.
 */
public class FragmentBonusesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final View appToolbar;
    @NonNull
    public final TextView bonusesText;
    @NonNull
    public final TextView noRegisterTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout progressView;
    @NonNull
    public final ConstraintLayout promocodeLayout;
    @NonNull
    public final TextView promocodeText;
    @NonNull
    public final Button registerButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final Space space1;
    @NonNull
    public final Space space2;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final View toolbarShadow;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): registered
        flag 2 (0x4L): invalidate all
    */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView textView8;
    /**
     * Only executeBindings reads this field, so a new user appears on screen only after the next
     * binding pass.
     */
    @Nullable
    private User mUser;
    @Nullable
    private boolean mRegistered;

    static {
        // Slot numbers continue after the tagged views, so the constructor must ask mapBindings
        // for 17 slots or index 16 would not fit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_shadow, 10);
        sViewsWithIds.put(R.id.space1, 11);
        sViewsWithIds.put(R.id.space2, 12);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.share_button, 13);
        sViewsWithIds.put(R.id.text3, 14);
        sViewsWithIds.put(ru.xzive.nonstopcoffee.R.id.progress_view, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }

    /**
     * Passes 0 observed fields to the base class because neither variable is watched for inner
     * field changes. mapBindings walks the view tree once and fills each slot by tag or by id.
     */
    public FragmentBonusesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.appToolbar = (View) bindings[9];
        this.bonusesText = (TextView) bindings[4];
        // Clearing the tag once the view is mapped leaves the view's tag free for other code.
        this.bonusesText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView8 = (TextView) bindings[8];
        this.textView8.setTag(null);
        this.noRegisterTitle = (TextView) bindings[1];
        this.noRegisterTitle.setTag(null);
        this.progressBar = (ProgressBar) bindings[16];
        this.progressView = (RelativeLayout) bindings[15];
        this.promocodeLayout = (ConstraintLayout) bindings[6];
        this.promocodeLayout.setTag(null);
        this.promocodeText = (TextView) bindings[7];
        this.promocodeText.setTag(null);
        this.registerButton = (Button) bindings[2];
        this.registerButton.setTag(null);
        this.shareButton = (ImageView) bindings[13];
        this.space1 = (Space) bindings[11];
        this.space2 = (Space) bindings[12];
        this.text1 = (TextView) bindings[3];
        this.text1.setTag(null);
        this.text2 = (TextView) bindings[5];
        this.text2.setTag(null);
        this.text3 = (TextView) bindings[14];
        this.toolbarShadow = (View) bindings[10];
        // Records this binding on the root view before the first pass is scheduled.
        setRootTag(root);
        // The first pass rewrites everything: with the flags at 0x4, both 0x4 & 0x5 and 0x4 & 0x6
        // are nonzero, so both the texts and all visibilities are written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them in, because bit 0x4 alone falls inside both
            // the user mask 0x5 and the registered mask 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the starting value of -1 before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 22 and 19 are the variable ids for user and registered. Any other id returns false,
            // which tells the caller this layout has no such variable.
            case 22:
                setUser((User) variable);
                return true;
            case 19:
                // Unboxing a null Boolean here throws NullPointerException.
                setRegistered((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            // Bit 0x1 limits the next pass to the balance and promo code texts and leaves the
            // visibilities alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that variable 22 changed. requestRebind then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    public void setRegistered(boolean Registered) {
        this.mRegistered = Registered;
        synchronized (this) {
            // Bit 0x2 limits the next pass to the visibility updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public boolean getRegistered() {
        return mRegistered;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock, so a setter that runs during the
        // pass sets bits that last until the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies, so the whole pass uses the values read at this point.
        User user = mUser;
        boolean registered = mRegistered;
        int registeredViewVISIBLEViewGONE = 0;
        java.lang.String userBonusesBalance = null;
        java.lang.String userPromocodeCode = null;
        int registeredViewGONEViewVISIBLE = 0;

        // 0x5 matches the user bit or invalidate-all. A null user, bonuses or promocode leaves its
        // string null, and the null is still written to the view rather than skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            if (user != null) {
                // read user.bonuses
                Bonuses userBonuses = user.bonuses;
                // read user.promocode
                Promocode userPromocode = user.promocode;


                if (userBonuses != null) {
                    // read user.bonuses.balance
                    userBonusesBalance = userBonuses.getBalance();
                }
                if (userPromocode != null) {
                    // read user.promocode.code
                    userPromocodeCode = userPromocode.code;
                }
            }
        }
        // 0x6 matches the registered bit or invalidate-all. For example, true gives VISIBLE to the
        // balance group and GONE to the title and the register button, and false gives the
        // reverse.
        if ((dirtyFlags & 0x6L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (registered) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read registered ? View.VISIBLE : View.GONE
            registeredViewVISIBLEViewGONE = ((registered) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read registered ? View.GONE : View.VISIBLE
            registeredViewGONEViewVISIBLE = ((registered) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.bonusesText.setVisibility(registeredViewVISIBLEViewGONE);
            this.textView8.setVisibility(registeredViewVISIBLEViewGONE);
            this.noRegisterTitle.setVisibility(registeredViewGONEViewVISIBLE);
            this.promocodeLayout.setVisibility(registeredViewVISIBLEViewGONE);
            this.registerButton.setVisibility(registeredViewGONEViewVISIBLE);
            this.text1.setVisibility(registeredViewVISIBLEViewGONE);
            this.text2.setVisibility(registeredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only for the user bit or invalidate-all, so a change to registered alone leaves
            // the texts as they were.
            TextViewBindingAdapter.setText(this.bonusesText, userBonusesBalance);
            TextViewBindingAdapter.setText(this.promocodeText, userPromocodeCode);
        }
    }

    /**
     * Uses the default binding component. The four-argument form lets DataBindingUtil inflate the
     * layout and build this binding.
     */
    @NonNull
    public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBonusesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bonuses, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBonusesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root's tag
        // is checked.
        return bind(inflater.inflate(R.layout.fragment_bonuses, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBonusesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBonusesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the exact string expected for this layout's root,
        // including a view with a null tag.
        if (!"layout/fragment_bonuses_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBonusesBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers no observed fields, so no field change
        // can arrive here.
        return false;
    }
}
