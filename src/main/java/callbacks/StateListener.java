/*
 * Listener for open, close and reset events and for changes to an int state.
 */
package callbacks;

public interface StateListener {
  void onOpen();

  void onClose();

  void onReset();

  void onStateChanged(int state);
}
