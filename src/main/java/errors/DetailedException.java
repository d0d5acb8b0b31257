/*
 * Checked exception that carries an optional detail string, read through getDetail.
 */
package errors;

import org.jetbrains.annotations.Nullable;

public class DetailedException extends Exception {
  @Nullable
  public String detail;

  @Nullable
  public final String getDetail() {
    return this.detail;
  }
}
