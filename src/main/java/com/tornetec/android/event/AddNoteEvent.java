/*
 * Immutable message carrying the text of one note.
 */
package com.tornetec.android.event;

public class AddNoteEvent {
    private String note;

    public AddNoteEvent(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
