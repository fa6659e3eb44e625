package connection;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import app.mlkit.WrappedTarget;

import java.util.Set;

/** A Play services client with the scopes it asks for and the listener told of failed connections. */
public final class ServiceClient {
    public final BaseGmsClient client;
    /**
     * Kept apart from the scopes that each getRemoteService call passes.
     */
    public final Set<Scope> scopes;
    public final WrappedTarget failedListener;

    public ServiceClient(BaseGmsClient client, Set<Scope> scopes, WrappedTarget failedListener) {
        this.client = client;
        this.scopes = scopes;
        this.failedListener = failedListener;
    }

    /**
     * Uses the scopes argument, not the scopes field.
     */
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        client.getRemoteService(accountAccessor, scopes);
    }
}
