/*
 * Converts between database rows and model objects by storing each object as Gson JSON in a "data"
 * column. The read methods turn a cursor's current row back into a DriverModel or VehicleState.
 * The write methods build ContentValues for an insert or an update. The injected gson field must
 * be set before any method is called.
 */
package app.storage2;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlevio.drivers.model.base.DriverModel;
import com.ixlevio.vehicle1.model.VehicleState;

import java.lang.reflect.Type;

public class JsonCursorMapper {

    Gson gson;

    private Object mapJson(Cursor cursor, Type type) {
        // Reads the row the cursor is currently positioned on. Moving the cursor to a row is the
        // caller's job.
        String json = cursor.getString(cursor.getColumnIndex("data"));
        return gson.fromJson(json, type);
    }

    public DriverModel toDriver(Cursor cursor) {
        return (DriverModel) mapJson(cursor, new TypeToken<DriverModel>() {
        }.getType());
    }

    public VehicleState toVehicleState(Cursor cursor) {
        return (VehicleState) mapJson(cursor, new TypeToken<VehicleState>() {
        }.getType());
    }

    /**
     * Builds the values for a new row: the creation time in milliseconds, the given name as the id
     * column, the type id and the JSON. lastUpdatedTime is not set here.
     */
    public ContentValues toDataValues(Object data, int typeId, String columnName) {

        ContentValues values = new ContentValues();
        long currentTime = System.currentTimeMillis();
        values.put("createdTime", currentTime);
        values.put("id", columnName);
        values.put("type_id", typeId);
        values.put("data", gson.toJson(data));
        return values;
    }

    /**
     * Holds only the update time and the JSON, so an update made with these values leaves
     * createdTime, id and type_id as they were.
     */
    public ContentValues toUpdateValues(Object data) {

        ContentValues values = new ContentValues();
        long currentTime = System.currentTimeMillis();
        values.put("lastUpdatedTime", currentTime);
        values.put("data", gson.toJson(data));
        return values;
    }
}
