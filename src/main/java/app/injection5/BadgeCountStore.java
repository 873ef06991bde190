package app.injection5;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selridex.app.App;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BadgeCountStore {
    private static final MutableStateFlow<Integer> countFlow;
    private static final LiveData<Integer> countLiveData;
    private static final Observer<Integer> observer;
    private static final StateFlow<Integer> readOnlyCount;
    public static final BadgeCountStore INSTANCE = new BadgeCountStore();
    public static final int MAX_COUNT = 8;

    static {
        // Runs once on class load. From then on, every unread-count change is copied into
        // countFlow.
        LiveData<Integer> unreadCount = App.getUnreadCount();
        countLiveData = unreadCount;
        // Holds 0 until the LiveData delivers its first value.
        MutableStateFlow<Integer> MutableStateFlow = StateFlowKt.MutableStateFlow(0);
        countFlow = MutableStateFlow;
        // Same object as countFlow, handed out under the read-only type.
        readOnlyCount = MutableStateFlow;
        Observer<Integer> countObserver = CountObserver.INSTANCE;
        observer = countObserver;
        // observeForever is not tied to a lifecycle and must be called on the main thread, so the
        // class must first load there. The observer stays until stopObserving.
        unreadCount.observeForever(countObserver);
    }

    private BadgeCountStore() {
    }

    public static final MutableStateFlow getCountFlow() {
        return countFlow;
    }

    public static final StateFlow<Integer> getReadOnlyCount() {
        return readOnlyCount;
    }

    public static final void stopObserving() {
        countLiveData.removeObserver(observer);
    }
}
