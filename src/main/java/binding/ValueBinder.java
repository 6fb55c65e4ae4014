package binding;

import fe.a_2;
import fe.b_2;

public abstract class ValueBinder implements b_2 {

    /**
     * Sets the view model's fcmHttpApiService field directly, replacing any earlier value.
     */
    public static void bindValue(NotificationSoundViewModel instance, a_2 fcmHttpApiService) {
        instance.fcmHttpApiService = fcmHttpApiService;
    }
}
