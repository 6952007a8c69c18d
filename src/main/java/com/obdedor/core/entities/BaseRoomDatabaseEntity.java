/*
 * Room entity base whose equals and hashCode look only at the creation and last-updated dates.
 */
package com.obdedor.core.entities;

public abstract class BaseRoomDatabaseEntity<T> extends DatabaseEntity<T> {
    //region Override
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseRoomDatabaseEntity<?> that = (BaseRoomDatabaseEntity<?>) o;

        // Two instances of the same class with null or equal dates are equal, whatever their uids.
        if (creationDate != null ? !creationDate.equals(that.creationDate) : that.creationDate != null) {
            return false;
        }
        return lastUpdatedDate != null ? lastUpdatedDate.equals(that.lastUpdatedDate) : that.lastUpdatedDate == null;
    }

    @Override
    public int hashCode() {
        // With both dates null, the hash is 31 * 0 + 0 = 0.
        int result = creationDate != null ? creationDate.hashCode() : 0;
        result = 31 * result + (lastUpdatedDate != null ? lastUpdatedDate.hashCode() : 0);
        return result;
    }
    //endregion
}
