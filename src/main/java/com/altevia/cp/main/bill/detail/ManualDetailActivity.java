package com.altevia.cp.main.bill.detail;

/**
 * A bill added by hand.
 */
public class ManualDetailActivity extends OrderDetailActivity {
}
