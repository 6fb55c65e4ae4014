package com.ixlevio.alertsAndSubscriptions.model;

import app.base.DataWriter;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface AlertsDao extends DataWriter {
   void deleteAllData();

   void deleteData(Object data);

   boolean doesTableExists();

   LiveData getAlertsDataInDescendingOrder();

   LiveData getAllData();

   /**
    * The id is a boxed Long, so a null can be passed.
    */
   Alert getDataById(Long id);

   void insertAllData(List list);

   /**
    * Redeclares the DataWriter method with varargs data.
    */
   @Override
   void insertOrUpdateData(Object... data);

   void updateData(Object... data);
}
