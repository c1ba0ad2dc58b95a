/*
 * Runs a once-a-second clock on the main thread for as long as the service is started.
 * onStartCommand posts the first tick one second out. Each tick broadcasts ACTION and then posts
 * itself again, so exactly one chain of ticks is pending at any time. onDestroy removes the
 * pending tick, which ends the chain. The running flag is shared by both methods and keeps
 * repeated starts from adding a second chain.
 */
package com.telrevio.zdj;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * The one-second clock of the home and game tabs: while it runs it sends the "NUM_CHANGED_ACTION"
 * broadcast once a second. GameFragment adds one second of energy on each tick and TraceFragment
 * turns its new-goods carousel one step. Starting it again while it runs keeps the one clock;
 * stopping it stops the ticks.
 */
public class UpdateNLService extends Service {
    public static final String ACTION = "NUM_CHANGED_ACTION";
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on the first start and cleared on destroy; without it every startService call would add
     * another chain and speed up the ticks.
     */
    private boolean running = false;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent(ACTION));
            // Reposting after the broadcast keeps the chain alive; each tick is scheduled one
            // second after the previous one ran.
            handler.postDelayed(this, TICK_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            running = true;
            handler.postDelayed(tick, TICK_MS);
        }
        // START_NOT_STICKY means the system does not restart the service after killing its
        // process, so the clock stays off until someone starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Drops the one pending tick; since each tick only reposts itself when it runs, nothing
        // fires after this.
        handler.removeCallbacks(tick);
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
