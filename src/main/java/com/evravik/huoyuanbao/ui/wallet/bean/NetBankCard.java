/*
 * Answer of the bank card request: the base code, success and msg plus one DataDTO for the bound
 * card. The data is null when no card is bound, so callers check it before reading fields.
 */
package com.evravik.huoyuanbao.ui.wallet.bean;

import com.evravik.huoyuanbao.net.NetBaseReq3;

import java.io.Serializable;

/**
 * The driver's bound bank card; data is null when none is bound.
 */
public class NetBankCard extends NetBaseReq3<NetBankCard.DataDTO> {

    /**
     * Being Serializable, a card can travel as a single Intent or Bundle extra.
     */
    public static class DataDTO implements Serializable {
        private String id;
        private String owner;
        private String bankAccount;
        private String bankName;
        /**
         * bankName and bankCode sit beside a separate rcvBankName and rcvBankCode. Both pairs come
         * from the answer as they are, and neither is derived from the other here.
         */
        private String bankCode;
        private String rcvBankName;
        private String rcvBankCode;
        private String ownerPhone;

        public String getId() {
            return id;
        }

        public String getOwner() {
            return owner;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getRcvBankName() {
            return rcvBankName;
        }

        public String getRcvBankCode() {
            return rcvBankCode;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }
    }
}
