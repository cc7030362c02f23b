package app.core.archive.module.widget.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

/**
 * Header of the user's archive lists (downloads, shares): it asks a signed-out user to sign in,
 * tells a signed-in user when the list is empty, and on the shares list offers the button that
 * goes to sharing an archive.
 */
public class ArchiveDownHeaderLayout extends LinearLayout {

    /**
     * Login states given to {@link #loginStatus(int)}: 1 signed in; any other value signed out.
     */
    public static final int STATUS_LOGIN = 1;

    public View mLoginLayout;
    public TextView mEmptyView;
    public View mShareButton;
    public int mLoginStatus;

    public ArchiveDownHeaderLayout(Context context) {
        super(context);
    }

    public ArchiveDownHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLoginLayout = findViewById(R.id.tk_archive_user_header_login);
        mEmptyView = findViewById(R.id.tk_archive_user_header_empty);
        mShareButton = findViewById(R.id.tk_archive_user_header_share);
        View loginButton = findViewById(R.id.tk_archive_user_header_login_btn);
        if (loginButton != null) {
            loginButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LibApplication.instance.startLogin(getContext());
                }
            });
        }
    }

    public void loginStatus(int status) {
        mLoginStatus = status;
        boolean login = status == STATUS_LOGIN;
        if (mLoginLayout != null) {
            mLoginLayout.setVisibility(login ? GONE : VISIBLE);
        }
        if (!login && mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }
    }

    /**
     * Shows the empty notice while signed in and the list has no rows.
     */
    public void setEmpty(boolean empty) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(empty && mLoginStatus == STATUS_LOGIN ? VISIBLE : GONE);
        }
    }

    public void setShareClickListener(OnClickListener listener) {
        if (mShareButton != null) {
            mShareButton.setOnClickListener(listener);
        }
    }
}
