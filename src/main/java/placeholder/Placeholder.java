/*
 * Empty class with only a no-argument constructor.
 */
package placeholder;

public class Placeholder {
  public Placeholder() {
  }
}
