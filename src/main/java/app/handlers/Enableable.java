package app.handlers;

/** A home tab that reloads what it shows when it is brought up. */
public interface Enableable {
    void refreshContent();
}
