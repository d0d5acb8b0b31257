/*
 * A tab page entry that adds a numeric count to the text and tab index it passes to PageInfo;
 * setNum can change the count later.
 */
package com.peltarel.fire.jbf5009.model;

import app.widget.tab.page.base.PageInfo;

import org.jetbrains.annotations.NotNull;

public final class AlarmTabBean extends PageInfo {
  private long num;

  public AlarmTabBean(long num,@NotNull String txt, int tabIndex) {
    super(txt, tabIndex);

    this.num = num;
  }

  public final long getNum() {
    return num;
  }

  public final void setNum(long num) {
    this.num = num;
  }
}
