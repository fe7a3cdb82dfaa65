/*
 * Keeps the app's local SQLite data in four tables: call history, top-up history, horoscopes and
 * products. SQLiteOpenHelper creates the tables on first open and, on a version change, drops and
 * recreates all four. The data methods do not use the helper's own connection. They use a static
 * SQLiteDatabase handle that openDataBase opens by file path, and each method reopens it when
 * isDBOpen reports it closed. Reads copy cursor columns into model objects by fixed position, so
 * the CREATE statements, the column constants and the getter indexes must stay in the same order.
 * Most methods catch and log SQL errors, so callers get empty lists, zero counts or false instead
 * of an exception.
 */
package com.dorbevio.utilities.sinch.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dorbevio.model.HistoryModel;
import com.dorbevio.model.HoroscopeModel;
import com.dorbevio.model.ProductModel;
import com.dorbevio.model.TopUpHistoryModel;
import com.dorbevio.model.UserCallHistoryModel;
import com.dorbevio.utilities.sinch.helper.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Helper class for sqlite database operations.
 * Creates the app tables and performs all data queries on them.
 */

public class DBHelper extends SQLiteOpenHelper {

    private static final String TAG = DBHelper.class.getName();
    /**
     * Directory holding the database file, with a trailing slash. The constructor sets it, and
     * openDataBase appends DB_NAME to it to build the full path.
     */
    private String DB_PATH;
    /**
     * Raising this number makes onUpgrade run on the next open. That drops every table and loses
     * all stored rows.
     */
    private static final int DB_VERSION = 4;
    private static final String DB_NAME = "astro_db";
    /**
     * Static, so every DBHelper instance shares it. Closing it through one instance closes it for
     * all of them. openDataBase assigns it, separately from the connection SQLiteOpenHelper keeps.
     */
    private static SQLiteDatabase db;

    // User call history table columns
    public static final String TABLE_CALL_HISTORY = "tbl_call_history";
    /**
     * Declared in CREATE TABLE order. The read methods use positions 0 to 17 in this order, with
     * the row id at 0.
     */
    public static final String CALL_HISTORY_ID = "call_history_id";
    public static final String CALL_HISTORY_PHONE = "call_history_phone";
    public static final String CALL_HISTORY_PRODUCT_ID = "call_history_product_id";
    public static final String CALL_HISTORY_PRODUCT_NAME = "call_history_product_name";
    public static final String CALL_HISTORY_DATE = "call_history_date";
    public static final String CALL_HISTORY_TIME = "call_history_time";
    public static final String CALL_HISTORY_DESTINATION = "call_history_destination";
    public static final String CALL_HISTORY_DURATION_IN_SEC = "call_history_duration_in_sec";
    public static final String CALL_HISTORY_CHARGE_PER_MINUTE = "call_history_charge_per_minute";
    public static final String CALL_HISTORY_VAT_RATE = "call_history_vat_rate";
    public static final String CALL_HISTORY_CHARGE_AMOUNT = "call_history_charge_amount";
    public static final String CALL_HISTORY_VAT_AMOUNT = "call_history_vat_amount";
    public static final String CALL_HISTORY_START_BALANCE = "call_history_start_balance";
    public static final String CALL_HISTORY_END_BALANCE = "call_history_end_balance";
    public static final String CALL_HISTORY_COST_PER_MINUTE = "call_history_cost_per_minute";
    public static final String CALL_HISTORY_COST_AMOUNT = "call_history_cost_amount";
    public static final String CALL_HISTORY_SINCH_CALL_ID = "call_history_sinch_call_id";
    public static final String CALL_HISTORY_PRODUCT_OFFER = "call_history_product_offer";

    // User top-up history table columns
    public static final String TABLE_TOP_UP_HISTORY = "tbl_top_up_history";
    /**
     * Declared in CREATE TABLE order. getAllTopUpHistoryData reads positions 1 to 9 and skips the
     * row id at 0.
     */
    public static final String TOP_UP_HISTORY_ID = "top_up_history_id";
    public static final String TOP_UP_ID = "top_up_id";
    public static final String TOP_UP_DATE = "top_up_date";
    public static final String TOP_UP_PHONE = "top_up_phone";
    public static final String TOP_UP_TYPE = "top_up_type";
    public static final String TOP_UP_AMOUNT = "top_up_amount";
    public static final String TOP_UP_BALANCE = "top_up_balance";
    public static final String TOP_UP_AFTER_BALANCE = "top_up_after_balance";
    public static final String TOP_UP_PAYMENT_REFERENCE = "top_up_payment_reference";
    public static final String TOP_UP_REFERENCE = "top_up_reference";

    // Horoscopes table columns
    public static final String TABLE_HOROSCOPES = "tbl_horoscopes";
    /**
     * Declared in CREATE TABLE order, read as positions 0 to 6. The id comes from the model when
     * inserting, not from AUTOINCREMENT.
     */
    public static final String HOROSCOPES_ID = "horoscopes_id";
    public static final String HOROSCOPES_NAME = "horoscopes_name";
    public static final String HOROSCOPES_GREEK_NAME = "horoscopes_greek_name";
    public static final String HOROSCOPES_DATE = "horoscopes_date";
    public static final String HOROSCOPES_DESCRIPTION = "horoscopes_description";
    public static final String HOROSCOPES_GREEK_DESCRIPTION = "horoscopes_greek_description";
    public static final String HOROSCOPES_RESOURCE_ID = "horoscopes_resource_id";

    // Products table columns
    public static final String TABLE_PRODUCTS = "tbl_products";
    /**
     * Declared in CREATE TABLE order, read as positions 0 to 14. addProductData supplies the id
     * itself, so rows keep the ids given by the model.
     */
    public static final String PRODUCTS_ID = "products_id";
    public static final String PRODUCTS_NAME = "products_name";
    public static final String PRODUCTS_IMAGE = "products_image";
    public static final String PRODUCTS_SUBJECT = "products_subject";
    public static final String PRODUCTS_INFO = "products_info";
    public static final String PRODUCTS_LANGUAGE = "products_language";
    public static final String PRODUCTS_DESTINATION_SIP = "products_destination_sip";
    public static final String PRODUCTS_CHARGE_PER_MINUTE = "products_charge_per_minute";
    public static final String PRODUCTS_VAT_RATE = "products_vat_rate";
    public static final String PRODUCTS_COST_PER_MINUTE = "products_cost_per_minute";
    public static final String PRODUCTS_IS_DELETED = "products_is_deleted";
    public static final String PRODUCTS_DESTINATION_PHONE = "products_destination_phone";
    public static final String PRODUCTS_CALL_CENTER = "products_call_center";
    public static final String PRODUCTS_OFFER = "products_offer";
    public static final String PRODUCTS_IS_FAVOURITE = "products_is_favourite";


    /**
     * WAL is enabled before the first open so that it applies to that connection.
     * getWritableDatabase is called at once so onCreate or onUpgrade runs now, and the file and
     * tables exist before openDataBase opens the same file by path. A plain OPEN_READWRITE open
     * without the create flag fails on a missing file.
     */
    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.setWriteAheadLoggingEnabled(true);
        // getParent drops the file name and keeps the directory. The slash is added here, so
        // openDataBase only needs to append DB_NAME.
        this.DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        this.getWritableDatabase();
    }

    /**
     * method to open the db
     *
     * @throws SQLException if the database cannot be opened
     */

    public void openDataBase() throws SQLException {
        // Opens a second connection to the file that the constructor already created. It replaces
        // the static handle, which is shared by every instance.
        String dbPath = this.DB_PATH + DB_NAME;
        db = SQLiteDatabase.openDatabase(dbPath, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Returns false both when the handle has never been opened and after close. Every data method
     * relies on this to decide whether to reopen.
     */
    public boolean isDBOpen() throws SQLException {
        if (db != null) {
            return db.isOpen();
        }
        return false;
    }

    /**
     * Opens the handle first if needed, because the transaction is started on the static handle.
     * Calls made between this and endTransaction go into that one transaction.
     */
    public void beginTransaction() {
        if (!isDBOpen()) {
            this.openDataBase();
        }
        db.beginTransaction();
    }

    /**
     * Always marks the transaction successful before ending it, so everything written since
     * beginTransaction is committed. There is no call here that rolls back. If the handle is
     * closed, nothing is done.
     */
    public void endTransaction() {
        if (isDBOpen()) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    @Override
    public void close() {
        // Closes the shared handle and the connection held by SQLiteOpenHelper. db must have been
        // opened before this is called. The next data call reopens it.
        db.close();
        super.close();
    }

    /**
     * The framework passes its own connection here, which hides the static field of the same name.
     * The four tables are created in sequence. An SQLException is printed, and the tables after
     * the failing statement are not created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Charge, VAT, balance and cost amounts are stored as VARCHAR text, while the per-minute
        // rates and VAT rate are DOUBLE. getAllHistoryData parses the text amounts back into
        // numbers.
        try {
            // User call history table query
            String CREATE_QUERY = "CREATE TABLE " + TABLE_CALL_HISTORY + " ( " + CALL_HISTORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + CALL_HISTORY_PHONE + " VARCHAR, " + CALL_HISTORY_PRODUCT_ID + " INTEGER, " + CALL_HISTORY_PRODUCT_NAME + " VARCHAR, " + CALL_HISTORY_DATE + " VARCHAR, " + CALL_HISTORY_TIME + " VARCHAR, " + CALL_HISTORY_DESTINATION + " VARCHAR, " + CALL_HISTORY_DURATION_IN_SEC + " INTEGER, " + CALL_HISTORY_CHARGE_PER_MINUTE + " DOUBLE, " + CALL_HISTORY_VAT_RATE + " DOUBLE, " + CALL_HISTORY_CHARGE_AMOUNT + " VARCHAR, " + CALL_HISTORY_VAT_AMOUNT + " VARCHAR, " + CALL_HISTORY_START_BALANCE + " VARCHAR, " + CALL_HISTORY_END_BALANCE + " VARCHAR, " + CALL_HISTORY_COST_PER_MINUTE + " DOUBLE, " + CALL_HISTORY_COST_AMOUNT + " VARCHAR, " + CALL_HISTORY_SINCH_CALL_ID + " VARCHAR, " + CALL_HISTORY_PRODUCT_OFFER + " VARCHAR)";
            db.execSQL(CREATE_QUERY);
            Log.d(TAG, "Successfully created table: " + TABLE_CALL_HISTORY);

            // User top-up history table query
            CREATE_QUERY = "CREATE TABLE " + TABLE_TOP_UP_HISTORY + " ( " + TOP_UP_HISTORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TOP_UP_ID + " VARCHAR, " + TOP_UP_DATE + " VARCHAR, " + TOP_UP_PHONE + " VARCHAR, " + TOP_UP_TYPE + " VARCHAR, " + TOP_UP_AMOUNT + " DOUBLE, " + TOP_UP_BALANCE + " DOUBLE, " + TOP_UP_AFTER_BALANCE + " DOUBLE, " + TOP_UP_PAYMENT_REFERENCE + " VARCHAR, " + TOP_UP_REFERENCE + " VARCHAR)";
            db.execSQL(CREATE_QUERY);
            Log.d(TAG, "Successfully created table: " + TABLE_TOP_UP_HISTORY);

            // Horoscope table query
            CREATE_QUERY = "CREATE TABLE " + TABLE_HOROSCOPES + " ( " + HOROSCOPES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + HOROSCOPES_NAME + " VARCHAR, " + HOROSCOPES_GREEK_NAME + " VARCHAR, " + HOROSCOPES_DATE + " VARCHAR, " + HOROSCOPES_DESCRIPTION + " VARCHAR, " + HOROSCOPES_GREEK_DESCRIPTION + " VARCHAR, " + HOROSCOPES_RESOURCE_ID + " INTEGER)";
            db.execSQL(CREATE_QUERY);
            Log.d(TAG, "Successfully created table: " + TABLE_HOROSCOPES);

            // Product table query
            CREATE_QUERY = "CREATE TABLE " + TABLE_PRODUCTS + " ( " + PRODUCTS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + PRODUCTS_NAME + " VARCHAR, " + PRODUCTS_IMAGE + " VARCHAR, " + PRODUCTS_SUBJECT + " VARCHAR, " + PRODUCTS_INFO + " VARCHAR, " + PRODUCTS_LANGUAGE + " VARCHAR, " + PRODUCTS_DESTINATION_SIP + " VARCHAR, " + PRODUCTS_CHARGE_PER_MINUTE + " DOUBLE, " + PRODUCTS_VAT_RATE + " DOUBLE, " + PRODUCTS_COST_PER_MINUTE + " DOUBLE, " + PRODUCTS_IS_DELETED + " INTEGER, " + PRODUCTS_DESTINATION_PHONE + " VARCHAR, " + PRODUCTS_CALL_CENTER + " VARCHAR, " + PRODUCTS_OFFER + " DOUBLE, " + PRODUCTS_IS_FAVOURITE + " INTEGER)";
            db.execSQL(CREATE_QUERY);
            Log.d(TAG, "Successfully created table: " + TABLE_PRODUCTS);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs for any version change upward. All four tables are dropped and onCreate rebuilds them
     * empty, so history, horoscopes and products must be written again afterwards.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(TAG, "Upgrading the database from version " + oldVersion + " to " + newVersion);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CALL_HISTORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TOP_UP_HISTORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOROSCOPES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCTS);
        onCreate(db);
    }

    /**
     * Return data in arraylist type.
     */

    public ArrayList<UserCallHistoryModel> getAllCallHistoryData() {

        // Builds one UserCallHistoryModel per row, reading positions 1 to 17. The row id at
        // position 0 is not copied into the model.
        ArrayList<UserCallHistoryModel> list = new ArrayList<>();

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {

            String query = "SELECT * FROM " + TABLE_CALL_HISTORY;
            Cursor cursor = db.rawQuery(query, null, null);

            // On an empty table moveToFirst leaves the cursor after the last row. The isAfterLast
            // check then skips the do-while, and an empty list is returned.
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                do {

                    UserCallHistoryModel model = new UserCallHistoryModel();
                    model.setPhone(cursor.getString(1));
                    model.setProductID(cursor.getInt(2));
                    model.setProductName(cursor.getString(3));
                    model.setCallDate(cursor.getString(4));
                    model.setCallTime(cursor.getString(5));
                    model.setDestination(cursor.getString(6));
                    model.setDurationSecs(cursor.getInt(7));
                    model.setChargePerMinute(cursor.getDouble(8));
                    model.setVatRate(cursor.getDouble(9));
                    model.setCallChargeAmount(cursor.getString(10));
                    model.setVatAmount(cursor.getString(11));
                    model.setStartBalance(cursor.getString(12));
                    model.setEndBalance(cursor.getString(13));
                    model.setProductCostPerMinute(cursor.getDouble(14));
                    model.setProductCostAmount(cursor.getString(15));
                    model.setSinchCallID(cursor.getString(16));
                    model.setProductOffer(cursor.getString(17));

                    list.add(model);

                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Return data in arraylist type.
     */

    public ArrayList<HistoryModel> getAllHistoryData() {

        ArrayList<HistoryModel> list = new ArrayList<>();

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            // The LEFT JOIN keeps call rows whose product id has no matching product. In that case
            // the image at position 18 is null. Positions 0 to 17 are the call history columns and
            // 18 is the joined product image.
            String query = "SELECT tbl_call_history.*, tbl_products." + PRODUCTS_IMAGE + " FROM tbl_call_history";
            query += " LEFT JOIN tbl_products ON tbl_products." + PRODUCTS_ID + " = tbl_call_history." + CALL_HISTORY_PRODUCT_ID;
            Cursor cursor = db.rawQuery(query, null, null);

            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                do {
                    HistoryModel model = new HistoryModel();
                    // The model id is taken from position 2, the product id column, not from the
                    // call history row id at position 0.
                    model.setId(cursor.getInt(2));
                    model.setName(cursor.getString(3));
                    model.setDate(cursor.getString(4));
                    model.setTime(cursor.getString(5));
                    model.setDurationInSecs(cursor.getInt(7));
                    model.setEndBalance(cursor.getString(13));
                    model.setProductOffer(cursor.getString(17));
                    model.setProductImage(cursor.getString(18));

                    // Parse the stored date and time.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.UK);
                    try {
                        Date date = sdf.parse(model.getDate() + " " + model.getTime());
                        model.setDateTime(date);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // Get the formatted total cost
                    double totalCost = 0;
                    try {
                        // Total cost is the charge text plus the VAT text, for example "1.50" and
                        // "0.36" give 1.86, which Utils.getFormattedPrice then formats. A null or
                        // non-numeric value throws inside parseDouble. That is caught, so the
                        // model's total cost stays unset.
                        totalCost = Double.parseDouble(cursor.getString(10)) + Double.parseDouble(cursor.getString(11));
                        model.setTotalCost(Utils.getFormattedPrice(totalCost));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    list.add(model);

                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Return the number of rows in the call history table.
     */

    public int isPreviousCallHistoryDataExist() {
        // Returns the number of call history rows, not a boolean. It returns 0 for an empty table
        // and also when the query fails.
        int count = 0;

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            Cursor cursor = db.query(TABLE_CALL_HISTORY, new String[]{CALL_HISTORY_ID}, null, null, null, null, null);
            if (cursor.getCount() > 0) {
                count = cursor.getCount();
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Inserts or updates depending on the model's call history id. If the id is above 0, that row
     * is updated and the same id is returned, even when no row matched. Otherwise a new row is
     * inserted and SQLite's new row id is returned, or -1 if the insert fails. Storing the
     * returned id back on the model makes the next save of that call an update. If an exception is
     * thrown, the return is 0 on the insert path and the model's id on the update path.
     */
    public long addCallHistoryData(UserCallHistoryModel model) {
        ContentValues values = new ContentValues();
        values.put(CALL_HISTORY_PHONE, model.getPhone());
        values.put(CALL_HISTORY_PRODUCT_ID, model.getProductID());
        values.put(CALL_HISTORY_PRODUCT_NAME, model.getProductName());
        values.put(CALL_HISTORY_DATE, model.getCallDate());
        values.put(CALL_HISTORY_TIME, model.getCallTime());
        values.put(CALL_HISTORY_DESTINATION, model.getDestination());
        values.put(CALL_HISTORY_DURATION_IN_SEC, model.getDurationSecs());
        values.put(CALL_HISTORY_CHARGE_PER_MINUTE, model.getChargePerMinute());
        values.put(CALL_HISTORY_VAT_RATE, model.getVatRate());
        values.put(CALL_HISTORY_CHARGE_AMOUNT, model.getCallChargeAmount());
        values.put(CALL_HISTORY_VAT_AMOUNT, model.getVatAmount());
        values.put(CALL_HISTORY_START_BALANCE, model.getStartBalance());
        values.put(CALL_HISTORY_END_BALANCE, model.getEndBalance());
        values.put(CALL_HISTORY_COST_PER_MINUTE, model.getProductCostPerMinute());
        values.put(CALL_HISTORY_COST_AMOUNT, model.getProductCostAmount());
        values.put(CALL_HISTORY_SINCH_CALL_ID, model.getSinchCallID());
        values.put(CALL_HISTORY_PRODUCT_OFFER, model.getProductOffer());

        if (!isDBOpen()) {
            this.openDataBase();
        }

        long localID = 0;
        try {
            if (model.getCallHistoryID() > 0) {
                localID = model.getCallHistoryID();
                db.update(TABLE_CALL_HISTORY, values, "call_history_id = ? ", new String[]{String.valueOf(localID)});
            } else {
                localID = db.insert(TABLE_CALL_HISTORY, null, values);
            }
        } catch (Exception e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
        return localID;
    }

    /**
     * Removes every call history row. Because the id column is AUTOINCREMENT, SQLite does not hand
     * out old ids again after this, so ids kept by callers never point to a new row.
     */
    public void deleteAllCallHistoryData() {

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            db.delete(TABLE_CALL_HISTORY, null, null);
        } catch (Exception e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Return data in arraylist type.
     */

    public ArrayList<TopUpHistoryModel> getAllTopUpHistoryData() {

        // Reads positions 1 to 9. Position 1 is the top-up id text, not the local row id.
        ArrayList<TopUpHistoryModel> list = new ArrayList<>();

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {

            String query = "SELECT * FROM " + TABLE_TOP_UP_HISTORY;
            Cursor cursor = db.rawQuery(query, null, null);

            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                do {

                    TopUpHistoryModel model = new TopUpHistoryModel();
                    model.setId(cursor.getString(1));
                    model.setDate(cursor.getString(2));
                    model.setPhone(cursor.getString(3));
                    model.setTopUpType(cursor.getString(4));
                    model.setAmount(cursor.getDouble(5));
                    model.setPreviousBalance(cursor.getDouble(6));
                    model.setAfterBalance(cursor.getDouble(7));
                    model.setPaymentReferenceNo(cursor.getString(8));
                    model.setReference(cursor.getString(9));

                    // Parse the stored date and time.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss", Locale.UK);
                    try {
                        Date date = sdf.parse(model.getDate());
                        model.setDateTime(date);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    list.add(model);

                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Return the number of rows in the top-up history table.
     */

    public int isPreviousTopUpHistoryDataExist() {
        // Returns the number of top-up rows, or 0 when the table is empty or the query fails.
        int count = 0;

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            Cursor cursor = db.query(TABLE_TOP_UP_HISTORY, new String[]{TOP_UP_HISTORY_ID}, null, null, null, null, null);
            if (cursor.getCount() > 0) {
                count = cursor.getCount();
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Always inserts a new row. TOP_UP_ID is not checked, so saving the same top-up twice stores
     * two rows.
     */
    public void addTopUpHistoryData(TopUpHistoryModel model) {
        ContentValues values = new ContentValues();
        values.put(TOP_UP_ID, model.getId());
        values.put(TOP_UP_DATE, model.getDate());
        values.put(TOP_UP_PHONE, model.getPhone());
        values.put(TOP_UP_TYPE, model.getTopUpType());
        values.put(TOP_UP_AMOUNT, model.getAmount());
        values.put(TOP_UP_BALANCE, model.getPreviousBalance());
        values.put(TOP_UP_AFTER_BALANCE, model.getAfterBalance());
        values.put(TOP_UP_PAYMENT_REFERENCE, model.getPaymentReferenceNo());
        values.put(TOP_UP_REFERENCE, model.getReference());

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            db.insert(TABLE_TOP_UP_HISTORY, null, values);
        } catch (Exception e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Removes every top-up row. The AUTOINCREMENT counter keeps going, so later rows get higher
     * ids.
     */
    public void deleteAllTopUpHistoryData() {

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            db.delete(TABLE_TOP_UP_HISTORY, null, null);
        } catch (Exception e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Return data in arraylist type.
     */

    public ArrayList<HoroscopeModel> getAllHoroscopeData() {

        // Unlike the history reads, this includes the id at position 0, which is the horoscope id
        // supplied when the row was added.
        ArrayList<HoroscopeModel> list = new ArrayList<>();

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {

            String query = "SELECT * FROM " + TABLE_HOROSCOPES;
            Cursor cursor = db.rawQuery(query, null, null);

            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                do {

                    HoroscopeModel model = new HoroscopeModel();
                    model.setHoroscopeID(cursor.getInt(0));
                    model.setHoroscopeName(cursor.getString(1));
                    model.setHoroscopeGreekName(cursor.getString(2));
                    model.setHoroscopeDate(cursor.getString(3));
                    model.setHoroscopeDescription(cursor.getString(4));
                    model.setHoroscopeGreekDescription(cursor.getString(5));
                    model.setResourceID(cursor.getInt(6));

                    list.add(model);

                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Compares the argument with HOROSCOPES_ID. The integer is concatenated straight into the
     * WHERE clause. Opening the handle is inside the try here, so an SQLException from
     * openDataBase also ends in false.
     */
    public boolean isHoroscopeDataExist(int productId) {
        boolean isExist = false;

        try {
            if (!isDBOpen()) {
                this.openDataBase();
            }

            Cursor cursor = db.query(TABLE_HOROSCOPES, new String[]{HOROSCOPES_ID}, HOROSCOPES_ID + "=" + productId, null, null, null, null);
            if (cursor.getCount() > 0) {
                isExist = true;
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Returns the number of horoscope rows, or 0 when the table is empty or the query fails.
     */
    public int isPreviousHoroscopeDataExist() {
        int count = 0;

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            Cursor cursor = db.query(TABLE_HOROSCOPES, new String[]{HOROSCOPES_ID}, null, null, null, null, null);
            if (cursor.getCount() > 0) {
                count = cursor.getCount();
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Inserts using the model's own id as the primary key. If that id already exists,
     * SQLiteDatabase.insert logs the constraint error and returns -1 without throwing, and the old
     * row stays. isHoroscopeDataExist together with updateHoroscopeData covers that case.
     */
    public void addHoroscopeData(HoroscopeModel model) {
        ContentValues values = new ContentValues();
        values.put(HOROSCOPES_ID, model.getHoroscopeID());
        values.put(HOROSCOPES_NAME, model.getHoroscopeName());
        values.put(HOROSCOPES_GREEK_NAME, model.getHoroscopeGreekName());
        values.put(HOROSCOPES_DATE, model.getHoroscopeDate());
        values.put(HOROSCOPES_DESCRIPTION, model.getHoroscopeDescription());
        values.put(HOROSCOPES_GREEK_DESCRIPTION, model.getHoroscopeGreekDescription());
        values.put(HOROSCOPES_RESOURCE_ID, model.getResourceID());

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            db.insert(TABLE_HOROSCOPES, null, values);
        } catch (Exception e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Rewrites every column except the id for the row whose id matches the model. No row changes
     * if the id is absent. There is no try block, so SQL errors reach the caller.
     */
    public void updateHoroscopeData(HoroscopeModel model) {

        String horoscopeID = String.valueOf(model.getHoroscopeID());
        ContentValues values = new ContentValues();
        values.put(HOROSCOPES_NAME, model.getHoroscopeName());
        values.put(HOROSCOPES_GREEK_NAME, model.getHoroscopeGreekName());
        values.put(HOROSCOPES_DATE, model.getHoroscopeDate());
        values.put(HOROSCOPES_DESCRIPTION, model.getHoroscopeDescription());
        values.put(HOROSCOPES_GREEK_DESCRIPTION, model.getHoroscopeGreekDescription());
        values.put(HOROSCOPES_RESOURCE_ID, model.getResourceID());

        if (!isDBOpen()) {
            this.openDataBase();
        }

        db.update(TABLE_HOROSCOPES, values, "horoscopes_id = ? ", new String[]{horoscopeID});
    }

    /**
     * Removes every horoscope row. Since addHoroscopeData supplies explicit ids, rows added
     * afterwards can reuse the same ids.
     */
    public void deleteAllHoroscopeData() {
        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            db.delete(TABLE_HOROSCOPES, null, null);
        } catch (Exception e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Return data in arraylist type.
     */

    public ArrayList<ProductModel> getAllProductData(String subject) {

        // Filters by subject, ignoring case. An empty string or "All" returns every non-deleted
        // product. "Offers" returns those with an offer above 0, and "Favourite" returns those
        // flagged 1. Any other text is bound as a LIKE pattern on the subject, so "love" matches a
        // subject containing "Love". Products with is_deleted other than 0 are never returned.
        // subject must not be null: length() would throw a NullPointerException, which the
        // SQLException catch does not handle.
        ArrayList<ProductModel> list = new ArrayList<>();

        try {
            if (!isDBOpen()) {
                this.openDataBase();
            }

            String query = "SELECT * FROM " + TABLE_PRODUCTS;
            String[] selectionArgs = null;
            if (subject.length() > 0 && !"All".equalsIgnoreCase(subject)) {
                if ("Offers".equalsIgnoreCase(subject)) {
                    query += " WHERE " + PRODUCTS_IS_DELETED + " = 0 AND " + PRODUCTS_OFFER + " > 0";
                } else if ("Favourite".equalsIgnoreCase(subject)) {
                    query += " WHERE " + PRODUCTS_IS_DELETED + " = 0 AND " + PRODUCTS_IS_FAVOURITE + " = 1";
                } else {
                    query += " WHERE " + PRODUCTS_IS_DELETED + " = 0 AND " + PRODUCTS_SUBJECT + " LIKE ?";
                    selectionArgs = new String[]{"%" + subject + "%"};
                }
            } else {
                query += " WHERE " + PRODUCTS_IS_DELETED + " = 0";
            }
            // Passing null arguments is valid for the branches that add no placeholder. Only the
            // LIKE branch binds a value.
            Cursor cursor = db.rawQuery(query, selectionArgs, null);

            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                do {
                    ProductModel model = new ProductModel();
                    model.setProductID(cursor.getInt(0));
                    model.setProductName(cursor.getString(1));
                    model.setProductImage(cursor.getString(2));
                    model.setProductSubject(cursor.getString(3));
                    model.setProductInfo(cursor.getString(4));
                    model.setProductLanguage(cursor.getString(5));
                    model.setPhoneNumberSIP(cursor.getString(6));
                    model.setChargePerMinute(cursor.getDouble(7));
                    model.setVatRate(cursor.getDouble(8));
                    model.setCostPerMinute(cursor.getDouble(9));
                    model.setIsDeleted(cursor.getInt(10));
                    model.setProductNumber(cursor.getString(11));
                    model.setProductCallCenter(cursor.getString(12));
                    model.setProductOffer(cursor.getDouble(13));
                    model.setIsFavourite(cursor.getInt(14));

                    list.add(model);

                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Looks the id up directly in the WHERE clause. A failure to open or query is logged and
     * reported as false.
     */
    public boolean isProductDataExist(int productId) {
        boolean isExist = false;

        try {
            if (!isDBOpen()) {
                this.openDataBase();
            }

            Cursor cursor = db.query(TABLE_PRODUCTS, new String[]{PRODUCTS_ID}, PRODUCTS_ID + "=" + productId, null, null, null, null);
            if (cursor.getCount() > 0) {
                isExist = true;
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Counts every product row, including rows marked deleted that getAllProductData leaves out.
     */
    public int isPreviousProductDataExist() {
        int count = 0;

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            Cursor cursor = db.query(TABLE_PRODUCTS, new String[]{PRODUCTS_ID}, null, null, null, null, null);
            if (cursor.getCount() > 0) {
                count = cursor.getCount();
            }

            cursor.close();

        } catch (SQLException e) {
            Log.e("DB Error", e.toString());
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Inserts with the model's product id as the key. An existing id makes SQLiteDatabase.insert
     * return -1 without throwing, so the stored row is left unchanged. isProductDataExist and
     * updateProductData handle rows already present.
     */
    public void addProductData(ProductModel model) {
        ContentValues values = new ContentValues();
        values.put(PRODUCTS_ID, model.getProductID());
        values.put(PRODUCTS_NAME, model.getProductName());
        values.put(PRODUCTS_IMAGE, model.getProductImage());
        values.put(PRODUCTS_SUBJECT, model.getProductSubject());
        values.put(PRODUCTS_INFO, model.getProductInfo());
        values.put(PRODUCTS_LANGUAGE, model.getProductLanguage());
        values.put(PRODUCTS_DESTINATION_SIP, model.getPhoneNumberSIP());
        values.put(PRODUCTS_CHARGE_PER_MINUTE, model.getChargePerMinute());
        values.put(PRODUCTS_VAT_RATE, model.getVatRate());
        values.put(PRODUCTS_COST_PER_MINUTE, model.getCostPerMinute());
        values.put(PRODUCTS_IS_DELETED, model.getIsDeleted());
        values.put(PRODUCTS_DESTINATION_PHONE, model.getProductNumber());
        values.put(PRODUCTS_CALL_CENTER, model.getProductCallCenter());
        values.put(PRODUCTS_OFFER, model.getProductOffer());
        values.put(PRODUCTS_IS_FAVOURITE, model.getIsFavourite());

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            db.insert(TABLE_PRODUCTS, null, values);
        } catch (Exception e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Writes every column except the id and the favourite flag, so a flag set through
     * updateProductFavouriteData is kept. No row changes if the id is absent. SQL errors are not
     * caught here.
     */
    public void updateProductData(ProductModel model) {

        String productID = String.valueOf(model.getProductID());
        ContentValues values = new ContentValues();
        values.put(PRODUCTS_NAME, model.getProductName());
        values.put(PRODUCTS_IMAGE, model.getProductImage());
        values.put(PRODUCTS_SUBJECT, model.getProductSubject());
        values.put(PRODUCTS_INFO, model.getProductInfo());
        values.put(PRODUCTS_LANGUAGE, model.getProductLanguage());
        values.put(PRODUCTS_DESTINATION_SIP, model.getPhoneNumberSIP());
        values.put(PRODUCTS_CHARGE_PER_MINUTE, model.getChargePerMinute());
        values.put(PRODUCTS_VAT_RATE, model.getVatRate());
        values.put(PRODUCTS_COST_PER_MINUTE, model.getCostPerMinute());
        values.put(PRODUCTS_IS_DELETED, model.getIsDeleted());
        values.put(PRODUCTS_DESTINATION_PHONE, model.getProductNumber());
        values.put(PRODUCTS_CALL_CENTER, model.getProductCallCenter());
        values.put(PRODUCTS_OFFER, model.getProductOffer());

        if (!isDBOpen()) {
            this.openDataBase();
        }

        db.update(TABLE_PRODUCTS, values, "products_id = ? ", new String[]{productID});
    }

    /**
     * Changes only the favourite column of one product. getAllProductData("Favourite") selects
     * rows where it equals 1, so passing 1 marks a product and any other value leaves it out of
     * that list.
     */
    public void updateProductFavouriteData(int productID, int isFavourite) {

        String productIDString = String.valueOf(productID);
        ContentValues values = new ContentValues();
        values.put(PRODUCTS_IS_FAVOURITE, isFavourite);

        if (!isDBOpen()) {
            this.openDataBase();
        }

        db.update(TABLE_PRODUCTS, values, "products_id = ? ", new String[]{productIDString});
    }

    /**
     * Removes every product row, including favourite flags. Adding products again brings them back
     * with the favourite value their models carry.
     */
    public void deleteAllProductData() {

        if (!isDBOpen()) {
            this.openDataBase();
        }

        try {
            db.delete(TABLE_PRODUCTS, null, null);
        } catch (Exception e) {
            Log.e("DB ERROR", e.toString());
            e.printStackTrace();
        }
    }

}
