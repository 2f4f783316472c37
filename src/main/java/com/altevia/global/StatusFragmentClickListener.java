package com.altevia.global;

import android.view.View;
import java.util.Map;

/**
 * Told about a click in a fragment of a status page, with what the fragment knows about it.
 */
public interface StatusFragmentClickListener {
    void onStatusFragmentClick(View v, Map<String, Object> params);
}
