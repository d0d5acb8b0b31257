@file:JvmName("LinearCommands")

package app.shared.core.ble

/*
 * The commands the app sends to the linear detector: the type byte after 0x7E, and the length of
 * their data (-1: any length).
 */

/** Sets the distance to the reflector, in steps of 5 m (1 to 20). */
val CMD_SET_STEP = Pair(0x10, 1)

/** Asks for the distance; the detector acknowledges. */
val CMD_QUERY_STEP = Pair(0x11, 0)

/** Asks for setting n (0 fire threshold, 1 fire delay, 2 fault delay, 3 compensation). */
val CMD_READ_PARAM = Pair(0x13, 1)

/** Moves the aim: direction (1 up, 2 down, 3 left, 4 right) and step. */
val CMD_MOVE = Pair(0x14, 2)

/** Asks for the values that automatic aiming has set. */
val CMD_AUTO_ADJUST = Pair(0x15, 0)

/** Leaves debug (aiming) mode. */
val CMD_EXIT_DEBUG = Pair(0x16, 0)

/** Asks for the detector's state. */
val CMD_SYNC_STATE = Pair(0x17, 0)

/** Opens the password session: four digits. */
val CMD_VERIFY_PASSWORD = Pair(0x18, 4)

/** Sets a new password: four digits. */
val CMD_SET_PASSWORD = Pair(0x19, 4)

/** Sets the detector's Bluetooth name (GB2312). */
val CMD_SET_NAME = Pair(0x1A, -1)

/** Asks for the aim while aiming. */
val CMD_QUERY_STATUS = Pair(0x1B, 0)

/** Writes setting n: index and value. */
val CMD_SET_PARAM = Pair(0x1E, 2)

/** Starts or stops aiming: 0x22 by hand, 0x11 automatic, 0 stop. */
val CMD_FOCUS = Pair(0x1F, 1)
