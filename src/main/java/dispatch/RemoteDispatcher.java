package dispatch;

import android.content.Intent;
import android.os.RemoteException;

import ipc.IProcessDispatcher;

/** The activity manager's handle on an attached stub process: requests with a reply, one-way sends, stop. */
public class RemoteDispatcher {

    private final IProcessDispatcher dispatcher;

    public RemoteDispatcher(IProcessDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Intent sendRequest(Intent request) throws RemoteException {
        return dispatcher.handleRequest(request);
    }

    public void send(Intent request) throws RemoteException {
        dispatcher.handleRequest(request);
    }

    public void stop() throws RemoteException {
        dispatcher.stop();
    }
}
