/*
 * Caches weather text per city in a local SQLite database with three tables of the same shape: an
 * integer key, a city name and the raw data string. saveMausam and saveForecast write to mausam
 * and mausam_forecast, and each keeps a single row. getLastMausam, getMausamByCity and
 * getForecastByCity read column 2 (mausam_data) of the last row their query returns. Each read or
 * write gets its database through SQLiteOpenHelper and turns any exception into a null or false
 * result instead of throwing.
 */
package com.bravono.gujaratnumausam.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class WeatherDbHelper extends SQLiteOpenHelper {

    public WeatherDbHelper(Context context) {
        // The last argument is the schema version. Raising it makes SQLiteOpenHelper call
        // onUpgrade on existing installs, which throws away every cached row.
        super(context, "gujaratnu_mausam_database", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        // hCount is an INTEGER PRIMARY KEY, so SQLite fills it with the rowid whenever an insert
        // leaves it out, as both save methods do.
        sqLiteDatabase.execSQL("CREATE TABLE mausam(hCount INTEGER PRIMARY KEY, city_name TEXT, mausam_data TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE mausam_forecast(hCount INTEGER PRIMARY KEY, city_name TEXT, mausam_data TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE mausam_history(hCount INTEGER PRIMARY KEY, city_name TEXT, mausam_data TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // An upgrade drops all three tables with their data and recreates them empty, so cached
        // weather has to be fetched again.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mausam");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mausam_forecast");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mausam_history");
        onCreate(sqLiteDatabase);
    }

    public final String getLastMausam() {

        String data = null;

        try {
            SQLiteDatabase myDatabase = getReadableDatabase();
            // Reads every row but keeps only the data column of the last one. Because saveMausam
            // keeps one row, this is the stored entry whatever its city. The result is null when
            // the table is empty or the query fails.
            Cursor res = myDatabase.rawQuery("SELECT * FROM mausam", null);

            if (res != null) {
                int count = res.getCount();

                if (count > 0) {
                    res.moveToPosition(count - 1);
                    data = res.getString(2);
                }

                res.close();
            }

        } catch (Exception e) {
            data = null;
        }

        return data;
    }

    // The table keeps a single row: it is updated when present, inserted otherwise.
    public final boolean saveMausam(String cityName, String data) {
        boolean retValue = true;

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("city_name", cityName);
            contentValues.put("mausam_data", data);

            // The read handle is used only to count rows. The writable handle is fetched
            // afterwards for the update or the insert.
            SQLiteDatabase myDatabase = getReadableDatabase();
            Cursor res = myDatabase.rawQuery("SELECT * FROM mausam", null);

            if (res != null && res.getCount() > 0) {
                res.close();

                myDatabase = getWritableDatabase();
                // A null where clause rewrites every row, including city_name. After saving
                // "Surat" and then "Rajkot", the single row holds Rajkot, and
                // getMausamByCity("Surat") returns null.
                int result = myDatabase.update("mausam", contentValues, null, null);

                if (result == -1) {
                    retValue = false;
                }
            } else {
                if (res != null) {
                    res.close();
                }

                myDatabase = getWritableDatabase();
                // insert returns -1 when it fails, and that is reported as false.
                long result = myDatabase.insert("mausam", null, contentValues);

                if (result == -1) {
                    retValue = false;
                }
            }
        } catch (Exception e) {
            retValue = false;
        }

        return retValue;
    }

    public final String getForecastByCity(String cityName) {

        String data = null;

        try {
            SQLiteDatabase myDatabase = getReadableDatabase();
            // The city is bound as a query argument and compared exactly with the TEXT column. A
            // different spelling or letter case finds no row and gives null.
            Cursor res = myDatabase.rawQuery("SELECT * FROM mausam_forecast WHERE city_name=?", new String[]{cityName});

            if (res != null) {
                int count = res.getCount();

                if (count > 0) {
                    res.moveToPosition(count - 1);
                    data = res.getString(2);
                }

                res.close();
            }

        } catch (Exception e) {
            data = null;
        }

        return data;
    }

    // The table keeps a single row: it is updated when present, inserted otherwise.
    public final boolean saveForecast(String cityName, String forecast) {
        boolean retValue = true;

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("city_name", cityName);
            contentValues.put("mausam_data", forecast);

            SQLiteDatabase myDatabase = getReadableDatabase();
            Cursor res = myDatabase.rawQuery("SELECT * FROM mausam_forecast", null);

            if (res != null && res.getCount() > 0) {
                res.close();

                myDatabase = getWritableDatabase();
                // Same single-row rule as saveMausam: the city and the forecast in every row are
                // overwritten, so a forecast cached for one city is lost once another city is
                // saved.
                int result = myDatabase.update("mausam_forecast", contentValues, null, null);

                if (result == -1) {
                    retValue = false;
                }
            } else {
                if (res != null) {
                    res.close();
                }

                myDatabase = getWritableDatabase();
                long result = myDatabase.insert("mausam_forecast", null, contentValues);

                if (result == -1) {
                    retValue = false;
                }
            }
        } catch (Exception e) {
            retValue = false;
        }

        return retValue;
    }

    public final String getMausamByCity(String cityName) {

        String data = null;

        try {
            SQLiteDatabase myDatabase = getReadableDatabase();
            // Returns the current-weather data only when the stored city equals cityName. Since
            // saveMausam keeps one row, the result is either that row's data or null.
            Cursor res = myDatabase.rawQuery("SELECT * FROM mausam WHERE city_name=?", new String[]{cityName});

            if (res != null) {
                int count = res.getCount();

                if (count > 0) {
                    res.moveToPosition(count - 1);
                    data = res.getString(2);
                }

                res.close();
            }

        } catch (Exception e) {
            data = null;
        }

        return data;
    }

}
