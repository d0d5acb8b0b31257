/*
 * Checked exception that adds no fields or behaviour to Exception.
 */
package errors;

public final class FailureException extends Exception {
}
