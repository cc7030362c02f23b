package events;

/** Broadcasts the engine sends about the apps it runs. */
public final class EngineEvents {

    private EngineEvents() {
    }

    public enum Action {
        /** A guest app's first activity is up. */
        LAUNCHED("lu.torrarix.foza.action.LAUNCHED");

        private final String action;

        Action(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }
}
