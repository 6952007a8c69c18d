/*
 * Tag whose id is a primitive int, and which counts as new when that id is 0 or less.
 */
package com.obdedor.core.entity;

public class TagEntity extends LabeledEntity<Integer> {
    private int id;

    // region Overrides
    @Override
    public boolean isNew() {
        return this.getId() == null || this.getId() <= 0;
    }

    @Override
    public void resetId() {
        this.setId(0);
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Returns the label alone, so it prints as null until setLabel is called.
        return label;
    }
    // endregion
}
