/*
 * Holds message, status and a Results value in package-private fields with no accessors.
 */
package com.tornetec.android.model.ranklist;

public class Bang {
    String message;
    String status;
    Results results;
}
