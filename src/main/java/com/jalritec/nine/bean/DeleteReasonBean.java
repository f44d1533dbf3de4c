/*
 * Pairs a reason string, fixed at construction, with a selected flag that setSelected can change
 * later.
 */
package com.jalritec.nine.bean;

public class DeleteReasonBean {

    private String reason;
    private boolean selected;

    public DeleteReasonBean(String reason, boolean selected) {
        this.reason = reason;
        this.selected = selected;
    }

    public String getReason() {
        return reason;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only mutator here; reason has no setter.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
