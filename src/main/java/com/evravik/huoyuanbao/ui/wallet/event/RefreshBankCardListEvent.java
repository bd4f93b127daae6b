package com.evravik.huoyuanbao.ui.wallet.event;

/**
 * Asks the bank card screen to load the card again.
 */
public class RefreshBankCardListEvent {
}
