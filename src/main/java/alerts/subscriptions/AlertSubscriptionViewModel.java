package alerts.subscriptions;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import alerts.AlertsRepository;

import app.callback.AlertSourceFilter;
import app.config2.ResultHolder;
import app.injection2.AppComponentHolder;
import app.network.ApiResult;
import app.notification.NotificationSyncManager;
import app.notifications2.Notification2;
import app.notifications2.RecipientChannel;
import app.util.ToastUtils;

import com.ixlevio.alertsAndSubscriptions.model.AlertSubscriptions;
import com.ixlevio.alertsAndSubscriptions.model.EntityListDataModel;
import com.ixlevio.alertsAndSubscriptions.model.FilterListDataModel;
import com.ixlevio.alertsAndSubscriptions.model.RequestSuccessDataResponse;
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionAlertFilter;
import com.ixlevio.alertsAndSubscriptions.model.SubscriptionFieldsModel;
import com.ixlevio.notification.model.NotificationSoundResponseDataModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import dagger.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.future.FutureKt;

/**
 * State of one subscription being created or edited, shared by the screens of the subscription
 * graph: the alert it is for, the form fields the server sent (their values are filled in place),
 * the entity lists the select fields pick from, the recipients and the notification sound.
 */
public final class AlertSubscriptionViewModel extends ViewModel {

    /** Notification2 kind of a push notification to one user. */
    private static final int PUSH_KIND = 1;
    private static final String VEHICLE_IDS_KEY = "vehicle_ids";

    public AlertsRepository alertsAndSubsRepository;
    public Lazy<NotificationSyncManager> fcmHttpApiService;
    public CoroutineDispatcher ioDispatcher;

    private SubscriptionAlertFilter alertFilter;
    /** The subscription being edited; null while creating one. */
    private Long selectedAlertId;
    private boolean isFirstLoadDone;
    private boolean isPushEnabled;
    private boolean isWebNotificationEnabled;
    private boolean isSubscriptionEnabled;
    private ArrayList<HashMap<String, String>> subscriptionFieldValues;
    private final ArrayList<SubscriptionFieldsModel> subscriptionFields = new ArrayList<>();
    /** Field key -> keys of the fields that depend on it. */
    private final HashMap<String, HashSet<String>> dependentFieldMap = new HashMap<>();
    /** Autocomplete id -> the entities a select field offers. */
    private final HashMap<String, List<FilterListDataModel>> filterListsByEntity = new HashMap<>();
    private List<FilterListDataModel> selectedEntities;
    /** Ids of the users who get the alert; null until the subscription's recipients are known. */
    private ArrayList<String> notificationUsers;
    private ArrayList<Notification2> notifications = new ArrayList<>();
    /** The SMS numbers the recipients step collected; null while that step shows none. */
    private ArrayList<String> smsNumbers;
    private final MutableLiveData<Boolean> submitState = new MutableLiveData<>();
    private final MutableLiveData<String> soundName2 = new MutableLiveData<>();

    public AlertSubscriptionViewModel() {
        AppComponentHolder.getInstance().getCommonComponent().inject(this);
    }

    public SubscriptionAlertFilter getAlertFilter() {
        return alertFilter;
    }

    public void setAlertFilter(SubscriptionAlertFilter alertFilter) {
        this.alertFilter = alertFilter;
    }

    public Long getSelectedAlertId() {
        return selectedAlertId;
    }

    public void setSelectedAlertId(Long selectedAlertId) {
        this.selectedAlertId = selectedAlertId;
    }

    public boolean isFirstLoadDone() {
        return isFirstLoadDone;
    }

    public void setFirstLoadDone(boolean firstLoadDone) {
        isFirstLoadDone = firstLoadDone;
    }

    public boolean isPushEnabled() {
        return isPushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        isPushEnabled = pushEnabled;
    }

    public boolean isWebNotificationEnabled() {
        return isWebNotificationEnabled;
    }

    public void setWebNotificationEnabled(boolean webNotificationEnabled) {
        isWebNotificationEnabled = webNotificationEnabled;
    }

    public boolean isSubscriptionEnabled() {
        return isSubscriptionEnabled;
    }

    public ArrayList<HashMap<String, String>> getSubscriptionFieldValues() {
        return subscriptionFieldValues;
    }

    public void setSubscriptionEnabled(boolean subscriptionEnabled) {
        isSubscriptionEnabled = subscriptionEnabled;
    }

    public void setSubscriptionFieldValues(ArrayList<HashMap<String, String>> values) {
        subscriptionFieldValues = values;
    }

    public ArrayList<SubscriptionFieldsModel> getSubscriptionFields() {
        return subscriptionFields;
    }

    public HashMap<String, HashSet<String>> getDependentFieldMap() {
        return dependentFieldMap;
    }

    public HashMap<String, List<FilterListDataModel>> getFilterListsByEntity() {
        return filterListsByEntity;
    }

    public HashMap<String, List<FilterListDataModel>> getFilterEntityCache() {
        return filterListsByEntity;
    }

    public boolean hasFilterListFor(String autoCompleteId) {
        return filterListsByEntity.containsKey(autoCompleteId);
    }

    public ArrayList<String> getNotificationUsers() {
        return notificationUsers;
    }

    public void setNotificationUsers(ArrayList<String> users) {
        notificationUsers = users;
    }

    /** The subscription's stored SMS recipients (the numbers the recipients step starts with). */
    public ArrayList<Notification2> getSmsNotifications() {
        ArrayList<Notification2> sms = new ArrayList<>();
        for (Notification2 n : notifications) if (isSms(n) && !n.isDestroy()) sms.add(n);
        return sms;
    }

    public void setSmsNumbers(ArrayList<String> numbers) {
        smsNumbers = numbers;
    }

    private static boolean isSms(Notification2 n) {
        return n.getKind() != null && n.getKind() == RecipientChannel.SMS.getEnumValue();
    }

    public LiveData<Boolean> getSubmitState() {
        return submitState;
    }

    public MutableLiveData<String> getSoundName2() {
        return soundName2;
    }

    public void setSoundName(String soundName) {
        soundName2.setValue(soundName);
    }

    /** Forgets the fields, lists and recipients of an earlier load. */
    public void resetSubscriptionState() {
        subscriptionFields.clear();
        dependentFieldMap.clear();
        filterListsByEntity.clear();
        notificationUsers = null;
    }

    /** The fixed options of a select field that has no autocomplete list. */
    public void setSelectedEntities(List<EntityListDataModel> options) {
        selectedEntities = options == null ? null : toFilterList(options);
    }

    /**
     * Hands the entities of an autocomplete list to the callback, on the main thread. A field that
     * depends on others gets only the entities matching their values. No id means the fixed options
     * set by setSelectedEntities.
     */
    public void loadFilterEntities(String autoCompleteId, Function1<List<FilterListDataModel>, Unit> callback) {
        if (autoCompleteId == null) {
            callback.invoke(selectedEntities != null ? selectedEntities : new ArrayList<>());
            return;
        }
        HashMap<String, Object> conditions = new HashMap<>();
        for (SubscriptionFieldsModel field : subscriptionFields) {
            if (autoCompleteId.equals(field.getAutoCompleteId()) && field.getDependentOn() != null) {
                for (String key : field.getDependentOn()) {
                    SubscriptionFieldsModel parent = findField(key);
                    if (parent != null && parent.getFieldValue() != null) conditions.put(key, parent.getFieldValue());
                }
            }
        }
        CompletableFuture<ApiResult<AlertSourceFilter>> request = FutureKt.future(ViewModelKt.getViewModelScope(this),
                ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> alertsAndSubsRepository.fetchSubscriptionEntities(autoCompleteId, conditions, continuation));
        request.thenAcceptAsync(result -> {
            List<FilterListDataModel> list = new ArrayList<>();
            if (result instanceof ApiResult.ResourceSuccess) {
                AlertSourceFilter data = (AlertSourceFilter) ((ApiResult.ResourceSuccess<?>) result).getData();
                list = toFilterList((List<EntityListDataModel>) data.getSecond());
                filterListsByEntity.put(autoCompleteId, list);
            } else if (result instanceof ApiResult.Failure) {
                ToastUtils.showShortToast(((ApiResult.Failure) result).getErrorMessage());
            } else if (result instanceof ApiResult.ApiError && ((ApiResult.ApiError) result).getCode() != null) {
                ToastUtils.showShortToastRes(((ApiResult.ApiError) result).getCode());
            }
            callback.invoke(list);
        }, new Handler(Looper.getMainLooper())::post);
    }

    /** Loads the lists of the select fields whose values are shown, then asks for the form again. */
    public void prefetchAutoCompleteEntities(List<SubscriptionFieldsModel> fields) {
        ArrayList<String> ids = new ArrayList<>();
        for (SubscriptionFieldsModel field : new ArrayList<>(fields)) {
            String id = field.getAutoCompleteId();
            if (id != null && field.getFieldValue() != null && !filterListsByEntity.containsKey(id) && !ids.contains(id)) ids.add(id);
        }
        int[] left = {ids.size()};
        for (String id : ids) {
            loadFilterEntities(id, list -> {
                if (--left[0] == 0) submitState.setValue(true);
                return Unit.INSTANCE;
            });
        }
    }

    public String getFilterName(String autoCompleteId, Object id) {
        return nameIn(filterListsByEntity.get(autoCompleteId), id);
    }

    /** The name of the chosen entity of a single-value field: from its own options, else its list. */
    public String getEntityNameById(String fieldKey, Long id) {
        SubscriptionFieldsModel field = findField(fieldKey);
        if (field == null || id == null) return null;
        if (field.getOptionValues() != null) {
            String name = nameIn(toFilterList(field.getOptionValues()), id);
            if (name != null) return name;
        }
        return nameIn(filterListsByEntity.get(field.getAutoCompleteId()), id);
    }

    /** Stores the chosen ids: the whole list for a multi-select field, else the one id or null. */
    public void applyFieldValue(Object selected, String fieldKey, boolean isMultiSelect) {
        SubscriptionFieldsModel field = findField(fieldKey);
        if (field == null) return;
        List<?> values = selected instanceof List ? (List<?>) selected : null;
        if (isMultiSelect) {
            field.setFieldValue(values);
        } else {
            field.setFieldValue(values == null || values.isEmpty() ? null : values.get(0));
        }
    }

    /** A changed field empties the fields that depend on it, which must be chosen again. */
    public void clearDependentFields(String fieldKey) {
        HashSet<String> dependents = dependentFieldMap.get(fieldKey);
        if (dependents == null) return;
        for (String key : dependents) {
            SubscriptionFieldsModel field = findField(key);
            if (field != null) {
                field.setFieldValue(null);
                filterListsByEntity.remove(field.getAutoCompleteId());
            }
        }
    }

    /**
     * After a choice in the list of autocompleteId, the lists of the fields that depend on that
     * field are dropped when refresh is set, so they load again for the new choice.
     */
    public void selectFilter(int alertId, String autoCompleteId, boolean refresh) {
        if (!refresh) return;
        for (SubscriptionFieldsModel field : subscriptionFields) {
            if (autoCompleteId != null && autoCompleteId.equals(field.getAutoCompleteId())) {
                HashSet<String> dependents = dependentFieldMap.get(field.getFieldKey());
                if (dependents == null) continue;
                for (String key : dependents) {
                    SubscriptionFieldsModel dependent = findField(key);
                    if (dependent != null) filterListsByEntity.remove(dependent.getAutoCompleteId());
                }
            }
        }
    }

    public void updateSelectedFilter(int alertId, String autoCompleteId, boolean refresh) {
        selectFilter(alertId, autoCompleteId, refresh);
    }

    /** The chosen ids of a field as a list, for showing them as selected. */
    public ArrayList<?> getListValue(String fieldKey) {
        SubscriptionFieldsModel field = findField(fieldKey);
        Object value = field == null ? null : field.getFieldValue();
        if (value == null) return null;
        if (value instanceof Collection) return new ArrayList<>((Collection<?>) value);
        ArrayList<Object> single = new ArrayList<>();
        single.add(value);
        return single;
    }

    /** The first mandatory field without a value, or null when the form is complete. */
    public SubscriptionFieldsModel findFirstMissingField(CoroutineDispatcher dispatcher) {
        for (SubscriptionFieldsModel field : subscriptionFields) {
            if (!Boolean.TRUE.equals(field.isMandatory()) || Boolean.TRUE.equals(field.getNotificationSettings())) continue;
            Object value = field.getFieldValue();
            if (value == null || value.toString().trim().isEmpty()
                    || (value instanceof Collection && ((Collection<?>) value).isEmpty())) {
                return field;
            }
        }
        return null;
    }

    /** The user ids chosen in the user list; null clears them. */
    public void updateNotificationUsers(ArrayList<?> userIds) {
        ArrayList<String> users = new ArrayList<>();
        if (userIds != null) {
            for (Object id : userIds) users.add(idText(id));
        }
        notificationUsers = users;
    }

    public ArrayList<Long> loadNotificationUserIds() {
        ArrayList<Long> ids = new ArrayList<>();
        if (notificationUsers == null) return ids;
        for (String user : notificationUsers) {
            try {
                ids.add(Long.parseLong(user));
            } catch (NumberFormatException e) {
                // a recipient that is not a user id has no row in the user list
            }
        }
        return ids;
    }

    /** A new subscription starts with no push recipients. */
    public ArrayList<Notification2> buildPushNotificationOptions() {
        return new ArrayList<>();
    }

    /** Takes the subscription's stored notifications; their users become the recipients. */
    public void resetNotificationUsers(ArrayList<Notification2> stored) {
        notifications = new ArrayList<>(stored);
        ArrayList<String> users = new ArrayList<>();
        for (Notification2 n : stored) {
            if (!n.isDestroy() && n.getValue() != null && !isSms(n)) users.add(n.getValue());
            if (Boolean.TRUE.equals(n.getSoundOn())) isPushEnabled = true;
        }
        notificationUsers = users;
        submitState.setValue(true);
    }

    /** Reads the sound chosen for this alert kind into soundName2. */
    public void loadNotificationSound() {
        String kind = alertFilter == null ? null : alertFilter.getAlertKind();
        if (kind == null) return;
        FutureKt.future(ViewModelKt.getViewModelScope(this), ioDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> fcmHttpApiService.get().fetchSoundConfig(kind, continuation))
                .thenAccept(result -> {
                    if (result instanceof ApiResult.ResourceSuccess) {
                        NotificationSoundResponseDataModel body =
                                (NotificationSoundResponseDataModel) ((ApiResult.ResourceSuccess<?>) result).getData();
                        if (body.getData() != null && body.getData().getSoundName() != null) {
                            soundName2.postValue(body.getData().getSoundName());
                        }
                    }
                });
    }

    /**
     * Sends the subscription: vehicle_ids from its field, every other field with a value in
     * alert_config, one push notification per recipient, and the removal of recipients dropped
     * since it was loaded.
     */
    public LiveData<ResultHolder<RequestSuccessDataResponse>> submitSubscription() {
        ArrayList<Long> vehicleIds = new ArrayList<>();
        HashMap<String, Object> config = new HashMap<>();
        for (SubscriptionFieldsModel field : subscriptionFields) {
            Object value = field.getFieldValue();
            if (value == null || field.getFieldKey() == null) continue;
            if (VEHICLE_IDS_KEY.equals(field.getFieldKey())) {
                for (Object id : value instanceof Collection ? (Collection<?>) value : List.of(value)) {
                    vehicleIds.add(Long.parseLong(idText(id)));
                }
            } else {
                config.put(field.getFieldKey(), value);
            }
        }
        ArrayList<Notification2> sent = new ArrayList<>();
        ArrayList<String> users = notificationUsers != null ? notificationUsers : new ArrayList<>();
        ArrayList<String> kept = new ArrayList<>();
        ArrayList<String> numbers = smsNumbers != null ? smsNumbers : new ArrayList<>();
        for (Notification2 n : notifications) {
            if (isSms(n) && smsNumbers == null) {
                sent.add(n);
                continue;
            }
            boolean stays = isSms(n) ? numbers.contains(n.getValue()) : users.contains(n.getValue());
            n.setDestroy(!stays);
            if (!isSms(n)) n.setSoundOn(isPushEnabled);
            sent.add(n);
            if (stays) kept.add(n.getValue());
        }
        for (String user : users) {
            if (!kept.contains(user)) sent.add(new Notification2(null, PUSH_KIND, "user_id", user, false, isPushEnabled));
        }
        for (String number : numbers) {
            if (!kept.contains(number)) sent.add(new Notification2(null, RecipientChannel.SMS.getEnumValue(), "phone_number", number, false, null));
        }
        Integer id = isFirstLoadDone && selectedAlertId != null ? selectedAlertId.intValue() : null;
        AlertSubscriptions subscription = new AlertSubscriptions(
                alertFilter == null ? null : alertFilter.getAlertKind(), id, vehicleIds, config, sent);
        return alertsAndSubsRepository.subscribeAlert(subscription);
    }

    private SubscriptionFieldsModel findField(String key) {
        if (key == null) return null;
        for (SubscriptionFieldsModel field : subscriptionFields) {
            if (key.equals(field.getFieldKey())) return field;
            if (field.getOptions() != null) {
                for (SubscriptionFieldsModel option : field.getOptions()) {
                    if (key.equals(option.getFieldKey())) return option;
                }
            }
        }
        return null;
    }

    private static List<FilterListDataModel> toFilterList(List<EntityListDataModel> entities) {
        ArrayList<FilterListDataModel> list = new ArrayList<>();
        if (entities == null) return list;
        for (EntityListDataModel e : entities) list.add(new FilterListDataModel(e.getEntityId(), e.getEntityName()));
        return list;
    }

    private static String nameIn(List<FilterListDataModel> list, Object id) {
        if (list == null || id == null) return null;
        String wanted = idText(id);
        for (FilterListDataModel item : list) {
            if (item.getFilterId() != null && wanted.equals(String.valueOf(item.getFilterId()))) return item.getFilterName();
        }
        return null;
    }

    /** Ids read back from JSON are Doubles (101.0): this gives "101" for every number form. */
    private static String idText(Object id) {
        return id instanceof Number ? String.valueOf(((Number) id).longValue()) : String.valueOf(id);
    }
}
