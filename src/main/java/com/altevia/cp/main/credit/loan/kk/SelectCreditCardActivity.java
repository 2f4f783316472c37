package com.altevia.cp.main.credit.loan.kk;

import com.altevia.cp.main.mine.BankPakageActivity;

/**
 * Picks the credit card for the KaKa loan among the user's cards.
 */
public class SelectCreditCardActivity extends BankPakageActivity {
}
