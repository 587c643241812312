package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.entity.ShowDataEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The messages database. It ships as assets/sms.sqlite and is copied once into the app's
 * databases folder, where favourites are written.
 */
public class DatabaseHandler {
    private static final String DB_NAME = "sms.sqlite";
    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHandler(Context context) {
        this.context = context;
    }

    /**
     * Copies the asset unless the copy is already there, so a later call keeps its favourites.
     */
    public void createdatabase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public void opendatabase() throws SQLException {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public void close() {
        database.close();
    }

    /**
     * The messages of one category, in id order.
     */
    public ArrayList<ShowDataEntity> getSmsMessage(int category) {
        ArrayList<ShowDataEntity> list = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(
                "SELECT id, category, content, description, authorname, favourite FROM sms WHERE category = ? ORDER BY id",
                new String[]{String.valueOf(category)})) {
            while (cursor.moveToNext()) {
                list.add(new ShowDataEntity(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        }
        return list;
    }

    /**
     * The app has one message table, so positiontable has nothing to choose.
     */
    public void addfavvalue(int id, int positiontable) {
        setFavourite(id, "1");
    }

    public void removefavvalue(int id, int positiontable) {
        setFavourite(id, "0");
    }

    private void setFavourite(int id, String favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite);
        database.update("sms", values, "id = ?", new String[]{String.valueOf(id)});
    }
}
