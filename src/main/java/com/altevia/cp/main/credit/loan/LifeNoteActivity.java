package com.altevia.cp.main.credit.loan;

import com.altevia.cp.main.credit.withenote.WhiteNoteApplyActivity;

/**
 * The white-note (白条) credit for daily life: the white-note apply screen.
 */
public class LifeNoteActivity extends WhiteNoteApplyActivity {
}
