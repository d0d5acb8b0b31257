/*
 * Exposes one fixed integer resource constant for other module code.
 */
package app.wireless.core.ble;

public final class ResourceIds
{
   public static final int RESOURCE_ID = 2131690021;
}
