package com.altevia.cp.main.bill.detail;

/**
 * A JD white-note (京东白条) bill.
 */
public class JDWhiteBillPeriodActivity extends OrderDetailActivity {
}
