/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.obdedor.wordlypersonaldictionary.listeners;

public interface FragmentInteractionListener {
}
