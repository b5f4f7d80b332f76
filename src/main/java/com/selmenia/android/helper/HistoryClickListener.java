/*
 * Callback for a click on a History item at a given list position.
 */
package com.selmenia.android.helper;

import com.selmenia.android.model.History;

public interface HistoryClickListener {
    void onHistoryClick(History historyData, int position);
}
