/*
 * A data-binding mapper for the app module that binds none of its own layouts: its lookup tables
 * are empty, so getDataBinder returns null and getLayoutId returns 0 for any input. The layouts
 * are resolved by the mappers that collectDependencies returns. It does hold the table from BR ids
 * to variable names.
 */
package com.peltarel.fire.wifi;

import android.util.SparseIntArray;
import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns its default 0 for every layout id.
     */
    public static final SparseIntArray emptyIntArray = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the library and module mappers that supply the actual bindings.
        ArrayList list = new ArrayList(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.peltarel.fire.base.DataBinderMapperImpl());
        list.add(new com.peltarel.fire.common.DataBinderMapperImpl());
        list.add(new com.open.jack.baselibrary.DataBinderMapperImpl());
        list.add(new com.open.jack.commonlibrary.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Always 0 here, so the tag check is skipped and null is returned.
        int localizedLayoutId = emptyIntArray.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The guard keeps view[0] from being read on a null or empty array.
        if (view != null && view.length != 0) {
            int localizedLayoutId = emptyIntArray.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = view[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The map is empty, so every tag resolves to 0.
        Integer layoutId = LayoutIds.layoutIds.get(tag);
        return layoutId != null ? layoutId : 0;
    }

    @Override
    public String convertBrIdToString(int artId) {
        // SparseArray.get returns null for ids outside 0 to 12.
        String localizedName = BrKeys.keys.get(artId);
        return localizedName;
    }

    public static class BrKeys {
        /**
         * Thirteen entries with ids 0 to 12; for example, id 9 maps to "title".
         */
        public static final SparseArray<String> keys = new SparseArray(13);

        static {
            keys.put(0, "_all");
            keys.put(1, "content");
            keys.put(2, "contentColor");
            keys.put(3, "contentHint");
            keys.put(4, "leftPadding");
            keys.put(5, "rightDrawable");
            keys.put(6, "rightPadding");
            keys.put(7, "shapeRadius");
            keys.put(8, "shapeSolid");
            keys.put(9, "title");
            keys.put(10, "titleColor");
            keys.put(11, "viewModel");
            keys.put(12, "visibleDivider");
        }
    }

    public static class LayoutIds {
        /**
         * Empty, so no layout tag is known to this module.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap(0);
    }
}
