/*
 * Combines the latest item from each of several ObservableSources into one downstream stream:
 * subscribeActual gathers the sources from the array or the iterable and hands them to a
 * ZipCoordinator. Each source gets a ZipInnerObserver that reports values, errors and completion
 * by index to the coordinator, which keeps the latest value per source under its own lock. Once
 * every source has produced a value, each new value queues a copied row of all latest values, and
 * drain feeds rows through the combiner to the downstream Observer. The coordinator's
 * AtomicInteger counter lets only one thread drain at a time, and a null values array marks the
 * end so later signals are ignored.
 */
package app.rx.zip;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import functional.Function;
import reactive.Observable;
import reactive.Observer;
import reactive.ObservableSource;
import disposables.Disposable;
import exceptions.Exceptions;
import disposal.DisposableHelper;
import disposal.EmptyDisposable;
import helpers.ObjectHelper;
import queue.ArrayQueue;
import errors.ErrorCollector;
import plugins.RxJavaPlugins;

public final class ZipArrayObservable extends Observable {
    /**
     * Used when non-null; otherwise sourceIterable supplies the sources.
     */
    final ObservableSource[] sources;
    final Iterable sourceIterable;
    final Function combiner;
    final int bufferSize;
    /**
     * When true, source errors are collected and reported only after the queued rows are drained;
     * when false, the first error ends the stream at once.
     */
    final boolean delayErrors;

    public ZipArrayObservable(ObservableSource[] sources,
                              Iterable sourceIterable,
                              Function combiner,
                              int bufferSize,
                              boolean delayErrors) {
        this.sources = sources;
        this.sourceIterable = sourceIterable;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer observer) {
        ObservableSource[] sourceArray = this.sources;
        int count = 0;

        if (sourceArray == null) {
            sourceArray = new ObservableSource[8];

            // The for loop increments count after each store, so count always equals the number of
            // sources kept.
            for (Iterator i = this.sourceIterable.iterator(); i.hasNext(); ++count) {
                ObservableSource next = (ObservableSource) i.next();

                // grow the array by a quarter when full
                if (count == sourceArray.length) {
                    // Growth is count plus a quarter: 8 grows to 10, then 12, 15, 18; starting at
                    // 8 keeps the quarter above zero.
                    ObservableSource[] grown = new ObservableSource[count + (count >> 2)];
                    System.arraycopy(sourceArray, 0, grown, 0, count);
                    sourceArray = grown;
                }

                sourceArray[count] = next;
            }
        } else {
            count = sourceArray.length;
        }

        // With no sources, the observer completes right away and no coordinator is built.
        if (count == 0) {
            EmptyDisposable.complete(observer);
            return;
        }

        new ZipCoordinator(observer, this.combiner, count, this.bufferSize, this.delayErrors).subscribe(sourceArray);
    }

    /**
     * Holds the upstream Disposable as its own AtomicReference value, so disposeInner cancels just
     * this one source.
     */
    static final class ZipInnerObserver extends AtomicReference implements Observer {
        final ZipCoordinator parent;
        final int index;

        ZipInnerObserver(ZipCoordinator parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onNext(Object t) {
            this.parent.innerValue(this.index, t);
        }

        @Override
        public void onError(Throwable e) {
            this.parent.innerError(this.index, e);
        }

        @Override
        public void onComplete() {
            this.parent.innerComplete(this.index);
        }

        public void disposeInner() {
            DisposableHelper.dispose(this);
        }
    }

    /**
     * The AtomicInteger value is the drain work counter; values, nonNullCount and doneCount are
     * guarded by synchronized(this).
     */
    static final class ZipCoordinator extends AtomicInteger implements Disposable {
        volatile boolean cancelled;
        volatile boolean done;
        final Observer downstream;
        final ZipInnerObserver[] inners;
        final boolean delayErrors;
        /**
         * Latest value per source index; a null slot means no value yet, and a null array means
         * the coordinator has finished and drops further signals.
         */
        Object[] values;
        int nonNullCount;
        final Function zipper;
        final ArrayQueue queue;
        /**
         * Counts sources that completed after emitting at least once; reaching values.length sets
         * done.
         */
        int doneCount;
        final ErrorCollector errors = new ErrorCollector();

        ZipCoordinator(Observer downstream, Function zipper, int parallelism, int bufferSize, boolean delayError) {
            this.downstream = downstream;
            this.zipper = zipper;
            this.delayErrors = delayError;
            this.values = new Object[parallelism];
            ZipInnerObserver[] inners2 = new ZipInnerObserver[parallelism];
            for (int i = 0; i < parallelism; ++i) {
                inners2[i] = new ZipInnerObserver(this, i);
            }

            this.inners = inners2;
            this.queue = new ArrayQueue(bufferSize);
        }

        /**
         * Nulling values under the lock makes innerValue, innerComplete and innerError return
         * early from then on; the queue is cleared outside the lock.
         */
        void clearQueue(ArrayQueue q) {
            synchronized (this) {
                this.values = null;
            }

            q.clear();
        }

        public void subscribe(ObservableSource[] sourceArray) {
            ZipInnerObserver[] inners = this.inners;
            int length = inners.length;

            // onSubscribe comes before any source is subscribed, so the downstream can dispose
            // while sources are still connecting.
            downstream.onSubscribe(this);


            for (int i = 0; i < length; ++i) {
                // A source that completes empty or fails synchronously sets done or cancelled, and
                // the remaining sources are then not subscribed.
                if (this.done || this.cancelled) {
                    break;
                }
                sourceArray[i].subscribe(inners[i]);
            }
        }

        @Override
        public void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.cancelInners();
                // If no drain is running, the queue is cleared here and the counter stays raised
                // so no later drain starts; otherwise the running drain sees cancelled and clears
                // it.
                if (this.getAndIncrement() == 0) {
                    this.clearQueue(this.queue);
                }
            }
        }

        void cancelInners() {
            ZipInnerObserver[] inners = this.inners;
            ZipInnerObserver[] arr2 = inners;
            int len2 = inners.length;

            for (int i = 0; i < len2; ++i) {
                ZipInnerObserver inner = arr2[i];
                inner.disposeInner();
            }
        }

        /**
         * Example with three sources: A sends a1 (count 1), B sends b1 (2), C sends c1 (3) and row
         * [a1,b1,c1] is queued; A then sends a2, count stays 3, and [a2,b1,c1] is queued.
         */
        void innerValue(int index, Object item) {
            synchronized (this) {
                Object[] va = this.values;
                if (va == null) {
                    return;
                }

                Object o = va[index];
                int ai = this.nonNullCount;
                if (o == null) {
                    nonNullCount = (ai = ai + 1);
                }

                va[index] = item;
                // every source has a value: queue a snapshot of the row
                if (ai == va.length) {
                    this.queue.offer(va.clone());
                } else {
                    return;
                }
            }

            // drain runs outside the lock, so the combiner and the downstream are never called
            // while it is held.
            this.drain();
        }

        void innerComplete(int index) {
            boolean dispose = false;
            synchronized (this) {
                Object[] o = this.values;
                if (o == null) {
                    return;
                }

                // a source that completes without any value ends the zip
                if (o[index] == null) {
                    dispose = true;
                }

                // Example with three sources that each emitted: the third completion raises
                // doneCount to 3 and sets done.
                if (dispose || ++this.doneCount == o.length) {
                    this.done = true;
                }
            }

            // Sources are cancelled outside the lock; drain still emits the queued rows before it
            // completes the downstream.
            if (dispose) {
                cancelInners();
            }


            this.drain();
        }



        void innerError(int index, Throwable e) {
            // Without delayErrors, dispose stays true, so every source is cancelled and the next
            // drain pass reports the error.
            if (this.errors.addThrowable(e)) {
                boolean dispose = true;
                // With delayErrors the failing source is counted like a completion: one that never
                // emitted ends the stream, one that did only adds to doneCount.
                if (this.delayErrors) {
                    synchronized (this) {
                        Object[] o = this.values;
                        if (o == null) {
                            return;
                        }

                        if (o[index] == null) {
                            dispose = true;
                        } else {
                            dispose = false;
                        }

                        if (dispose || ++this.doneCount == o.length) {
                            this.done = true;
                        }
                    }
                }

                if (dispose) {
                    cancelInners();
                }
                this.drain();
            } else {
                // A throwable the collector does not accept is passed to RxJavaPlugins.onError
                // instead of to the downstream.
                RxJavaPlugins.onError(e);
            }

        }

        void drain() {
            // Only the caller that moves the counter from 0 runs the loop; other callers just
            // raise it, and missed tracks how many of those calls the loop has absorbed.
            if (this.getAndIncrement() == 0) {
                ArrayQueue q = this.queue;
                Observer observer = this.downstream;
                boolean delayError = this.delayErrors;
                int missed = 1;

                while (!this.cancelled) {
                    // Without delayErrors, a recorded error takes precedence over queued rows,
                    // which are discarded.
                    if (!delayError && this.errors.get() != null) {
                        this.cancelInners();
                        this.clearQueue(q);
                        observer.onError(this.errors.terminate());
                        return;
                    }

                    // done is read before polling, so a row queued before done was set is still
                    // emitted rather than lost.
                    boolean d = this.done;
                    Object[] a = (Object[]) q.poll();
                    boolean empty = (a == null);
                    if (d && empty) {
                        this.clearQueue(q);
                        Throwable ex = this.errors.terminate();
                        if (ex == null) {
                            observer.onComplete();
                        } else {
                            observer.onError(ex);
                        }

                        return;
                    }

                    if (empty) {
                        // If drain was called again meanwhile, the result is nonzero and the loop
                        // polls again.
                        missed = this.addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                    } else {
                        Object v;
                        try {
                            // The combiner gets the copied row; a null result is turned into an
                            // error by requireNonNull and takes the catch path.
                            v = ObjectHelper.requireNonNull(this.zipper.apply(a), "The combiner returned a null value");
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            this.errors.addThrowable(e);
                            this.cancelInners();
                            this.clearQueue(q);
                            // A combiner failure ends the stream at once, even with delayErrors.
                            observer.onError(this.errors.terminate());
                            return;
                        }

                        observer.onNext(v);
                    }
                }

                // Reached only after dispose; queued rows and the values array are dropped.
                this.clearQueue(q);
            }

        }
    }
}
