/*
 * Fills a scrolling detail screen from a Wg103NetDetail bean. Seven copies of the
 * divider-title-text include sit in a LinearLayout, and each gets a fixed title and one text value
 * from the bean; a RecyclerView is exposed by id. The constructor maps the inflated views into ten
 * slots, registers every include as a contained binding and calls invalidateAll, which sets flag
 * 0x10 for the one-time titles and background. setBean sets flag 0x8 and schedules a rebind.
 * executeBindings then takes and clears the flags under the lock, writes titles on 0x10 and bean
 * text on 0x8 or 0x10, and runs each include's own pending bindings.
 */
package com.peltarel.fire.sharesystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.BindingVariables;
import app.login.Color2;
import app.login.Dimen;
import app.login.LayoutIds;
import app.login.StringIds;
import app.login.ViewIds;
import app.ui.binding.ViewBindingAdaptersKt;

public class Wg103FragmentNetInfoBindingImpl extends Wg103FragmentNetInfoBinding  {

    /**
     * Include table: inside slot 1 (the LinearLayout), slots 2 through 8 hold seven includes of
     * the same divider-title-text layout, so mapBindings builds a child binding for each.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by view id rather than by binding tag; the RecyclerView lands in slot 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, 0 to 9: the root scroll view, the LinearLayout, seven includes and the
        // RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text", "component_include_divider_title_text"},
                new int[] {2, 3, 4, 5, 6, 7, 8},
                new int[] {LayoutIds.component_include_divider_title_text, LayoutIds.component_include_divider_title_text,
                        LayoutIds.component_include_divider_title_text, LayoutIds.component_include_divider_title_text,
                        LayoutIds.component_include_divider_title_text, LayoutIds.component_include_divider_title_text, LayoutIds.component_include_divider_title_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recycler_view, 9);
    }
    /**
     * The root NestedScrollView from slot 0, kept so its tag can be cleared.
     */
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The four include rows the base class does not expose (slots 2, 4, 5 and 8). They are held
     * here so invalidation, pending checks, lifecycle and execution reach them alongside the three
     * public includes.
     */
    private final com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding mboundView1;
    private final com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding mboundView11;
    private final com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding mboundView12;
    private final com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding mboundView13;

    public Wg103FragmentNetInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns a ten-element array indexed by the
        // slot numbers in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Wg103FragmentNetInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, one per public include, matching ids 0 to 2 in
        // onFieldChange; slots 3, 6, 7, 1 and 9 go to the base class in its parameter order.
        super(bindingComponent, root, 3
                , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[3]
                , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[6]
                , (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                );
        // Registering a contained binding links the child to this one, so child changes reach
        // onFieldChange and the child takes part in this binding's pending-work checks.
        setContainedBinding(this.includeStatusCurrentDevice);
        setContainedBinding(this.includeVerDate);
        setContainedBinding(this.includeVersion);
        // Clearing the binding tag keeps the view from being matched again if the tree is bound
        // later.
        this.lay1.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) bindings[8];
        setContainedBinding(this.mboundView13);
        // Stores this binding on the root view so lookups from the view find it.
        setRootTag(root);
        // Runs last because it touches every include field, which must all be assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces the all-ones initial value with just the
                // setup flag. Because the content mask 0x18 includes 0x10, this alone also
                // rewrites every row's text from the current bean.
                mDirtyFlags = 0x10L;
        }
        // Each child is invalidated before the single requestRebind, so the next pass redoes all
        // seven rows.
        mboundView1.invalidateAll();
        includeStatusCurrentDevice.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        includeVerDate.invalidateAll();
        includeVersion.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first. Any set flag reports work pending, including the
            // include flags 0x1 to 0x4 that no write step reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in turn, and the first one with pending work ends the search.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (includeStatusCurrentDevice.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (includeVerDate.hasPendingBindings()) {
            return true;
        }
        if (includeVersion.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than bean, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
            if (BindingVariables.bean == variableId) {
                setBean((com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setBean(com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail Bean) {
        // The reference is stored before the flag is raised, so the pass that sees 0x8 also sees
        // the new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies anything observing this binding's bean property, then schedules the rebind that
        // will read it.
        notifyPropertyChanged(BindingVariables.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each include, so LiveData bound inside them is observed
        // under this screen's owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        includeStatusCurrentDevice.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        includeVerDate.setLifecycleOwner(lifecycleOwner);
        includeVersion.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the three registered includes; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeVersion((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) object, fieldId);
            case 1 :
                return onChangeIncludeVerDate((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) object, fieldId);
            case 2 :
                return onChangeIncludeStatusCurrentDevice((com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeVersion(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding IncludeVersion, int fieldId) {
        // Only a whole-object change marks the include dirty; a change to one named property
        // returns false.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVerDate(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding IncludeVerDate, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeStatusCurrentDevice(com.peltarel.fire.sharesystem.databinding.ComponentIncludeDividerTitleTextBinding IncludeStatusCurrentDevice, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives during this pass
        // sets new flags and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String verStrBean = null;
        java.lang.String dateStrBean = null;
        java.lang.String psnBean = null;
        java.lang.Integer profile_verBeanInt0NullInt1 = null;
        java.lang.String infoBean = null;
        java.lang.String profile_verStrBean = null;
        java.lang.String nameBean = null;
        // The bean is read once into a local, so every row in this pass comes from the same object
        // even if setBean runs meanwhile.
        com.peltarel.fire.sharesystem.model.response.json.wg103.Wg103NetDetail bean = mBean;
        boolean showProfileVer = false;

        // Mask 0x18 is the bean flag 0x8 plus the setup flag 0x10, so text is written both after
        // setBean and after invalidateAll.
        if ((dirtyFlags & 0x18L) != 0) {



            // With a null bean every local stays null, so rows get null content and the profile
            // row is hidden.
            if (bean != null) {
                // read Bean.verStr()
                verStrBean = bean.verStr();
                // read Bean.dateStr()
                dateStrBean = bean.dateStr();
                // read Bean.psn
                psnBean = bean.getPsn();
                // read Bean.profile_ver
                profile_verBeanInt0NullInt1 = bean.getProfile_ver();
                // read Bean.info
                infoBean = bean.getInfo();
                // read Bean.profile_verStr()
                profile_verStrBean = bean.profile_verStr();
                // read Bean.name
                nameBean = bean.getName();
            }


            // the profile row is shown only when Bean.profile_ver is set
            showProfileVer = profile_verBeanInt0NullInt1 != null;
        }
        // Only invalidateAll sets 0x10, so modes, titles, dividers and the background are written
        // once per invalidation, not on every bean change.
        if ((dirtyFlags & 0x10L) != 0) {



                includeStatusCurrentDevice.setMode("display");
                includeStatusCurrentDevice.setVisibleDivider(false);
                    includeStatusCurrentDevice.setTitle(getRoot().getResources().getString(StringIds.title_current_device));

                includeVerDate.setMode("display");
                includeVerDate.setVisibleDivider(false);
                    includeVerDate.setTitle(getRoot().getResources().getString(StringIds.title_ver_date));

                includeVersion.setMode("display");
                includeVersion.setVisibleDivider(false);
                    includeVersion.setTitle(getRoot().getResources().getString(StringIds.title_version));

                // The background color and dimension are resolved from resources through lay1 on
                // each setup pass.
                ViewBindingAdaptersKt.setShapeBackground(
                        this.lay1, 0, getColorFromResource(lay1, Color2.lay_background), lay1.getResources().getDimension(Dimen.lay_background_dimen), null, null, null, null);

                mboundView1.setMode("display");
                mboundView1.setVisibleDivider(false);
                    mboundView1.setTitle(getRoot().getResources().getString(StringIds.title_name));

                mboundView11.setMode("display");
                mboundView11.setVisibleDivider(false);
                    mboundView11.setTitle(getRoot().getResources().getString(StringIds.title_date));

                mboundView12.setMode("display");
                mboundView12.setVisibleDivider(false);
                    mboundView12.setTitle(getRoot().getResources().getString(StringIds.title_info));

                mboundView13.setMode("display");
                mboundView13.setVisibleDivider(false);
                    // Unlike the other six rows, this title is a string literal rather than a
                    // string resource.
                    mboundView13.setTitle("配置文件");
        }
        if ((dirtyFlags & 0x18L) != 0) {

                includeStatusCurrentDevice.setContent(psnBean);

                // The same dateStr value feeds both this row and mboundView11.
                includeVerDate.setContent(dateStrBean);

                includeVersion.setContent(verStrBean);

                mboundView1.setContent(nameBean);

                mboundView11.setContent(dateStrBean);

                mboundView12.setContent(infoBean);

                // Visibility follows profile_ver, not the text. A profile_ver of 3 shows the row
                // and null hides it, whatever profile_verStr returns.
                ViewBindingAdaptersKt.setVisibleIf(this.mboundView13.getRoot(), showProfileVer);
                mboundView13.setContent(profile_verStrBean);
        }
        // batch finished
        executeBindingsOn(mboundView1);
        // These calls make each include run its pending bindings now, so the titles and content
        // set above reach its views in this same pass.
        executeBindingsOn(includeStatusCurrentDevice);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(includeVerDate);
        executeBindingsOn(includeVersion);
        executeBindingsOn(mboundView13);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeVersion
        flag 1 (0x2L): includeVerDate
        flag 2 (0x4L): includeStatusCurrentDevice
        flag 3 (0x8L): Bean
        flag 4 (0x10L): null
    flag mapping end*/
}
