/*
 * Writes any number of T values, inserting new ones or updating existing ones.
 */
package app.base;

public interface DataWriter<T extends Object> {
    public abstract void insertOrUpdateData(T... t);

}
