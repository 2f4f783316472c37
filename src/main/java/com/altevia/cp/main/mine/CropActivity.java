package com.altevia.cp.main.mine;

import com.kevin.crop.UCropActivity;

/**
 * Crops the picked avatar.
 */
public class CropActivity extends UCropActivity {
}
