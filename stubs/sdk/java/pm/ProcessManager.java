package pm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's control of running guest processes (kill by Linux pid, kill all, move a
 * guest's task to the front). Here there are no guest processes: kills are recorded, no task is moved.
 */
public class ProcessManager {

    public static final Companion Companion = new Companion();

    private static final ProcessManager INSTANCE = new ProcessManager();

    public final List<Integer> killed = new ArrayList<>();
    public boolean killedAll;

    public static final class Companion {
        public ProcessManager getInstance() {
            return INSTANCE;
        }
    }

    public void kill(int linuxPid) {
        killed.add(linuxPid);
    }

    public void killAll() {
        killedAll = true;
    }

    public boolean bringTaskToFront(String pkg, String userPath, String activityName, boolean whiteListed) {
        return false;
    }
}
