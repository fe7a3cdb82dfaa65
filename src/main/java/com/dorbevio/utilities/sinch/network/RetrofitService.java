/*
 * Declares the app's HTTP calls as a Retrofit interface. GET methods read whole spreadsheet ranges
 * from fixed addresses in Urls. POST methods send form-encoded fields, most of them to EXEC_URL,
 * where the action field chooses the server's operation. Every address here is absolute, so
 * Retrofit uses it in place of the base URL. Each method only builds a Call, which sends nothing
 * until it is executed or enqueued.
 */
package com.dorbevio.utilities.sinch.network;

import com.dorbevio.model.CallModeResponseModel;
import com.dorbevio.model.ClientSecretResponseModel;
import com.dorbevio.model.FreeTopUpResponseModel;
import com.dorbevio.model.HistoryResponseModel;
import com.dorbevio.model.HoroscopeResponseModel;
import com.dorbevio.model.ProductResponseModel;
import com.dorbevio.model.TopUpHistoryResponseModel;
import com.dorbevio.model.UserResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RetrofitService {

    /**
     * The address is joined at compile time, so for a sheet_name of Rates the request reads
     * SHEET_URL + "Rates?" + API_KEY; Retrofit URL-encodes the path value.
     */
    @GET(Urls.SHEET_URL + "{sheet_name}?" + Urls.API_KEY)
    Call<ProductResponseModel> getProductListCall(@Path("sheet_name") String sheet_name);

    @FormUrlEncoded
    @POST(Urls.EXEC_URL)
    Call<UserResponseModel> getUserInfoCall(@Field("action") String action,
                                            @Field("phone") String phone,
                                            @Field("country_code") String country_code,
                                            @Field("stripe_user_id") String stripe_user_id,
                                            @Field("app_type") String app_type,
                                            @Field("app_version") String app_version
    );

    /**
     * Takes no parameters and returns the whole range on every call, so any filtering by user is
     * left to the caller.
     */
    @GET(Urls.HISTORY_URL)
    Call<HistoryResponseModel> getUserHistoryCall();

    /**
     * Works like the history call above, but reads the range behind TOP_UP_HISTORY_URL.
     */
    @GET(Urls.TOP_UP_HISTORY_URL)
    Call<TopUpHistoryResponseModel> getUserTopUpHistoryCall();

    /**
     * Works like the history call above, but reads the range behind FREE_TOP_UP_URL.
     */
    @GET(Urls.FREE_TOP_UP_URL)
    Call<FreeTopUpResponseModel> getUserFreeTopUpCall();

    /**
     * Posts to a separate host instead of EXEC_URL, and its capitalised field names are the keys
     * the server sees; the amount is a long sent as its decimal text.
     */
    @FormUrlEncoded
    @POST(Urls.CLIENT_SECRET_URL)
    Call<ClientSecretResponseModel> getClientSecretCall(@Field("Amount") long amount,
                                                        @Field("CustomerId") String customerId,
                                                        @Field("ApiVersion") String apiVersion,
                                                        @Field("Environment") String environment
    );

    /**
     * Reads the CountryCodes range that CALL_MODE_URL points to and maps it onto
     * CallModeResponseModel.
     */
    @GET(Urls.CALL_MODE_URL)
    Call<CallModeResponseModel> getCallingModeCall();

    /**
     * Shares EXEC_URL and the UserResponseModel reply with getUserInfoCall. Rates go as double
     * fields and money amounts as caller-formatted strings, so their format is chosen before the
     * call. is_last_call is sent as an int flag.
     */
    @FormUrlEncoded
    @POST(Urls.EXEC_URL)
    Call<UserResponseModel> addCallLogCall(@Field("action") String action,
                                           @Field("phone") String phone,
                                           @Field("product_id") int product_id,
                                           @Field("product_name") String product_name,
                                           @Field("call_date") String call_date,
                                           @Field("call_time") String call_time,
                                           @Field("cli") String cli,
                                           @Field("destination") String destination,
                                           @Field("duration_secs") int duration_secs,
                                           @Field("charge_per_minute") double charge_per_minute,
                                           @Field("vat_rate") double vat_rate,
                                           @Field("call_charge_amount") String call_charge_amount,
                                           @Field("vat_amount") String vat_amount,
                                           @Field("start_balance") String start_balance,
                                           @Field("end_balance") String end_balance,
                                           @Field("product_cost_per_minute") double product_cost_per_minute,
                                           @Field("product_cost_amount") String product_cost_amount,
                                           @Field("sinch_call_id") String sinch_call_id,
                                           @Field("row_id") int row_id,
                                           @Field("app_type") String app_type,
                                           @Field("app_version") String app_version,
                                           @Field("product_offer") String product_offer,
                                           @Field("call_type") String call_type,
                                           @Field("is_last_call") int is_last_call
    );

    /**
     * Replies parse into DefaultResponseModel, whose getters stay non-null even when the body
     * lacks message or error.
     */
    @FormUrlEncoded
    @POST(Urls.EXEC_URL)
    Call<DefaultResponseModel> updateFcmTokenCall(@Field("action") String action,
                                                        @Field("phone") String phone,
                                                        @Field("fcm_token") String fcm_token
    );

    /**
     * Sends only phone and user_name besides the action, and uses the same reply handling as
     * updateFcmTokenCall.
     */
    @FormUrlEncoded
    @POST(Urls.EXEC_URL)
    Call<DefaultResponseModel> updateUserInfoCall(@Field("action") String action,
                                                        @Field("phone") String phone,
                                                        @Field("user_name") String user_name
    );

    /**
     * Both balances are computed by the caller and sent as given, so this call records a top-up
     * but does not derive the balance.
     */
    @FormUrlEncoded
    @POST(Urls.EXEC_URL)
    Call<UserResponseModel> addTopUpCall(@Field("action") String action,
                                           @Field("top_up_id") String top_up_id,
                                           @Field("date_time") String date_time,
                                           @Field("phone") String phone,
                                           @Field("top_up_type") String top_up_type,
                                           @Field("amount") double amount,
                                           @Field("balance_before_top_up") double balance_before_top_up,
                                           @Field("balance_after_top_up") double balance_after_top_up,
                                           @Field("payment_reference") String payment_reference,
                                           @Field("reference") String reference,
                                           @Field("free_top_up_id") int free_top_up_id,
                                           @Field("app_type") String app_type,
                                           @Field("app_version") String app_version
    );

    /**
     * This address is written inline rather than taken from Urls, so edits to the spreadsheet id
     * or key there do not reach it.
     */
    @GET("https://sheets.googleapis.com/v4/spreadsheets/YOUR_SPREADSHEET_ID/values/Horoscopes?key=YOUR_GOOGLE_API_KEY")
    Call<HoroscopeResponseModel> getHoroscopeListCall();

}
