/*
 * Stores drivers and vehicle states as rows of one "miscellaneous" table, told apart by type_id 5
 * for drivers and 3 for vehicle states. Writes go through runInTransaction with callbacks that
 * return 0L so the Long cast in BaseDao succeeds; reads pass a type query to BaseDao.query and map
 * each row with contentMapper into a list. contentMapper and queryBuilder must be injected before
 * any call.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;

import app.storage2.JsonCursorMapper;

import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.vehicle1.model.VehicleState;

import java.util.ArrayList;
import java.util.List;

import queries.QueryBuilder;

public class MiscellaneousDao extends BaseDao {
    JsonCursorMapper contentMapper;

    QueryBuilder queryBuilder;

    /**
     * Removes every row of one type, with the type bound as a string argument.
     */
    private void deleteByType(int typeId) {
        String whereClause = "type_id=?";
        String[] whereArgs = new String[]{String.valueOf(typeId)};
        getDatabase().delete("miscellaneous", whereClause, whereArgs);
    }

    private void addDriverFromCursor(final List<DriverModel> driverList, final Cursor cursor) {
        final DriverModel driverModel = this.contentMapper.toDriver(cursor);
        driverList.add(driverModel);
    }

    private void addVehicleStateFromCursor(final List<VehicleState> vehicleStateList,
                                           final Cursor cursor) {
        final VehicleState vehicleState = this.contentMapper.toVehicleState(cursor);
        vehicleStateList.add(vehicleState);
    }

    /**
     * Writes through the field database directly; it is open here because runInTransaction called
     * getDatabase first. Each driver is stored with type 5 and its unique id.
     */
    private Long insertDrivers(final List<DriverModel> driverList) {
        for (final DriverModel driver : driverList) {
            final ContentValues contentValues = this.contentMapper.toDataValues(driver,
                    5,
                    driver.getUniqueId());
            this.database.insert("miscellaneous", null, contentValues);
        }
        return 0L;
    }

    /**
     * Same as insertDrivers, with type 3 and the vehicle state id turned into a string.
     */
    private Long insertVehicleStates(final List<VehicleState> vehicleStates) {
        for (final VehicleState vehicleState : vehicleStates) {
            final ContentValues contentValues = this.contentMapper.toDataValues(vehicleState,
                    3,
                    String.valueOf(vehicleState.getId()));
            this.database.insert("miscellaneous", null, contentValues);
        }
        return 0L;
    }

    private Long updateDriversFromList(final List<DriverModel> updateDriverList) {
        for (final DriverModel updateDriver : updateDriverList) {
            updateDriver(updateDriver);
        }
        return 0L;
    }

    /**
     * Delete and insert share one transaction, so a failure while inserting rolls back the delete
     * too and the old drivers stay.
     */
    public void replaceDrivers(final List<DriverModel> driverList) {
        runInTransaction(() -> {
            deleteByType(5);
            return insertDrivers(driverList);
        });
    }

    public void replaceVehicleStates(final List<VehicleState> vehicleStateList) {
        runInTransaction(() -> {
            deleteByType(3);
            return insertVehicleStates(vehicleStateList);
        });
    }

    /**
     * Rows are appended by the listener as query walks the cursor; the list is empty when no
     * type-5 rows exist or the query throws IllegalStateException.
     */
    public java.util.List<DriverModel> getDrivers() {
        final List<DriverModel> driverModels = new ArrayList();
        query(queryBuilder.typeQuery(5),
                responseCursor -> addDriverFromCursor(driverModels, (Cursor) responseCursor));
        return driverModels;
    }

    public java.util.List<VehicleState> getVehicleStates() {
        final List<VehicleState> vehicleStates = new ArrayList();
        query(queryBuilder.typeQuery(3),
                responseCursor -> addVehicleStateFromCursor(vehicleStates, (Cursor) responseCursor));
        return vehicleStates;
    }

    /**
     * Runs on the calling thread inside one transaction and, unlike replaceDrivers, keeps existing
     * type-5 rows.
     */
    public void insertDriversAsync(final List<DriverModel> driverList) {
        runInTransaction(() -> insertDrivers(driverList));
    }

    /**
     * Removes the type-5 rows of the given drivers, matched by unique id, in one transaction.
     */
    public void deleteDriversAsync(final List<DriverModel> driverList) {
        runInTransaction(() -> {
            for (final DriverModel driver : driverList) {
                // The type is bound as the string "5" because delete takes only string arguments.
                this.database.delete("miscellaneous", "id=? and type_id=?",
                        new String[]{driver.getUniqueId(), "5"});
            }
            return 0L;
        });
    }

    public void insertVehicleStatesAsync(final List<VehicleState> vehicleStateList) {
        runInTransaction(() -> insertVehicleStates(vehicleStateList));
    }

    public void updateDriversAsync(final List<DriverModel> updateDriverList) {
        runInTransaction(() -> updateDriversFromList(updateDriverList));
    }

    /**
     * Uses the field database without getDatabase, so it needs an open database, as inside
     * runInTransaction; the where clause carries its own values, hence the null arguments.
     */
    public void updateDriver(final DriverModel updateDriver) {
        final String updateDriverQuery = queryBuilder.idTypeQuery(updateDriver.getUniqueId(),
                5);
        final ContentValues contentValues = contentMapper.toUpdateValues(updateDriver);
        this.database.update("miscellaneous", contentValues, updateDriverQuery, null);
    }
}
