package login.request;

/**
 * Sets a new password with the verification code sent for a reset.
 */
public class ResetPasswordRequest extends AccountRequest<String> {

    @Override
    public String getUrl() {
        return "user/resetPassword";
    }
}
