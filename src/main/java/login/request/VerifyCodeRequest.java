package login.request;

/**
 * Asks the server to send a verification code to the account (code 1 sign-up, 2 reset).
 */
public class VerifyCodeRequest extends AccountRequest<String> {

    @Override
    public String getUrl() {
        return "user/verifyCode";
    }
}
