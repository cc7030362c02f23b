package login.impl;

import android.os.SystemClock;

/**
 * The wait before another verification code may be asked for, shared by the sign-up and reset
 * screens. It starts when the server has sent a code.
 */
public class VerifyCodeTimer {

    public static final long COUNTDOWN_MILLIS = 60_000L;

    private static volatile VerifyCodeTimer instance;

    private long endTime;

    public static VerifyCodeTimer getInstance() {
        if (instance == null) {
            synchronized (VerifyCodeTimer.class) {
                if (instance == null) {
                    instance = new VerifyCodeTimer();
                }
            }
        }
        return instance;
    }

    public synchronized void startCountdown() {
        endTime = SystemClock.elapsedRealtime() + COUNTDOWN_MILLIS;
    }

    /**
     * Whole seconds left, rounded up; 0 once a new code may be asked for.
     */
    public synchronized int getRemainingSeconds() {
        long left = endTime - SystemClock.elapsedRealtime();
        return left > 0 ? (int) ((left + 999) / 1000) : 0;
    }

    public boolean isCounting() {
        return getRemainingSeconds() > 0;
    }
}
