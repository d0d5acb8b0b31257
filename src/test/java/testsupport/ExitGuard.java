/*
 * Installs a SecurityManager for one action only, turns its exit into a SecurityException holding
 * the status, and restores the previous manager afterwards.
 */
package testsupport;

import java.security.Permission;

/** Runs an action that may call System.exit, and tells the status it asked for (null: none). */
public final class ExitGuard {
    private ExitGuard() {
    }

    @SuppressWarnings("removal")
    public static Integer run(Runnable action) {
        Integer[] status = {null};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, so only exits are stopped.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // A SecurityException with no exit behind it belongs to the action and is rethrown.
            if (status[0] == null) {
                throw e;
            }
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }
}
