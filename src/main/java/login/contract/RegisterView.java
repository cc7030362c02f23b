package login.contract;

/**
 * The sign-up screen.
 */
public interface RegisterView extends AccountCountdownView {
}
