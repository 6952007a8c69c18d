/*
 * Concrete term with an int uid. A uid of 0 or less marks it as new, and resetId returns it to
 * that state.
 */
package com.obdedor.core.entity;

public class TermEntity extends FlaggedEntity<Integer> {

    protected int uid;
    
    // region Implemented ObservableEntity
    @Override
    public boolean isNew() {
        // uid is a primitive int, so getUid never returns null and only the sign test matters.
        return this.getUid() == null || this.getUid()  <= 0;
    }

    @Override
    public void resetId() {
        this.setUid(0);
    }
    // endregion

    // region Implemented Object
    @Override
    public String toString() {
        // Lists the uid and the content fields but not the timestamps.
        return "RoomTermEntity{" +
               "uid=" + uid +
               ", term='" + term + '\'' +
               ", category='" + category + '\'' +
               ", memorized=" + memorized +
               ", focused=" + focused +
               ", displayedInNotification=" + displayedInNotification +
               '}';
    }
    // endregion
    
    // region Getters / Setters
    @Override
    public Integer getUid() {
        return this.uid;
    }

    @Override
    public void setUid(Integer uid) {
        this.uid = uid;
    }
    // endregion
}
