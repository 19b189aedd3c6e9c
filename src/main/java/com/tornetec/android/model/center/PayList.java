/*
 * Pairs a closeOtherPay flag with the list of Pay options, which stays null until set.
 */
package com.tornetec.android.model.center;

import java.util.ArrayList;

public class PayList {
    boolean   closeOtherPay;
    ArrayList<Pay> pay;

    public boolean isCloseOtherPay() {
        return closeOtherPay;
    }

    public ArrayList<Pay> getPay() {
        return pay;
    }
}
