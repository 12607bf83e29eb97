// Stand-in for AndroidX WorkManager (obfuscated name work.LocaleHelper; work.WorkScheduler,
// sync.SyncScheduler and workimpl.WorkSchedulerImpl are this class): runs each enqueued request's
// Worker on one background thread, one request after another, and publishes every state change
// (1 enqueued, 2 running, 3 succeeded, 4 failed) on the main thread to the observers of
// getStatusLiveData() (all requests) and getStatusById(id).
package work;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocaleHelper {
    private static LocaleHelper instance;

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
    private final Map<UUID, WorkStatus> statuses = new LinkedHashMap<>();
    private final Map<UUID, Status<WorkStatus>> byId = new HashMap<>();
    private final Status<List<WorkStatus>> all = new Status<>();

    protected LocaleHelper() {
    }

    /** One manager per application; a new application (a new test) gets a new one. */
    public static synchronized LocaleHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.app != app) {
            instance = new LocaleHelper();
            instance.app = app;
        }
        return instance;
    }

    /** The policy (1 replace, 2 keep) applies to named work only; these requests have no name. */
    public void enqueue(int policy, WorkRequest request) {
        publish(request.id, 1);
        runner.execute(() -> {
            publish(request.id, 2);
            boolean ok;
            try {
                Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(app, new WorkerParameters());
                ok = worker.doWork() == Worker.Result.success();
            } catch (Throwable t) {
                Log.e("WorkManager", "work " + request.id + " threw", t);
                ok = false;
            }
            publish(request.id, ok ? 3 : 4);
        });
    }

    public void enqueueRequest(int policy, WorkRequest request) {
        enqueue(policy, request);
    }

    public LiveData<List<WorkStatus>> getStatusLiveData() {
        return all;
    }

    public synchronized LiveData<WorkStatus> getStatusById(UUID id) {
        Status<WorkStatus> data = byId.get(id);
        if (data == null) {
            data = new Status<>();
            WorkStatus current = statuses.get(id);
            if (current != null) data.post(current);
            byId.put(id, data);
        }
        return data;
    }

    private synchronized void publish(UUID id, int state) {
        WorkStatus status = new WorkStatus(state);
        statuses.put(id, status);
        Status<WorkStatus> data = byId.get(id);
        if (data != null) data.post(status);
        all.post(new ArrayList<>(statuses.values()));
    }
}
