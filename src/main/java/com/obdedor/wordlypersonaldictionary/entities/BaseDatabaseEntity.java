/*
 * Abstract base that adds two timestamp columns, creationDate and lastUpdatedDate, to each
 * subclass stored as a table, with plain getters and setters for both.
 */
package com.obdedor.wordlypersonaldictionary.entities;

import java.util.Date;

/**
 * Columns every table of the oldest local database shares: when a row was created and last
 * changed. BaseDao sets both.
 */
public abstract class BaseDatabaseEntity {
    /**
     * Protected so subclasses can set the fields directly; both are null until set.
     */
    protected Date creationDate;
    protected Date lastUpdatedDate;

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }
}
