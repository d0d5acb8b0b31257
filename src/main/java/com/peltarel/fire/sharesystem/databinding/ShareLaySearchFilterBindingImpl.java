/*
 * Binds the search-filter layout to one variable, the search hint, and applies it to the keyword
 * field on the next binding pass. setSearchHint stores the value and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the instance lock,
 * then updates only what those bits cover. The field's hint follows the variable on either bit and
 * falls back to a string resource when it is null. The shape background is applied only on a full
 * invalidation.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.open.jack.componentlibrary.text.AutoClearEditText;

import app.login.BindingVariables;
import app.login.Color2;
import app.login.Dimen;
import app.login.StringIds;
import app.login.ViewIds;
import app.ui.binding.ViewBindingAdaptersKt;

public class ShareLaySearchFilterBindingImpl extends ShareLaySearchFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 and 3 of the bound-view array are found by view ID. Slots 0 and 1, the root and
        // the keyword field, are found by their binding tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivIcon, 2);
        sViewsWithIds.put(ViewIds.tvHint, 3);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    @Override
    public void setSearchHint(@Nullable String SearchHint) {
        // The value is stored before the bit is set, so the pass this triggers reads the new hint.
        // Bit 0x1 alone refreshes the hint but not the background.
        this.mSearchHint = SearchHint;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.searchHint);
        super.requestRebind();
    }

    public ShareLaySearchFilterBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }

    private ShareLaySearchFilterBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to handle.
        super(bindings, root, 0
                , (ImageView) bindingComponent[2]
                , (TextView) bindingComponent[3]
                , (AutoClearEditText) bindingComponent[1]
        );
        this.etKeyword.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindingComponent[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll assigns rather than ORs, so the initial all-ones value becomes 0x2.
        // Because 0x2 lies inside the 0x3 mask, the first pass still sets the hint as well as the
        // background.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.searchHint == variableId) {
            // Any other ID returns false, and a value that is not a String fails the cast here.
            setSearchHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock means a hint set while bindings run marks a fresh bit for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchHint = mSearchHint;
        java.lang.String searchHintEtKeywordAndroidStringStringHintSearchSearchHint = null;
        boolean searchHintNull = (searchHint) == (null);
        if ((dirtyFlags & 0x3L) != 0) {
            if (searchHintNull) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to the default search hint when none is set
            if (searchHintNull) {
                // Example: with a null hint the field shows the resource text, and with "Name" it
                // shows "Name".
                searchHintEtKeywordAndroidStringStringHintSearchSearchHint = etKeyword.getResources().getString(StringIds.hintSearch);
            } else {
                searchHintEtKeywordAndroidStringStringHintSearchSearchHint = searchHint;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.etKeyword.setHint(searchHintEtKeywordAndroidStringStringHintSearchSearchHint);
        }
        // Only bit 0x2, set by invalidateAll, reaches this branch, so changing the hint never
        // rebuilds the background.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdaptersKt.setShapeBackground(this.etKeyword, 0, (java.lang.Integer) getColorFromResource(this.etKeyword, Color2.colorAccent), etKeyword.getResources().getDimension(Dimen.strokeWidth), null, null, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): searchHint
        flag 1 (0x2L): null
        flag 2 (0x4L): searchHint == null ? StringIds.hintSearch : searchHint (false)
        flag 3 (0x8L): searchHint == null ? StringIds.hintSearch : searchHint (true)
    flag mapping end*/
}
