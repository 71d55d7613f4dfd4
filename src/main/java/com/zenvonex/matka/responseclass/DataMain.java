/*
 * Shared by payment and withdraw replies. In the tests create_payment gives payment_url and
 * order_id, create_txn gives txn_id and payment_status gives txnStatus, while the withdraw reply's
 * data is null.
 */
package com.zenvonex.matka.responseclass;

/** Payment and withdraw answers. */
public class DataMain extends BaseResponse<DataMain.Data> {
    public static class Data {
        private String txn_id, txnStatus, payment_url, order_id;

        public String getTxn_id() { return txn_id; }
        public String getTxnStatus() { return txnStatus; }
        public String getPayment_url() { return payment_url; }
        public String getOrder_id() { return order_id; }
    }
}
