package login.request;

import lib.net.request.ValueRequest;

/**
 * Base of the account requests (sign-in, sign-up, codes, password reset, provider sign-in): the
 * setters of the account parameters they send.
 */
public abstract class AccountRequest<T> extends ValueRequest<T> {

    public void setAccount(String account) {
        params.account = account;
    }

    public void setPassword(String password) {
        params.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        params.verifyCode = verifyCode;
    }

    /**
     * Purpose of a verification code: 1 sign-up, 2 password reset.
     */
    public void setCode(int code) {
        params.code = code;
    }

    public void setAccessToken(String accessToken) {
        params.accessToken = accessToken;
    }

    public void setEmail(String email) {
        params.email = email;
    }

    public void setUserId(String userId) {
        params.userId = userId;
    }

    public void setSecret(String secret) {
        params.secret = secret;
    }
}
