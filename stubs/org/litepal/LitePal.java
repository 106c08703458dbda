// Replaces org.litepal.LitePal of LitePal (not served): a small working replacement over
// android.database.sqlite. It reads the database name from assets/litepal.xml (<dbname value=""/>),
// opens that database and hands it to org.litepal.crud.DataSupport, which keeps one table per model.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.exceptions.DataSupportException;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class LitePal {

    private static Context sContext;
    private static String sAesKey;
    private static String sDbName;
    private static SQLiteOpenHelper sHelper;

    private LitePal() {
    }

    /**
     * Keeps the application context; the database is opened on first use. A database opened for
     * another context is closed.
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != sContext) {
            useDefault();
        }
        sContext = app;
    }

    /**
     * Sets the key for columns stored encrypted. No model of this app marks a column so, so the key
     * is only kept.
     */
    public static synchronized void aesKey(String key) {
        sAesKey = key;
    }

    /**
     * The open database named in litepal.xml, opened on the first call.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sContext == null) {
            throw new DataSupportException("LitePal.initialize(context) has not been called");
        }
        if (sHelper == null) {
            if (sDbName == null) {
                sDbName = readDbName(sContext);
            }
            // The version is fixed at 1 and litepal.xml's version is not read, unlike LitePal,
            // which upgrades tables when that version rises.
            sHelper = new SQLiteOpenHelper(sContext, fileName(sDbName), null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // tables are made by DataSupport when a model is first used
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * Closes the database if it is the open one and deletes its file.
     */
    public static synchronized boolean deleteDatabase(String dbName) {
        if (sContext == null) {
            return false;
        }
        if (sHelper != null && fileName(dbName).equals(sHelper.getDatabaseName())) {
            sHelper.close();
            sHelper = null;
        }
        return sContext.deleteDatabase(fileName(dbName));
    }

    /**
     * Goes back to the database that litepal.xml names; it is reopened on the next use.
     */
    public static synchronized void useDefault() {
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        sDbName = null;
    }

    private static String fileName(String dbName) {
        return dbName.endsWith(".db") ? dbName : dbName + ".db";
    }

    private static String readDbName(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    String value = parser.getAttributeValue(null, "value");
                    if (value != null && !value.trim().isEmpty()) {
                        return value.trim();
                    }
                }
            }
        } catch (Exception e) {
            throw new DataSupportException("cannot read assets/litepal.xml", e);
        }
        throw new DataSupportException("assets/litepal.xml names no dbname");
    }
}
