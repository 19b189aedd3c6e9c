package com.tornetec.android.model.ranklist;

/**
 * Element type of ranklist.Results.getBanner(); no caller reads its members.
 */
public class Banner {
}
