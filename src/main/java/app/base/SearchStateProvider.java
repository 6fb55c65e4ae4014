/*
 * Declares one yes-or-no check for a search query string.
 */
package app.base;

public interface SearchStateProvider {
    boolean doesSearchPresent(String query);
}
