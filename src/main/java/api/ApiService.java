/*
 * Declares the form-encoded POST requests the app sends, each relative to ApiClient's base URL.
 * Almost every call carries the stored log-in token as its token field; only verifyUser sends
 * mobile, code and new_user instead. Gson parses the replies into the DataApp, DataLogIN,
 * DataWalletHistory, DataDesawarList and DataMain types.
 */
package api;

import com.zenvonex.matka.responseclass.DataApp;
import com.zenvonex.matka.responseclass.DataDesawarList;
import com.zenvonex.matka.responseclass.DataLogIN;
import com.zenvonex.matka.responseclass.DataMain;
import com.zenvonex.matka.responseclass.DataWalletHistory;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The app's server requests. */
public interface ApiService {
    @FormUrlEncoded
    @POST("app_details.php")
    Call<DataApp> getAppDetails(@Field("token") String token);

    /**
     * Retrofit sends the boolean new_user as the form text true or false.
     */
    @FormUrlEncoded
    @POST("verify_user.php")
    Call<DataLogIN> verifyUser(@Field("mobile") String mobile, @Field("code") String code, @Field("new_user") boolean newUser);

    @FormUrlEncoded
    @POST("user_details.php")
    Call<DataLogIN> getUserDetails(@Field("token") String token);

    @FormUrlEncoded
    @POST("update_profile.php")
    Call<DataLogIN> updateProfile(@Field("token") String token, @Field("username") String name, @Field("email") String email);

    @FormUrlEncoded
    @POST("wallet_statement.php")
    Call<DataWalletHistory> walletStatement(@Field("token") String token);

    @FormUrlEncoded
    @POST("desawar_list.php")
    Call<DataDesawarList> desawarList(@Field("token") String token);

    /**
     * Returns the same response type as desawarList; TournamentCallback reads its tournament list.
     */
    @FormUrlEncoded
    @POST("tournament.php")
    Call<DataDesawarList> slTurnament(@Field("token") String token, @Field("type") String type);

    @FormUrlEncoded
    @POST("create_payment.php")
    Call<DataMain> createPayment(@Field("token") String token, @Field("amount") String amount, @Field("method") String method);

    /**
     * AddCoinActivity sends its paymentMode here as pay_type for every mode other than 1; mode 1
     * goes through createPayment instead.
     */
    @FormUrlEncoded
    @POST("create_txn.php")
    Call<DataMain> createTxn(@Field("token") String token, @Field("amount") String amount, @Field("pay_type") int payType);

    /**
     * AddCoinActivity calls this with pay_type 1 and the order_id from the payment result as
     * txn_id.
     */
    @FormUrlEncoded
    @POST("payment_status.php")
    Call<DataMain> paymentStatus(@Field("token") String token, @Field("txn_id") String txnId, @Field("pay_type") int payType);

    /**
     * The amount travels as text, as it does in the payment calls.
     */
    @FormUrlEncoded
    @POST("withdraw.php")
    Call<DataMain> withdraw(@Field("token") String token, @Field("amount") String amount, @Field("method") String method,
                            @Field("bank_name") String bankName, @Field("account_no") String accountNo,
                            @Field("ifsc") String ifsc, @Field("mobile") String mobile);
}
