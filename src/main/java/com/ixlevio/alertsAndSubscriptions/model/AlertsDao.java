/*
 * Data-access contract for stored Alert records: single and bulk inserts, insert-or-update,
 * updates and deletes, lookup by id, a table-existence check, and LiveData views of all alerts,
 * one of them in descending order.
 */
package com.ixlevio.alertsAndSubscriptions.model;

import app.base.DataWriter;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface AlertsDao extends DataWriter<Alert> {
   void deleteAllData();

   void deleteData(Alert data);

   boolean doesTableExists();

   LiveData<List<Alert>> getAlertsDataInDescendingOrder();

   LiveData getAllData();

   Alert getDataById(Long id);

   void insertAllData(List<Alert> list);

   @Override
   void insertOrUpdateData(Alert... data);

   void updateData(Alert... data);
}
