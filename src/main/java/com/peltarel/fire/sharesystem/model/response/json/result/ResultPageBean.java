/*
 * Extends the response envelope with page number, page size, total and activeTotal counts. The
 * inherited code, message and data start as 0, null and null through the superclass's no-arg
 * constructor. None of the counts is range-checked here, so zero or negative values are kept as
 * given.
 */
package com.peltarel.fire.sharesystem.model.response.json.result;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ResultPageBean<T> extends ResultBean<T> {
    private int pageNum;
    private int pageSize;
    private int total;
    private int activeTotal;

    public ResultPageBean(int total, int pageNum, int pageSize, int activeTotal) {
        super();
        this.total = total;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.activeTotal = activeTotal;
    }
    // Each set bit in mask replaces the matching argument with 0
    public ResultPageBean(int total, int pageNum, int pageSize, int activeTotal, int mask, DefaultConstructorMarker marker) {
         // The arguments come in total, pageNum, pageSize, activeTotal order, not field order;
         // mask 6, for instance, zeros pageNum and pageSize and keeps total and activeTotal.
         this((mask & 1) != 0 ? 0 : total, (mask & 2) != 0 ? 0 : pageNum, (mask & 4) != 0 ? 0 : pageSize, (mask & 8) != 0 ? 0 : activeTotal);
    }
    public ResultPageBean() {
          // Mask 15 sets all four bits, so every count is 0.
          this((int)0, (int)0, (int)0, (int)0, 15, (DefaultConstructorMarker)null);
    }


    public final int getActiveTotal() {
        return this.activeTotal;
    }

    public final void setActiveTotal(int activeTotal) {
        this.activeTotal = activeTotal;
    }

    public final int getPageNum() {
        return this.pageNum;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
