package com.prisalin.musen.db;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * The app's database (cached videos). MyApp.onCreate calls init() right after x.Ext.init, so db is
 * ready before any screen or service uses it and belongs to the current application.
 */
public class NSDb {
    public static DbManager db;

    public static void init() {
        db = x.getDb(new DbManager.DaoConfig().setDbName("musen.db").setDbVersion(1));
    }
}
