/*
 * Opens the greenDAO database through the generated DaoMaster helper, keeping the parent's
 * behaviour for creating and upgrading the schema.
 */
package com.telvinix.warmtimedido.utils.greendaoutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telvinix.warmtimedido.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class GreenDaoHelper extends DaoMaster.OpenHelper {
    public GreenDaoHelper(Context context, String name) {
        super(context, name);
    }

    public GreenDaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {

        // Only delegates to the parent, so upgrades do exactly what DaoMaster.OpenHelper does; any
        // per-version migration would be added around this call.
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
