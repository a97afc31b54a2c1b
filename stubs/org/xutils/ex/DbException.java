// Stand-in for xUtils3, written from the app's callers.
package org.xutils.ex;

/**
 * Stand-in for xUtils3's DbException: a DbManager call failed.
 */
public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
