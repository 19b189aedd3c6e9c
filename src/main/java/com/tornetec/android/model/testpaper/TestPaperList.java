/*
 * Wraps a list of TestPaper entries, null until filled.
 */
package com.tornetec.android.model.testpaper;

import java.util.List;

public class TestPaperList {
    private List<TestPaper> testPapers;

    public List<TestPaper> getTestPapers() {
        return testPapers;
    }
}
