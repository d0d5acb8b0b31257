/*
 * Wraps a WirelessTopoBean as tree node data with an optional integer id. Equality and hashing use
 * only that id, so the title and bean passed to the base class play no part in them.
 */
package com.peltarel.fire.sharesystem.model.response.json.wg103;

import app.ui.tree.model.TreeNodeData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 树形列表--结点数据封装类
 */
public final class DeviceTreeNodeData extends TreeNodeData<WirelessTopoBean> {

    /**
     * Mutable through setId. Changing it while the node is a hash key changes its hash code.
     */
    @Nullable
    private Integer id;

    public DeviceTreeNodeData(@NotNull String title_, @Nullable WirelessTopoBean data, @Nullable Integer id) {
        super(title_, data);
        this.id=id;
    }

    public DeviceTreeNodeData(String title_, WirelessTopoBean data, Integer id, int defaultMask, DefaultConstructorMarker marker) {
        // Bit 2 of defaultMask replaces data with null and bit 4 replaces id with null. The title
        // always passes through.
        this(title_, (defaultMask & 2) != 0 ? null : data, (defaultMask & 4) != 0 ? null : id);
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        // Two nodes with equal ids, or with two null ids, are equal even if their titles and beans
        // differ. Any other type goes to the base comparison.
        boolean isNodeData = obj instanceof DeviceTreeNodeData;
        boolean result;
        if (isNodeData) {
            DeviceTreeNodeData it = (DeviceTreeNodeData)obj;
            result = Intrinsics.areEqual(it.id, this.id);
        } else {
            result = super.equals(obj);
        }

        return result;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which agrees with equals treating two null ids as equal.
        return this.id != null ? this.id.hashCode() : 0;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }
}
