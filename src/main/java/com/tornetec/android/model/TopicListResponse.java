/*
 * Holds a list of TopicWithItem results. Unlike most models here, the list can be assigned or
 * replaced through setResults.
 */
package com.tornetec.android.model;

import com.tornetec.android.model.special.TopicWithItem;

import java.util.List;

public class TopicListResponse {

    private List<TopicWithItem> results;

    public List<TopicWithItem> getResults() {
        return results;
    }

    public void setResults(List<TopicWithItem> results) {
        this.results = results;
    }

}
