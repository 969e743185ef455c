package errors;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Stand-in for Play Core's install/review exceptions: an API error carrying its status code. */
public final class UpdateError extends ApiException {
    public UpdateError(Status status) {
        super(status);
    }
}
