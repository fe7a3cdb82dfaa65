/*
 * Holds the compile-time string constants that RetrofitService needs, because annotation values
 * must be constants. Most entries are complete sheet-range addresses with the key already
 * appended, so changing the key means editing each of them.
 */
package com.dorbevio.utilities.sinch.network;

/**
 * Network Urls
 */
public final class Urls {

    /**
     * Ends with "/", which Retrofit requires of a base URL; it is EXEC_URL without its final
     * segment.
     */
    public static final String BASE_URL = "https://script.google.com/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/";
    public static final String EXEC_URL = "https://script.google.com/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/exec";

    /**
     * Equal to PRODUCT_URL_PART_1; getProductListCall builds its address from this constant.
     */
    public static final String SHEET_URL = "https://sheets.googleapis.com/v4/spreadsheets/YOUR_SPREADSHEET_ID/values/";

    public static final String CALL_MODE_URL = "https://sheets.googleapis.com/v4/spreadsheets/YOUR_SPREADSHEET_ID/values/CountryCodes?key=YOUR_GOOGLE_API_KEY";

    public static final String CLIENT_SECRET_URL = "http://www.app-backend.example/payment/getClientSecret.php";

    public static final String HISTORY_URL = "https://sheets.googleapis.com/v4/spreadsheets/YOUR_SPREADSHEET_ID/values/RichReachCallRecords?key=YOUR_GOOGLE_API_KEY";

    public static final String TOP_UP_HISTORY_URL = "https://sheets.googleapis.com/v4/spreadsheets/YOUR_SPREADSHEET_ID/values/TopUps?key=YOUR_GOOGLE_API_KEY";

    public static final String FREE_TOP_UP_URL = "https://sheets.googleapis.com/v4/spreadsheets/YOUR_SPREADSHEET_ID/values/FreeTopUps?key=YOUR_GOOGLE_API_KEY";

    /**
     * Has no leading "?"; getProductListCall adds the "?" before joining it.
     */
    public static final String API_KEY = "key=YOUR_GOOGLE_API_KEY";

    public static final String PRODUCT_URL_PART_1 = "https://sheets.googleapis.com/v4/spreadsheets/YOUR_SPREADSHEET_ID/values/";
    /**
     * Equals "?" + API_KEY, so PART_1 + sheet name + PART_2 gives the same address as
     * getProductListCall.
     */
    public static final String PRODUCT_URL_PART_2 = "?key=YOUR_GOOGLE_API_KEY";

    /**
     * Opens the policy document through a viewer, passing the document's address unencoded in the
     * url parameter.
     */
    public static final String PRIVACY_POLICY_URL = "https://docs.google.com/gview?embedded=true&url=http://www.company-site.example/wp-content/uploads/App_Privacy_Policy.pdf";
    public static final String STRIPE_URL = "https://stripe.com/";
}
