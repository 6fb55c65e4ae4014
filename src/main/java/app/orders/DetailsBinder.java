package app.orders;

import app.provider.ActivityNavigator;

import fe.b_2;

public abstract class DetailsBinder implements b_2 {
   /**
    * Assigns the navigator straight to the adapter field without null checks.
    */
   public static void injectActivityNavigator(OrderListAdapter adapter, ActivityNavigator activityNavigator) {
      adapter.activityNavigator = activityNavigator;
   }
}
