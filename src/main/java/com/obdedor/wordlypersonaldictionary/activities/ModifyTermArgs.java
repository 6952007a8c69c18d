/*
 * Carries one optional string argument under the key "termId" between a Bundle and typed
 * accessors. fromBundle copies the key only when the bundle has it, toBundle writes it back only
 * when present, and the nested builder fills a map that the private constructor copies.
 */
package com.obdedor.wordlypersonaldictionary.activities;

import android.os.Bundle;

import java.util.HashMap;

public class ModifyTermArgs {
  private final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  private ModifyTermArgs() {
  }

  @SuppressWarnings("unchecked")
  private ModifyTermArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ModifyTermArgs fromBundle(Bundle bundle) {
    ModifyTermArgs __result = new ModifyTermArgs();
    bundle.setClassLoader(ModifyTermArgs.class.getClassLoader());
    if (bundle.containsKey("termId")) {
      String termId;
      termId = bundle.getString("termId");
      __result.values.put("termId", termId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getTermId() {
    return (String) values.get("termId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("termId")) {
      String termId = (String) values.get("termId");
      __result.putString("termId", termId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ModifyTermArgs that = (ModifyTermArgs) object;
    // Presence of the key is compared separately from its value, so a termId explicitly set to
    // null is not equal to an absent one, although both hash the same.
    if (values.containsKey("termId") != that.values.containsKey("termId")) {
      return false;
    }
    if (getTermId() != null ? !getTermId().equals(that.getTermId()) : that.getTermId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTermId() != null ? getTermId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ModifyTermActivityArgs{"
        + "termId=" + getTermId()
        + "}";
  }

  public static class ModifyTermArgsBuilder {
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public ModifyTermArgsBuilder() {
    }

    @SuppressWarnings("unchecked")
    public ModifyTermArgs build() {
      // putAll copies the builder's entries at this moment, so later setTermId calls on the same
      // builder do not change an already built instance.
      ModifyTermArgs result = new ModifyTermArgs(values);
      return result;
    }

    @SuppressWarnings("unchecked")
    public ModifyTermArgsBuilder setTermId(String termId) {
      this.values.put("termId", termId);
      return this;
    }
  }
}
