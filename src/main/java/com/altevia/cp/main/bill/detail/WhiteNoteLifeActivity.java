package com.altevia.cp.main.bill.detail;

/**
 * A white-note (白条) bill.
 */
public class WhiteNoteLifeActivity extends OrderDetailActivity {
}
