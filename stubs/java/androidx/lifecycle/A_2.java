/*
 * Stand-in name for androidx.lifecycle.MutableLiveData (lifecycle 2.x): the project's code makes
 * A_2 objects and calls n (postValue), q (setValue) and f (getValue) on them. Only those members.
 */
package androidx.lifecycle;

public class A_2<T> extends MutableLiveData<T> {

    public A_2() {
    }

    public A_2(T value) {
        super(value);
    }

    /** MutableLiveData.postValue */
    public void n(T value) {
        postValue(value);
    }

    /** MutableLiveData.setValue */
    public void q(T value) {
        setValue(value);
    }

    /** LiveData.getValue */
    public T f() {
        return getValue();
    }
}
