/*
 * An empty interface that declares no methods for implementers to supply.
 */
package app.screens;

public interface DatabaseChangeListener {
}
