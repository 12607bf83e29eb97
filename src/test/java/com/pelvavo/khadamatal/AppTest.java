package com.pelvavo.khadamatal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Observer;

import com.pelvavo.khadamatal.task.SyncDataWorker;

import contentserver.ContentServer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.WorkInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's Robolectric tests: the content server's replacement runs on a free local port,
 * and api.base.url points the app at it before the app's Application is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ContentServer.shared();
    }

    /** Runs the main looper (and its clock) until the condition holds: Volley and the work runner deliver from other threads. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs one SyncDataWorker on the app's work runner, as the splash queues it; returns its final state (SUCCEEDED or FAILED). */
    public static WorkInfo.State runSync() {
        WorkRequest request = new OneTimeWorkRequest.Builder(SyncDataWorker.class).build();
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        work.enqueue(2, request);
        WorkInfo.State[] state = {null};
        work.getWorkInfoByIdLiveData(request.getId()).observe(null, (Observer<WorkInfo>) s -> state[0] = s.getState());
        idleUntil(() -> state[0] != null && state[0].isFinished());
        return state[0];
    }

    /** Runs the sync to success. */
    public static void sync() {
        org.junit.Assert.assertEquals(WorkInfo.State.SUCCEEDED, runSync());
    }

    /** Live Volley network threads: every request queue that is started adds its own. */
    public static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    /** Lets the given time pass on the main looper while other threads go on. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() >= end);
    }
}
