/*
 * Observable search option for a data-bound list. The constructor fixes type, description, name
 * and hint, while value, label and position change through setters that notify bindings. Equality
 * and hashing use every field except label, so two options match only when type, value,
 * description, name, hint and position all agree.
 */
package com.obdedor.wordlypersonaldictionary.model;

import com.obdedor.wordlypersonaldictionary.BR;

import java.util.Objects;

public class QueryOption extends androidx.databinding.BaseObservable {

    /**
     * Type shared by the start-with and end-with options; QueryOptionViewModel merges their values
     * into one pattern under this type instead of sending each on its own.
     */
    public static final String FULL_ONLY = "sp";

    private String type;
    private String label;
    private String value;
    private String description;
    private String name;
    private String hint;

    public QueryOption(){

    }

    public QueryOption(String type, String description, String name, String hint, String value){
        this.type = type;
        this.value = value;
        this.name = name;
        this.description = description;
        this.hint = hint;
    }

    /**
     * Stays -1 until setPosition is called. The view model treats 0 as start-with, and any other
     * position of a FULL_ONLY option, -1 included, is read as end-with.
     */
    private int position = -1;

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    /**
     * Because value and position take part, an option changed by setValue or setPosition no longer
     * equals a copy taken before the change; label is left out, so setLabel leaves equality as it
     * was.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj == null || QueryOption.class != obj.getClass()){
            return false;
        }
        QueryOption option = (QueryOption)obj;
        return this.position == option.position
                && Objects.equals(this.type, option.type)
                && Objects.equals(this.value, option.value)
                && Objects.equals(this.description, option.description)
                && Objects.equals(this.name, option.name)
                && Objects.equals(this.hint, option.hint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, value, description, name, hint, position);
    }

    /**
     * Each setter notifies its property after assigning; the constructor does not.
     */
    public void setValue(String value) {
        this.value = value;
        notifyPropertyChanged(BR.value);
    }

    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(BR.label);
    }

    public void setPosition(int position) {
        this.position = position;
        notifyPropertyChanged(BR.position);
    }
}
