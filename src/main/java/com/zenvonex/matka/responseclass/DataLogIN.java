/*
 * One Data shape serves log-in, user details and profile replies, so each reply fills only some
 * fields and leaves the rest null. In the tests the profile reply carries only username and email,
 * while user_details carries the bank fields and paytm_mobile_no. Any getter may return null.
 */
package com.zenvonex.matka.responseclass;

/** Log-in, user details and profile answers. */
public class DataLogIN extends BaseResponse<DataLogIN.Data> {
    public static class Data {
        private String token, username, email, bank_name, account_holder_name, bank_account_no, ifsc_code,
                paytm_mobile_no, phonepe_mobile_no, gpay_mobile_no;

        public String getToken() { return token; }
        public String getUsername() { return username; }
        public String getEmail() { return email; }
        public String getBank_name() { return bank_name; }
        public String getAccount_holder_name() { return account_holder_name; }
        public String getBank_account_no() { return bank_account_no; }
        public String getIfsc_code() { return ifsc_code; }
        public String getPaytm_mobile_no() { return paytm_mobile_no; }
        public String getPhonepe_mobile_no() { return phonepe_mobile_no; }
        public String getGpay_mobile_no() { return gpay_mobile_no; }
    }
}
