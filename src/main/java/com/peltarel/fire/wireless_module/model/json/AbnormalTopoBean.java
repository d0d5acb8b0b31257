/*
 * Empty class with no fields or methods, so it holds no data in the shown code.
 */
package com.peltarel.fire.wireless_module.model.json;

public final class AbnormalTopoBean {
}
