package registry;

import java.util.ArrayList;
import java.util.List;

import lu.torrarix.foza.Data.FozaTargetProcessInfo;

/**
 * Stand-in for spawning a stub process. On a device, registering an entry starts the host's stub
 * process of its slot, which attaches to the activity manager and opens the entry's latch. Here no
 * process is started: the entry is kept and its latch opens at once.
 */
public class ProcessRegistry {

    public static final Companion Companion = new Companion();

    private static final ProcessRegistry INSTANCE = new ProcessRegistry();

    public final List<FozaTargetProcessInfo> registered = new ArrayList<>();

    public static final class Companion {
        public ProcessRegistry getInstance() {
            return INSTANCE;
        }
    }

    public void register(FozaTargetProcessInfo info) {
        registered.add(info);
        info.getLatch().open();
    }
}
