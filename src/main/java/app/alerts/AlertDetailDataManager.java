/*
 * Keeps AlertDetail records in an IdentifiedDataStore, keyed by unique id, and exposes them
 * through one lazily created shared instance. Callers can look up a record by id, replace the
 * whole set, or add or update a single record. The store reports immediate init and has no child
 * stores. It raises an InitialisableEvent named "alert_detail_data_manager_initialised". get() and
 * Companion.get() both build the instance under a class lock, checking the volatile field twice.
 */
package app.alerts;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.cache.expiry.IdentifiedDataStore;
import app.cache.expiry.InitialisableEvent;

import com.ixlevio.alertsAndSubscriptions.model.AlertDetail;

import java.util.Collection;
import java.util.List;

public final class AlertDetailDataManager extends IdentifiedDataStore<AlertDetail> {

    /**
     * Volatile, so an instance written inside the lock in Companion.get() is seen by threads that
     * read it on the unlocked fast path.
     */
    private static volatile AlertDetailDataManager instance;

    public static final int SIZE = 8;

    public static final Companion Companion = new Companion(null);

    public final AlertDetail getAlertDetailById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return getByUniqueId(id);
    }

    public final void updateAlertDetails(Collection<AlertDetail> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The whole stored set is replaced before startIfNeeded runs. putAlertDetail changes one
        // record and does not call startIfNeeded.
        replaceAll(list);
        startIfNeeded();
    }

    public final void putAlertDetail(AlertDetail alertDetail) {
        Intrinsics.checkNotNullParameter(alertDetail, "alertDetail");
        addOrUpdate(alertDetail);
    }

    @Override
    protected boolean isImmediateInit() {
        return true;
    }

    @Override
    public List createChildren() {
        return CollectionsKt.emptyList();
    }

    @Override
    protected InitialisableEvent createInitialisedEvent() {
        return new InitialisableEvent("alert_detail_data_manager_initialised", this);
    }

    /** The store, made on first use (Companion.get() for Kotlin callers, whose Companion field is hidden). */
    public static AlertDetailDataManager get() {
        return Companion.get();
    }

    /**
     * Assigns the field directly without taking the class lock, and replaces the store that later
     * get() calls return.
     */
    public static final void setInstance(AlertDetailDataManager alertDetailDataManager) {
        instance = alertDetailDataManager;
    }

    public static final AlertDetailDataManager getInstance() {
        return instance;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AlertDetailDataManager get() {
            // The fast path reads without locking. Only a null result takes the lock and reads
            // again, so two threads racing on first use create just one store.
            AlertDetailDataManager instance = AlertDetailDataManager.getInstance();
            if (instance == null) {
                synchronized (AlertDetailDataManager.class) {
                    instance = AlertDetailDataManager.getInstance();
                    if (instance == null) {
                        instance = new AlertDetailDataManager();
                        AlertDetailDataManager.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        private Companion() {
        }
    }
}
