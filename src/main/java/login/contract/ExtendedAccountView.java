package login.contract;

/**
 * The password reset screen.
 */
public interface ExtendedAccountView extends AccountCountdownView {
}
