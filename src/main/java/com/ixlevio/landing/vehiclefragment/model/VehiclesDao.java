/*
 * Declares the storage operations for cached vehicle data: inserts, deletes, counts, existence
 * checks, movement status updates and paged reads that take a limit and an offset. DefaultImpls
 * builds the unpaged reads on top of the paged ones. It calls the paged method on the same DAO
 * again and again with a growing offset and joins the pages, so callers that want every row can
 * use those helpers. Rows come back in whatever order the paged query returns across successive
 * offsets.
 */
package com.ixlevio.landing.vehiclefragment.model;

import app.base.DataWriter;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public interface VehiclesDao extends DataWriter<VehicleDataModel> {

  void insert(VehicleDataModel vehicleDataModel);

  void insertAllData(List<VehicleDataModel> dataModel);

  List<VehicleDataModel> getListOfAllVehicle();

  List<VehicleDataModel> getActiveGpsVehicleList();

  List<VehicleDataModel> getNonGpsVehicleList();

  /**
   * Paged form: limit is the page size and offset the number of rows skipped; the helpers below
   * pass 300 and then multiples of 300.
   */
  List<VehicleDataModel> getListOfAllVehicle(int limit, int offset);

  List<VehicleDataModel> getActiveGpsVehicleList(int limit, int offset);

  List<VehicleDataModel> getNonGpsVehicleList(int limit, int offset);

  int getExpiredVehiclesCount();

  int getExpiringVehiclesCount();

  void deleteAllData();

  VehicleDataModel anyVehicleExist();

  boolean doesAnyVehicleExistWithGps();

  boolean anyVehicleHavingGps();

  List<VehicleDataModel> getUnexpiredVehicleList(int limit, int offset);

  List<VehicleDataModel> getUnexpiredVehicleList();

  void updateIfVehicleIsExpiring(long id);

  List<String> getVehicleNumberList(int limit, int offset);

  List<String> getVehicleNumberList();

  void updateVehicleMovementStatus(long id, int movementStatus);

  /**
   * Paged filter on movement status; getFilteredVehiclesByMovementStatus in DefaultImpls loops
   * over it to collect every match.
   */
  List<VehicleDataModel> getFilteredVehiclesByMovementStatus(int movementStatus, int limit, int offset);

  List<VehicleDataModel> getFilteredVehiclesByMovementStatus(int movementStatus);

  void deleteVehicles(VehicleDataModel vehicleDataModel);

  void deleteData(VehicleDataModel data);

  boolean doesTableExists();

  boolean doesVehicleExists(long id);

  LiveData getAllData();

  VehicleDataModel getDataById(Long id);

  /**
   * Fulfils the DataWriter contract for this model type; the varargs let one call write several
   * rows.
   */
  @Override
  void insertOrUpdateData(VehicleDataModel... data);

  void updateData(VehicleDataModel... data);

  // Loads every row by querying pages of 300 until a page comes back short.
  final class DefaultImpls {
    /**
     * Starts at offset 0 and appends each page to the result. For 650 rows the queries return 300,
     * 300 and 50 rows and the loop ends. For exactly 600 rows a third query returns an empty page
     * before the loop stops.
     */
    static public List<VehicleDataModel> getListOfAllVehicle(VehiclesDao thisDao) {
      List<VehicleDataModel> baseList = new ArrayList<>();
      int start = 0;
      int pageSize = 300;

      List<VehicleDataModel> nextList = new ArrayList<>(thisDao.getListOfAllVehicle(pageSize, start));
      baseList.addAll(nextList);

      // A full page means more rows may follow; any shorter page, empty included, ends the loop.
      while (nextList.size() == pageSize) {
        start += pageSize;
        nextList = new ArrayList<>(thisDao.getListOfAllVehicle(pageSize, start));
        baseList.addAll(nextList);
      }

      return baseList;
    }

    /**
     * Same paging pattern as getListOfAllVehicle, applied to the unexpired-vehicle query.
     */
    static public List<VehicleDataModel> getUnexpiredVehicleList(VehiclesDao thisDao) {
      List<VehicleDataModel> baseList = new ArrayList<>();
      int start = 0;
      int pageSize = 300;

      List<VehicleDataModel> nextList = new ArrayList<>(thisDao.getUnexpiredVehicleList(pageSize, start));
      baseList.addAll(nextList);

      while (nextList.size() == pageSize) {
        start += pageSize;
        nextList = new ArrayList<>(thisDao.getUnexpiredVehicleList(pageSize, start));
        baseList.addAll(nextList);
      }

      return baseList;
    }

    /**
     * Same paging pattern, applied to the active GPS query.
     */
    static public List<VehicleDataModel> getActiveGpsVehicleList(VehiclesDao thisDao) {
      List<VehicleDataModel> baseList = new ArrayList<>();
      int start = 0;
      int pageSize = 300;

      List<VehicleDataModel> nextList = new ArrayList<>(thisDao.getActiveGpsVehicleList(pageSize, start));
      baseList.addAll(nextList);

      while (nextList.size() == pageSize) {
        start += pageSize;
        nextList = new ArrayList<>(thisDao.getActiveGpsVehicleList(pageSize, start));
        baseList.addAll(nextList);
      }

      return baseList;
    }

    /**
     * Same paging pattern, applied to the non-GPS query.
     */
    static public List<VehicleDataModel> getNonGpsVehicleList(VehiclesDao thisDao) {
      List<VehicleDataModel> baseList = new ArrayList<>();
      int start = 0;
      int pageSize = 300;

      List<VehicleDataModel> nextList = new ArrayList<>(thisDao.getNonGpsVehicleList(pageSize, start));
      baseList.addAll(nextList);

      while (nextList.size() == pageSize) {
        start += pageSize;
        nextList = new ArrayList<>(thisDao.getNonGpsVehicleList(pageSize, start));
        baseList.addAll(nextList);
      }

      return baseList;
    }

    /**
     * Unlike the other helpers, this one treats a null page as empty, so a null result on any page
     * ends the loop instead of failing.
     */
    static public List<String> getVehicleNumberList(VehiclesDao thisDao) {
      List<String> baseList = new ArrayList<>();
      int start = 0;
      int pageSize = 300;

      List<String> page = thisDao.getVehicleNumberList(pageSize, start);
      List<String> nextList = page != null ? new ArrayList<>(page) : new ArrayList<>();
      baseList.addAll(nextList);

      while (nextList.size() == pageSize) {
        start += pageSize;
        page = thisDao.getVehicleNumberList(pageSize, start);
        nextList = page != null ? new ArrayList<>(page) : new ArrayList<>();
        baseList.addAll(nextList);
      }

      return baseList;
    }

    /**
     * Passes the same status to every page query. The first page is added directly, without a copy
     * or a null check, so the query must return a non-null list.
     */
    static public List<VehicleDataModel> getFilteredVehiclesByMovementStatus(VehiclesDao thisDao,int statusVal) {
      List<VehicleDataModel> baseList = new ArrayList<>();
      int start = 0;
      int pageSize = 300;
      int statusLocal = statusVal;
      List<VehicleDataModel> nextList = thisDao.getFilteredVehiclesByMovementStatus(statusLocal,pageSize,start);
      baseList.addAll(nextList);

      while (nextList.size() == pageSize) {
        start += pageSize;
        nextList = new ArrayList<>(thisDao.getFilteredVehiclesByMovementStatus(statusLocal,pageSize,start));
        baseList.addAll(nextList);
      }

      return baseList;
    }
  }
}
