package com.altevia.cp.main.bill.detail;

/**
 * A Huabei (花呗) or instalment bill.
 */
public class LousDetailActivity extends OrderDetailActivity {
}
