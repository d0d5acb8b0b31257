/*
 * Declares an empty final class with no fields or methods.
 */
package app.alarm.model;

public final class Placeholder {
}
