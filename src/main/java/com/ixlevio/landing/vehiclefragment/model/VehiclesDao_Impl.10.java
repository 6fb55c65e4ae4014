package com.ixlevio.landing.vehiclefragment.model;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.ixlevio.common.db.typeconverters.LongTypeConverter;
import com.ixlevio.common.db.typeconverters.SensorDataListTypeConverter;
import java.util.List;

/**
 * Each query below prepares its own statement and closes it in a finally block, so the statement
 * is released even when stepping or reading a column throws.
 */
@SuppressWarnings("unchecked")
public final class VehiclesDao_Impl implements VehiclesDao {
    private final RoomDatabase __db;

    private final LongTypeConverter __longTypeConverter = new LongTypeConverter();

    private final SensorDataListTypeConverter __sensorDataListTypeConverter = new SensorDataListTypeConverter();

    /**
     * Counts only rows flagged both expiring and GPS-equipped; a row with is_expiring = 1 but
     * has_gps = 0 is not counted.
     */
    public static Integer queryExpiringVehiclesCount(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM vehicle_data WHERE is_expiring = 1 and has_gps = 1");
        try {
            final Integer _result;
            // COUNT(*) always yields one row, so the zero branch only guards the API contract; an
            // empty table gives a count of 0 from the row itself.
            if (_stmt.step()) {
                final int _tmp;
                // The long count is narrowed to int, so a count above Integer.MAX_VALUE would
                // wrap.
                _tmp = (int) (_stmt.getLong(0));
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Setting the flag on a vehicle_id with no row changes nothing and raises no error. The null
     * return only satisfies the Object-returning block that performBlocking expects.
     */
    public static Object updateIfVehicleIsExpiringOnConnection(long vehicleId, SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("UPDATE vehicle_data SET is_expiring = 1 WHERE vehicle_id =?");
        try {
            final long _tmpVehicleId = (long) (vehicleId);
            _stmt.bindLong(1, _tmpVehicleId);
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return null;
    }

    public static Boolean queryVehicleExists(long vehicleId, SQLiteConnection _connection) {
        // EXISTS returns exactly one row holding 0 or 1, so the result is false for a missing id
        // rather than null.
        final SQLiteStatement _stmt = _connection.prepare("SELECT EXISTS(SELECT * FROM vehicle_data WHERE vehicle_id = ?)");
        try {
            int _argIndex = 1;
            final long _tmpVehicleId = (long) (vehicleId);
            _stmt.bindLong(_argIndex, _tmpVehicleId);
            final Boolean _result;
            if (_stmt.step()) {
                final int _tmp;
                _tmp = (int) (_stmt.getLong(0));
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    public static VehicleDataModel getDataByIdOnConnection(VehiclesDao_Impl $obj, Long id, SQLiteConnection __connection) {
        return $obj.performGetDataById(id, __connection);
    }

    public static Object deleteDataOnConnection(VehiclesDao_Impl $obj, VehicleDataModel model,
            SQLiteConnection __connection) {
        return $obj.performDeleteData(model, __connection);
    }

    /**
     * Parameter order here is (movementStatus, vehicleId), the reverse of the public
     * updateVehicleMovementStatus; keep both call sites in step when changing either.
     */
    public static Object updateVehicleMovementStatusOnConnection(int movementStatus, long vehicleId,
            SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("UPDATE vehicle_data SET movement_status = ? WHERE vehicle_id =?");
        try {
            // Bind indexes are 1-based and follow the placeholder order in the SQL: index 1 is
            // movement_status and index 2 is vehicle_id. Swapping them would update the wrong
            // column value or match no row.
            int _argIndex = 1;
            final int _tmpMovementStatus = (int) (movementStatus);
            _stmt.bindLong(_argIndex, _tmpMovementStatus);
            _argIndex = 2;
            final long _tmpVehicleId = (long) (vehicleId);
            _stmt.bindLong(_argIndex, _tmpVehicleId);
            _stmt.step();
        } finally {
            _stmt.close();
        }
        return null;
    }

    public static Object deleteVehiclesOnConnection(VehiclesDao_Impl $obj, VehicleDataModel model,
            SQLiteConnection __connection) {
        return $obj.performDeleteVehicles(model, __connection);
    }

    public static Boolean queryAnyVehicleExistWithGps(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("SELECT EXISTS(SELECT * FROM vehicle_data WHERE has_gps = 1)");
        try {
            final Boolean _result;
            if (_stmt.step()) {
                final int _tmp;
                _tmp = (int) (_stmt.getLong(0));
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Uses the same has_gps = 1 filter as the expiring count, so both counts cover the same set of
     * vehicles.
     */
    public static Integer queryExpiredVehiclesCount(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM vehicle_data WHERE is_expired = 1 and has_gps = 1");
        try {
            final Integer _result;
            if (_stmt.step()) {
                final int _tmp;
                _tmp = (int) (_stmt.getLong(0));
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public VehicleDataModel anyVehicleExist() {
        // The flags passed to performBlocking are (isReadOnly, inTransaction). Reads pass
        // true/false and run on a read connection without a transaction. Writes pass false/true,
        // so a multi-row write commits or rolls back as a whole.
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryAnyVehicleExist(this, conn));
    }

    @Override
    public void updateVehicleMovementStatus(long vehicleId, int movementStatus) {
        DBUtil.performBlocking(__db, false, true, (conn) -> updateVehicleMovementStatusOnConnection(movementStatus, vehicleId, conn));
    }

    @Override
    public List<VehicleDataModel> getNonGpsVehicleList(int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryNonGpsVehicleList(this, offset, limit, conn));
    }

    @Override
    public int getExpiringVehiclesCount() {
        // The Integer result is unboxed to int; both branches of the query assign a value, so it
        // is never null.
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryExpiringVehiclesCount(conn));
    }

    @Override
    public boolean doesVehicleExists(long vehicleId) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryVehicleExists(vehicleId, conn));
    }

    @Override
    public void updateIfVehicleIsExpiring(long vehicleId) {
        DBUtil.performBlocking(__db, false, true, (conn) -> updateIfVehicleIsExpiringOnConnection(vehicleId, conn));
    }

    @Override
    public boolean anyVehicleHavingGps() {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryAnyVehicleHavingGps(conn));
    }

    @Override
    public List<VehicleDataModel> getActiveGpsVehicleList(int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryActiveGpsVehicleList(this, offset, limit, conn));
    }

    @Override
    public LiveData getAllData() {
        // The LiveData observes only the vehicle_data table and re-runs the query whenever that
        // table is invalidated. A write touching any other table will not refresh it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"vehicle_data"}, false, (conn) -> queryAllData(this, conn));
    }

    @Override
    public boolean doesTableExists() {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryTableExists(conn));
    }

    @Override
    public List<VehicleDataModel> getUnexpiredVehicleList(int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryUnexpiredVehicleList(this, offset, limit, conn));
    }

    @Override
    public List<VehicleDataModel> getFilteredVehiclesByMovementStatus(int movementStatus,
            int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryFilteredVehiclesByMovementStatus(this, movementStatus, offset, limit, conn));
    }

    @Override
    public void insertAllData(List<VehicleDataModel> vehicleDataList) {
        // The whole list is written inside one transaction, so a failure partway leaves none of
        // the list applied.
        DBUtil.performBlocking(__db, false, true, (conn) -> insertAllDataOnConnection(this, vehicleDataList, conn));
    }

    @Override
    public List<String> getVehicleNumberList(int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryVehicleNumberList(offset, limit, conn));
    }

    @Override
    public int getExpiredVehiclesCount() {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryExpiredVehiclesCount(conn));
    }

    @Override
    public void deleteAllData() {
        DBUtil.performBlocking(__db, false, true, (conn) -> deleteAllDataOnConnection(conn));
    }

    @Override
    public List<VehicleDataModel> getListOfAllVehicle(int offset, int limit) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryListOfAllVehicle(this, offset, limit, conn));
    }

    @Override
    public VehicleDataModel getDataById(Long vehicleId) {
        return DBUtil.performBlocking(__db, true, false, (conn) -> getDataByIdOnConnection(this, vehicleId, conn));
    }

    @Override
    public void insertOrUpdateData(final VehicleDataModel... vehicleData) {
        DBUtil.performBlocking(__db, false, true, (conn) -> insertOrUpdateDataOnConnection(this, vehicleData, conn));
    }

    @Override
    public void updateData(final VehicleDataModel... vehicleData) {
        DBUtil.performBlocking(__db, false, true, (conn) -> updateDataOnConnection(this, vehicleData, conn));
    }

    @Override
    public void deleteData(final VehicleDataModel vehicleData) {
        DBUtil.performBlocking(__db, false, true, (conn) -> deleteDataOnConnection(this, vehicleData, conn));
    }

    @Override
    public void insert(final VehicleDataModel vehicleData) {
        DBUtil.performBlocking(__db, false, true, (conn) -> insertOnConnection(this, vehicleData, conn));
    }

    @Override
    public boolean doesAnyVehicleExistWithGps() {
        return DBUtil.performBlocking(__db, true, false, (conn) -> queryAnyVehicleExistWithGps(conn));
    }

    @Override
    public void deleteVehicles(final VehicleDataModel vehicleData) {
        DBUtil.performBlocking(__db, false, true, (conn) -> deleteVehiclesOnConnection(this, vehicleData, conn));
    }

    // The overloads below delegate to the default implementations of the Kotlin interface.
    @Override
    public List<VehicleDataModel> getActiveGpsVehicleList() {
        return VehiclesDao.DefaultImpls.getActiveGpsVehicleList(this);
    }

    @Override
    public List<VehicleDataModel> getFilteredVehiclesByMovementStatus(int movementStatus) {
        return VehiclesDao.DefaultImpls.getFilteredVehiclesByMovementStatus(this, movementStatus);
    }

    @Override
    public List<VehicleDataModel> getListOfAllVehicle() {
        return VehiclesDao.DefaultImpls.getListOfAllVehicle(this);
    }

    @Override
    public List<VehicleDataModel> getNonGpsVehicleList() {
        return VehiclesDao.DefaultImpls.getNonGpsVehicleList(this);
    }

    @Override
    public List<VehicleDataModel> getUnexpiredVehicleList() {
        return VehiclesDao.DefaultImpls.getUnexpiredVehicleList(this);
    }

    @Override
    public List<String> getVehicleNumberList() {
        return VehiclesDao.DefaultImpls.getVehicleNumberList(this);
    }
}
