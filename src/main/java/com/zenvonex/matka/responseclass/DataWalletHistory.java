/*
 * Wallet answer: available points, the withdraw window and limits, and the statement rows. Every
 * value stays a String, so callers must parse the limits and times. A Statement decoded from an
 * empty object, as in the tests, has all three fields null.
 */
package com.zenvonex.matka.responseclass;

import java.util.List;

/** Wallet data: points, withdraw limits and window, statement. */
public class DataWalletHistory extends BaseResponse<DataWalletHistory.Data> {
    public static class Data {
        private String availablePoints, withdrawOpenTime, withdrawCloseTime, minWithdraw, maxWithdraw;
        private List<Statement> statement;

        public String getAvailablePoints() { return availablePoints; }
        public String getWithdrawOpenTime() { return withdrawOpenTime; }
        public String getWithdrawCloseTime() { return withdrawCloseTime; }
        public String getMinWithdraw() { return minWithdraw; }
        public String getMaxWithdraw() { return maxWithdraw; }
        public List<Statement> getStatement() { return statement; }
    }

    public static class Statement {
        public String date, remark, amount;
    }
}
