/*
 * Declares a function that turns one untyped response object into another.
 */
package app.callback;

public interface ResponseMapper {

    Object onResponse(Object response);

}
