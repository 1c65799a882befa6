/*
 * Declares account operations that each return an RxJava Observable for the caller to subscribe
 * to. Both name changes go through an AwsUserApiClient. Email, deletion, password change, token
 * removal and profile fetch go through a SelrotroService. Every operation takes a token string.
 * RemoveTokenDefaults lets a caller pass a bit mask to use a fixed source value instead of its
 * own.
 */
package app.account;

import com.selrotro.selrotro.data.model.request.ChangeCustomerFullNameRequest;
import com.selrotro.selrotro.data.model.request.ChangeCustomerPasswordRequest;
import com.selrotro.selrotro.data.model.request.ChangeNameRequest;
import com.selrotro.selrotro.data.model.request.SendEmailRequest;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import app.network.api.SelrotroService;

import io.reactivex.Observable;

/** Account repository contract. */
public interface AccountRepository {
    Observable changeName(AwsUserApiClient client, String token, ChangeNameRequest request);

    Observable changeFullName(AwsUserApiClient client, String token, ChangeCustomerFullNameRequest request);

    Observable sendEmail(SelrotroService service, String token, SendEmailRequest request);

    Observable deleteAccount(SelrotroService service, String token);

    Observable changePassword(SelrotroService service, String token, ChangeCustomerPasswordRequest request);

    Observable rxNotificationRemoveToken(SelrotroService service, String token, String first, String second, String source);

    Observable fetchProfile(SelrotroService service, String token);

    abstract class RemoveTokenDefaults {
        /** Calls rxNotificationRemoveToken, filling in the default source when its mask bit is set. */
        public static Observable rxNotificationRemoveTokenDefaults(AccountRepository repository, SelrotroService service, String token, String first, String second, String source, int mask, Object superCall) {
            // A non-null superCall throws UnsupportedOperationException before the repository is
            // reached, so callers must pass null here.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: rxNotificationRemoveToken");
            }
            // Only bit 0x10 of mask is read. With mask 0x10 the source becomes "Account" whatever
            // was passed, while mask 0 or 0x01 keeps the caller's source. The other arguments are
            // forwarded unchanged.
            return repository.rxNotificationRemoveToken(service, token, first, second, (mask & 0x10) != 0 ? "Account" : source);
        }
    }
}
