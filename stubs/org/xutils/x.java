// Stand-in for xUtils3, written from the app's callers.
package org.xutils;

import android.app.Application;

import org.xutils.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for xUtils3's entry point org.xutils.x: the application set by Ext.init, HTTP
 * (http()), view injection (view()) and databases (getDb).
 */
public final class x {
    private static volatile Application app;
    private static final HttpManager HTTP = new HttpManager();
    private static final ViewInjector VIEW = new ViewInjector();
    private static final Map<String, DbManager> DBS = new HashMap<>();

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static ViewInjector view() {
        return VIEW;
    }

    /** One DbManager per database name. */
    public static synchronized DbManager getDb(DbManager.DaoConfig config) {
        DbManager db = DBS.get(config.getDbName());
        if (db == null) {
            db = new DbManager(config);
            DBS.put(config.getDbName(), db);
        }
        return db;
    }

    public static class Ext {
        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }
    }
}
