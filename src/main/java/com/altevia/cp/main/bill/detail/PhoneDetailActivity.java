package com.altevia.cp.main.bill.detail;

/**
 * A phone bill.
 */
public class PhoneDetailActivity extends OrderDetailActivity {
}
