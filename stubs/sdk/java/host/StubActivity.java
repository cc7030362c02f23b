package host;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the engine's stub activities. On a device, StubActivity$P<slot> runs in the stub
 * process of its slot and turns itself into the guest activity its intent carries (through the
 * hidden framework). Here no guest code is loaded: it closes at once. Slots 1 to 3 are declared.
 */
public class StubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public static class P1 extends StubActivity {
    }

    public static class P2 extends StubActivity {
    }

    public static class P3 extends StubActivity {
    }
}
