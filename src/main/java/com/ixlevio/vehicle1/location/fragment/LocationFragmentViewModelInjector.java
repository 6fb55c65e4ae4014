/*
 * Sets dependencies into a LocationFragmentViewModel one field at a time. Each static method
 * writes a single field of the given model directly, with no null checks and no other effect. The
 * methods don't depend on each other, so they may be called in any order, and calling one again
 * overwrites the earlier value. The class is abstract and implements MembersInjector without type
 * arguments, so only its static members are used.
 */
package com.ixlevio.vehicle1.location.fragment;

import vehicle.history.repository.VehicleHistoryRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import android.content.Context;
import android.os.Handler;

import app.api.PartnerApi;
import app.di.SharedPrefs;
import app.util.dates.DateRangeProvider;
import app.vehicle.mobilize.ObbetixRepository;

import dagger.MembersInjector;

import vehicles.live.VehicleSocketRepository;

public abstract class LocationFragmentViewModelInjector implements MembersInjector {
   /**
    * The field cardsHttpApiService is typed as VehicleHistoryRepository, and the parameter keeps
    * that field's name.
    */
   public static void setCardsHttpApiService(LocationFragmentViewModel model, VehicleHistoryRepository cardsHttpApiService) {
      model.cardsHttpApiService = cardsHttpApiService;
   }

   public static void setContext(LocationFragmentViewModel model, Context context) {
      model.context = context;
   }

   public static void setDateTimeFilterManager(LocationFragmentViewModel model, DateRangeProvider dateTimeFilterManager) {
      model.dateTimeFilterManager = dateTimeFilterManager;
   }

   public static void setDefaultDispatcher(LocationFragmentViewModel model, CoroutineDispatcher defaultDispatcher) {
      model.defaultDispatcher = defaultDispatcher;
   }

   public static void setHandler(LocationFragmentViewModel model, Handler handler) {
      model.handler = handler;
   }

   /**
    * The field httpApiService is typed as PartnerApi.
    */
   public static void setHttpApiService(LocationFragmentViewModel model, PartnerApi httpApiService) {
      model.httpApiService = httpApiService;
   }

   /**
    * The field obbetixApiService is typed as ObbetixRepository.
    */
   public static void setObbetixApiService(LocationFragmentViewModel model, ObbetixRepository obbetixApiService) {
      model.obbetixApiService = obbetixApiService;
   }

   public static void setSharedPref(LocationFragmentViewModel model, SharedPrefs sharedPref) {
      model.sharedPref = sharedPref;
   }

   public static void setVehiclesRepository(LocationFragmentViewModel model, VehicleSocketRepository vehiclesRepository) {
      model.vehiclesRepository = vehiclesRepository;
   }
}
