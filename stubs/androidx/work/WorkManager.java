// Stand-in for AndroidX WorkManager: runs each enqueued request's Worker on one background thread,
// one request after another, and publishes every state change (enqueued, running, succeeded,
// failed) on the main thread to the observers of getWorkInfosLiveData() (all requests) and
// getWorkInfoByIdLiveData(id).
package androidx.work;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManager {
    private static WorkManager instance;

    /** A LiveData this manager can publish to. */
    private static final class Status<T> extends LiveData<T> {
        void post(T value) {
            postValue(value);
        }
    }

    private Context app;
    private final ExecutorService runner = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "work-runner");
        t.setDaemon(true);
        return t;
    });
    private final Map<UUID, WorkInfo> statuses = new LinkedHashMap<>();
    private final Map<UUID, Status<WorkInfo>> byId = new HashMap<>();
    private final Status<List<WorkInfo>> all = new Status<>();

    private WorkManager() {
    }

    /** One manager per application; a new application (a new test) gets a new one. */
    public static synchronized WorkManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.app != app) {
            instance = new WorkManager();
            instance.app = app;
        }
        return instance;
    }

    /** The policy (1 replace, 2 keep) applies to named work only; these requests have no name. */
    public void enqueue(int policy, WorkRequest request) {
        publish(request.getId(), WorkInfo.State.ENQUEUED);
        runner.execute(() -> {
            publish(request.getId(), WorkInfo.State.RUNNING);
            boolean ok;
            try {
                Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(app, new WorkerParameters());
                ok = worker.doWork() == ListenableWorker.Result.success();
            } catch (Throwable t) {
                Log.e("WorkManager", "work " + request.getId() + " threw", t);
                ok = false;
            }
            publish(request.getId(), ok ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED);
        });
    }

    public LiveData<List<WorkInfo>> getWorkInfosLiveData() {
        return all;
    }

    public synchronized LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        Status<WorkInfo> data = byId.get(id);
        if (data == null) {
            data = new Status<>();
            WorkInfo current = statuses.get(id);
            if (current != null) data.post(current);
            byId.put(id, data);
        }
        return data;
    }

    private synchronized void publish(UUID id, WorkInfo.State state) {
        WorkInfo status = new WorkInfo(state);
        statuses.put(id, status);
        Status<WorkInfo> data = byId.get(id);
        if (data != null) data.post(status);
        all.post(new ArrayList<>(statuses.values()));
    }
}
